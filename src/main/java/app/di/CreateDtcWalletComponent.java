/*
 * Declares the injector for CreateDtcWalletActivity, whose Builder is given a SelectionView and an
 * AppComponent before build() produces the component.
 */
package app.di;

import com.dalrevel.cn.mvp.ui.activity.CreateDtcWalletActivity;
import com.jess.arms.di.component.AppComponent;
import app.view.SelectionView;

public interface CreateDtcWalletComponent {
    void inject(CreateDtcWalletActivity instance);

    interface Builder {
        Builder setModule(SelectionView module);

        Builder setAppComponent(AppComponent appComponent);

        CreateDtcWalletComponent build();
    }
}
