/*
 * Declares the injector for APPAuthorizationActivity, whose Builder takes a UserOpenView and an
 * AppComponent before build() returns the component.
 */
package app.di;

import com.dalrevel.cn.mvp.ui.activity.APPAuthorizationActivity;
import com.jess.arms.di.component.AppComponent;
import app.view.UserOpenView;

public interface APPAuthorizationComponent {
  void inject(APPAuthorizationActivity instance);

  interface Builder {
    APPAuthorizationComponent build();

    Builder setModule(UserOpenView module);

    Builder setAppComponent(AppComponent appComponent);
  }
}
