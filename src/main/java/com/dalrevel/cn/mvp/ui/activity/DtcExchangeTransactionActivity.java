/*
 * Shows one DTC exchange, either as a stored record or as a confirmation screen for a swap about
 * to be made; which one depends on whether the "history" intent extra holds a
 * DtcTransactionHistoryBean. initData fills the layout from that bean or from string extras. In
 * confirmation mode the confirm button either validates a token swap through the presenter or
 * opens VerificationDialog, whose result picks one of three presenter swap calls. The presenter
 * answers through the SwapResultView callbacks here, which rewrite the same views. Full hashes and
 * addresses are kept in view tags so the copy buttons can read them whatever text is shown, and
 * type-4 records open dialogs that end in presenter.startWithdraw or presenter.cancelWithdraw.
 */
package com.dalrevel.cn.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.base.DataBindingBaseActivity;
import app.util.LinkUtils;
import com.jess.arms.di.component.AppComponent;
import app.view.SwapResultView;
import app.binding.ExchangeTransactionBaseBinding;
import app.debounce.TrackEvent;
import app.di.DtcExchangeTransactionComponentImpl;
import app.dialog2.PublicChainSelectDialog;
import app.dialog2.PublicChainTokenDialog2;
import app.dialog2.VerificationDialog;
import app.dialog2.WithdrawalDeleteDialog;
import app.guard.ClickProxyHandler;
import app.user.UserInfoStore;
import app.util2.DateUtils;
import app.util2.DrawableFactory;
import app.util2.ImageLoader;
import app.util2.LanguageUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.dalrevel.cn.mvp.model.entity.dtc.CoinDto;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcTransactionHistoryBean;
import com.dalrevel.cn.mvp.model.entity.dtc.NetworksDto;
import com.dalrevel.cn.mvp.model.entity.dtc.SwapTrialBean;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;
import com.dalrevel.cn.mvp.model.entity.dtc.UdunSwapResult;
import com.dalrevel.cn.mvp.model.entity.event.UpdateWithdrawalHistoryEvent;
import com.dalrevel.cn.mvp.presenter.DtcExchangeTransactionPresenter;
import com.dalrevel.cn.mvp.ui.tencentx5.CommonWebActivity;

import java.util.List;

import com.dalrevel.cn.R;

public class DtcExchangeTransactionActivity extends DataBindingBaseActivity<ExchangeTransactionBaseBinding, DtcExchangeTransactionPresenter> implements SwapResultView {

    /**
     * Created lazily by onBackClicked and then kept for the activity's life, so one handler sees
     * every back click.
     */
    private ClickProxyHandler clickGuard5;

    /**
     * Null when the activity starts without a "history" extra; that null selects confirmation mode
     * in initData and makes the cancel-withdrawal click do nothing.
     */
    private DtcTransactionHistoryBean transaction;
    /**
     * Normal background of the confirm area, a rounded fill with radius 100, reused by initData
     * and showSwapTrial.
     */
    private final Drawable pendingBackground = DrawableFactory.createRounded(Color.parseColor("#526CFF"), null, 100.0F);
    /**
     * Same RGB as pendingBackground but with alpha 0x66 (about 40% opacity), shown while a swap
     * trial is loading.
     */
    private final Drawable loadingBackground = DrawableFactory.createRounded(Color.parseColor("#66526CFF"), null, 100.0F);

    /**
     * Always shows the success toast after copying; callers pass the full value, not the shortened
     * display text.
     */
    private void copyToClipboard(String text) {
        LinkUtils.copyToClipboard(text);
        ToastUtils.showShort(getResources().getString(R.string.str_copy_success));
    }

