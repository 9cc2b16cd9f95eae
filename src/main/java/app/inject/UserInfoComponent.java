/*
 * Declares a component with separate inject methods for three activity types,
 * InputNewPhoneActivity, ModifyUserInfoActivity and UserInfoActivity, all built from one Builder
 * that takes an AppComponent and a ProfileView before build().
 */
package app.inject;

import com.jess.arms.di.component.AppComponent;
import com.dalrevel.cn.mvp.ui.activity.me.InputNewPhoneActivity;
import com.dalrevel.cn.mvp.ui.activity.me.ModifyUserInfoActivity;
import com.dalrevel.cn.mvp.ui.activity.me.UserInfoActivity;

import contract.ProfileView;

public interface UserInfoComponent {
  void injectInputNewPhone(InputNewPhoneActivity activityParam);

  void injectModifyUserInfo(ModifyUserInfoActivity activityParam);

  void injectUserInfo(UserInfoActivity activityParam);

  interface Builder {
    Builder appComponent(AppComponent appComponentParam);

    /**
     * The one ProfileView given here serves all three activity types that this component injects.
     */
    Builder profileView(ProfileView moduleParam);

    UserInfoComponent build();
  }
}
