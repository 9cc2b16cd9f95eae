/*
 * Declares injection of DtcWalletFragment and a Builder that needs a BalanceView and an
 * AppComponent before build yields the component.
 */
package app.di.component;

import app.mvp.contract.BalanceView;
import app.pledge.DtcWalletFragment;
import com.jess.arms.di.component.AppComponent;

public interface ActivityComponent {

    void inject(DtcWalletFragment fragment);

    interface Builder {

        Builder view(BalanceView view);

        Builder appComponent(AppComponent appComponent);

        ActivityComponent build();
    }
}
