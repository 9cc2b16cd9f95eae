package app.di.component;

import app.mvp.contract.DtcHistoryView;
import app.pledge.DtcExchangeTransactionHistoryFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects DtcExchangeTransactionHistoryFragment's presenter; built by DtcExchangeTransactionHistorySubcomponentImpl.builder().
 */
public interface DtcExchangeTransactionHistorySubcomponent {

    void inject(DtcExchangeTransactionHistoryFragment fragment);

    /**
     * build needs both the view and the AppComponent before it succeeds.
     */
    interface Builder {

        Builder view(DtcHistoryView view);

        Builder appComponent(AppComponent appComponent);

        DtcExchangeTransactionHistorySubcomponent build();
    }
}
