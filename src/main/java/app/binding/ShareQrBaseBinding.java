/*
 * Holds non-null references to the views of a screen that shows a QR code with an address: a top
 * bar, a recipient frame, an icon and symbol text, the QR image, an address input with a copy
 * icon, and a share button. A subclass maps the layout and passes them to the protected
 * constructor, which forwards the first three arguments to ViewDataBinding before storing the
 * views.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.belletor.silhouette.widget.layout.SleFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ShareQrBaseBinding extends ViewDataBinding {
    @NonNull
    public final EditText addressInput;
    @NonNull
    public final QMUIRoundButton shareButton;
    @NonNull
    public final SleFrameLayout recipientLayout;
    @NonNull
    public final ImageView copyIcon;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final QMUIRadiusImageView2 qrCodeImage;
    @NonNull
    public final TextView symbolText;
    @NonNull
    public final QMUITopBar topBar;

    /**
     * The two ImageView parameters, copy icon then icon, are matched to fields only by their
     * order.
     */
    protected ShareQrBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText addressInput
        , QMUIRoundButton shareButton
        , SleFrameLayout recipientLayout
        , ImageView copyIcon
        , ImageView iconView
        , QMUIRadiusImageView2 qrCodeImage
        , TextView symbolText
        , QMUITopBar topBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressInput = addressInput;
        this.shareButton = shareButton;
        this.recipientLayout = recipientLayout;
        this.copyIcon = copyIcon;
        this.iconView = iconView;
        this.qrCodeImage = qrCodeImage;
        this.symbolText = symbolText;
        this.topBar = topBar;
    }



}
