/*
 * Holds 59 view references for an exchange-transaction layout as public final fields, which a
 * concrete data-binding subclass fills. That subclass calls the protected constructor with the
 * views in declaration order. The constructor hands the binding component, root and local field
 * count to ViewDataBinding, then stores each view once without checking it. The class implements
 * none of ViewDataBinding's abstract methods, so rebinding and variable handling live in the
 * subclass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Views of the exchange transaction screen (layout activity_dtc_exchange_transaction): the
 * confirmation of a new swap or quick swap (amounts, wallet, fee and charge or remaining and
 * ratio, cancel and confirm) and the details of a finished or past transaction (state, rows
 * for commission, addresses, chain, ids, network and reject reason, public-chain hashes, swap
 * and quick-swap results, browser link, withdrawal actions and the closing button).
 */
public abstract class ExchangeTransactionBaseBinding extends ViewDataBinding {
    /**
     * All fields are public final and set only by the constructor: 34 TextViews, 13 LinearLayouts,
     * 8 FrameLayouts, 2 ImageViews, a QMUI top bar and a QMUI loading view.
     */
    public final QMUITopBar topBar;
    public final ImageView iconAnimation;
    /**
     * Nothing here rejects null, so a field is null whenever the subclass passes null for it.
     */
    public final TextView tvSubtitle;
    public final LinearLayout layoutSummary;
    public final TextView tvTotal;
    public final TextView tvDescription;
    public final ImageView iconSwap;
    public final TextView tvPrice;
    public final TextView tvSymbol;
    public final LinearLayout layoutHeader;
    public final LinearLayout layoutCountdown;
    public final TextView tvLimit;
    /**
     * From frameBanner to frameHistory, the eight FrameLayouts mostly alternate with TextViews.
     * Swapping a FrameLayout with a TextView neighbour fails to compile, unlike swapping two
     * neighbouring TextViews.
     */
    public final FrameLayout frameBanner;
    public final TextView tvValue;
    public final TextView tvMessage;
    public final FrameLayout frameActions;
    public final TextView tvUnit;
    public final FrameLayout frameTransactions;
    public final TextView tvPhone;
    public final FrameLayout frameHeader;
    public final TextView tvDate;
    public final FrameLayout frameTimeInterval;
    public final TextView tvEmail;
    public final FrameLayout frameFooter;
    public final TextView tvNote;
    public final FrameLayout frameEmpty;
    public final TextView tvConfirm;
    public final FrameLayout frameHistory;
    public final TextView tvRejectReason;
    public final LinearLayout layoutDetails;
    public final TextView tvAction;
    public final TextView tvSubheading;
    public final TextView tvCountdown;
    public final TextView tvCancel;
    public final LinearLayout layoutFooter;
    public final TextView tvReserved;
    public final TextView tvFee;
    public final LinearLayout layoutContent;
    public final TextView tvBalance;
    public final TextView tvError;
    public final TextView tvFooter;
    public final LinearLayout layoutActions;
    public final TextView tvAmount;
    public final LinearLayout layoutNoDataToken;
    public final TextView tvBottomConfirm;
    public final LinearLayout layoutTokenBar;
    public final LinearLayout layoutPoints;
    public final TextView tvAddress;
    public final LinearLayout layoutTokens;
    public final TextView tvRate;
    public final TextView tvStatus;
    public final TextView tvTime;
    public final LinearLayout layoutTransactionHistory;
    public final TextView tvTitle;
    public final TextView tvToken;
    public final TextView tvCount;
    public final TextView tvName;
    public final LinearLayout layoutNoData;
    /**
     * Declaration order matches both the constructor's parameter order and the order of the
     * assignments below, which keeps the three lists easy to compare when a view is added.
     */
    public final QMUILoadingView loadingView;

