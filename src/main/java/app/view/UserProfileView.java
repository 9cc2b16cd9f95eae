/*
 * View contract that renders a single UserInfo object.
 */
package app.view;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;

/**
 * <p>
 * 用户信息管理
 */
public interface UserProfileView extends IView {

    void showUserInfo(UserInfo data);
}
