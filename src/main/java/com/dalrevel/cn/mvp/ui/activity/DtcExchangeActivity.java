/*
 * Android screen for exchanging one token for another, with a swap tab and a quick-swap tab that
 * share the same amount fields. Clicks, keyboard changes and restarts read the visible fields and
 * hand them to the injected presenter, which answers through the SwapView callbacks
 * (showSwapAmount, showSwapTrial, showExchangeConfig, showBalances and the rest) to refill the
 * views. The active tab is not stored in a field: every branch reads it from whether swapIndicator
 * is VISIBLE. A pending quotation is marked by the exchange button's selected state, which
 * onSwapStart sets and resetQuotationState clears once showExchangeConfig or showSwapTrial
 * delivers a result.
 */
package com.dalrevel.cn.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import app.base.DataBindingBaseActivity;

import app.binding.TokenExchangeBaseBinding;

import app.debounce.TrackEvent;

import app.dialog2.ExchangeTokenDialog;

import app.guard.ClickProxyHandler;

import app.util2.AmountTextWatcher;
import app.util2.DrawableFactory;
import app.util2.ImageLoader;

import app.view.SwapView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.dtc.DttExchangeConfig;
import com.dalrevel.cn.mvp.model.entity.dtc.SwapTrialBean;
import com.dalrevel.cn.mvp.model.entity.event.UpdateDtcBalancesEvent;
import com.dalrevel.cn.mvp.presenter.DtcExchangePresenter;

import com.jess.arms.di.component.AppComponent;

import db.DaoManager;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.di.DaggerDtcExchangeComponent;

import com.dalrevel.cn.R;

