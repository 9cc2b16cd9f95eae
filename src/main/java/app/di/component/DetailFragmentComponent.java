/*
 * Declares injection of DtcExchangeTransactionHistoryFragment; its Builder collects a
 * DtcHistoryView and the AppComponent, and build returns the component that performs the
 * injection.
 */
package app.di.component;

import app.mvp.contract.DtcHistoryView;
import app.pledge.DtcExchangeTransactionHistoryFragment;
import com.jess.arms.di.component.AppComponent;

public interface DetailFragmentComponent {

    void inject(DtcExchangeTransactionHistoryFragment fragment);

    interface Builder {

        Builder view(DtcHistoryView view);

        Builder appComponent(AppComponent appComponent);

        DetailFragmentComponent build();
    }
}
