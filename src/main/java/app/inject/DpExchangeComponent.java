/*
 * Declares one injector for both DpExchangeActivity and BindYGActivity, built from an AppComponent
 * plus a BindYgView. A single built component can inject either screen.
 */
package app.inject;

import com.jess.arms.di.component.AppComponent;
import com.dalrevel.cn.mvp.ui.activity.me.BindYGActivity;
import com.dalrevel.cn.mvp.ui.activity.me.DpExchangeActivity;

import contract.BindYgView;

/**
 * DP兑换
 */
public interface DpExchangeComponent {

    void inject(DpExchangeActivity dpExchangeActivity);

    void injectBindYG(BindYGActivity dpExchangeBindYGActivity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(BindYgView module);

        DpExchangeComponent build();
    }

}