public class DtcExchangeActivity extends DataBindingBaseActivity<TokenExchangeBaseBinding, DtcExchangePresenter>
    implements SwapView {
    /**
     * Created lazily and shared by the back and history buttons; when its handleClick returns true
     * the click is dropped before any action runs.
     */
    private ClickProxyHandler clickGuard4;
    /**
     * Kept so showSwapAmount can detach the previous watcher before attaching one built for the
     * new source symbol.
     */
    private AmountTextWatcher decimalWatcher;
    /**
     * The exchange button switches between these two rounded backgrounds: the translucent one is
     * set by onSwapStart and the opaque one is restored by resetQuotationState.
     */
    private Drawable normalBackground = DrawableFactory.createRounded(Color.parseColor("#526CFF"), null, 100.0f);
    private Drawable loadingBackground = DrawableFactory.createRounded(Color.parseColor("#66526CFF"), null, 100.0f);
    /**
     * Created on first use by showBalances and reused after that, so a selection always reaches
     * onBalanceSelected.
     */
    private ExchangeTokenDialog balancesDialog;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_token_exchange;
    }
    
    @Override
    protected void initView() {
        // iv_right is handled in onViewClicked but is not registered here; the top-bar history
        // button reaches the same presenter call through onHistoryClick instead.
        setClickListeners(
            R.id.ll_exchange,
            R.id.tv_balance_token,
            R.id.tv_quota_token,
            R.id.iv_turn,
            R.id.tv_all,
            R.id.tv_swap,
            R.id.tv_quick_swap);
        // Any height change is forwarded, but only a height of zero triggers a recalculation.
        KeyboardUtils.registerSoftInputChangedListener(this, keyboardHeight -> {
            this.onKeyboardVisibilityChanged(keyboardHeight);
        });
    }
    
    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onViewClicked(View view, int id) {
        switch (id) {
            case R.id.tv_swap:
                switchTab(0);
                break;
            case R.id.tv_quick_swap:
                switchTab(1);
                break;
            case R.id.iv_turn:
                // The turn icon's selected state is set by setSwapButtonEnabled, so reversing the
                // pair only happens after the presenter has enabled it.
                if (binding.turnIcon.isSelected()) {
                    presenter.reversePair();
                }
                break;
            case R.id.ll_exchange:
                // A selected exchange button means a quotation is still loading, so taps are
                // ignored until resetQuotationState clears the flag.
                if (!binding.exchangeButton.isSelected()) {
                    // On the swap tab the fee rate and gas texts are sent; on the quick-swap tab
                    // the max amount and exchange rate texts go to a different presenter call.
                    if (binding.swapIndicator.getVisibility() == View.VISIBLE) {
                        presenter.onExchangeClick(binding.fromAmountInput.getText().toString().trim(), binding.toAmountText.getText().toString().trim(),
                            binding.feeRateText.getText().toString().trim(),
                            binding.gasText.getText().toString().trim());
                    } else {
                        presenter.openQuickDetail(binding.fromAmountInput.getText().toString().trim(), binding.toAmountText.getText().toString().trim(),
                            binding.maxAmountText.getText().toString().trim(),
                            binding.exchangeRateText.getText().toString().trim());
                    }
                }
                break;
            case R.id.tv_all:
                // The flag passed is true when the quick-swap tab is active.
                presenter.showBalance(binding.swapIndicator.getVisibility() != View.VISIBLE);
                break;
            case R.id.tv_balance_token:
                // Token pickers for the from side (0) and the to side (1) only open on the swap
                // tab; on quick swap the pair is fixed.
                if (binding.swapIndicator.getVisibility() == View.VISIBLE) {
                    presenter.updateSelectableBalances(0);
                }
                break;
            case R.id.tv_quota_token:
                if (binding.swapIndicator.getVisibility() == View.VISIBLE) {
                    presenter.updateSelectableBalances(1);
                }
                break;
            case R.id.iv_right:
                presenter.openHistory(binding.swapIndicator.getVisibility() == View.VISIBLE);
                break;
            default:
                break;
                
        }
    }
    
    @Override
    protected void onRestart() {
        // The amount is recomputed on return only when the quick-swap tab is showing and the
        // ObjectUtils.isNotEmpty check on the trimmed input passes.
        if (binding.quickSwapIndicator.getVisibility() == View.VISIBLE && ObjectUtils.isNotEmpty(binding.fromAmountInput.getText().toString().trim())) {
            calculateAmount();
        }
        // The recalculation runs before super.onRestart.
        super.onRestart();
    }
    
    @Override
    public void initData(Bundle savedInstanceState) {
        // Pan mode moves the window rather than resizing it when the keyboard opens, so the layout
        // is not rebuilt while typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding.topBar.setTitle(getResources().getString(R.string.str_exchange_tokens));
        binding.topBar.addLeftImageButton(R.drawable.back_black, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> {
            this.onBackClick(v);
        });
        binding.topBar.addRightImageButton(R.mipmap.icon_exchange_history, R.id.qmui_dialog_edit_right_icon).setOnClickListener(v -> {
            this.onHistoryClick(v);
        });
        binding.fromPanel.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 10.0f));
        binding.toPanel.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 10.0f));
        binding.exchangeButton.setBackground(normalBackground);
        binding.fromTokenBadge.setBackground(DrawableFactory.createCircle(Color.parseColor("#5064FF")));
        binding.toTokenBadge.setBackground(DrawableFactory.createCircle(Color.parseColor("#5064FF")));
        // If ObjectUtils.isEmpty holds for the passed tokens, the tokens are read from the DAO session instead.
        List tokens = (List) getIntent().getSerializableExtra("tokens");
        if (ObjectUtils.isEmpty(tokens)) {
            tokens = DaoManager.getInstance().getBalancesDao().loadAll();
        }
        presenter.updateBalances2(tokens);
        presenter.loadSwapPairs();
        binding.quickSwapIndicator.setBackground(DrawableFactory.createRounded(Color.parseColor("#526CFF"), null, 100.0f));
        binding.swapIndicator.setBackground(DrawableFactory.createRounded(Color.parseColor("#526CFF"), null, 100.0f));
    }
    
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerDtcExchangeComponent.builder()
            .appComponent(appComponent)
            .module(this)
            .build()
            .inject(this);
    }
    
    @Override
    public void setRefreshing(boolean isRefreshing) {
        // The input's enabled state follows the flag as passed; calculateAmount disables the input
        // before each request, so this callback is what enables it again.
        binding.fromAmountInput.setEnabled(isRefreshing);
    }
    
    @Override
    public void showSwapEmpty() {
        // The "tag" extra picks the opening tab, with 0 (swap) as the default when it is absent.
        switchTab(getIntent().getIntExtra("tag", 0));
    }
    
    @Override
    public void setSwapButtonEnabled(boolean isEnable) {
        // The icon image and the selected flag change together, and the click handler for iv_turn
        // checks that flag.
        ImageLoader.loadResourceImage(this, binding.turnIcon, isEnable ? R.mipmap.icon_exchange : R.mipmap.icon_no_exchange);
        binding.turnIcon.setSelected(isEnable);
    }
    
    private void onBackClick(View v) {
        if (clickGuard4 == null) {
            clickGuard4 = new ClickProxyHandler();
        }
        // The same guard instance handles both top-bar buttons, each with its own event name.
        if (clickGuard4.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/DtcExchangeActivity", "lambda$initData$1", new Object[] {v}))) {
            return;
        }
        finish();
    }
    
    private void onHistoryClick(View v) {
        if (clickGuard4 == null) {
            clickGuard4 = new ClickProxyHandler();
        }
        if (clickGuard4.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/DtcExchangeActivity", "lambda$initData$2", new Object[] {v}))) {
            return;
        }
        presenter.openHistory(binding.swapIndicator.getVisibility() == View.VISIBLE);
    }
    
    private void onKeyboardVisibilityChanged(int keyboardHeight) {
        // A height of 0 means the soft keyboard was hidden
        if (keyboardHeight == 0) {
            calculateAmount();
        }
    }
    
    /**
     * Tag 0 shows the swap tab and 1 the quick-swap tab; any other value hides both indicators,
     * shows the quick-swap header, hides the fee row and takes the else branch, and every other
     * check then treats the screen as quick swap because swapIndicator is not VISIBLE.
     */
    private void switchTab(int tag) {
        binding.swapIndicator.setVisibility(tag == 0 ? View.VISIBLE : View.INVISIBLE);
        binding.quickSwapIndicator.setVisibility(tag == 1 ? View.VISIBLE : View.INVISIBLE);
        binding.swapTabText.setTextColor(Color.parseColor(tag == 0 ? "#23314A" : "#6B788E"));
        binding.quickSwapTabText.setTextColor(Color.parseColor(tag == 1 ? "#23314A" : "#6B788E"));
        binding.swapTabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, tag == 0 ? 18 : 16);
        binding.quickSwapTabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, tag == 1 ? 18 : 16);
        binding.swapTabText.setTypeface(Typeface.defaultFromStyle(tag == 0 ? Typeface.BOLD : Typeface.NORMAL));
        binding.quickSwapTabText.setTypeface(Typeface.defaultFromStyle(tag == 1 ? Typeface.BOLD : Typeface.NORMAL));
        binding.quickSwapHeaderLayout.setVisibility(tag == 0 ? View.INVISIBLE : View.VISIBLE);
        binding.swapHeaderLayout.setVisibility(tag == 0 ? View.VISIBLE : View.INVISIBLE);
        binding.quickSwapDetailLayout.setVisibility(tag == 1 ? View.VISIBLE : View.INVISIBLE);
        binding.swapDetailLayout.setVisibility(tag == 0 ? View.VISIBLE : View.INVISIBLE);
        binding.swapFeeLayout.setVisibility(tag == 0 ? View.VISIBLE : View.GONE);
        // Before leaving the swap tab its current amounts, slippage, fee and gas are saved, then
        // the fields are reset to the fixed dUSDT to DTT pair with reversing disabled, and the
        // presenter reapplies a pending pair. Going back to swap stores the current amounts as the
        // pending pair and asks the presenter to refresh the quota.
        if (tag == 1) {
            presenter.saveQuotaAmount(binding.fromAmountInput.getText().toString().trim(), binding.toAmountText.getText().toString().trim(),
                binding.slippageText.getText().toString().trim(),
                binding.feeRateText.getText().toString().trim(),
                binding.gasText.getText().toString().trim());
            setSwapButtonEnabled(false);
            showSwapAmount("dUSDT", "DTT");
            presenter.applyPendingPair();
        } else {
            presenter.setPendingPair(binding.fromAmountInput.getText().toString().trim(), binding.toAmountText.getText().toString().trim());
            presenter.refreshQuotaIfValid();
        }
    }
    
    /**
     * The first argument goes to the output text and the second to the input field, so callers
     * must pass the target amount first.
     */
    private void fillInputs(String targetAmount, String sourceAmount, String slippage, String fee, String gas) {
        binding.toAmountText.setText(targetAmount);
        binding.fromAmountInput.setText(sourceAmount);
        binding.slippageText.setText(slippage);
        binding.feeRateText.setText(fee);
        binding.gasText.setText(gas);
    }
    
    private void loadTokenIcon(int index, String symbol) {
        // Index 0 selects the from-side icon; any other index selects the to-side icon.
        ImageView icon = index == 0 ? binding.fromTokenIcon : binding.toTokenIcon;
        ImageLoader.loadImage(this, icon, presenter.getIconImage(symbol));
    }
    
    /**
     * Parses the input and asks the presenter for a quote on the active tab. For example, "12.5"
     * becomes 12.5, the input is disabled and swap2 or quickSwap2 receives it, while "" or "abc"
     * fails to parse, falls back to zero and only clears the output text.
     */
    private void calculateAmount() {
        BigDecimal amount;
        try {
            amount = new BigDecimal(binding.fromAmountInput.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.eTag(e.getMessage());
            amount = new BigDecimal(0);
        }
        if (amount.doubleValue() == 0) {
            binding.toAmountText.setText("");
        } else if (ObjectUtils.isNotEmpty(amount)) {
            binding.fromAmountInput.setEnabled(false);
            if (binding.swapIndicator.getVisibility() == View.VISIBLE) {
                presenter.swap2(amount);
            } else {
                presenter.quickSwap2(amount);
            }
        }
    }
    
    @Override
    public void showBalances(List<BalancesBean> upList) {
        if (balancesDialog == null) {
            // The dialog's selection callback goes through onBalanceSelected to the presenter.
            balancesDialog = new ExchangeTokenDialog(this, this::onBalanceSelected);
        }
        balancesDialog.setBalances(upList);
        // The list is refreshed even when the dialog is already open, and show is only called when
        // it is not showing, so it is never shown twice.
        if (!balancesDialog.isShowing()) {
            balancesDialog.show();
        }
    }
    
    @Override
    public void onSwapStart() {
        // Selecting the button blocks further exchange taps in onViewClicked until
        // resetQuotationState runs.
        binding.exchangeButton.setSelected(true);
        binding.exchangeButton.setBackground(loadingBackground);
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.exchangeButtonText.setText(getResources().getString(R.string.str_obtaining_a_quotation));
    }
    
    private void onBalanceSelected(BalancesBean item) {
        presenter.onBalanceSelected(item);
    }
    
    @Override
    public void showExchangeConfig(DttExchangeConfig result) {
        // The max amount is shown twice: with a " dUSDT" suffix and bare in the quota text. A rate
        // of "2" is shown as "1:2".
        binding.maxAmountText.setText(result.getMaxAmount() + " dUSDT");
        binding.quotaText.setText(result.getMaxAmount());
        binding.exchangeRateText.setText("1:" + result.getRate());
        binding.toAmountText.setText(result.getAmount());
        resetQuotationState();
    }
    
    @SuppressLint("SetTextI18n")
    @Override
    public void showSwapTrial(SwapTrialBean result, String gas) {
        // Slippage and fee rate are fractions scaled by 100 and shown with a "%" suffix.
        binding.slippageText.setText(result.getSlippage() * 100.0f + "%");
        binding.feeRateText.setText(result.getTx_fee_rate() * 100.0f + "%");
        binding.gasText.setText(gas);
        // The displayed output is the trial's minimum output amount written as plain decimal text,
        // with no exponent notation.
        binding.toAmountText.setText(result.getMin_output_amountShow().toPlainString());
        resetQuotationState();
    }
    
    @Override
    public void showSwapResult(String targetAmount, String sourceAmount, String slippage, String fee, String gas) {
        // fillInputs puts its first argument in the output text, so sourceAmount fills
        // toAmountText and targetAmount fills the input field.
        fillInputs(sourceAmount, targetAmount, slippage, fee, gas);
    }
    
    /**
     * Undoes every change made by onSwapStart, so the button accepts exchange taps again.
     */
    private void resetQuotationState() {
        binding.exchangeButton.setBackground(normalBackground);
        binding.loadingView.setVisibility(View.GONE);
        binding.exchangeButtonText.setText(getResources().getString(R.string.dtc_exchange));
        binding.exchangeButton.setSelected(false);
    }
    
    @Override
    public void showSwapAmount(String sourceSymbol, String targetSymbol) {
        // All five fields are cleared before the new symbols are shown, so figures from the
        // previous pair do not remain.
        fillInputs("", "", "", "", "");
        loadTokenIcon(0, sourceSymbol);
        loadTokenIcon(1, targetSymbol);
        binding.fromSymbolText.setText(sourceSymbol);
        binding.fromBalanceText.setText(presenter.getAmountString(sourceSymbol));
        binding.toBalanceText.setText(presenter.getAmountString(targetSymbol));
        binding.toSymbolText.setText(targetSymbol);
        Log.i(DtcExchangeActivity.class.getSimpleName(), "------------------decimal = " + presenter.getDecimals(sourceSymbol));
        // TextView keeps every added watcher, so the old one is removed first; otherwise each
        // symbol change would stack another watcher on the input.
        if (decimalWatcher != null) {
            binding.fromAmountInput.removeTextChangedListener(decimalWatcher);
        }
        // The watcher is built with 20 and the source symbol's decimal count from the presenter,
        // so its limits follow the currently selected source token.
        decimalWatcher = new AmountTextWatcher(binding.fromAmountInput, 20, presenter.getDecimals(sourceSymbol)) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
            }
        };
        binding.fromAmountInput.addTextChangedListener(decimalWatcher);
    }
    
    @Override
    public void showSwapPair(String from, String to) {
        // The output text is set before the input field.
        binding.toAmountText.setText(to);
        binding.fromAmountInput.setText(from);
    }
    
    /**
     * Delivered on the main thread. Balances are applied only when ObjectUtils.isNotEmpty holds for the event and
     * ObjectUtils.isNotEmpty holds for its balances.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeFun(UpdateDtcBalancesEvent event) {
        if (ObjectUtils.isNotEmpty(event) && ObjectUtils.isNotEmpty(event.getBalances())) {
            presenter.updateBalances2(event.getBalances());
        }
    }
    
    @Override
    public void showSwapError(String error) {
        // The error text is written into the amount input and then parsed; text that is not a
        // number falls back to zero and clears the output.
        binding.fromAmountInput.setText(error);
        calculateAmount();
    }
}
