/*
 * Declares injection into ShipmentNewActivity and a Builder that collects an AppComponent and a
 * UserStockoutView, then builds the component.
 */
package app.di;

import com.dalrevel.cn.mvp.ui.activity.ShipmentNewActivity;
import app.view.UserStockoutView;

public interface ShipmentNewComponent {

      void inject(ShipmentNewActivity shipmentNewActivity);

    interface Builder {
        ShipmentNewComponent build();

        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        Builder module(UserStockoutView module);
    }
}
