package contract;

import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.ConfigBean;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * The requests and kept state of the register screen, as its presenter uses them.
 */
public interface RegisterModel extends IModel {

    Observable<BaseResponse<ConfigBean>> getAuthConfig(String mobile, String action, String name);

    Observable<BaseResponse<Void>> getSmsCode(String phone);

    Observable<BaseResponse<UserInfo>> login(String userName, String password);

    Observable<BaseResponse<Void>> register(String mobile, String pwd, String inviteCode, String code);
}
