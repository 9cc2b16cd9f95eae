/*
 * View contract that receives the full BaseResponse from each PayModel call: prepare, transfer fee
 * and payment success.
 */
package app.view;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.pay.PaySuccessBean;
import com.dalrevel.cn.mvp.model.entity.pay.TransferFee;
import com.dalrevel.cn.mvp.model.entity.pay.UePayPrepareBean;

/**
 * <p>
 * 支付
 */
public interface PayView extends IView {


    void handlePayPrepare(BaseResponse<UePayPrepareBean> rsp);

    void handleTransferFee(BaseResponse<TransferFee> rsp);

    void handlePaySuccess(BaseResponse<PaySuccessBean> rsp);
}
