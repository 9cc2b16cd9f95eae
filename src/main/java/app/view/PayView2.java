/*
 * View contract that receives the two PayModel2 responses as whole BaseResponse wrappers rather
 * than unwrapped data.
 */
package app.view;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.pay.PaySuccessBean;
import com.dalrevel.cn.mvp.model.entity.pay.UePayPrepareV1Bean;

import java.util.List;

public interface PayView2 extends IView {
    void showPrepareResult(BaseResponse<List<UePayPrepareV1Bean>> t);

    void showPaySuccess(BaseResponse<PaySuccessBean> t);
}
