/*
 * Defines the dapp-search component: its Builder takes the app component and a DappSearchView, and
 * the built component injects DappSearchActivity.
 */
package app.di2;

import com.dalrevel.cn.mvp.ui.activity.dtc.DappSearchActivity;

import com.jess.arms.di.component.AppComponent;
import contract.DappSearchView;

public interface DappSearchComponent {
    void inject(DappSearchActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder dappSearchModule(DappSearchView module);

        DappSearchComponent build();
    }
}
