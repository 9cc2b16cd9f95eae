package contract;

import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcBalanceBean;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * The requests and kept state of the pay-to-merchant screen, as its presenter uses them.
 */
public interface DtcPayToMerchantsContract extends IModel {

    Observable<BaseResponse<DtcBalanceBean>> getBalanceOf(String token, String username);

    Observable<BaseResponse<TransferResult>> transfer(int isfaceorfingerprint, String paypwd, String to, String symbol, String amount, String shard);
}
