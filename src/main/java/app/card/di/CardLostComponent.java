/*
 * Declares injectors for the lost-card activity and the lost-status activity. Both come from one
 * graph built from a CardLostView and an AppComponent.
 */
package app.card.di;

import com.dalrevel.cn.mvp.ui.activity.card.CardLostActivity;
import com.dalrevel.cn.mvp.ui.activity.card.CardLostStatusActivity;

import app.ucard.contract.CardLostView;

public interface CardLostComponent {
  void injectLostActivity(CardLostActivity activity);

  void injectLostStatusActivity(CardLostStatusActivity activity);

  interface Builder {
    Builder lostModule(CardLostView view);

    Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    CardLostComponent build();
  }
}
