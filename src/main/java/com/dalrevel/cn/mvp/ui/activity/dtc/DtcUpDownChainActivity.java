/*
 * Screen that moves an amount of the chosen token between the repository purse and DTC, with tab 0
 * sending repository funds to DTC and tab 1 sending them back. Switching tab or token reloads the
 * eligible balance list from the presenter and asks it to query the purse for that symbol. The
 * UpDownBean handed to onUpDownBeanReady sets the fee rate and fee token for the current
 * direction, is cached through greenDAO, and drives the redraw of both sides. Each edit of the
 * amount field recomputes the fee preview and re-checks balances to enable submit. Submitting
 * validates the amount and passes a request map and a TransferResult summary to the presenter's
 * transaction screen.
 */
package com.dalrevel.cn.mvp.ui.activity.dtc;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import app.base.DataBindingBaseActivity;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dalrevel.cn.greendao.UpDownBeanDao;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.FeePursenameInfo;
import com.dalrevel.cn.mvp.model.entity.UpDownBean;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;
import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;
import com.dalrevel.cn.mvp.model.entity.event.UpdateDtcBalancesEvent;
import com.dalrevel.cn.mvp.model.entity.event.UpdateUeWalletEvent;
import com.dalrevel.cn.mvp.presenter.dtc.DtcupDownChainPresenter;

import app.util2.AmountTextWatcher;
import app.util2.BigDecimalChecks;
import app.util2.DrawableFactory;
import app.util2.FeeCalculator;
import app.util2.ImageLoader;

import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;
import app.dialog2.SelectChainDialog;
import app.user.UserInfoStore;
import app.binding.TransferBaseBinding;
import app.di2.DtcUpDownChainComponent2;
import com.jess.arms.di.component.AppComponent;
import db.DaoManager;
import contract.DtcUpDownChainModule;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.dalrevel.cn.R;

