/*
 * Model contract for creating a wallet, either by type and a string or through createOneKeyWallet
 * from a name and sn, each returning a BaseResponse-wrapped result.
 */
package app.view;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;
import com.dalrevel.cn.mvp.model.entity.onekey.EvmGetAddressResult;

import io.reactivex.Observable;

/**
 * 创建钱包
 */
public interface WalletCreateModel extends IModel {
    Observable<BaseResponse<WalletInfoBean>> createDtcWallet(int type, String trim);

    Observable<BaseResponse<EvmGetAddressResult.EvmGetAddressBean>> createOneKeyWallet(String name, String sn);
}