    /**
     * Handles the top-bar back button and closes the activity unless the click guard reports the
     * click as handled.
     */
    private void onBackClicked(View view) {
        if (clickGuard5 == null) {
            clickGuard5 = new ClickProxyHandler();
        }
        // the guard swallows repeated clicks
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/DtcExchangeTransactionActivity", "lambda$initData$0",
                new Object[]{view});
        // A true result means the guard consumed this click, so finish is skipped.
        if (clickGuard5.handleClick(event)) {
            return;
        }
        finish();
    }

    /**
     * Second step of the withdrawal dialog chain: the coin chosen in PublicChainTokenDialog2 is
     * handed to the network picker.
     */
    private void onCoinSelected(CoinDto coin) {
        showCoinPicker(coin);
    }

    /**
     * Final step of the chain: the chosen coin and network go to the presenter to start a
     * withdrawal.
     */
    private void onSwapConfirmed(CoinDto coin, NetworksDto networks) {
        presenter.startWithdraw(coin, networks);
    }

    /**
     * The tag keeps the raw URL for the tv_web click. The footer shows only when ObjectUtils.isNotEmpty accepts
     * the URL.
     */
    private void setTransactionUrl(String url) {
        binding.tvFooter.setVisibility(ObjectUtils.isNotEmpty(url) ? View.VISIBLE : View.GONE);
        binding.tvFooter.setTag(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dtc_exchange_transaction;
    }

    @Override
    public void showSwapPending() {
        // Dims the confirm area and shows the spinner; showSwapTrial undoes both.
        binding.layoutNoData.setBackground(loadingBackground);
        binding.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        setClickListeners(R.id.tv_web, R.id.tv_turn_again, R.id.tv_cancel, R.id.ll_confirm,
                R.id.iv_copy, R.id.iv_copy2, R.id.tv_turn_again, R.id.tv_web,
                R.id.iv_copy_transaction_id, R.id.iv_copy_tx_id, R.id.iv_copy_target_address,
                R.id.iv_copy_txhash_public, R.id.iv_copy_to_address,
                R.id.ll_confirm_witdrawal, R.id.tv_cancel_withdrawal);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onViewClicked(View view, int id) {
        String text;
        switch (id) {
            case R.id.ll_confirm:
                if (binding.layoutTokens.getVisibility() == View.VISIBLE) {
                    // Reached in token-swap mode, where tvTotal holds "-" plus the "from" extra;
                    // stripping the minus recovers the amount, e.g. "-12.5" becomes "12.5".
                    presenter.validateAndSwap(binding.tvTotal.getText().toString().replace("-", ""));
                } else {
                    // Without the token list the password dialog opens directly, and its result
                    // goes to quickSwap3.
                    showPasswordInput();
                }
                break;
            case R.id.iv_copy:
            case R.id.iv_copy2:
                // Both wallet copy buttons copy the full address read from UserInfoStore rather
                // than from a view.
                text = UserInfoStore.getInstance().getWalletInfo().getAddress();
                copyToClipboard(text);
                break;
            // The visible text may be presenter.echo output, so the copy reads the full value from
            // the tag set in initData, showTransferResult or showUdunSwapResult.
            case R.id.iv_copy_transaction_id:
                if (ObjectUtils.isNotEmpty(binding.tvEmail.getTag())) {
                    text = binding.tvEmail.getTag().toString();
                    copyToClipboard(text);
                }
                break;
            // The tvCountdown, tvSubheading and tvCancel tags are set only in initData for type-2
            // records.
            case R.id.iv_copy_tx_id:
                text = binding.tvCountdown.getTag().toString();
                copyToClipboard(text);
                break;
            case R.id.iv_copy_target_address:
                text = binding.tvSubheading.getTag().toString();
                copyToClipboard(text);
                break;
            case R.id.iv_copy_txhash_public:
                text = binding.tvCancel.getTag().toString();
                copyToClipboard(text);
                break;
            // The tvPhone tag is set only in initData for type-4 records.
            case R.id.iv_copy_to_address:
                text = binding.tvPhone.getTag().toString();
                copyToClipboard(text);
                break;
            case R.id.ll_confirm_witdrawal:
            // Both ids just close the screen.
            case R.id.tv_turn_again:
                finish();
                break;
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_cancel_withdrawal:
                // Only a type-4 record reacts to this button; with no record nothing happens.
                if (ObjectUtils.isNotEmpty(transaction) && transaction.getType() == 4) {
                    if (transaction.getState() == 0) {
                        // State 0 offers cancelling the withdrawal by its id, matching the
                        // str_withdrawal_cancel label set in initData.
                        showWithdrawDialog(transaction.getWithdraw_id());
                    } else {
                        // Any other state starts the coin and network picker chain ending in
                        // onSwapConfirmed, matching the str_turn_another_stroke label.
                        showCancelDialog();
                    }
                }
                break;
            case R.id.tv_web:
                if (ObjectUtils.isNotEmpty(binding.tvFooter.getTag())) {
                    // buildUpon keeps the stored URL and appends lang (the first element of the
                    // language tag pair) and no_header=1; a URL without a query gains
                    // "?lang=…&no_header=1", one with a query gets both after an "&".
                    Uri url = Uri.parse(binding.tvFooter.getTag().toString());
                    Uri.Builder builder = url.buildUpon();
                    builder.appendQueryParameter("lang", LanguageUtils.getLanguageTag(context).first);
                    builder.appendQueryParameter("no_header", "1");
                    CommonWebActivity.start(this, builder.build().toString());
                }
                break;
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The presenter used throughout this class comes from this injection, with the activity
        // passed as the module.
        DtcExchangeTransactionComponentImpl.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public void showSwapTrial(SwapTrialBean swapTrialBean, String minOutputAmount) {
        if (swapTrialBean != null) {
            // The fee rate is a fraction shown as a percent by float multiplication and string
            // concatenation, e.g. 0.5 becomes "50.0%".
            binding.tvRate.setText(swapTrialBean.getTx_fee_rate() * 100.0F + "%");
            binding.tvStatus.setText(minOutputAmount);
            // toPlainString keeps the minimum output free of exponent notation.
            binding.tvPrice.setText("+" + swapTrialBean.getMin_output_amountShow().toPlainString());
        }
        // Runs even when the trial is null, so the loading state set by showSwapPending is always
        // cleared.
        binding.layoutNoData.setBackground(pendingBackground);
        binding.loadingView.setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra leaves transaction null and selects the confirmation branch below.
        transaction = (DtcTransactionHistoryBean) getIntent().getSerializableExtra("history");
        binding.layoutCountdown.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 10.0F));
        binding.topBar.addLeftImageButton(R.drawable.back_black, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> onBackClicked(v));
        if (transaction != null) {
            int resId = R.mipmap.icon_dtc_exchange_transaction;
            // Types 2, 3 and 4 each get their own icon; any other type keeps the default exchange
            // icon.
            if (transaction.getType() == 2) {
                resId = R.mipmap.icon_dtc_exchange_public_chain;
            } else if (transaction.getType() == 3) {
                resId = R.mipmap.icon_dtc_exchange_recharge;
            } else if (transaction.getType() == 4) {
                resId = R.mipmap.icon_dtc_exchange_extract;
            }
            ImageLoader.loadResourceImage(this, binding.iconAnimation, resId);
            binding.tvSubtitle.setText(transaction.getTitle());
            binding.topBar.setTitle(getResources().getString(R.string.transaction_details));
            binding.layoutHeader.setVisibility(View.VISIBLE);
            binding.layoutTokenBar.setVisibility(View.INVISIBLE);
            // The record time is in seconds, and multiplying by 1000L gives milliseconds in long
            // arithmetic, e.g. 60 becomes 60000.
            binding.tvMessage.setText(DateUtils.formatDateTime(transaction.getTime() * 1000L));
            binding.tvUnit.setText(presenter.echo(UserInfoStore.getInstance().getWalletInfo().getAddress()));
            // The transaction-id copy button reads this tag.
            if (ObjectUtils.isNotEmpty(transaction.getTransactionId())) {
                Log.i(DtcExchangeTransactionActivity.class.getSimpleName(), "----------id = " + presenter.echo(transaction.getTransactionId()));
                binding.tvEmail.setText(presenter.echo(transaction.getTransactionId()));
                binding.tvEmail.setTag(transaction.getTransactionId());
            }
            binding.tvTotal.setText(transaction.getOutputStr());
            binding.tvDescription.setText(transaction.getOutputSymbol());
            binding.tvPrice.setText(transaction.getInputStr());
            binding.tvSymbol.setText(transaction.getInputSymbol());
            setTransactionUrl(transaction.getTransactionUrl());
            // Type 2 adds network, fee and three address or hash rows, each showing echo output
            // with the full value kept in the tag.
            if (transaction.getType() == 2) {
                binding.frameTimeInterval.setVisibility(View.GONE);
                binding.layoutDetails.setVisibility(View.VISIBLE);
                binding.tvNote.setText(transaction.getTargetNetwork());
                binding.tvAction.setText(transaction.getFee());
                binding.tvSubheading.setText(presenter.echo(transaction.getTargetAddress()));
                binding.tvSubheading.setTag(transaction.getTargetAddress());
                binding.tvCountdown.setText(presenter.echo(transaction.getTxhashDtc()));
                binding.tvCountdown.setTag(transaction.getTxhashDtc());
                binding.tvCancel.setText(presenter.echo(transaction.getTxhashPublic()));
                binding.tvCancel.setTag(transaction.getTxhashPublic());
            }
            // Type 3 hides the summary block and the swap icon.
            if (transaction.getType() == 3) {
                binding.layoutSummary.setVisibility(View.GONE);
                binding.iconSwap.setVisibility(View.GONE);
            }
            // Type 4 shows status text in its own color, commission, recipient, chain, and the tx
            // id and reject reason only when present.
            if (transaction.getType() == 4) {
                binding.tvLimit.setText(transaction.getStatusStr());
                binding.tvLimit.setTextColor(getResources().getColor(transaction.getColor()));
                binding.frameBanner.setVisibility(View.VISIBLE);
                binding.tvValue.setText(transaction.getCommission());
                binding.frameTransactions.setVisibility(View.VISIBLE);
                binding.tvPhone.setText(presenter.echo(transaction.getToAddress()));
                binding.tvPhone.setTag(transaction.getToAddress());
                binding.frameHeader.setVisibility(View.VISIBLE);
                binding.tvDate.setText(transaction.getChainName());
                binding.frameActions.setVisibility(View.GONE);
                binding.frameFooter.setVisibility(View.GONE);
                if (ObjectUtils.isNotEmpty(transaction.getTxId())) {
                    binding.frameEmpty.setVisibility(View.VISIBLE);
                    binding.tvConfirm.setText(transaction.getTxId());
                }
                if (ObjectUtils.isNotEmpty(transaction.getRejectReason())) {
                    binding.frameHistory.setVisibility(View.VISIBLE);
                    binding.tvRejectReason.setText(transaction.getRejectReason());
                }
                // States 2 and 4 show a single confirm button instead of the action row; other
                // states show the action row, whose label depends on whether the state is 0.
                if (transaction.getState() == 2 || transaction.getState() == 4) {
                    binding.layoutActions.setVisibility(View.GONE);
                    binding.tvBottomConfirm.setVisibility(View.VISIBLE);
                    binding.tvBottomConfirm.setText(getString(R.string.str_confirm));
                    binding.tvBottomConfirm.setBackground(DrawableFactory.createRounded(Color.parseColor("#526CFF"), null, 100.0F));
                } else {
                    binding.layoutActions.setVisibility(View.VISIBLE);
                    binding.tvBottomConfirm.setVisibility(View.GONE);
                    binding.tvAmount.setBackground(DrawableFactory.createRoundedWithStrokeAndFill(100, 2, Color.parseColor("#526CFF"), 0));
                    binding.layoutNoDataToken.setBackground(pendingBackground);
                    if (transaction.getState() == 0) {
                        binding.tvAmount.setText(getString(R.string.str_withdrawal_cancel));
                    } else {
                        binding.tvAmount.setText(getString(R.string.str_turn_another_stroke));
                    }
                }
            }
            // These three types clear any compound drawable on tvNote.
            if (transaction.getType() == 2 ||
                    transaction.getType() == 3 ||
                    transaction.getType() == 4) {
                binding.tvNote.setCompoundDrawables(null, null, null, null);
            }
        } else {
            // In confirmation mode every value comes from intent string extras, and both
            // timestamps show the current time.
            ImageLoader.loadResourceImage(this, binding.iconAnimation, R.mipmap.icon_dtc_exchange_transaction);
            binding.topBar.setTitle(getResources().getString(R.string.str_transaction_confirmation));
            binding.layoutPoints.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 10.0F));
            binding.tvName.setBackground(DrawableFactory.createRoundedWithStrokeAndFill(100, 2, Color.parseColor("#526CFF"), 0));
            binding.layoutNoData.setBackground(pendingBackground);
            binding.tvBottomConfirm.setVisibility(View.VISIBLE);
            binding.tvBottomConfirm.setBackground(DrawableFactory.createRounded(Color.parseColor("#526CFF"), null, 100.0F));
            binding.tvFooter.setPaintFlags(binding.tvFooter.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // The leading "-" is what the ll_confirm case strips again before validateAndSwap.
            binding.tvTotal.setText("-" + (getIntent().getStringExtra("from")));
            binding.tvDescription.setText(getIntent().getStringExtra("fromName"));
            binding.tvPrice.setText("+" + (getIntent().getStringExtra("to")));
            binding.tvSymbol.setText(getIntent().getStringExtra("toName"));
            binding.tvTime.setText(DateUtils.formatDateTime(System.currentTimeMillis()));
            binding.tvCount.setText(DateUtils.formatDateTime(System.currentTimeMillis()));
            String text = UserInfoStore.getInstance().getWalletInfo().getAddress();
            binding.tvAddress.setText(text);
            // A "tokens" extra selects the token-swap path; the visible layoutTokens is what
            // ll_confirm and showPasswordInput test to choose their calls.
            if (getIntent().getSerializableExtra("tokens") != null) {
                binding.layoutTokens.setVisibility(View.VISIBLE);
                binding.tvRate.setText(getIntent().getStringExtra("commission"));
                binding.tvStatus.setText(getIntent().getStringExtra("charge"));
                List tokens = (List) getIntent().getSerializableExtra("tokens");
                // The presenter receives the token list, both symbols, and the input and minimum
                // output amounts as strings.
                presenter.initSwap(tokens, getIntent().getStringExtra("fromName"), getIntent().getStringExtra("toName"), getIntent().getStringExtra("input_amount"), getIntent().getStringExtra("min_output_amount"));
            } else {
                // Without tokens the quick-swap path shows the remaining and ratio extras;
                // showUdunSwapResult later copies these two texts into its result rows.
                binding.layoutTransactionHistory.setVisibility(View.VISIBLE);
                binding.tvSubtitle.setText(getResources().getString(R.string.quick_swap));
                binding.tvTitle.setText(getIntent().getStringExtra("remaining"));
                binding.tvToken.setText(getIntent().getStringExtra("ratio"));
            }
        }
    }

    /**
     * On confirm, the id the dialog returns goes to presenter.cancelWithdraw.
     */
    public void showWithdrawDialog(String withdraw) {
        new WithdrawalDeleteDialog(context, withdraw, new WithdrawalDeleteDialog.OnDeleteConfirmListener() {
            @Override
            public void onConfirm(String withdrawalId) {
                presenter.cancelWithdraw(withdrawalId);
            }
        }).show();
    }

    /**
     * First step of the chain: token dialog, then onCoinSelected, showCoinPicker and
     * onSwapConfirmed.
     */
    public void showCancelDialog() {
        new PublicChainTokenDialog2(context, token -> onCoinSelected(token)).show();
    }

    /**
     * The coin and network chosen in this dialog reach onSwapConfirmed.
     */
    public void showCoinPicker(CoinDto coin) {
        new PublicChainSelectDialog(context, coin, (fromCoin, toNetwork) -> onSwapConfirmed(fromCoin, toNetwork)).show();
    }

    @Override
    public void showTransferResult(TransferResult result) {
        // The footer is hidden first and setTransactionUrl below may show it again, so with a null
        // result it stays hidden.
        binding.tvFooter.setVisibility(View.INVISIBLE);
        binding.topBar.setTitle(getResources().getString(R.string.transaction_details));
        binding.layoutHeader.setVisibility(View.VISIBLE);
        binding.layoutFooter.setVisibility(View.VISIBLE);
        binding.layoutTokenBar.setVisibility(View.INVISIBLE);
        // The header shows the wallet address through presenter.echo even when the result is null.
        binding.tvUnit.setText(presenter.echo(UserInfoStore.getInstance().getWalletInfo().getAddress()));
        if (result != null) {
            binding.tvMessage.setText(DateUtils.formatDateTime(System.currentTimeMillis()));
            String txhash = result.getTxHash();
            // Here the text and the tag both hold the full hash, so the copy matches what is
            // shown.
            binding.tvEmail.setText(txhash);
            binding.tvEmail.setTag(txhash);
            // tvStatus holds the "charge" extra or the last trial's minimum output, reused as both
            // the reserved and the fee text.
            binding.tvReserved.setText(binding.tvStatus.getText().toString());
            binding.tvFee.setText(binding.tvStatus.getText().toString());
            // The public-chain browser link is preferred. The DTC link is used only when ObjectUtils.isNotEmpty
            // rejects the public one.
            setTransactionUrl(ObjectUtils.isNotEmpty(result.getBrowser_public()) ? result.getBrowser_public() : result.getBrowser_dtc());
        }
    }

    @Override
    public void showUdunSwapResult(UdunSwapResult result) {
        // Unlike showTransferResult, no URL is set afterwards, so the footer stays invisible.
        binding.tvFooter.setVisibility(View.INVISIBLE);
        binding.topBar.setTitle(getResources().getString(R.string.transaction_details));
        binding.layoutHeader.setVisibility(View.VISIBLE);
        binding.layoutContent.setVisibility(View.VISIBLE);
        binding.layoutTokenBar.setVisibility(View.INVISIBLE);
        binding.tvUnit.setText(presenter.echo(UserInfoStore.getInstance().getWalletInfo().getAddress()));
        if (result != null) {
            // The creation time is shown as the result's own string, not reformatted.
            binding.tvMessage.setText(result.getCreateTime());
            String txhash = result.getAirdropTx();
            binding.tvEmail.setText(txhash);
            binding.tvEmail.setTag(txhash);
            // tvTitle and tvToken hold the remaining and ratio extras set in initData's quick-swap
            // path.
            binding.tvBalance.setText(binding.tvTitle.getText().toString());
            binding.tvError.setText(binding.tvToken.getText().toString());
        }
    }

    @Override
    public void showPasswordInput() {
        new VerificationDialog(this, new VerificationDialog.VerificationListener() {
            @Override
            public void onResult(int type, String password) {
                // Same layoutTokens test as the confirm click: token swaps call requestSwapTxn
                // when the wallet's getOneKey is true and swap3 otherwise, while quick swaps call
                // quickSwap3 with the raw "from" extra.
                if (binding.layoutTokens.getVisibility() == View.VISIBLE) {
                    if (UserInfoStore.getInstance().getWalletInfo().getOneKey()) {
                        presenter.requestSwapTxn(type, password);
                    } else {
                        presenter.swap3(type, password);
                    }
                } else {
                    presenter.quickSwap3(getIntent().getStringExtra("from"), type, password);
                }
            }

            @Override
            public void onError(String error) {
                // A verification error only shows a toast, and no swap call is made.
                ToastUtils.showShort(error);
            }
        }).show();
    }

    @Override
    public void onWithdrawalUpdated() {
        // Posts the event first, then closes this screen.
        postEvent(new UpdateWithdrawalHistoryEvent());
        finish();
    }

}
