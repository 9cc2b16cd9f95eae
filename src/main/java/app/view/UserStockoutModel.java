/*
 * Model contract for two requests, user base info and stockout. Both take an untyped map and
 * return their beans directly rather than a BaseResponse.
 */
package app.view;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.CheckUserInfoBean;
import com.dalrevel.cn.mvp.model.entity.me.MsgMeBean;

import io.reactivex.Observable;

import java.util.Map;

public interface UserStockoutModel extends IModel {

    Observable<CheckUserInfoBean> getUserBaseInfoUrl(Map<String, Object> hashMap);

    Observable<MsgMeBean> getStockoutUrl(Map<String, Object> param);

}
