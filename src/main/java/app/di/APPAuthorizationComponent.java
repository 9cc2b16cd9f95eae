package app.di;

import com.dalrevel.cn.mvp.ui.activity.APPAuthorizationActivity;
import component.ApplicationComponent;
import app.view.UserOpenView;

/**
 * Injection entry point for APPAuthorizationActivity; its builder takes a UserOpenView.
 */
public interface APPAuthorizationComponent {
  void inject(APPAuthorizationActivity instance);

  interface Builder {
    APPAuthorizationComponent build();

    Builder setModule(UserOpenView module);

    Builder setAppComponent(ApplicationComponent appComponent);
  }
}
