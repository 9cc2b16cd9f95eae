/*
 * Model contract for a payment flow. It prepares an order by number and type, queries the transfer
 * fee, and submits payment through payV2. Each call returns a BaseResponse-wrapped Observable.
 */
package app.view;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.pay.PaySuccessBean;
import com.dalrevel.cn.mvp.model.entity.pay.TransferFee;
import com.dalrevel.cn.mvp.model.entity.pay.UePayPrepareBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * <p>
 * 支付
 */
public interface PayModel extends IModel {

    Observable<BaseResponse<UePayPrepareBean>> getPayPrepareV2(
            String orderNo, String type);

    Observable<BaseResponse<PaySuccessBean>> payV2(Map<String, Object> param);

    /**
     * All four fee inputs, including the amount, are strings, so no numeric type is imposed at
     * this layer.
     */
    Observable<BaseResponse<TransferFee>> getTransferFee(String gasFrom, String address,
                                                         String type, String amount);
}
