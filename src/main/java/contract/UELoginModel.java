package contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.ConfigBean;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;

import io.reactivex.Observable;

/**
 * The login screen's requests.
 */
public interface UELoginModel extends IModel {

    Observable<BaseResponse<ConfigBean>> getAuthConfig(String tmpAppId, String rsaPublicKey, String packageName);

    Observable<BaseResponse<Void>> getSmsCode(String phone, boolean isRegister);

    Observable<BaseResponse<UserInfo>> login(String userName, String password, int loginType);
}
