/*
 * Model contract for restoring wallet addresses. It stores addresses as RestoreWalletBean rows and
 * toggles their selection together. It looks up backups and wallets by a type and a string, and
 * works out failed entries from a list of strings.
 */
package app.view;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.RestoreWalletBean;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcAddressTokenDto;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcGetBackDto;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 恢复钱包地址
 */
public interface RestoreWalletModel extends IModel {
    /**
     * Takes plain address strings, while getAddressList returns RestoreWalletBean rows.
     */
    void updateAddressList(ArrayList<String> addresses);

    List<RestoreWalletBean> getAddressList();

    Observable<BaseResponse<DtcGetBackDto>> findBackup(int type, String str);

    Observable<BaseResponse<DtcAddressTokenDto>> getDtcWallet(final int type, final String str);

    void setSelect(boolean isSelect);

    List<String> getFailList(List<String> dtcGetBackDto);
}
