/*
 * Contract for the address-book component: a Builder that takes the app component and a
 * DtcAddressBookModule, and an inject method for DtcAddressBookActivity.
 */
package app.di2;

import com.dalrevel.cn.mvp.ui.activity.dtc.DtcAddressBookActivity;

import com.jess.arms.di.component.AppComponent;
import contract.DtcAddressBookModule;

public interface DtcAddressBookComponent {
    void inject(DtcAddressBookActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder dtcAddressBookModule(DtcAddressBookModule module);

        DtcAddressBookComponent build();
    }
}
