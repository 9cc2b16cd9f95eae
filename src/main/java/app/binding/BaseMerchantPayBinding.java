/*
 * Declares the typed views of a merchant payment screen: a photo, title, merchant and amount text,
 * rows for pay style, wallet, balance, a second balance and a fee, a tips label and a confirm
 * button. A subclass such as MerchantPayBinding maps each view from its layout ids and passes it
 * up here. After that, the fields stay fixed for the life of the binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class BaseMerchantPayBinding extends ViewDataBinding {

    @NonNull
    public final QMUIRadiusImageView photoIv;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final LinearLayout balanceLayout;

    @NonNull
    public final LinearLayout balanceDttLayout;

    @NonNull
    public final LinearLayout balanceFeeLayout;

    @NonNull
    public final LinearLayout payStyleLayout;

    @NonNull
    public final LinearLayout walletLayout;

    @NonNull
    public final TextView tipsTv;

    @NonNull
    public final TextView merchantsTv;

    @NonNull
    public final QMUIRoundButton confirmBtn;

    @NonNull
    public final TextView moneyTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView balanceTv;

    @NonNull
    public final TextView balanceDttTv;

    @NonNull
    public final TextView balanceFeeTv;

    @NonNull
    public final TextView payStyleTv;

    @NonNull
    public final TextView walletTv;

    @NonNull
    public final TextView titleTv;

    /**
     * Seven LinearLayouts and ten TextViews share types, so only argument position keeps each view
     * on its own field. Note that confirmBtn sits among the TextViews, right after merchantsTv,
     * rather than at either end.
     */
    protected BaseMerchantPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     QMUIRadiusImageView photoIv, LinearLayout rootLayout, LinearLayout titleLayout,
                                     LinearLayout balanceLayout, LinearLayout balanceDttLayout, LinearLayout balanceFeeLayout,
                                     LinearLayout payStyleLayout, LinearLayout walletLayout, TextView tipsTv, TextView merchantsTv,
                                     QMUIRoundButton confirmBtn, TextView moneyTv, TextView nameTv,
                                     TextView balanceTv, TextView balanceDttTv, TextView balanceFeeTv, TextView payStyleTv,
                                     TextView walletTv, TextView titleTv) {
        // rootLayout is kept as a public field here, which lets MerchantPayBinding clear its tag
        // without holding a private copy of the root.
        super(_bindingComponent, _root, _localFieldCount);
        this.photoIv = photoIv;
        this.rootLayout = rootLayout;
        this.titleLayout = titleLayout;
        this.balanceLayout = balanceLayout;
        this.balanceDttLayout = balanceDttLayout;
        this.balanceFeeLayout = balanceFeeLayout;
        this.payStyleLayout = payStyleLayout;
        this.walletLayout = walletLayout;
        this.tipsTv = tipsTv;
        this.merchantsTv = merchantsTv;
        this.confirmBtn = confirmBtn;
        this.moneyTv = moneyTv;
        this.nameTv = nameTv;
        this.balanceTv = balanceTv;
        this.balanceDttTv = balanceDttTv;
        this.balanceFeeTv = balanceFeeTv;
        this.payStyleTv = payStyleTv;
        this.walletTv = walletTv;
        this.titleTv = titleTv;
    }

}
