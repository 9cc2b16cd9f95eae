/*
 * Declares injection into LinkHardWareWalletActivity and a chained builder taking an AppComponent
 * and a BleDeviceView before build() yields the component.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import app.view.BleDeviceView;
import com.dalrevel.cn.mvp.ui.activity.LinkHardWareWalletActivity;

public interface LinkHardWalletComponent {

    void inject(LinkHardWareWalletActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder module(BleDeviceView module);

        LinkHardWalletComponent build();
    }
}