public class DtcUpDownChainActivity
        extends DataBindingBaseActivity<TransferBaseBinding, DtcupDownChainPresenter>
        implements DtcUpDownChainModule {

    /**
     * Current tab: 0 sends repository to DTC, 1 sends DTC to repository; it picks the fee field,
     * the balance shown on each side and the request's direction code.
     */
    private int direction;
    private BalancesBean selectedBalance;
    private List<BalancesBean> balanceList;
    /**
     * Last value parsed from the amount field, reset to zero when the text does not parse.
     */
    private BigDecimal amount;
    /**
     * Per-token purse data for the selected symbol; it stays null until onUpDownBeanReady or
     * loadUpDownBean supplies one, and views and submits check for it first.
     */
    UpDownBean upDownBean = null;
    Map<String, Object> pendingParams = new HashMap<>();
    private WalletInfoBean walletInfo;
    /**
     * Per-unit fee rate for the current direction, taken from the bean's pursetodtcfee or
     * pursefromdtcfee and multiplied by amount for the fee total.
     */
    BigDecimal handlingFee;
    /**
     * Token that pays the fee, with its name and balance, taken from upDownBean.
     */
    FeePursenameInfo feeInfo;
    /**
     * Created on the first back press and reused after that.
     */
    private ClickProxyHandler clickGuard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dtc_updown_chain;
    }

    @Override
    protected void initView() {
        setClickListeners(
                R.id.dtcChain, R.id.selectTokens,
                R.id.tv_all, R.id.tv_up, R.id.tv_down);

        // The same watcher is attached once and reads direction, handlingFee and feeInfo live, so
        // tab or token changes take effect on the next edit.
        binding.balanceInput.addTextChangedListener(new AmountTextWatcher(
                binding.balanceInput, 35, selectedBalance.getDecimals()) {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable e) {
                super.afterTextChanged(e);
                try {
                    // An empty or partial entry such as "" or "." throws here, so amount falls
                    // back to zero and the check below disables submit.
                    amount = new BigDecimal(e.toString());
                } catch (Exception e2) {
                    e2.printStackTrace();
                    LogUtils.eTag(e2.getMessage());
                    amount = new BigDecimal(0);
                }
                // A missing value, a non-positive amount or a non-positive rate disables submit,
                // hides the fee row and clears the quota preview; this also guarantees
                // updateSubmitState sees a non-null feeInfo.
                if (!ObjectUtils.isNotEmpty(amount)
                        || !ObjectUtils.isNotEmpty(handlingFee)
                        || !ObjectUtils.isNotEmpty(feeInfo)
                        || amount.doubleValue() <= 0
                        || handlingFee.doubleValue() <= 0) {
                    binding.dtcChainButton.setEnabled(false);
                    binding.handlingFeeLayout.setVisibility(android.view.View.INVISIBLE);
                    binding.quotaAmountText.setText("");
                    return;
                }
                binding.handlingFeeLayout.setVisibility(android.view.View.VISIBLE);

                StringBuffer feeStr = new StringBuffer();
                // Fee total is rate times amount, rounded up to two places: a rate of 0.001 on 1.5
                // gives 0.0015, shown as 0.01, followed by the fee token's name.
                feeStr.append(handlingFee.multiply(amount).setScale(2, RoundingMode.UP).toPlainString()).append(" ");
                feeStr.append(feeInfo.getFeepursename());
                binding.allTokensText.setText(feeStr.toString());
                binding.quotaAmountText.setText(amount.toString());

                updateSubmitState();
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onViewClicked(View view, int viewId) {
        switch (viewId) {
            case R.id.dtcChain:
                Map<String, Object> params = new HashMap<>();
                // Tab 0 always takes the upload path; on tab 1 the DTT token takes the one-key
                // path when the wallet reports one-key, and every other case takes the plain
                // download path.
                if (direction == 0) {
                    submitUpload(params);
                } else {
                    if (walletInfo.getOneKey() && ObjectUtils.isNotEmpty(selectedBalance) && selectedBalance.getSymbol().equalsIgnoreCase("DTT")) {
                        submitDownloadOneKey(params);
                    } else {
                        submitDownload(params);
                    }
                }
                break;
            case R.id.selectTokens:
                showTokenSelector(
                        balanceList, String.valueOf(direction));
                break;
            case R.id.tv_all:
                fillMaxAmount();
                break;
            case R.id.tv_up:
                switchTab(0);
                // Redraws at once with whatever upDownBean is held, before any new query result
                // arrives.
                refreshBalanceView();
                break;
            case R.id.tv_down:
                switchTab(1);
                refreshBalanceView();
                break;
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view contract and injects its
        // fields.
        DtcUpDownChainComponent2.builder().appComponent(appComponent).dtcUpDownChainModule(this).build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.topBar.setTitle(getResources().getString(R.string.dtc_up_the_chain) + "/" +
                getResources().getString(R.string.dtc_off_the_chain));
        binding.topBar.addLeftImageButton(R.drawable.back_black, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(this::onBackClicked);
        walletInfo = UserInfoStore.getInstance().getWalletInfo();
        binding.balanceContainer.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 10f));
        binding.quotaContainer.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 10f));
        // The token and starting tab come from the launching intent; the tab defaults to 0 when
        // "tag" is absent.
        selectedBalance = (BalancesBean) this.getIntent().getSerializableExtra("token");
        direction = this.getIntent().getIntExtra("tag", 0);
        // switchTab runs before any bean exists, so it loads the balance list and starts the purse
        // query for the initial token.
        switchTab(direction);
        binding.downDivider.setBackground(DrawableFactory.createRounded(
                Color.parseColor("#526CFF"), null, 100f));
        binding.upDivider.setBackground(DrawableFactory.createRounded(
                Color.parseColor("#526CFF"), null, 100f));
    }

    @Override
    public void showError(String message) {

    }

    @SuppressLint("SetTextI18n")
    public void refreshBalanceView() {
        // Nothing is drawn until a bean has been loaded.
        if (ObjectUtils.isEmpty(upDownBean)) return;
        if (this.direction == 0) {
            handlingFee = new BigDecimal(this.upDownBean.getPursetodtcfee());
            if (ObjectUtils.isNotEmpty(selectedBalance.getIconImage()))
                ImageLoader.loadImage(context, binding.logoImage, selectedBalance.getIconImage());
            binding.balanceTokenText.setText(selectedBalance.getSymbol());
            binding.balanceFromText.setText(getResources().getString(R.string.str_repositories));
            binding.balanceText.setText(upDownBean.getBalanceformat());
            if (ObjectUtils.isNotEmpty(selectedBalance.getIconImage()))
                ImageLoader.loadImage(context, binding.logoToImage, selectedBalance.getIconImage());
            binding.quotaTokenText.setText(selectedBalance.getSymbol());
            binding.quotaToText.setText("DTC");
            binding.quotaText.setText(selectedBalance.getAmountString());

            binding.logoSubImage.setImageResource(R.drawable.network_ue_icon);
            binding.logoToSubImage.setImageResource(R.drawable.network_dtc_icon);
        } else {
            handlingFee = new BigDecimal(this.upDownBean.getPursefromdtcfee());
            if (ObjectUtils.isNotEmpty(selectedBalance.getIconImage()))
                ImageLoader.loadImage(context, binding.logoImage, selectedBalance.getIconImage());
            binding.balanceTokenText.setText(selectedBalance.getSymbol());
            binding.balanceFromText.setText("DTC");
            binding.balanceText.setText(selectedBalance.getAmountString());
            if (ObjectUtils.isNotEmpty(selectedBalance.getIconImage()))
                ImageLoader.loadImage(context, binding.logoToImage, selectedBalance.getIconImage());
            binding.quotaTokenText.setText(selectedBalance.getSymbol());
            binding.quotaToText.setText(getResources().getString(R.string.str_repositories));
            binding.quotaText.setText(upDownBean.getBalanceformat());

            binding.logoSubImage.setImageResource(R.drawable.network_dtc_icon);
            binding.logoToSubImage.setImageResource(R.drawable.network_ue_icon);
        }
    }

    /**
     * Writing the text fires the amount watcher, so amount, the fee preview and the button state
     * all follow.
     */
    public void fillMaxAmount() {
        TextView input = binding.balanceInput;
        if (direction == 0) {
            // When the fee is paid in the token being moved, the fill comes from FeeCalculator
            // using the raw balance and the upload rate; otherwise the full formatted repository
            // balance is used.
            input.setText(upDownBean
                    .getFeepursenameinfo().getFeepursename().equalsIgnoreCase(upDownBean.getSymbol()) ?
                    FeeCalculator
                            .maxAmountAfterFee(new BigDecimal(upDownBean.getBalance()),
                                    new BigDecimal(upDownBean.getPursetodtcfee())).toPlainString() :
                    upDownBean.getBalanceformat());
        } else {
            // On tab 1 the whole DTC balance is filled with no fee deduction.
            input.setText(selectedBalance.getAmountString());
        }
    }

    /**
     * The direction is passed to the dialog as "0" or "1".
     */
    public void showTokenSelector(List<BalancesBean> list, String bizChain) {
        new SelectChainDialog(context, list, bizChain, this::onTokenSelected).show();
    }

    private void onTokenSelected(BalancesBean balancesBean, String bizChain) {
        selectedBalance = balancesBean;
        // Clearing the field resets amount to zero through the watcher before the new token's
        // purse query.
        binding.balanceInput.setText("");
        binding.quotaAmountText.setText("");
        presenter.queryPurse(selectedBalance.getSymbol());
    }

    @Override
    public void loadUpDownBean() {
        if (ObjectUtils.isNotEmpty(selectedBalance)) {
            upDownBean = DaoManager.getInstance().getUpDownBeanDao().queryBuilder().where(
                    UpDownBeanDao.Properties.Symbol.eq(selectedBalance.getSymbol())).unique();
            if (ObjectUtils.isNotEmpty(upDownBean)) {
                try {
                    handlingFee = direction == 0 ? new BigDecimal(upDownBean.getPursetodtcfee()) :
                            new BigDecimal(upDownBean.getPursefromdtcfee());
                    feeInfo = upDownBean.getFeepursenameinfo();
                    refreshBalanceView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Restyles the two tab headers and the submit label for the chosen tab, then reloads balances
     * and requeries.
     */
    private void switchTab(int idx) {
        direction = idx;
        binding.upDivider.setVisibility(idx == 0 ? View.VISIBLE : View.INVISIBLE);
        binding.downDivider.setVisibility(idx == 1 ? View.VISIBLE : View.INVISIBLE);
        binding.upText.setTextColor(Color.parseColor(idx == 0 ? "#23314A" : "#6B788E"));
        binding.downText.setTextColor(Color.parseColor(idx == 1 ? "#23314A" : "#6B788E"));
        binding.upText.setTextSize(TypedValue.COMPLEX_UNIT_SP, idx == 0 ? 18 : 16);
        binding.downText.setTextSize(TypedValue.COMPLEX_UNIT_SP, idx == 1 ? 18 : 16);
        binding.upText.setTypeface(Typeface.defaultFromStyle(idx == 0 ? Typeface.BOLD : Typeface.NORMAL));
        binding.downText.setTypeface(Typeface.defaultFromStyle(idx == 1 ? Typeface.BOLD : Typeface.NORMAL));
        binding.dtcChainButton.setText(getResources().getString(idx == 0 ? R.string.dtc_up_the_chain : R.string.dtc_off_the_chain));

        // Clearing the field disables submit through the watcher, so an amount typed on the other
        // tab can't be submitted here.
        binding.balanceInput.setText("");
        binding.quotaAmountText.setText("");
        // true asks the presenter for the list used by the upload tab, false for the download tab.
        balanceList = presenter.getFilteredBalances(idx == 0);
        if (ObjectUtils.isNotEmpty(balanceList)) {
            // Keep the current token if the new list has it, otherwise take the first one
            boolean match = false;
            for (BalancesBean b : balanceList) {
                if (selectedBalance.getSymbol().equals(b.getSymbol())) {
                    selectedBalance = b;
                    match = true;
                    break;
                }
            }
            if (!match) selectedBalance = balanceList.get(0);
        }
        // The query runs for whichever token ends up selected, even when it didn't change.
        presenter.queryPurse(selectedBalance.getSymbol());
    }

    @SuppressLint("StringFormatInvalid")
    private void submitUpload(Map<String, Object> params) {
        String errorMessage = null;
        if (ObjectUtils.isEmpty(upDownBean)) {
            errorMessage = getResources().getString(
                    R.string.current_currency_not_allowed_upload_chain);
        } else if (amount.doubleValue() < 1) {
            errorMessage = getResources()
                    .getString(R.string.up_chain_amount_cannot_be_less_than, selectedBalance.getSymbol());
        }
        if (errorMessage != null) {
            ToastUtils.showShort(errorMessage);
            return;
        }
        params.put("amount", String.valueOf(amount));
        // The request codes the direction as "1", while the tab index 0 is passed separately to
        // the presenter.
        params.put("direction", String.valueOf(1));
        params.put("pursetype", String.valueOf(upDownBean.getId()));
        if (ObjectUtils.isNotEmpty(walletInfo) &&
                ObjectUtils.isNotEmpty(selectedBalance)) {
            params.put("dtcaddress", walletInfo.getAddress());
            // Tokens flagged as needing a shard also carry the whole wallet info as JSON.
            if (selectedBalance.isNeedShard()) {
                params.put("shard", com.blankj.utilcode.util.GsonUtils.toJson(walletInfo));
            }
        }
        TransferResult transferResult = new TransferResult();
        // The summary carries the per-unit rate, not the rounded fee total shown on screen.
        transferResult.setHandlingfee(handlingFee);
        transferResult.setAmount(amount);
        transferResult.setSymbol(upDownBean.getSymbol());
        transferResult.setFeeSymbol(feeInfo.getFeepursename());
        presenter.openTransactionActivity(params, direction + "", transferResult, selectedBalance);
    }

    @SuppressLint("StringFormatInvalid")
    private void submitDownload(Map<String, Object> params) {
        String errorMessage = null;
        if (ObjectUtils.isEmpty(upDownBean)) {
            errorMessage = getResources().getString(R.string.current_currency_not_allowed_download_chain);
        } else if (amount.doubleValue() < 1) {
            errorMessage = getResources().getString(R.string.down_chain_amount_cannot_be_less_than, selectedBalance.getSymbol());
        }
        if (errorMessage != null) {
            ToastUtils.showShort(errorMessage);
            return;
        }

        params.put("amount", String.valueOf(amount));
        params.put("direction", String.valueOf(2));
        params.put("pursetype", String.valueOf(upDownBean.getId()));
        if (ObjectUtils.isNotEmpty(walletInfo) &&
                ObjectUtils.isNotEmpty(selectedBalance)) {
            params.put("dtcaddress", walletInfo.getAddress());
            if (selectedBalance.isNeedShard()) {
                params.put("shard", com.blankj.utilcode.util.GsonUtils.toJson(walletInfo));
            }
        }
        TransferResult transferResult = new TransferResult();
        transferResult.setHandlingfee(handlingFee);
        transferResult.setAmount(amount);
        transferResult.setSymbol(upDownBean.getSymbol());
        transferResult.setFeeSymbol(feeInfo.getFeepursename());
        presenter.openTransactionActivity(params, direction + "", transferResult, selectedBalance);
    }

    @SuppressLint("StringFormatInvalid")
    private void submitDownloadOneKey(Map<String, Object> params) {
        // Snapshots the incoming map before any keys are added; the caller passes a fresh empty
        // map.
        pendingParams.clear();
        pendingParams.putAll(params);
        String errorMessage = null;
        if (ObjectUtils.isEmpty(upDownBean)) {
            errorMessage = getResources().getString(R.string.current_currency_not_allowed_download_chain);
        } else if (amount.doubleValue() < 1) {
            errorMessage = getResources()
                    .getString(R.string.down_chain_amount_cannot_be_less_than, selectedBalance.getSymbol());
        }
        if (errorMessage != null) {
            ToastUtils.showShort(errorMessage);
            return;
        }

        params.put("amount", String.valueOf(amount));
        params.put("direction", String.valueOf(2));
        params.put("pursetype", String.valueOf(upDownBean.getId()));
        if (ObjectUtils.isNotEmpty(walletInfo)) {
            params.put("dtc_address", walletInfo.getAddress());
        }
        TransferResult transferResult = new TransferResult();
        transferResult.setHandlingfee(handlingFee);
        transferResult.setAmount(amount);
        transferResult.setSymbol(upDownBean.getSymbol());
        transferResult.setFeeSymbol(feeInfo.getFeepursename());
        presenter.openTransactionActivity(params, direction + "", transferResult, selectedBalance);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeFun(UpdateDtcBalancesEvent event) {
        List<BalancesBean> balances = presenter.getFilteredBalances(direction == 0);
        if (ObjectUtils.isNotEmpty(balances)) {
            balanceList = balances;
            for (BalancesBean b : balances) {
                if (selectedBalance.getSymbol().equals(b.getSymbol())) {
                    selectedBalance = b;
                    break;
                }
            }
            refreshBalanceView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeFun(UpdateUeWalletEvent event) {
        presenter.queryPurse(selectedBalance.getSymbol());
    }

    @Override
    public void onUpDownBeanReady(UpDownBean bean) {
        upDownBean = bean;
        if (ObjectUtils.isNotEmpty(upDownBean)) {
            try {
                handlingFee = direction == 0 ? new BigDecimal(upDownBean.getPursetodtcfee()) :
                        new BigDecimal(upDownBean.getPursefromdtcfee());
            } catch (Exception e) {
                e.printStackTrace();
            }
            feeInfo = upDownBean.getFeepursenameinfo();
            // Stamping the selected symbol onto the bean lets loadUpDownBean find this row by
            // symbol later.
            upDownBean.setSymbol(selectedBalance.getSymbol());
            DaoManager.getInstance().getUpDownBeanDao().insertOrReplace(upDownBean);
            refreshBalanceView();
        }
    }

    @Override
    public void onTransferDone(TransferResult result) {
    }

    @Override
    public void onWalletEvent(UpdateUeWalletEvent event) {
    }

    /**
     * Enables submit only when balances cover the amount and fee, with a toast naming the
     * shortfall on each failing edit. On tab 0, when the fee token is the bean's purse,
     * BigDecimalChecks judges balance, amount and fee total together. Otherwise the repository
     * balance must cover the amount and the fee token's own balance must cover the fee. For
     * example, balance 100, amount 50, rate 0.002 gives a fee of 0.10; a fee balance of 0.05 fails
     * with the handling-fee message.
     */
    private void updateSubmitState() {
        if (direction == 0) {
            if (ObjectUtils.isNotEmpty(upDownBean)
                    && ObjectUtils.isNotEmpty(feeInfo)
                    && ObjectUtils.isNotEmpty(handlingFee)) {
                boolean feeEqualsSymbol = feeInfo.getFeepursename()
                        .equalsIgnoreCase(upDownBean.getPursename());
                BigDecimal balance = new BigDecimal(upDownBean.getBalanceformat());
                if (feeEqualsSymbol) {
                    boolean enough = BigDecimalChecks.isWithinLimit(balance, amount,
                            handlingFee.multiply(amount).setScale(2, RoundingMode.UP));
                    if (!enough) {
                        binding.dtcChainButton.setEnabled(false);
                        ToastUtils.showShort(getResources().getString(R.string.str_insufficient_balance));
                    } else {
                        binding.dtcChainButton.setEnabled(true);
                    }
                } else {
                    boolean balanceEnough = balance.compareTo(amount) >= 0;
                    if (balanceEnough && feeInfo.getBalance().compareTo(
                            handlingFee.multiply(amount).setScale(2, RoundingMode.UP)) >= 0) {
                        binding.dtcChainButton.setEnabled(true);
                    } else {
                        // A low main balance is reported ahead of a low fee balance.
                        String message = balance.compareTo(amount) < 0 ?
                                getResources().getString(R.string.str_insufficient_balance) :
                                getResources().getString(R.string.insufficient_handling_fee);
                        ToastUtils.showShort(message);
                        binding.dtcChainButton.setEnabled(false);
                    }
                }
            } else {
                binding.dtcChainButton.setEnabled(false);
            }
        } else {
            // Tab 1 uses the token's DTC balance, and when the fee token matches, only the amount
            // is checked against it, without the fee.
            if (ObjectUtils.isNotEmpty(selectedBalance)) {
                boolean feeEqualsSymbol = feeInfo.getFeepursename()
                        .equalsIgnoreCase(upDownBean.getPursename());
                BigDecimal balance = new BigDecimal(selectedBalance.getAmountString());
                if (feeEqualsSymbol) {
                    if (balance.compareTo(amount) < 0) {
                        binding.dtcChainButton.setEnabled(false);
                        ToastUtils.showShort(getResources().getString(R.string.str_insufficient_balance));
                    } else {
                        binding.dtcChainButton.setEnabled(true);
                    }
                } else {
                    boolean balanceEnough = balance.compareTo(amount) >= 0;
                    if (balanceEnough && feeInfo.getBalance().compareTo(
                            handlingFee.multiply(amount).setScale(2, RoundingMode.UP)) >= 0) {
                        binding.dtcChainButton.setEnabled(true);
                    } else {
                        String message = balance.compareTo(amount) < 0 ?
                                getResources().getString(R.string.str_insufficient_balance) :
                                getResources().getString(R.string.insufficient_handling_fee);
                        ToastUtils.showShort(message);
                        binding.dtcChainButton.setEnabled(false);
                    }
                }
            } else {
                binding.dtcChainButton.setEnabled(false);
            }
        }
    }

    /**
     * If the handler reports the click as handled, the activity stays open; otherwise it finishes.
     */
    private void onBackClicked(View view) {
        if (clickGuard == null) {
            clickGuard = new ClickProxyHandler();
        }
        if (clickGuard.handleClick(TrackEvent.of(
                "com/dalrevel/cn/mvp/ui/activity/dtc/DtcUpDownChainActivity",
                "lambda$initData$0", new Object[]{view}))) {
            return;
        }
        finish();
    }
}
