/*
 * Receives loss details of the type CardLostModel2 loads and the string outcome of submitting a
 * loss report.
 */
package app.ucard.contract;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.card.CardLostInfoBean;

/**
 * Description 卡片挂失
 */
public interface CardLostView extends IView {
    void onCardLostInfoLoaded(CardLostInfoBean cardLostInfo);

    void onCardLostResult(String msg);
}
