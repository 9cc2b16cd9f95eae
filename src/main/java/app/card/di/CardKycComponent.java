/*
 * Declares the injector for CardKycActivity and a builder that needs a CardApplyView and an
 * AppComponent.
 */
package app.card.di;

import com.dalrevel.cn.mvp.ui.activity.card.CardKycActivity;

import app.ucard.contract.CardApplyView;

public interface CardKycComponent {
  void inject(CardKycActivity activity);

  interface Builder {
    Builder kycModule(CardApplyView view);

    Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    CardKycComponent build();
  }
}
