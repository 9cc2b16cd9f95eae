package contract;

import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.DtcBalancesBean;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

/**
 * The requests and kept state of the public chain screen, as its presenter uses them.
 */
public interface DtcPublicChainContract extends IModel {

    Observable<BaseResponse<DtcBalancesBean>> getPublicToken();

    Observable<BaseResponse<TransferResult>> onekeyPublicize(Map<String, Object> params);

    Observable<BaseResponse> publicizeTxn(Map<String, Object> params);

    Observable<BaseResponse<TransferResult>> upPublicChain(Map<String, Object> params);
}
