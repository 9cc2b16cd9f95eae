/*
 * Declares a component that injects one ShippingAddressActivity; its Builder collects an
 * AppComponent and a ShippingAddressView, then build() creates the component.
 */
package app.inject;

import com.jess.arms.di.component.AppComponent;
import com.dalrevel.cn.mvp.ui.activity.me.ShippingAddressActivity;

import contract.ShippingAddressView;

public interface ShippingAddressComponent {
  void inject(ShippingAddressActivity activityParam);

  interface Builder {
    Builder appComponent(AppComponent appComponentParam);

    Builder shippingAddressView(ShippingAddressView moduleParam);

    ShippingAddressComponent build();
  }
}
