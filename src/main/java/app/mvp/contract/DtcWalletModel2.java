/*
 * Declares one call that returns a DtcAddressTokenDto in a BaseResponse inside an Observable,
 * given an int started value and an apiAddress string.
 */
package app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcAddressTokenDto;

import io.reactivex.Observable;

public interface DtcWalletModel2 extends IModel {
    Observable<BaseResponse<DtcAddressTokenDto>> getDtcWallet(int started, String apiAddress);
}
