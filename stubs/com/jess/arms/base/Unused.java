// Stand-in for MVPArms (me.jessyan:arms), not served here: only the members this app calls.
package com.jess.arms.base;

import javax.inject.Inject;

/** Empty injectable, the injected field that gives BaseLazyLoadFragment its own injector. */
public final class Unused {

    @Inject
    public Unused() {
    }
}
