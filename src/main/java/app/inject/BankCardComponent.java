/*
 * Declares the injector for BankCardActivity. Its builder takes the application component and a
 * BankCardView, and build returns the component.
 */
package app.inject;

import com.jess.arms.di.component.AppComponent;
import com.dalrevel.cn.mvp.ui.activity.me.BankCardActivity;

import contract.BankCardView;

/**
 * 银行卡模块
 */
public interface BankCardComponent {

    void inject(BankCardActivity bankCardActivity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(BankCardView module);

        BankCardComponent build();
    }
}
