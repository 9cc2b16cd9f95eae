/*
 * Declares one injection method for DtcExchangeTransactionHistoryActivity and a chained builder
 * that takes an AppComponent and a BareView, whose build() yields the component.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import app.view.BareView;
import com.dalrevel.cn.mvp.ui.activity.DtcExchangeTransactionHistoryActivity;

public interface DtcExchangeTransactionHistoryComponent {

    void inject(DtcExchangeTransactionHistoryActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder module(BareView module);

        DtcExchangeTransactionHistoryComponent build();
    }
}
