package contract;

import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.TokenBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * The requests and kept state of the forget/reset password screen, as its presenter uses them.
 */
public interface ForgetPasswordModel extends IModel {

    Observable<BaseResponse<Void>> getSmsCode(String phone, String sendTo);

    Observable<TokenBean> reSetPassword(String phone, String pwd, String code);

    Observable<TokenBean> reSetPayPwd(String phone, String pwd, String code);
}
