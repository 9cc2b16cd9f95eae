/*
 * Declares the injector for AddBankCardActivity, assembled by a builder that takes an AppComponent
 * and a BankView before build is called.
 */
package app.inject;

import com.jess.arms.di.component.AppComponent;
import com.dalrevel.cn.mvp.ui.activity.me.AddBankCardActivity;

import contract.BankView;

/**
 * 添加银行卡
 */
public interface AddBankCardComponent {

    void inject(AddBankCardActivity addBankCardActivity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(BankView module);

        AddBankCardComponent build();
    }
}
