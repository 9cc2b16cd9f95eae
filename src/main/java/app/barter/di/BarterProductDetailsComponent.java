/*
 * Declares how BarterProductDetailsActivity is injected. The builder takes an AppComponent and a
 * YhtView through barterProductDetailsModule, and build() returns the component whose inject gives
 * the activity its presenter.
 */
package app.barter.di;

import com.jess.arms.di.component.AppComponent;
import com.dalrevel.cn.mvp.ui.activity.barter.BarterProductDetailsActivity;

import app.barter.contract.YhtView;

public interface BarterProductDetailsComponent {
  void inject(BarterProductDetailsActivity barterProductDetailsActivity);

  interface BarterProductDetailsComponentBuilder {
    BarterProductDetailsComponentBuilder appComponent(AppComponent appComponent);

    BarterProductDetailsComponentBuilder barterProductDetailsModule(YhtView yhtView);

    BarterProductDetailsComponent build();
  }
}
