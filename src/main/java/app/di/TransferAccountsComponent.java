/*
 * Declares injection into TransferAccountsActivity and a Builder that takes an AppComponent and,
 * through module(), a PurseUserView before build().
 */
package app.di;

import com.dalrevel.cn.mvp.ui.activity.TransferAccountsActivity;
import app.view.PurseUserView;

public interface TransferAccountsComponent {

       void inject(TransferAccountsActivity transferAccountsActivity);

    interface Builder {
        TransferAccountsComponent build();

        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        Builder module(PurseUserView authorizationPresenter);
    }
}
