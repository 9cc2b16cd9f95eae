/*
 * Declares one injector for three card fragments and the check-status activity. All four are
 * served from a single graph that is built from a CardView2 and an AppComponent.
 */
package app.card.di;

import com.dalrevel.cn.mvp.ui.activity.card.CardCheckStatusActivity;
import com.dalrevel.cn.mvp.ui.fragment.card.CardAddFragment;
import com.dalrevel.cn.mvp.ui.fragment.card.CardFragment;
import com.dalrevel.cn.mvp.ui.fragment.card.CardInfoFragment;

import app.ucard.contract.CardView2;

public interface CardComponent {
  void injectAddFragment(CardAddFragment fragment);

  void injectCheckStatusActivity(CardCheckStatusActivity activity);

  void injectInfoFragment(CardInfoFragment fragment);

  void injectFragment(CardFragment fragment);

  /**
   * Both setters must be called before build(). The implementation throws at once on null and at
   * build() on a missing value.
   */
  interface Builder {
    Builder cardModule(CardView2 view);

    Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    CardComponent build();
  }
}
