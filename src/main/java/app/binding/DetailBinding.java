/*
 * Holds the views of the up/down-chain transaction screen as final public fields that a subclass
 * fills once through the constructor. The constructor takes its 38 views by position and stores
 * each one in the field of the same name, after passing the binding component, root and local
 * field count up to ViewDataBinding. The class attaches no listeners and sets no values on these
 * views, so all behaviour belongs to whatever code holds the binding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Views of the up/down-chain transaction screen: direction, addresses, networks, amount, fee,
 * the result rows shown once the transfer is done, and the confirm and finish actions.
 */
public abstract class DetailBinding extends ViewDataBinding {
    /**
     * Every field is final and is assigned only in the constructor, so it points at the same view
     * for the whole life of the binding.
     */
    public final TextView tvChainDirection;
    public final RelativeLayout upChainGroup;
    public final RelativeLayout downChainGroup;
    public final FrameLayout resultHeader;
    public final FrameLayout flTime;
    public final FrameLayout resultDetails;
    /**
     * Four of these ImageViews are named as copy icons (ivAccountCopy, ivCopy, ivReceivingCopy and
     * ivTransidCopy). This class wires none of them to an action.
     */
    public final ImageView ivAccountCopy;
    public final ImageView ivCopy;
    public final ImageView ivFromNetwork;
    public final ImageView ivToNetwork;
    public final ImageView ivReceivingCopy;
    public final ImageView ivTips;
    public final ImageView ivTransidCopy;
    public final LinearLayout llBottom;
    public final LinearLayout confirmButton;
    public final LinearLayout infoCard;
    public final LinearLayout finishedActions;
    public final LinearLayout confirmActions;
    /**
     * The only ProgressBar among the fields.
     */
    public final ProgressBar pbConfirm;
    public final QMUITopBar topBar;
    /**
     * From here on, most fields are TextViews. Several share a type in a row, which matters for
     * the constructor's parameter order.
     */
    public final TextView tvAccount;
    public final TextView cancelButton;
    public final TextView tvFee;
    public final TextView tvConfirm;
    public final TextView finishButton;
    public final TextView tvFromNetwork;
    public final TextView tvToNetwork;
    public final TextView tvReceivingAddress;
    public final TextView tvReceivingWallet;
    public final TextView tvAmount;
    public final TextView tvSymbol;
    public final TextView tvWalletAddress;
    public final TextView tvState;
    public final TextView tvTime;
    public final TextView tvTransId;
    public final TextView turnAgainButton;
    public final TextView tvUeAccount;
    public final TextView tvUsedWallet;

    /**
     * Views arrive by position, so the caller must pass them in exactly this order. Many
     * neighbouring parameters are TextViews or ImageViews, so swapping two of the same type still
     * compiles but binds the wrong view.
     */
    protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvChainDirection,
            RelativeLayout upChainGroup,
            RelativeLayout downChainGroup,
            FrameLayout resultHeader,
            FrameLayout flTime,
            FrameLayout resultDetails,
            ImageView ivAccountCopy,
            ImageView ivCopy,
            ImageView ivFromNetwork,
            ImageView ivToNetwork,
            ImageView ivReceivingCopy,
            ImageView ivTips,
            ImageView ivTransidCopy,
            LinearLayout llBottom,
            LinearLayout confirmButton,
            LinearLayout infoCard,
            LinearLayout finishedActions,
            LinearLayout confirmActions,
            ProgressBar pbConfirm,
            QMUITopBar topBar,
            TextView tvAccount,
            TextView cancelButton,
            TextView tvFee,
            TextView tvConfirm,
            TextView finishButton,
            TextView tvFromNetwork,
            TextView tvToNetwork,
            TextView tvReceivingAddress,
            TextView tvReceivingWallet,
            TextView tvAmount,
            TextView tvSymbol,
            TextView tvWalletAddress,
            TextView tvState,
            TextView tvTime,
            TextView tvTransId,
            TextView turnAgainButton,
            TextView tvUeAccount,
            TextView tvUsedWallet) {
        // The base constructor must run first, as Java requires, before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies one parameter into the field of the same name. No view is checked
        // for null, so a null passed in is stored as null.
        this.tvChainDirection = tvChainDirection;
        this.upChainGroup = upChainGroup;
        this.downChainGroup = downChainGroup;
        this.resultHeader = resultHeader;
        this.flTime = flTime;
        this.resultDetails = resultDetails;
        this.ivAccountCopy = ivAccountCopy;
        this.ivCopy = ivCopy;
        this.ivFromNetwork = ivFromNetwork;
        this.ivToNetwork = ivToNetwork;
        this.ivReceivingCopy = ivReceivingCopy;
        this.ivTips = ivTips;
        this.ivTransidCopy = ivTransidCopy;
        this.llBottom = llBottom;
        this.confirmButton = confirmButton;
        this.infoCard = infoCard;
        this.finishedActions = finishedActions;
        this.confirmActions = confirmActions;
        this.pbConfirm = pbConfirm;
        // topBar is the single QMUITopBar, and it is stored like the other views.
        this.topBar = topBar;
        this.tvAccount = tvAccount;
        this.cancelButton = cancelButton;
        this.tvFee = tvFee;
        this.tvConfirm = tvConfirm;
        this.finishButton = finishButton;
        this.tvFromNetwork = tvFromNetwork;
        this.tvToNetwork = tvToNetwork;
        this.tvReceivingAddress = tvReceivingAddress;
        this.tvReceivingWallet = tvReceivingWallet;
        this.tvAmount = tvAmount;
        this.tvSymbol = tvSymbol;
        this.tvWalletAddress = tvWalletAddress;
        this.tvState = tvState;
        this.tvTime = tvTime;
        this.tvTransId = tvTransId;
        this.turnAgainButton = turnAgainButton;
        this.tvUeAccount = tvUeAccount;
        // The last field assigned. A new view needs a field, a parameter at the matching position
        // and an assignment here.
        this.tvUsedWallet = tvUsedWallet;
    }
}
