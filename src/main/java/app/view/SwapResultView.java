/*
 * View contract for swap outcomes: a trial with its amount, a transfer result, a pending state, a
 * password prompt, a UdunSwapResult, and a withdrawal update.
 */
package app.view;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.dtc.SwapTrialBean;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;
import com.dalrevel.cn.mvp.model.entity.dtc.UdunSwapResult;

public interface SwapResultView extends IView {
    void showSwapTrial(SwapTrialBean trial, String amount);

    void showTransferResult(TransferResult result);

    void showSwapPending();

    void showPasswordInput();

    void onWithdrawalUpdated();

    void showUdunSwapResult(UdunSwapResult result);
}
