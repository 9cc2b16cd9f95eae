package contract;

import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcBalanceBean;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;
import com.dalrevel.cn.mvp.model.entity.pay.DtcPayBean;
import com.jess.arms.mvp.IView;

import java.math.BigDecimal;

/**
 * The pay-to-merchant screen as DtcPayToMerchantsPresenter drives it.
 */
public interface DtcPayToMerchantsView extends IView {

    void showHandlingFee(String result);

    void onTransferResult(BaseResponse<TransferResult> transferResult, DtcPayBean bean, DtcBalanceBean.BalanceDTO balanceBean, BigDecimal handlingFee);

    /**
     * The result of comparing the balance with the amount to pay.
     */
    void onBalanceChecked(int result);
}
