package contract;

import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;
import com.jess.arms.mvp.IView;

/**
 * The transfer screens as DtcTransferPresenter drives them: the form screen and the transaction
 * screen that submits and shows the result. A screen overrides what it shows; the others do
 * nothing.
 */
public interface DtcTransferModule extends IView {

    default void showTransferResult(TransferResult result) {
    }

    default void showOnekeyTransferResult(TransferResult result) {
    }

    /**
     * The transactions to sign (JSON of the server's reply) for a hardware wallet.
     */
    default void onTransactionsLoaded(String jsonResponse) {
    }

    default void onTransferSuccess(TransferResult result) {
    }

    default void onTransferFailed(TransferResult result) {
    }

    default void showMinAmount(String minAmount) {
    }
}
