/*
 * Contract for one component serving two activities: overloaded inject methods cover the
 * public-chain activity and its transaction activity, and a Builder takes the app component and a
 * DtcPublicChainModule.
 */
package app.di2;

import com.dalrevel.cn.mvp.ui.activity.dtc.DtcPublicChainActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcPublicChainTransactionActivity;

import com.jess.arms.di.component.AppComponent;
import contract.DtcPublicChainModule;

public interface DtcPublicChainComponent {
    void inject(DtcPublicChainActivity activity);

    void inject(DtcPublicChainTransactionActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder dtcPublicChainModule(DtcPublicChainModule module);

        DtcPublicChainComponent build();
    }
}
