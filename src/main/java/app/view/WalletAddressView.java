/*
 * View contract for the wallet list. It shows the Mpc and hardware address lists or an empty
 * state, plus wallet details and the selected position, and handles refresh completion and leaving
 * the screen.
 */
package app.view;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.onekey.OnekeyAddressResult;

import java.util.List;

/**
 * 钱包界面View层接口
 */
public interface WalletAddressView extends IView {
    void showMpcList(List<OnekeyAddressResult> list);

    void showHardwareList(List<OnekeyAddressResult> list);

    void showEmptyAddress();

    /**
     * Wallet details carry the private key as a String, a last index, and the isHdWallet flag.
     */
    void showWalletInfo(int type, String address, String privateKey,int lastIndex, boolean isHdWallet);


    /**
     * 刷新数据完成后进行的操作
     *
     */
     void showRefreshDone();

    void setSelectedPosition(int position);

    /**
     * The chosen wallet became the current one: leave the screen.
     */
    void goBack();
}
