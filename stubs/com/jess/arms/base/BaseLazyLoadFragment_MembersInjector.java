// Stand-in for MVPArms (me.jessyan:arms), not served here: only the members this app calls.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

/**
 * Sets the injected Unused field (declared on BaseFragment, so plain fragments such as CardFragment take
 * it too), as the app's Dagger components call it.
 */
public final class BaseLazyLoadFragment_MembersInjector {

    private BaseLazyLoadFragment_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMUnused(BaseFragment<P> instance, Unused mUnused) {
        instance.mUnused = mUnused;
    }
}
