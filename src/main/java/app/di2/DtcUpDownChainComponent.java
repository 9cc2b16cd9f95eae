/*
 * Up-down-chain component contract: overloaded inject methods cover the main activity and the
 * transaction activity, and the Builder takes the app component and a DtcUpDownChainModule before
 * build().
 */
package app.di2;

import com.dalrevel.cn.mvp.ui.activity.dtc.DtcUpDownChainActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcUpDownChainTransactionActivity;

import com.jess.arms.di.component.AppComponent;
import contract.DtcUpDownChainModule;

public interface DtcUpDownChainComponent {
    void inject(DtcUpDownChainActivity activity);

    void inject(DtcUpDownChainTransactionActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder dtcUpDownChainModule(DtcUpDownChainModule module);

        DtcUpDownChainComponent build();
    }
}
