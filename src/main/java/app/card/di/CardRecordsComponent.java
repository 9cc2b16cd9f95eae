/*
 * Declares injectors for the deposit-records fragment and the transaction-records fragment. Both
 * draw on one graph built from a TransactionView and an AppComponent.
 */
package app.card.di;

import com.dalrevel.cn.mvp.ui.fragment.card.CardDepositeRecordsFragment;
import com.dalrevel.cn.mvp.ui.fragment.card.CardTransactionRecordsFragment;

import app.ucard.contract.TransactionView;

public interface CardRecordsComponent {
  void injectDepositeRecords(CardDepositeRecordsFragment fragment);

  void injectTransactionRecords(CardTransactionRecordsFragment fragment);

  /**
   * build() fails unless both setters were called with non-null values first.
   */
  interface Builder {
    CardRecordsComponent.Builder recordsModule(TransactionView view);

    CardRecordsComponent.Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    CardRecordsComponent build();
  }
}
