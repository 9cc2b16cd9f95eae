/*
 * Model contract for authorizations. Every call returns an RxJava Observable that wraps a
 * BaseResponse. The state and close calls are keyed by merchKey, and the user-info change and SMS
 * calls take parameter maps.
 */
package contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.AvoidCloseToPayBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * ClassName AuthorizeModel
 */
public interface AuthorizeModel extends IModel {
    Observable<BaseResponse<List<AvoidCloseToPayBean>>> getAuthorizes();
    Observable<BaseResponse<Void>> getAuthorizesState(String merchKey);
    Observable<BaseResponse<Void>> getAuthorizesClose(String merchKey, String password);
    Observable<BaseResponse<String>> getModifyUserInfoUrl(Map<String, Object> paramsMap);
    Observable<BaseResponse<String>> getSendSMSUrl(Map<String, Object> paramsMap);

}
