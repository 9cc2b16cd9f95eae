/*
 * Holds one final reference to each view of an address editing screen: a default-address check
 * box, three text inputs for address, name and phone, a title bar with back icon and title text,
 * an area row with its text, and delete and save texts. A subclass maps the inflated layout and
 * hands these views to the protected constructor, which forwards the first three arguments to
 * ViewDataBinding before storing the views.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AddressEditBaseBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox defaultCheckBox;
    @NonNull
    public final EditText addressInput;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final RelativeLayout areaLayout;
    @NonNull
    public final TextView deleteAddressText;
    @NonNull
    public final TextView saveAddressText;
    @NonNull
    public final TextView selectAreaText;
    @NonNull
    public final TextView titleText;

    /**
     * Three EditText parameters and four trailing TextView parameters share types, so a subclass
     * that swaps two of them still compiles but binds the wrong views; the constructor also stores
     * each argument without any null check.
     */
    protected AddressEditBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox defaultCheckBox
        , EditText addressInput
        , EditText nameInput
        , EditText phoneInput
        , RelativeLayout titleBar
        , ImageView backIcon
        , RelativeLayout areaLayout
        , TextView deleteAddressText
        , TextView saveAddressText
        , TextView selectAreaText
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.defaultCheckBox = defaultCheckBox;
        this.addressInput = addressInput;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.titleBar = titleBar;
        this.backIcon = backIcon;
        this.areaLayout = areaLayout;
        this.deleteAddressText = deleteAddressText;
        this.saveAddressText = saveAddressText;
        this.selectAreaText = selectAreaText;
        this.titleText = titleText;
    }



}
