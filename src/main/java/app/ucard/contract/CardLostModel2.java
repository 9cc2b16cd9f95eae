/*
 * Declares the two requests for reporting a card lost: one fetches current loss info without
 * input, and the other submits a map and emits a string.
 */
package app.ucard.contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.card.CardLostInfoBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 银行卡挂失
 */
public interface CardLostModel2 extends IModel {
    Observable<BaseResponse<CardLostInfoBean>> getUardLostInfo();

    Observable<BaseResponse<String>> getUardLost(Map<String, Object> map);
}
