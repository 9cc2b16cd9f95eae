/*
 * Declares view callbacks that take whole BaseResponse wrappers instead of unwrapped data, so the
 * view receives the full response for user trading info and for the market list.
 */
package app.mvp.contract;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.barter.BarterProduct;
import com.dalrevel.cn.mvp.model.entity.barter.UserTradingInfo;

import java.util.List;

public interface TradingMarketView extends IView {

    void showUserTradingInfo(BaseResponse<UserTradingInfo> listBaseResponse);

    void showTradingMarket(BaseResponse<List<BarterProduct>> listBaseResponse);
}
