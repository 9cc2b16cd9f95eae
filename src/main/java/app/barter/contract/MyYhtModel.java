/*
 * Declares two Observable requests: one loads BarterUserInfo with no arguments, and one takes two
 * codes and answers with a String.
 */
package app.barter.contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.barter.BarterUserInfo;

import io.reactivex.Observable;

public interface MyYhtModel extends IModel {

    Observable<BaseResponse<BarterUserInfo>> getMyYHTInfo();

    Observable<BaseResponse<String>> openYht(String wzCode, String tpCode);
}
