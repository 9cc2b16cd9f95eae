/*
 * Declares the injector for PurseManagerActivity, whose Builder needs a PurseSelectView and an
 * AppComponent before build() returns the component.
 */
package app.di;

import com.dalrevel.cn.mvp.ui.activity.PurseManagerActivity;
import com.jess.arms.di.component.AppComponent;
import app.view.PurseSelectView;

public interface PurseManagerComponent {
  void inject(PurseManagerActivity instance);

  interface Builder {
    PurseManagerComponent build();

    Builder setModule(PurseSelectView module);

    Builder setAppComponent(AppComponent appComponent);
  }
}
