// Stand-in for MVPArms (me.jessyan:arms), not served here: only the members this app calls.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

/** Sets BaseLazyLoadFragment's injected field, as the app's Dagger components call it. */
public final class BaseLazyLoadFragment_MembersInjector {

    private BaseLazyLoadFragment_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMUnused(BaseLazyLoadFragment<P> instance, Unused mUnused) {
        instance.mUnused = mUnused;
    }
}
