package contract;

import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.CoinDto;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * The requests and kept state of the withdrawal screen, as its presenter uses them.
 */
public interface DtcWithdrawModel2 extends IModel {

    Observable<BaseResponse<List<CoinDto>>> getWithdrawalCoin();

    Observable<BaseResponse<TransferResult>> getWithdrawApply(Map<String, Object> options);
}
