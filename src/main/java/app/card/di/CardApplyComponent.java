/*
 * Declares how CardApplyActivity is injected and the builder that must receive an
 * SmsValidationView and an AppComponent before build().
 */
package app.card.di;

import com.dalrevel.cn.mvp.ui.activity.card.CardApplyActivity;

import app.ucard.contract.SmsValidationView;

public interface CardApplyComponent {
  void inject(CardApplyActivity activity);

  interface Builder {
    Builder applyModule(SmsValidationView view);

    Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    CardApplyComponent build();
  }
}
