/*
 * Exposes twelve views of a merchant payment layout as public final fields: seven TextViews for
 * fee, address, pay style, amount, merchant name and titles, a photo, three LinearLayouts and a
 * confirm button. The constructor sets up ViewDataBinding first and then assigns each field once,
 * in the argument order a subclass must follow.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class PayToMerchantsLayout extends ViewDataBinding {

    public final TextView handlingFeeText;

    public final QMUIRadiusImageView photoImage;

    /**
     * PayToMerchantsBinding fills this with slot 0, which is the root LinearLayout of its layout.
     */
    public final LinearLayout titleLayout;

    /**
     * PayToMerchantsBinding fills this with the view whose id is
     * ll_activity_pay_to_merchants_title.
     */
    public final LinearLayout mainLayout;

    public final TextView receivingAddressText;

    public final LinearLayout payStyleLayout;

    public final TextView payToMerchantsText;

    public final QMUIRoundButton confirmButton;

    public final TextView moneyText;

    public final TextView merchantNameText;

    public final TextView payStyleText;

    public final TextView titleText;
    /**
     * Seven TextView and three LinearLayout parameters share types, so only their position decides
     * which field a view lands in.
     */
    protected PayToMerchantsLayout(Object _bindingComponent, View _root, int _localFieldCount
        , TextView handlingFeeText
        , QMUIRadiusImageView photoImage
        , LinearLayout titleLayout
        , LinearLayout mainLayout
        , TextView receivingAddressText
        , LinearLayout payStyleLayout
        , TextView payToMerchantsText
        , QMUIRoundButton confirmButton
        , TextView moneyText
        , TextView merchantNameText
        , TextView payStyleText
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.handlingFeeText = handlingFeeText;
        this.photoImage = photoImage;
        this.titleLayout = titleLayout;
        this.mainLayout = mainLayout;
        this.receivingAddressText = receivingAddressText;
        this.payStyleLayout = payStyleLayout;
        this.payToMerchantsText = payToMerchantsText;
        this.confirmButton = confirmButton;
        this.moneyText = moneyText;
        this.merchantNameText = merchantNameText;
        this.payStyleText = payStyleText;
        this.titleText = titleText;
    }

}
