/*
 * Declares a component that injects one SwitchAccountActivity; its Builder takes an AppComponent
 * and a UserProfileView, and build() then creates the component.
 */
package app.inject;

import com.jess.arms.di.component.AppComponent;
import com.dalrevel.cn.mvp.ui.activity.me.SwitchAccountActivity;

import app.view.UserProfileView;

public interface SwitchAccountComponent {
  void inject(SwitchAccountActivity activityParam);

  interface Builder {
    Builder appComponent(AppComponent appComponentParam);

    Builder userProfileView(UserProfileView moduleParam);

    SwitchAccountComponent build();
  }
}
