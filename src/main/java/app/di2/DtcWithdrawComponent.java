/*
 * Injection contract for the withdraw screens: a builder that takes an AppComponent and a
 * DtcWithdrawModule, then one inject method per activity type.
 */
package app.di2;

import com.dalrevel.cn.mvp.ui.activity.dtc.DtcWithdrawActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcWithdrawTransactionActivity;

import com.jess.arms.di.component.AppComponent;
import contract.DtcWithdrawModule;

public interface DtcWithdrawComponent {

    interface Builder{
        Builder setAppComponent(AppComponent component);

        Builder setModule(DtcWithdrawModule module);

        DtcWithdrawComponent build();
    }

    void inject(DtcWithdrawActivity activity);

    /**
     * Named differently from inject, so each activity type has its own method name rather than an
     * overload.
     */
    void injectTransaction(DtcWithdrawTransactionActivity activity);
}
