package contract;

import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

/**
 * The requests and kept state of the transfer screen, as its presenter uses them.
 */
public interface DtcTransferContract extends IModel {

    Observable<BaseResponse<TransferResult>> transfer(Map<String, Object> params);

    Observable<BaseResponse<TransferResult>> transferOnekey(Map<String, Object> params);

    Observable<BaseResponse> transferTxn(Map<String, Object> params);
}
