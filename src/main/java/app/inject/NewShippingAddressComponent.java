/*
 * Declares the injector for NewShippingAddressActivity. Its builder setters return the nested
 * Builder type for chaining and take an AppComponent and an AddressPickerView before build.
 */
package app.inject;

import com.jess.arms.di.component.AppComponent;
import com.dalrevel.cn.mvp.ui.activity.me.NewShippingAddressActivity;

import contract.AddressPickerView;

/**
 * 新增地址
 */
public interface NewShippingAddressComponent {

    void inject(NewShippingAddressActivity newShippingAddressActivity);

    interface Builder {

        NewShippingAddressComponent.Builder appComponent(AppComponent appComponent);

        NewShippingAddressComponent.Builder module(AddressPickerView module);

        NewShippingAddressComponent build();
    }
}
