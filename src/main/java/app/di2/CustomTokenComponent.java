/*
 * Declares how the custom-token activity gets injected: a Builder takes the app component and a
 * CustomTokenView, and build() returns the component.
 */
package app.di2;

import com.dalrevel.cn.mvp.ui.activity.dtc.CustomTokenActivity;

import com.jess.arms.di.component.AppComponent;
import contract.CustomTokenView;

public interface CustomTokenComponent {
    void inject(CustomTokenActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder customTokenModule(CustomTokenView module);

        CustomTokenComponent build();
    }
}
