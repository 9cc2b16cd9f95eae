/*
 * Model contract with two Observable calls: one lists CoinDto entries with no arguments, and the
 * other fetches a ChainTokenDto from a String-to-Object parameter map.
 */
package app.view;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.ChainTokenDto;
import com.dalrevel.cn.mvp.model.entity.dtc.CoinDto;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface TopUpModel extends IModel {
    Observable<BaseResponse<List<CoinDto>>> getTopUpCoin();

    Observable<BaseResponse<ChainTokenDto>> getTopUpAddress(Map<String, Object> map);
}
