package app.di;

import com.dalrevel.cn.mvp.ui.activity.CreateDtcWalletActivity;
import component.ApplicationComponent;
import app.view.SelectionView;

/**
 * Injection entry point for CreateDtcWalletActivity; its builder takes a SelectionView.
 */
public interface CreateDtcWalletComponent {
    void inject(CreateDtcWalletActivity instance);

    interface Builder {
        Builder setModule(SelectionView module);

        Builder setAppComponent(ApplicationComponent appComponent);

        CreateDtcWalletComponent build();
    }
}
