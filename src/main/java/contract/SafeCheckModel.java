/*
 * Model contract with a single call that sends a parameter map and returns an untyped
 * BaseResponse.
 */
package contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

/**
 * ClassName SafeCheckModel
 */
public interface SafeCheckModel extends IModel {
    Observable<BaseResponse> openSafeCheck(Map<String, Object> paramsMap);

}
