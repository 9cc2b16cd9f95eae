/*
 * Declares how SellBarterFuturesActivity is injected. The builder takes an AppComponent and a
 * BarterAccountView through sellBarterFuturesModule, and build() returns the component whose
 * inject sets the presenter.
 */
package app.barter.di;

import com.jess.arms.di.component.AppComponent;
import com.dalrevel.cn.mvp.ui.activity.barter.SellBarterFuturesActivity;

import app.barter.contract.BarterAccountView;

public interface SellBarterFuturesComponent2 {
  void inject(SellBarterFuturesActivity sellBarterFuturesActivity);

  interface SellBarterFuturesComponentBuilder {
    SellBarterFuturesComponentBuilder appComponent(AppComponent appComponent);

    SellBarterFuturesComponentBuilder sellBarterFuturesModule(BarterAccountView barterAccountView);

    SellBarterFuturesComponent2 build();
  }
}
