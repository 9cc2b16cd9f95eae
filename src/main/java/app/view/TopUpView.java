/*
 * View contract that receives the coin list and the ChainTokenDto already unwrapped, not inside
 * BaseResponse.
 */
package app.view;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.dtc.ChainTokenDto;
import com.dalrevel.cn.mvp.model.entity.dtc.CoinDto;

import java.util.List;

public interface TopUpView extends IView {
    void showCoins(List<CoinDto> list);

    void showChainToken(ChainTokenDto object);
}
