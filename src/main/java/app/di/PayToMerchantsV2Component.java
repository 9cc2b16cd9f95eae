package app.di;

import com.dalrevel.cn.mvp.ui.activity.pay.PayToMerchantsV2Activity;
import com.jess.arms.di.component.AppComponent;
import app.view.PayView;

/**
 * Injection entry point for PayToMerchantsV2Activity; its builder takes a PayView.
 */
public interface PayToMerchantsV2Component {
    void inject(PayToMerchantsV2Activity instance);

    interface Builder {
        PayToMerchantsV2Component build();

        Builder setModule(PayView view);

        Builder setAppComponent(AppComponent appComponent);
    }
}
