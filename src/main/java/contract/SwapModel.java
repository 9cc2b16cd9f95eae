/*
 * Model contract for swaps: it loads ATM home info, calls generateQrCodeV2 with an ATM id, coin,
 * image, mail, phone and wallet to get a UeSwapBean, and fetches swap history.
 */
package contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.me.AtmHomeInfoDto;
import com.dalrevel.cn.mvp.model.entity.me.UeSwapBean;
import com.dalrevel.cn.mvp.model.entity.me.UeSwapHistory;

import io.reactivex.Observable;

import java.util.List;

/**
 * ClassName SwapModel
 */
public interface SwapModel extends IModel {
    Observable<BaseResponse<List<AtmHomeInfoDto>>> getAtmHomePageInfoV2();
    Observable<BaseResponse<UeSwapBean>> generateQrCodeV2(String atmId, String coin, String image, String mail, String phone, String wallet);
    Observable<BaseResponse<List<UeSwapHistory>>> his();

}
