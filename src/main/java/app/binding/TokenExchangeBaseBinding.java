/*
 * Abstract base holding the 32 views of a token exchange screen in public final fields, for
 * subclasses to fill and callers to read directly. The screen has two modes, swap and quick swap,
 * each with its own tab text, indicator, header and detail layouts, around source and target token
 * panels. The constructor forwards the component, root and local field count to ViewDataBinding
 * and stores every view argument unchanged; it holds no state beyond these references and sets no
 * text or visibility itself.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Views of the token exchange screen (layout activity_token_exchange): the swap and quick-swap
 * tabs with their indicators, the source and target token panels (badge, icon, symbol, amount,
 * balance), the reverse button, the quota, the swap details (slippage, fee rate, gas) and the
 * quick-swap details (maximum, rate), and the exchange button with its loading view.
 */
public abstract class TokenExchangeBaseBinding extends ViewDataBinding {
    public final QMUITopBar topBar;
    public final TextView swapTabText;
    /**
     * Typed as plain View rather than a widget, so only generic View calls such as visibility
     * apply; quickSwapIndicator is typed the same way.
     */
    public final View swapIndicator;
    public final TextView quickSwapTabText;
    public final View quickSwapIndicator;
    /**
     * Each mode has its own header layout; this class sets no visibility, so showing one and
     * hiding the other falls to the code that uses the binding.
     */
    public final LinearLayout swapHeaderLayout;
    public final TextView fromBalanceText;
    public final LinearLayout quickSwapHeaderLayout;
    public final TextView quotaText;
    public final FrameLayout fromPanel;
    public final TextView fromTokenBadge;
    public final ImageView fromTokenIcon;
    public final TextView fromSymbolText;
    /**
     * The only editable field: the source amount is typed in, while the target amount below is a
     * TextView and can only be written by code.
     */
    public final EditText fromAmountInput;
    public final ImageView turnIcon;
    public final LinearLayout swapFeeLayout;
    public final TextView toBalanceText;
    public final FrameLayout toPanel;
    public final TextView toTokenBadge;
    public final ImageView toTokenIcon;
    public final TextView toSymbolText;
    /**
     * Display-only counterpart to fromAmountInput; it is filled from code, never from the
     * keyboard.
     */
    public final TextView toAmountText;
    /**
     * Swap details (slippage, fee rate, gas) and quick-swap details (maximum, rate) sit in two
     * separate layouts, just as the headers do.
     */
    public final LinearLayout swapDetailLayout;
    public final TextView slippageText;
    public final TextView feeRateText;
    public final TextView gasText;
    public final LinearLayout quickSwapDetailLayout;
    public final TextView maxAmountText;
    public final TextView exchangeRateText;
    /**
     * The exchange button is a LinearLayout rather than a Button, which is why its text and
     * loading view are held as separate fields.
     */
    public final LinearLayout exchangeButton;
    public final QMUILoadingView loadingView;
    public final TextView exchangeButtonText;

    protected TokenExchangeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            QMUITopBar topBar,
            TextView swapTabText,
            View swapIndicator,
            TextView quickSwapTabText,
            View quickSwapIndicator,
            LinearLayout swapHeaderLayout,
            TextView fromBalanceText,
            LinearLayout quickSwapHeaderLayout,
            TextView quotaText,
            FrameLayout fromPanel,
            TextView fromTokenBadge,
            ImageView fromTokenIcon,
            TextView fromSymbolText,
            EditText fromAmountInput,
            ImageView turnIcon,
            LinearLayout swapFeeLayout,
            TextView toBalanceText,
            FrameLayout toPanel,
            TextView toTokenBadge,
            ImageView toTokenIcon,
            TextView toSymbolText,
            TextView toAmountText,
            LinearLayout swapDetailLayout,
            TextView slippageText,
            TextView feeRateText,
            TextView gasText,
            LinearLayout quickSwapDetailLayout,
            TextView maxAmountText,
            TextView exchangeRateText,
            LinearLayout exchangeButton,
            QMUILoadingView loadingView,
            TextView exchangeButtonText) {
        // Stores each argument as given. The parameter order is the contract a subclass must
        // match; many neighbours are TextViews or LinearLayouts, so a swapped pair would compile
        // and silently bind the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.swapTabText = swapTabText;
        this.swapIndicator = swapIndicator;
        this.quickSwapTabText = quickSwapTabText;
        this.quickSwapIndicator = quickSwapIndicator;
        this.swapHeaderLayout = swapHeaderLayout;
        this.fromBalanceText = fromBalanceText;
        this.quickSwapHeaderLayout = quickSwapHeaderLayout;
        this.quotaText = quotaText;
        this.fromPanel = fromPanel;
        this.fromTokenBadge = fromTokenBadge;
        this.fromTokenIcon = fromTokenIcon;
        this.fromSymbolText = fromSymbolText;
        this.fromAmountInput = fromAmountInput;
        this.turnIcon = turnIcon;
        this.swapFeeLayout = swapFeeLayout;
        this.toBalanceText = toBalanceText;
        this.toPanel = toPanel;
        this.toTokenBadge = toTokenBadge;
        this.toTokenIcon = toTokenIcon;
        this.toSymbolText = toSymbolText;
        this.toAmountText = toAmountText;
        this.swapDetailLayout = swapDetailLayout;
        this.slippageText = slippageText;
        this.feeRateText = feeRateText;
        this.gasText = gasText;
        this.quickSwapDetailLayout = quickSwapDetailLayout;
        this.maxAmountText = maxAmountText;
        this.exchangeRateText = exchangeRateText;
        this.exchangeButton = exchangeButton;
        this.loadingView = loadingView;
        this.exchangeButtonText = exchangeButtonText;
    }
}
