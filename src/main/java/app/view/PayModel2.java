/*
 * Model contract with two Observable network calls. Each takes a loosely typed String-to-Object
 * parameter map; one returns a list of UePayPrepareV1Bean and the other a PaySuccessBean.
 */
package app.view;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.pay.PaySuccessBean;
import com.dalrevel.cn.mvp.model.entity.pay.UePayPrepareV1Bean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface PayModel2 extends IModel {
    Observable<BaseResponse<List<UePayPrepareV1Bean>>> getPayPrepare(Map<String, Object> params);

    Observable<BaseResponse<PaySuccessBean>> pay(Map<String, Object> params);

}
