// Stand-in for MVPArms (me.jessyan:arms), not served here: only the members this app calls.
package com.jess.arms.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the MVP activities. onCreate asks the subclass to inject itself from the AppComponent,
 * sets the layout that initView returns (0 = the subclass sets its own content), binds its
 * ButterKnife views, registers it on EventBus when it has {@code @Subscribe} methods, styles the
 * status bar and then calls initData. onDestroy undoes all of it and destroys the presenter.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity {

    protected final String TAG = this.getClass().getSimpleName();
    protected Activity mContext = this;
    @Inject
    @Nullable
    protected P mPresenter;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        int layoutResID = initView(savedInstanceState);
        if (layoutResID != 0) {
            setContentView(layoutResID);
            mUnbinder = ButterKnife.bind(this);
        }
        if (useEventBus()) {
            EventBusManager.getInstance().register(this);
        }
        initImmersionBar();
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        EventBusManager.getInstance().unregister(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }

    /** Whether this activity receives EventBus events (only used when it has subscribers). */
    public boolean useEventBus() {
        return true;
    }

    /** Styles the status bar once the content is set; plain by default. */
    protected void initImmersionBar() {
    }

    /** Builds this screen's Dagger component from the app's and injects this activity. */
    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    /** Returns the layout to set, or 0 when the subclass sets its content itself. */
    public abstract int initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);
}
