/*
 * Declares two Observable calls. One returns user trading info and takes no arguments. The other
 * returns a BarterProduct list, with its request parameters passed as a string-to-string map.
 */
package app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.barter.BarterProduct;
import com.dalrevel.cn.mvp.model.entity.barter.UserTradingInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface TradingMarketModel extends IModel {

    Observable<BaseResponse<UserTradingInfo>> getYhtUserTradingInfo();

    Observable<BaseResponse<List<BarterProduct>>> getYhtTradingMarket(Map<String, String> map);
}
