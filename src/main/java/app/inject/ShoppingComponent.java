/*
 * Declares a component that injects one ShoppingActivity; its Builder takes an AppComponent and a
 * ShopHomeView, and build() then creates the component.
 */
package app.inject;

import com.jess.arms.di.component.AppComponent;
import com.dalrevel.cn.mvp.ui.activity.me.ShoppingActivity;

import contract.ShopHomeView;

public interface ShoppingComponent {
  void inject(ShoppingActivity activityParam);

  interface Builder {
    Builder appComponent(AppComponent appComponentParam);

    Builder shopHomeView(ShopHomeView modulParam);

    ShoppingComponent build();
  }
}
