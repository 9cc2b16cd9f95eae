package app.di.component;

import app.mvp.contract.BalanceView;
import app.pledge.DtcWalletFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects DtcWalletFragment's presenter; built by DtcWalletSubcomponentImpl.builder().
 */
public interface DtcWalletSubcomponent {

    void inject(DtcWalletFragment fragment);

    /**
     * build needs both the view and the AppComponent before it succeeds.
     */
    interface Builder {

        Builder view(BalanceView view);

        Builder appComponent(AppComponent appComponent);

        DtcWalletSubcomponent build();
    }
}
