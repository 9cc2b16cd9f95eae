package contract;

import com.dalrevel.cn.mvp.model.entity.dtc.CoinDto;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * The withdrawal screens as DtcWithdrawPresenter drives them: the form screen lists the coins,
 * the transaction screen shows the result. A screen overrides what it shows; the others do
 * nothing.
 */
public interface DtcWithdrawModule extends IView {

    default void onCoinListLoaded(List<CoinDto> coins) {
    }

    default void showCoinList(List<CoinDto> coinDtos) {
    }

    default void onTransferSuccess(TransferResult result) {
    }

    default void onTransferResult(TransferResult value) {
    }
}
