/*
 * Receives the card list and transaction result types of CardModel2, with onCardError carrying
 * only a message string.
 */
package app.ucard.contract;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.card.CardListInfoBean;
import com.dalrevel.cn.mvp.model.entity.card.CardTransactionResult;

/**
 * Description 银行卡模块
 */
public interface CardView2 extends IView {
    void onCardListLoaded(CardListInfoBean infoBean);

    void onCardTransactionLoaded(CardTransactionResult result);

    void onCardError(String msg);
}
