/*
 * Declares final fields for eight views of one layout: an ImageButton, two images, a ProgressBar
 * and four text views. They are set once by the protected constructor that WalletCreateBindingImpl
 * calls.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WalletCreateBinding extends ViewDataBinding {
    public final ImageButton stepButton;
    public final ImageView backIcon;
    public final ImageView walletIcon;
    public final ProgressBar createProgress;
    public final TextView progressText;
    public final TextView titleText;
    public final TextView titleTipsText;
    public final TextView useText;
    
    /**
     * Stores ibStep in stepButton, ivBack in backIcon, ivWallet in walletIcon and pbCreate in
     * createProgress. tvProgress, tvTitle, tvTitleTips and tvUse go to progressText, titleText,
     * titleTipsText and useText.
     */
    protected WalletCreateBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton ibStep,
            ImageView ivBack, ImageView ivWallet, ProgressBar pbCreate, TextView tvProgress, TextView tvTitle,
            TextView tvTitleTips, TextView tvUse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stepButton = ibStep;
        this.backIcon = ivBack;
        this.walletIcon = ivWallet;
        this.createProgress = pbCreate;
        this.progressText = tvProgress;
        this.titleText = tvTitle;
        this.titleTipsText = tvTitleTips;
        this.useText = tvUse;
    }
}
