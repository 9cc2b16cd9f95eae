/*
 * View contract that shows address rows, a select-all state, and failed addresses together with an
 * error code.
 */
package app.view;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.RestoreWalletBean;

import java.util.List;

/**
 * 恢复钱包地址
 */
public interface RestoreWalletView extends IView {
    void showAddressList(List<RestoreWalletBean> list);

    void setSelectAll(boolean isSelect);

    void showFailedAddresses(int errorCode, List<String> failAddress);
}
