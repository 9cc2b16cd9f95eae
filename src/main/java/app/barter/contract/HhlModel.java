/*
 * Declares two reactive requests that each return an Observable of BaseResponse: one loads
 * HhlSellInfo for a pair of codes, and the other submits a sale with amounts, a pay password and a
 * location.
 */
package app.barter.contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.barter.HhlSellInfo;

import io.reactivex.Observable;

public interface HhlModel extends IModel {
    Observable<BaseResponse<HhlSellInfo>> getHhlSellInfo(String wzCode, String tpCode);
    Observable<BaseResponse<Object>> hhlSell(String wzCode, String number, String money, String payPwd,
                                             String country, String city, String address);
}
