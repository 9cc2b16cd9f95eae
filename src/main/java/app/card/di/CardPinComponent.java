/*
 * Declares the injector for CardChangePinActivity and a builder that requires a PinChangeView and
 * an AppComponent.
 */
package app.card.di;

import com.dalrevel.cn.mvp.ui.activity.card.CardChangePinActivity;

import app.ucard.contract.PinChangeView;

public interface CardPinComponent {
  void injectChangePinActivity(CardChangePinActivity activity);

  interface Builder {
    CardPinComponent.Builder pinModule(PinChangeView view);

    CardPinComponent.Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    CardPinComponent build();
  }
}
