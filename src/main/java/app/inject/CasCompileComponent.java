/*
 * Declares the injector for CasCompileActivity, created through a builder that receives an
 * AppComponent and a CasView.
 */
package app.inject;

import com.jess.arms.di.component.AppComponent;
import com.dalrevel.cn.mvp.ui.activity.me.CasCompileActivity;

import contract.CasView;

public interface CasCompileComponent {

    void inject(CasCompileActivity casCompileActivity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(CasView view);

        CasCompileComponent build();
    }
}
