/*
 * Declares how BarterDetailsActivity is injected. The builder needs an AppComponent and a
 * BarterOrderView, and build() returns the component whose inject sets the activity's presenter.
 */
package app.barter.di;

import com.jess.arms.di.component.AppComponent;
import com.dalrevel.cn.mvp.ui.activity.barter.BarterDetailsActivity;

import app.barter.contract.BarterOrderView;

public interface BarterDetailsComponent {
  void inject(BarterDetailsActivity barterDetailsActivity);

  interface BarterDetailsComponentBuilder {
    BarterDetailsComponentBuilder appComponent(AppComponent appComponent);

    BarterDetailsComponentBuilder barterDetailsModule(BarterOrderView barterOrderView);

    BarterDetailsComponent build();
  }
}
