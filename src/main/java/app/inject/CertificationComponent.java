/*
 * Declares the injector for CertificationActivity. A builder accepts an AppComponent and a
 * PkAuthView, and build returns a component whose inject fills the activity.
 */
package app.inject;

import com.jess.arms.di.component.AppComponent;
import com.dalrevel.cn.mvp.ui.activity.me.CertificationActivity;

import contract.PkAuthView;

/**
 * 身份认证
 */
public interface CertificationComponent {

    void inject(CertificationActivity certificationActivity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder module(PkAuthView module);

        CertificationComponent build();

    }

}