    /**
     * A subclass must pass the views in exactly this order. Many parameters share a type and sit
     * side by side, such as tvTotal and tvDescription, tvRate, tvStatus and tvTime, tvTitle
     * through tvName, or layoutHeader and layoutCountdown. A swapped pair therefore still compiles
     * and simply puts each view in the other's field.
     */
    protected ExchangeTransactionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            QMUITopBar topBar,
            ImageView iconAnimation,
            TextView tvSubtitle,
            LinearLayout layoutSummary,
            TextView tvTotal,
            TextView tvDescription,
            ImageView iconSwap,
            TextView tvPrice,
            TextView tvSymbol,
            LinearLayout layoutHeader,
            LinearLayout layoutCountdown,
            TextView tvLimit,
            FrameLayout frameBanner,
            TextView tvValue,
            TextView tvMessage,
            FrameLayout frameActions,
            TextView tvUnit,
            FrameLayout frameTransactions,
            TextView tvPhone,
            FrameLayout frameHeader,
            TextView tvDate,
            FrameLayout frameTimeInterval,
            TextView tvEmail,
            FrameLayout frameFooter,
            TextView tvNote,
            FrameLayout frameEmpty,
            TextView tvConfirm,
            FrameLayout frameHistory,
            TextView tvRejectReason,
            LinearLayout layoutDetails,
            TextView tvAction,
            TextView tvSubheading,
            TextView tvCountdown,
            TextView tvCancel,
            LinearLayout layoutFooter,
            TextView tvReserved,
            TextView tvFee,
            LinearLayout layoutContent,
            TextView tvBalance,
            TextView tvError,
            TextView tvFooter,
            LinearLayout layoutActions,
            TextView tvAmount,
            LinearLayout layoutNoDataToken,
            TextView tvBottomConfirm,
            LinearLayout layoutTokenBar,
            LinearLayout layoutPoints,
            TextView tvAddress,
            LinearLayout layoutTokens,
            TextView tvRate,
            TextView tvStatus,
            TextView tvTime,
            LinearLayout layoutTransactionHistory,
            TextView tvTitle,
            TextView tvToken,
            TextView tvCount,
            TextView tvName,
            LinearLayout layoutNoData,
            QMUILoadingView loadingView) {
        // _localFieldCount goes to ViewDataBinding unchanged, as the number of observable local
        // fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // These are plain stores: no view is inspected, cast or configured here, so text,
        // listeners and visibility are left to the subclass and its callers.
        this.topBar = topBar;
        this.iconAnimation = iconAnimation;
        this.tvSubtitle = tvSubtitle;
        this.layoutSummary = layoutSummary;
        this.tvTotal = tvTotal;
        this.tvDescription = tvDescription;
        this.iconSwap = iconSwap;
        this.tvPrice = tvPrice;
        this.tvSymbol = tvSymbol;
        this.layoutHeader = layoutHeader;
        this.layoutCountdown = layoutCountdown;
        this.tvLimit = tvLimit;
        this.frameBanner = frameBanner;
        this.tvValue = tvValue;
        this.tvMessage = tvMessage;
        this.frameActions = frameActions;
        this.tvUnit = tvUnit;
        this.frameTransactions = frameTransactions;
        this.tvPhone = tvPhone;
        this.frameHeader = frameHeader;
        this.tvDate = tvDate;
        this.frameTimeInterval = frameTimeInterval;
        this.tvEmail = tvEmail;
        this.frameFooter = frameFooter;
        this.tvNote = tvNote;
        this.frameEmpty = frameEmpty;
        this.tvConfirm = tvConfirm;
        this.frameHistory = frameHistory;
        this.tvRejectReason = tvRejectReason;
        this.layoutDetails = layoutDetails;
        this.tvAction = tvAction;
        this.tvSubheading = tvSubheading;
        this.tvCountdown = tvCountdown;
        this.tvCancel = tvCancel;
        this.layoutFooter = layoutFooter;
        this.tvReserved = tvReserved;
        this.tvFee = tvFee;
        this.layoutContent = layoutContent;
        this.tvBalance = tvBalance;
        this.tvError = tvError;
        this.tvFooter = tvFooter;
        this.layoutActions = layoutActions;
        this.tvAmount = tvAmount;
        this.layoutNoDataToken = layoutNoDataToken;
        this.tvBottomConfirm = tvBottomConfirm;
        this.layoutTokenBar = layoutTokenBar;
        this.layoutPoints = layoutPoints;
        this.tvAddress = tvAddress;
        this.layoutTokens = layoutTokens;
        this.tvRate = tvRate;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.layoutTransactionHistory = layoutTransactionHistory;
        this.tvTitle = tvTitle;
        this.tvToken = tvToken;
        this.tvCount = tvCount;
        this.tvName = tvName;
        this.layoutNoData = layoutNoData;
        // This is the last store. Once the constructor returns, all 59 fields are fixed for the
        // binding's lifetime because they are final.
        this.loadingView = loadingView;
    }
}
