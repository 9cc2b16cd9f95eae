/*
 * Declares one request that submits a parameter map and emits a string in a BaseResponse.
 */
package app.ucard.contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Description 卡片修改密码
 */
public interface PinChangeModel extends IModel {
    Observable<BaseResponse<String>> getUardChangPin(Map<String, Object> params);
}
