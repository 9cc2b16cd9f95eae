/*
 * Implemented by DaggerCasComponent to inject WalletFragment; its Builder requires a
 * CasDesktopView and the AppComponent before build succeeds.
 */
package app.di.component;

import app.mvp.contract.CasDesktopView;
import app.wallet.WalletFragment;
import com.jess.arms.di.component.AppComponent;

public interface CasComponent {

    void inject(WalletFragment fragment);

    interface Builder {

        Builder view(CasDesktopView view);

        Builder appComponent(AppComponent appComponent);

        CasComponent build();
    }
}
