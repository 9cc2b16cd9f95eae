/*
 * Model contract for purses: it validates QR code text to an Integer response and fetches one
 * purse's info by name.
 */
package contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.me.PurseInfoBean;

import io.reactivex.Observable;

/**
 * ClassName PurseModel
 */
public interface PurseModel extends IModel {
    Observable<BaseResponse<Integer>> validateQrCode(String info);
    Observable<BaseResponse<PurseInfoBean.DataBean>> getPurse(String purseName);

}
