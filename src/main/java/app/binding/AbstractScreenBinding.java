/*
 * Holds a fixed set of view references for one screen layout on top of the data-binding base
 * class, so code using the binding reaches each view through a public final field instead of
 * looking it up. A subclass resolves the views and hands all seventy of them to the protected
 * constructor. The constructor forwards the binding component, root view and local field count to
 * ViewDataBinding, then stores each view. No method here reads or changes the views after
 * construction, and the fields are set once and never reassigned.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class AbstractScreenBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout frameHeader;
    /**
     * The eight FrameLayout fields come first and, like every field below, are public and final,
     * so screen code reaches a view by field name and cannot replace it after construction.
     */
    @NonNull
    public final FrameLayout frameBanner;
    @NonNull
    public final FrameLayout frameTokens;
    @NonNull
    public final FrameLayout frameActions;
    @NonNull
    public final FrameLayout frameHistory;
    @NonNull
    public final FrameLayout frameTransactions;
    @NonNull
    public final FrameLayout frameTimeInterval;
    @NonNull
    public final FrameLayout frameEmpty;
    /**
     * ImageView fields; their declaration order is also the order of the matching constructor
     * parameters, which is what keeps each argument landing in the right field.
     */
    @NonNull
    public final ImageView iconEditPurse;
    @NonNull
    public final ImageView iconHistoryClear;
    @NonNull
    public final ImageView iconNoData;
    @NonNull
    public final ImageView iconNoDataToken;
    @NonNull
    public final ImageView iconBack;
    @NonNull
    public final ImageView iconClose;
    @NonNull
    public final ImageView iconRecord;
    @NonNull
    public final ImageView iconSwap;
    @NonNull
    public final ImageView iconAnimation;
    /**
     * LinearLayout fields, thirteen in all, followed by the two library widgets; this class does
     * not touch any of them after the constructor stores it.
     */
    @NonNull
    public final LinearLayout layoutNoData;
    @NonNull
    public final LinearLayout layoutNoDataToken;
    @NonNull
    public final LinearLayout layoutPoints;
    @NonNull
    public final LinearLayout layoutTransactionHistory;
    @NonNull
    public final LinearLayout layoutTokenHistory;
    @NonNull
    public final LinearLayout layoutTokenBar;
    @NonNull
    public final LinearLayout layoutCountdown;
    @NonNull
    public final LinearLayout layoutDetails;
    @NonNull
    public final LinearLayout layoutSummary;
    @NonNull
    public final LinearLayout layoutHeader;
    @NonNull
    public final LinearLayout layoutFooter;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final LinearLayout layoutActions;
    /**
     * The QMUI loading view and top bar are the only fields typed to library widgets, so code
     * using this binding can call their widget-specific methods without a cast.
     */
    @NonNull
    public final QMUILoadingView loadingView;
    @NonNull
    public final QMUITopBar topBar;
    /**
     * The thirty-eight TextView fields all share one type, which makes their constructor arguments
     * the easiest to misorder without any compile error.
     */
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvValue;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvFee;
    @NonNull
    public final TextView tvNote;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView tvError;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvToken;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvSymbol;
    @NonNull
    public final TextView tvRate;
    @NonNull
    public final TextView tvUnit;
    @NonNull
    public final TextView tvLimit;
    @NonNull
    public final TextView tvHeading;
    @NonNull
    public final TextView tvSubheading;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvCountdown;
    @NonNull
    public final TextView tvPurse;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvSkip;
    @NonNull
    public final TextView tvFooter;

    protected AbstractScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameHeader
        , FrameLayout frameBanner
        , FrameLayout frameTokens
        , FrameLayout frameActions
        , FrameLayout frameHistory
        , FrameLayout frameTransactions
        , FrameLayout frameTimeInterval
        , FrameLayout frameEmpty
        , ImageView iconEditPurse
        , ImageView iconHistoryClear
        , ImageView iconNoData
        , ImageView iconNoDataToken
        , ImageView iconBack
        , ImageView iconClose
        , ImageView iconRecord
        , ImageView iconSwap
        , ImageView iconAnimation
        , LinearLayout layoutNoData
        , LinearLayout layoutNoDataToken
        , LinearLayout layoutPoints
        , LinearLayout layoutTransactionHistory
        , LinearLayout layoutTokenHistory
        , LinearLayout layoutTokenBar
        , LinearLayout layoutCountdown
        , LinearLayout layoutDetails
        , LinearLayout layoutSummary
        , LinearLayout layoutHeader
        , LinearLayout layoutFooter
        , LinearLayout layoutContent
        , LinearLayout layoutActions
        , QMUILoadingView loadingView
        , QMUITopBar topBar
        , TextView tvTitle
        , TextView tvSubtitle
        , TextView tvName
        , TextView tvAmount
        , TextView tvDate
        , TextView tvStatus
        , TextView tvLabel
        , TextView tvValue
        , TextView tvHint
        , TextView tvAddress
        , TextView tvCount
        , TextView tvTime
        , TextView tvType
        , TextView tvFee
        , TextView tvNote
        , TextView tvAction
        , TextView tvError
        , TextView tvBalance
        , TextView tvPrice
        , TextView tvCode
        , TextView tvToken
        , TextView tvTotal
        , TextView tvDescription
        , TextView tvSymbol
        , TextView tvRate
        , TextView tvUnit
        , TextView tvLimit
        , TextView tvHeading
        , TextView tvSubheading
        , TextView tvMessage
        , TextView tvPhone
        , TextView tvEmail
        , TextView tvCountdown
        , TextView tvPurse
        , TextView tvConfirm
        , TextView tvCancel
        , TextView tvSkip
        , TextView tvFooter
        ) {
        // Java requires the base constructor to run before any field is assigned. It receives
        // _localFieldCount, which sizes the base class's table of observed fields, where zero
        // means none are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies one argument into its final field. Since the fields are final,
        // this constructor is the only place they can be set, so a view added to the layout needs
        // a new field, parameter and assignment here.
        this.frameHeader = frameHeader;
        this.frameBanner = frameBanner;
        this.frameTokens = frameTokens;
        this.frameActions = frameActions;
        this.frameHistory = frameHistory;
        this.frameTransactions = frameTransactions;
        this.frameTimeInterval = frameTimeInterval;
        this.frameEmpty = frameEmpty;
        this.iconEditPurse = iconEditPurse;
        this.iconHistoryClear = iconHistoryClear;
        this.iconNoData = iconNoData;
        this.iconNoDataToken = iconNoDataToken;
        this.iconBack = iconBack;
        this.iconClose = iconClose;
        this.iconRecord = iconRecord;
        this.iconSwap = iconSwap;
        this.iconAnimation = iconAnimation;
        this.layoutNoData = layoutNoData;
        this.layoutNoDataToken = layoutNoDataToken;
        this.layoutPoints = layoutPoints;
        this.layoutTransactionHistory = layoutTransactionHistory;
        this.layoutTokenHistory = layoutTokenHistory;
        this.layoutTokenBar = layoutTokenBar;
        this.layoutCountdown = layoutCountdown;
        this.layoutDetails = layoutDetails;
        this.layoutSummary = layoutSummary;
        this.layoutHeader = layoutHeader;
        this.layoutFooter = layoutFooter;
        this.layoutContent = layoutContent;
        this.layoutActions = layoutActions;
        this.loadingView = loadingView;
        this.topBar = topBar;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvName = tvName;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
        this.tvStatus = tvStatus;
        this.tvLabel = tvLabel;
        this.tvValue = tvValue;
        this.tvHint = tvHint;
        this.tvAddress = tvAddress;
        this.tvCount = tvCount;
        this.tvTime = tvTime;
        this.tvType = tvType;
        this.tvFee = tvFee;
        this.tvNote = tvNote;
        this.tvAction = tvAction;
        this.tvError = tvError;
        this.tvBalance = tvBalance;
        this.tvPrice = tvPrice;
        this.tvCode = tvCode;
        this.tvToken = tvToken;
        this.tvTotal = tvTotal;
        this.tvDescription = tvDescription;
        this.tvSymbol = tvSymbol;
        this.tvRate = tvRate;
        this.tvUnit = tvUnit;
        this.tvLimit = tvLimit;
        this.tvHeading = tvHeading;
        this.tvSubheading = tvSubheading;
        this.tvMessage = tvMessage;
        this.tvPhone = tvPhone;
        this.tvEmail = tvEmail;
        this.tvCountdown = tvCountdown;
        this.tvPurse = tvPurse;
        this.tvConfirm = tvConfirm;
        this.tvCancel = tvCancel;
        this.tvSkip = tvSkip;
        this.tvFooter = tvFooter;
    }

}
