/*
 * Transfer component contract: one component injects both the transfer and the
 * transfer-transaction activity through overloaded inject methods, and its Builder takes the app
 * component and a DtcTransferModule.
 */
package app.di2;

import com.dalrevel.cn.mvp.ui.activity.dtc.DtcTransferActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcTransferTransactionActivity;

import com.jess.arms.di.component.AppComponent;
import contract.DtcTransferModule;

public interface DtcTransferComponent {

    void inject(DtcTransferTransactionActivity activity);

    void inject(DtcTransferActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder dtcTransferModule(DtcTransferModule module);

        DtcTransferComponent build();
    }
}
