/*
 * Model contract that fetches a wallet by type and string. It keeps two OnekeyAddressResult lists,
 * Mpc and hardware, each written through its update method and read back through its getter.
 */
package app.view;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcAddressTokenDto;
import com.dalrevel.cn.mvp.model.entity.onekey.OnekeyAddressResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * 钱包界面Model层接口
 * Model层，负责钱包列表的获取
 */
public interface WalletAddressModel extends IModel {
    /**
     * 获取DT钱包
     * Get DT wallet
     */
    Observable<BaseResponse<DtcAddressTokenDto>> getDtcWallet(final int type, final String str);

    List<OnekeyAddressResult> getMpcList();

    List<OnekeyAddressResult> getHardwareList();

    void updateMpcList(List<OnekeyAddressResult> list);

    void updateHardwareList(List<OnekeyAddressResult> list);
}
