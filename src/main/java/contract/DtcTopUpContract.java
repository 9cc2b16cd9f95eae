package contract;

import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.ChainTokenDto;
import com.dalrevel.cn.mvp.model.entity.dtc.CoinDto;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * The requests and kept state of the top-up screen, as its presenter uses them.
 */
public interface DtcTopUpContract extends IModel {

    Observable<BaseResponse<ChainTokenDto>> getTopUpAddress(Map<String, Object> paramss);

    Observable<BaseResponse<List<CoinDto>>> getTopUpCoin();
}
