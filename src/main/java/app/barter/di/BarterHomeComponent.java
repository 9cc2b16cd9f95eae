/*
 * Declares how BarterHomeActivity is injected. The builder takes an AppComponent plus a
 * BarterHomeView, and build() yields the component whose inject supplies the activity's presenter.
 */
package app.barter.di;

import com.jess.arms.di.component.AppComponent;
import com.dalrevel.cn.mvp.ui.activity.barter.BarterHomeActivity;

import app.barter.contract.BarterHomeView;

public interface BarterHomeComponent {
  void inject(BarterHomeActivity barterHomeActivity);

  interface BarterHomeComponentBuilder {
    BarterHomeComponentBuilder appComponent(AppComponent appComponent);

    BarterHomeComponentBuilder barterHomeModule(BarterHomeView barterHomeView);

    BarterHomeComponent build();
  }
}
