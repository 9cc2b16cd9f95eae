/*
 * Declares injection into PayToMerchantsActivity and a builder that takes a PayView2 and an
 * AppComponent before build returns the component.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.dalrevel.cn.mvp.ui.activity.pay.PayToMerchantsActivity;

import app.view.PayView2;

public interface PayToMerchantsComponent {

    void inject(PayToMerchantsActivity activity);

    interface Builder {

        Builder view(PayView2 payView2);


        Builder appComponent(AppComponent appComponent);

        PayToMerchantsComponent build();
    }
}
