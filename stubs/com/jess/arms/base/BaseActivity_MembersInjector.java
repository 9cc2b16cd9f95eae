// Stand-in for MVPArms (me.jessyan:arms), not served here: only the members this app calls.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

/** Sets BaseActivity's injected field, as the app's Dagger components call it. */
public final class BaseActivity_MembersInjector {

    private BaseActivity_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseActivity<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
