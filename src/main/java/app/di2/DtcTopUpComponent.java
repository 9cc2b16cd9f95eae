/*
 * Top-up component contract: a Builder takes the app component and a DtcTopUpModule, and inject
 * serves DtcTopUpActivity.
 */
package app.di2;

import com.dalrevel.cn.mvp.ui.activity.dtc.DtcTopUpActivity;

import com.jess.arms.di.component.AppComponent;
import contract.DtcTopUpModule;

public interface DtcTopUpComponent {
    void inject(DtcTopUpActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder dtcTopUpModule(DtcTopUpModule module);

        DtcTopUpComponent build();
    }
}
