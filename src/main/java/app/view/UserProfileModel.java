/*
 * Model contract with one call that returns UserInfo wrapped in a BaseResponse.
 */
package app.view;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;

import io.reactivex.Observable;

/**
 * <p>
 * 用户信息管理
 */
public interface UserProfileModel extends IModel {

    Observable<BaseResponse<UserInfo>> getMyUrl();

}
