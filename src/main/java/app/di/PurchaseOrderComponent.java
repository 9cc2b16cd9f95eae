/*
 * Declares the injector for PurchaseOrderActivity, whose Builder requires a DosStockInView and an
 * AppComponent before build() creates the component.
 */
package app.di;

import com.dalrevel.cn.mvp.ui.activity.PurchaseOrderActivity;
import com.jess.arms.di.component.AppComponent;
import app.view.DosStockInView;

public interface PurchaseOrderComponent {
  void inject(PurchaseOrderActivity instance);

  interface Builder {
    PurchaseOrderComponent build();

    Builder setModule(DosStockInView module);

    Builder setAppComponent(AppComponent appComponent);
  }
}
