/*
 * Model contract for fetching configuration and renewing the user session, each call returning an
 * RxJava Observable that wraps a BaseResponse.
 */
package app.view;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.ConfigBean;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;

import io.reactivex.Observable;

/**
 * 认证配置
 */
public interface AuthConfigModel extends IModel {
    /**
     * Looks up config by channel and chain symbol, where getConfig takes a single key.
     */
    Observable<BaseResponse<ConfigBean>> getAuthConfig(String ct, String channel, String chainSymbol);

    Observable<BaseResponse<ConfigBean>> getConfig(String ct, String key);

    Observable<BaseResponse<UserInfo>> refreshToken();
}
