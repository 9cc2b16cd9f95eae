/*
 * Collects the views of a receive screen: an address EditText, a QR code image and a logo image,
 * icon, symbol and network labels, an amount row, a copy icon, a top bar and a top-up button.
 * QrReceiveBinding resolves these from its layout and passes them in. The base only stores them as
 * final fields for screens to fill.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.belletor.silhouette.widget.layout.SleFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class BaseQrReceiveBinding extends ViewDataBinding {

    @NonNull
    public final EditText dtcAddressEt;

    @NonNull
    public final SleFrameLayout flRecipient;

    @NonNull
    public final ImageView ivCopy;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final QMUIRadiusImageView2 ivLogo;

    @NonNull
    public final LinearLayout amountLayout;

    @NonNull
    public final TextView netWorkName;

    @NonNull
    public final QMUIRadiusImageView2 qrCodeIv;

    @NonNull
    public final TextView symbolTv;

    @NonNull
    public final QMUIRoundButton topUpAmountBtn;

    @NonNull
    public final QMUITopBar topBar;

    @NonNull
    public final TextView amountTv;

    @NonNull
    public final TextView tipsTv;


    /**
     * Several arguments share types: ivCopy and ivIcon are ImageViews, ivLogo and qrCodeIv are
     * QMUIRadiusImageView2, and netWorkName, symbolTv, amountTv and tipsTv are TextViews. The
     * subclass must therefore match this order exactly. In QrReceiveBinding, for example, slot 12
     * from R.id.iv_copy lands in ivCopy and slot 4 from R.id.iv_icon lands in ivIcon.
     */
    protected BaseQrReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   EditText dtcAddressEt, SleFrameLayout flRecipient, ImageView ivCopy, ImageView ivIcon,
                                   QMUIRadiusImageView2 ivLogo, LinearLayout amountLayout, TextView netWorkName, QMUIRadiusImageView2 qrCodeIv,
                                   TextView symbolTv, QMUIRoundButton topUpAmountBtn, QMUITopBar topBar, TextView amountTv, TextView tipsTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dtcAddressEt = dtcAddressEt;
        this.flRecipient = flRecipient;
        this.ivCopy = ivCopy;
        this.ivIcon = ivIcon;
        this.ivLogo = ivLogo;
        this.amountLayout = amountLayout;
        this.netWorkName = netWorkName;
        this.qrCodeIv = qrCodeIv;
        this.symbolTv = symbolTv;
        this.topUpAmountBtn = topUpAmountBtn;
        this.topBar = topBar;
        this.amountTv = amountTv;
        this.tipsTv = tipsTv;
    }
}
