/*
 * Receives each result type that TopUpModel emits, without the BaseResponse wrapper: purse types,
 * the rate list and the top-up outcome.
 */
package app.ucard.contract;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.card.CardPurseTypeListBean;
import com.dalrevel.cn.mvp.model.entity.card.CardRate;
import com.dalrevel.cn.mvp.model.entity.card.TopUpResultBean;

import java.util.List;

/**
 * Description 充值相关
 */
public interface TopUpView extends IView {
    void onPurseTypesLoaded(CardPurseTypeListBean.UcardPursebean purseTypes);

    void onCardRatesLoaded(List<CardRate.CardRateDataBean> rates);

    void onTopUpResult(TopUpResultBean result);
}
