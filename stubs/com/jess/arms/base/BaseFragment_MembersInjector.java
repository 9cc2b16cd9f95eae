// Stand-in for MVPArms (me.jessyan:arms), not served here: only the members this app calls.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

/** Sets BaseFragment's injected field, as the app's Dagger components call it. */
public final class BaseFragment_MembersInjector {

    private BaseFragment_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
