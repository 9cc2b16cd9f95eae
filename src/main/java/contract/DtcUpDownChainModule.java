package contract;

import com.dalrevel.cn.mvp.model.entity.UpDownBean;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;
import com.dalrevel.cn.mvp.model.entity.event.UpdateUeWalletEvent;
import com.jess.arms.mvp.IView;

/**
 * The up/down chain screens as DtcupDownChainPresenter drives them.
 */
public interface DtcUpDownChainModule extends IView {

    void showError(String message);

    /**
     * The purse could not be loaded: load it again.
     */
    void loadUpDownBean();

    void onUpDownBeanReady(UpDownBean bean);

    void onTransferDone(TransferResult result);

    void onWalletEvent(UpdateUeWalletEvent event);
}
