/*
 * Declares the injection contract for SelectRestoreWalletActivity, with a Builder that takes an
 * AppComponent and a RestoreWalletView before build().
 */
package app.di;

import com.dalrevel.cn.mvp.ui.activity.SelectRestoreWalletActivity;
import app.view.RestoreWalletView;

public interface SelectRestoreWalletComponent {

      void inject(SelectRestoreWalletActivity selectRestoreWalletActivity);

    interface Builder {
        SelectRestoreWalletComponent build();

        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        Builder module(RestoreWalletView module);
    }
}
