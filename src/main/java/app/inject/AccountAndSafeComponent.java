/*
 * Declares the account-and-safety injector: a builder takes the application component and an
 * AmountView, then build returns a component that injects AccountAndSafeActivity.
 */
package app.inject;

import com.jess.arms.di.component.AppComponent;
import com.dalrevel.cn.mvp.ui.activity.me.AccountAndSafeActivity;

import contract.AmountView;

/**
 * 账户与安全
 */
public interface AccountAndSafeComponent {

    void inject(AccountAndSafeActivity accountAndSafeActivity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder module(AmountView module);

        AccountAndSafeComponent build();

    }

}
