/*
 * Declares how BarterUserHomeActivity is injected. The builder takes an AppComponent and a
 * MyYhtView, and build() returns the component whose inject hands the activity its presenter.
 */
package app.barter.di;

import com.jess.arms.di.component.AppComponent;
import com.dalrevel.cn.mvp.ui.activity.barter.BarterUserHomeActivity;

import app.barter.contract.MyYhtView;

public interface BarterUserHomeComponent2 {
  void inject(BarterUserHomeActivity barterUserHomeActivity);

  interface BarterUserHomeComponentBuilder {
    BarterUserHomeComponentBuilder appComponent(AppComponent appComponent);

    BarterUserHomeComponentBuilder barterUserHomeModule(MyYhtView myYhtView);

    BarterUserHomeComponent2 build();
  }
}
