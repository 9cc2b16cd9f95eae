package contract;

import com.dalrevel.cn.mvp.model.entity.dtc.ChainTokenDto;
import com.dalrevel.cn.mvp.model.entity.dtc.CoinDto;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * The top-up screen as DtcTopUpPresenter drives it.
 */
public interface DtcTopUpModule extends IView {

    void onCoinsLoaded(List<CoinDto> coinDtoList);

    /**
     * The deposit address of the chosen coin and network.
     */
    void onTokenLoaded(ChainTokenDto tokenBean);
}
