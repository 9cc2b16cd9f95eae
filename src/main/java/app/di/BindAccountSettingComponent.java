/*
 * Declares the injector for BindAccountSettingActivity, whose Builder needs a PlainView and an
 * AppComponent before build() returns the component.
 */
package app.di;

import com.dalrevel.cn.mvp.ui.activity.BindAccountSettingActivity;
import com.jess.arms.di.component.AppComponent;
import app.view.PlainView;

public interface BindAccountSettingComponent {
  void inject(BindAccountSettingActivity instance);

  interface Builder {
    BindAccountSettingComponent build();

    Builder setModule(PlainView module);

    Builder setAppComponent(AppComponent appComponent);
  }
}
