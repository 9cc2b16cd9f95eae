/*
 * Declares top-up requests: purse types and rates need no input, while the top-up itself takes an
 * untyped parameter map.
 */
package app.ucard.contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.card.CardPurseTypeListBean;
import com.dalrevel.cn.mvp.model.entity.card.CardRate;
import com.dalrevel.cn.mvp.model.entity.card.TopUpResultBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Description 充值相关
 */
public interface TopUpModel extends IModel {

    Observable<BaseResponse<CardPurseTypeListBean.UcardPursebean>> getPurseTypeList();

    /**
     * Emits a list directly inside BaseResponse, and TopUpView.onCardRatesLoaded takes the same
     * list type.
     */
    Observable<BaseResponse<List<CardRate.CardRateDataBean>>> getUcardRate();

    Observable<BaseResponse<TopUpResultBean>> getCardTopUp(Map<String, Object> map);
}
