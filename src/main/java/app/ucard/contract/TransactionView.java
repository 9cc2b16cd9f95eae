/*
 * Receives paged transaction and deposit results, and signals an empty list through a separate
 * callback that takes no argument.
 */
package app.ucard.contract;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.card.CardTransactionResult;

/**
 * Description 交易记录
 */
public interface TransactionView extends IView {
    void onTransactionPageLoaded(CardTransactionResult result);

    void onTransactionListEmpty();

    void onDepositPageLoaded(CardTransactionResult result);
}
