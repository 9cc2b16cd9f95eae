package contract;

import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.UpDownBean;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

/**
 * The requests and kept state of the up/down chain screen, as its presenter uses them.
 */
public interface DtcUpDownChainModel extends IModel {

    Observable<BaseResponse> downChainTxn(Map<String, Object> params);

    Observable<BaseResponse<UpDownBean>> getPurseBySymbol(String symbol);

    Observable<BaseResponse<TransferResult>> upDownChain(Map<String, Object> params);
}
