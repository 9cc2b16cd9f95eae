/*
 * Declares the injector for CardTopupActivity and the builder, which needs a TopUpView and an
 * AppComponent.
 */
package app.card.di;

import com.dalrevel.cn.mvp.ui.activity.card.CardTopupActivity;

import app.ucard.contract.TopUpView;

public interface CardTopupComponent {
  void inject(CardTopupActivity activity);

  interface Builder {
    Builder topupModule(TopUpView topupView);

    Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    CardTopupComponent build();
  }
}
