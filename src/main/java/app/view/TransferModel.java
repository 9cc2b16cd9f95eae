/*
 * Model contract with one transfer call that takes an untyped parameter map and returns a
 * BaseResponse with no payload.
 */
package app.view;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 转账的M层接口
 */
public interface TransferModel extends IModel {
    Observable<BaseResponse<Void>> ueTansfer(Map<String, Object> param);
}
