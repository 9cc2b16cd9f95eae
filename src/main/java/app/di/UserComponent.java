/*
 * Declares injection of UserActivity and a builder that collects an AppComponent and a
 * PermissionView, then builds the component.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import app.view.PermissionView;

import com.dalrevel.cn.mvp.ui.activity.UserActivity;

public interface UserComponent {

  void inject(UserActivity activity);

  interface Builder {

    Builder setAppComponent(AppComponent appComponent);

    Builder setView(PermissionView view);

    UserComponent build();
  }
}
