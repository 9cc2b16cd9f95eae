/*
 * Defines the dapp-list component: a Builder takes the app component and a DappListView, and the
 * built component's inject supplies DappListActivity.
 */
package app.di2;

import com.dalrevel.cn.mvp.ui.activity.dtc.DappListActivity;

import com.jess.arms.di.component.AppComponent;
import contract.DappListView;

public interface DappListComponent {
    void inject(DappListActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder dappListModule(DappListView module);

        DappListComponent build();
    }
}
