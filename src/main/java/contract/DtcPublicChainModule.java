package contract;

import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * The public chain screens as DtcPublicChainPresenter drives them: the form screen lists the
 * public chain balances, the transaction screen shows the results. A screen overrides the results
 * it shows; the others do nothing.
 */
public interface DtcPublicChainModule extends IView {

    void updatePublicBalancesList(List<BalancesBean> balances);

    /**
     * The transactions to sign (JSON of the server's reply) for a hardware wallet.
     */
    default void onUnsignedTransactions(String transaction) {
    }

    /**
     * The signed transactions of a hardware wallet were submitted.
     */
    default void onTransferSubmitted(TransferResult transferResult) {
    }

    /**
     * The move to the public chain was carried out.
     */
    default void onTransferExecuted(TransferResult transferResult) {
    }

    default void onTransferSuccess(TransferResult transferResult) {
    }

    default void onTransferFailed(TransferResult transferResult) {
    }

    default void onShowError(String msg) {
    }
}
