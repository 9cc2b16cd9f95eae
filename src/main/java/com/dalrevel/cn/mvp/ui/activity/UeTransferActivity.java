/*
 * Drives a transfer form where the sender picks a purse, enters an amount and a remark, and moves
 * on to TransactionConfirmActivity. Each user action goes to UeTransferPresenter, which answers
 * through the TransferView methods (showPurse, showBalance, showAmount, showPurseList and the
 * rest) to fill the screen. balance and selectedPurse are set only by those answers. They are read
 * when the ConfirmPayDto is built, on Fill-all and on return from the confirm screen. A confirmed
 * transfer sets needRefresh, so onDestroy posts an update event.
 */
package com.dalrevel.cn.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import app.base.DataBindingBaseActivity;
import app.binding.TransferBase;
import app.callback.TextActionListener;
import app.view.TransferView;
import app.debounce.TrackEvent;
import app.di.UeTransferComponent;
import app.dialog2.SelectPurseDialog;
import app.dialog2.UserVerificationDialog;
import app.guard.ClickProxyHandler;
import app.popup2.CommissionTipsPopupWindow;
import app.util2.AmountTextWatcher;
import app.util2.ImageLoader;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.dalrevel.cn.mvp.model.entity.ConfirmPayDto;
import com.dalrevel.cn.mvp.model.entity.PurseBean;
import com.dalrevel.cn.mvp.model.entity.TransferAccountsUserModel;
import com.dalrevel.cn.mvp.model.entity.event.UpdateMainRepositoriesPurseEvent;
import com.dalrevel.cn.mvp.presenter.UeTransferPresenter;

import com.jess.arms.di.component.AppComponent;

import java.math.BigDecimal;
import java.util.List;

import com.dalrevel.cn.R;

/**
 * 转账
 */
public class UeTransferActivity extends DataBindingBaseActivity<TransferBase, UeTransferPresenter> implements TransferView {

    /**
     * Built on the first showTransferUser call with that call's user and reused afterwards;
     * dismissed in onDestroy.
     */
    private UserVerificationDialog transferConfirmPopup;
    /**
     * Built on the first showPurseSelection call, so the title and showBack of later calls are not
     * applied.
     */
    private CommissionTipsPopupWindow verifyPopup;
    private SelectPurseDialog purseSelectPopup;
    /**
     * Tags the TransactionConfirmActivity launch; onActivityResult acts only when the returned
     * request code equals it.
     */
    private final int requestCode = 1114624;
    /**
     * Set only by showBalance. It is checked against the typed amount in validateBalance and sent
     * as the last ConfirmPayDto argument, so both paths need showBalance to have run first.
     */
    private BigDecimal balance;
    /**
     * Becomes true after a RESULT_OK return from the confirm screen and is never reset; onDestroy
     * posts UpdateMainRepositoriesPurseEvent only when it is set.
     */
    private boolean needRefresh = false;
    /**
     * Set by showPurse, and only for a non-empty purse; it stays null until then, while Fill-all
     * and onActivityResult both dereference it.
     */
    private PurseBean selectedPurse;
    /**
     * Created on the first back tap and reused for later taps.
     */
    private ClickProxyHandler clickGuard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ue_transfer;
    }

    @Override
    protected void initView() {
        // Routes taps on these four views to onViewClicked; ids not listed here never reach it.
        setClickListeners(R.id.selectToken, R.id.butNext, R.id.inputAll,
                R.id.feeTips);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onViewClicked(View v, int id) {
        switch (id) {
            case R.id.butNext:
                String inputText = binding.inputAccount.getText().toString();
                // Empty text is caught before BigDecimal parses it. compareTo ignores scale, so
                // "0", "0.0" and "0.00" all count as zero and show the toast, where equals would
                // have let "0.00" through.
                if (ObjectUtils.isEmpty(inputText) || new BigDecimal(inputText).compareTo(BigDecimal.valueOf(0)) == 0) {
                    ToastUtils.showShort(getResources().getString(R.string.please_enter_the_transfer_amount));
                    return;
                }
                // Continues only when the presenter accepts the amount against the stored balance;
                // a rejected amount leaves the screen as it is.
                if (presenter.validateBalance(context, new BigDecimal(inputText), balance)) {

                    PurseBean purse = presenter.getPurse();
                    TransferAccountsUserModel transferUser = presenter.getTransferUser();
                    String transferAmount = binding.inputAccount.getText().toString();
                    String remark = binding.inputRemark.getText().toString();

                    // Arguments are purse id, purse name, recipient node code, amount text, remark
                    // and current balance, the same DTO that showTransferConfirm builds.
                    ConfirmPayDto m = new ConfirmPayDto(
                            purse.getPurseid(),
                            purse.getPursename(),
                            transferUser.getNodecode(),
                            transferAmount,
                            remark,
                            balance.toPlainString()
                    );
                    // Started for a result so that onActivityResult can refresh the purse after a
                    // confirmed transfer.
                    TransactionConfirmActivity.start(this, m, requestCode);
                }
                break;
            case R.id.inputAll:
                // Passes the selected purse's full balance to the presenter; needs showPurse to
                // have set selectedPurse first.
                presenter.updateAmount(selectedPurse.getBalance());
                break;
            case R.id.selectToken:
                // The value 3 is passed to the presenter unchanged; the resulting list arrives in
                // showPurseList.
                presenter.loadPurses(3);
                break;
            case R.id.feeTips:
                // The feeTips view is also the anchor that showPurseSelection attaches its popup
                // to.
                presenter.showRemarkDialog();
                break;
            default:
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects this activity,
        // supplying the presenter used throughout.
        UeTransferComponent.builder().setAppComponent(appComponent).setView(this).build().inject(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra gives purse id 0, which is still passed to selectPurse.
        int purseid = getIntent().getIntExtra("purseid", 0);
        presenter.selectPurse(purseid);
        // Null when the extra is absent; the header block below is then skipped and the presenter
        // gets no transfer user.
        TransferAccountsUserModel transferAccountsUserModel = (TransferAccountsUserModel) getIntent().getSerializableExtra("TransferAccountsUserModel");
        boolean isEamil = getIntent().getBooleanExtra("isEamil", false);
        binding.topbar.setTitle(getResources().getString(R.string.transfer_accounts_txt));
        binding.topbar
                .addLeftImageButton(R.drawable.back_black, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> onBackClick(v));

        if (ObjectUtils.isNotEmpty(transferAccountsUserModel)) {
            presenter.setTransferUser(transferAccountsUserModel);
            ImageLoader.loadImage(context, binding.avatar, transferAccountsUserModel.getImgurl());
            binding.userName.setText(transferAccountsUserModel.getNodename());
            binding.userId.setText("(" + transferAccountsUserModel.getNodecode() + ")");
            // Example: with isEamil false and an empty mobile number, the email line is shown. The
            // account row therefore shows the email when it is requested or when the phone is
            // missing.
            if (isEamil) {
                String email = transferAccountsUserModel.getEmail();
                binding.userAccount.setText(getResources().getString(R.string.user_email_no, email));
            } else {
                String mobileno = transferAccountsUserModel.getMobileno();
                if (!ObjectUtils.isEmpty(mobileno)) {
                    binding.userAccount.setText(getResources().getString(R.string.user_phone_no, mobileno));
                } else {
                    String email = transferAccountsUserModel.getEmail();
                    binding.userAccount.setText(getResources().getString(R.string.user_email_no, email));
                }
            }
            // Identity type 0 hides the flag icon; any other value shows it.
            if (transferAccountsUserModel.getSearchidentitytype() == 0) {
                binding.ivQiyeFlag.setVisibility(View.GONE);
            } else {
                binding.ivQiyeFlag.setVisibility(View.VISIBLE);
            }
        }

        // The watcher gets the field and the limits 12 and 2. After its own handling in super, the
        // text is passed to updateFee on every change, including text set by showAmount.
        binding.inputAccount.addTextChangedListener(new AmountTextWatcher(binding.inputAccount, 12, 2) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                presenter.updateFee(s.toString());
            }

        });
    }


    @Override
    public void showPurseList(List<PurseBean> purses) {

        // A null or empty list shows a toast and opens no dialog.
        if (ObjectUtils.isEmpty(purses)) {
            ToastUtils.showShort(getResources().getString(R.string.your_wallet_does_not_supports_this_type_of_transaction));
            return;
        }

        // The dialog is built once and reused. Each call only swaps in the new list and shows the
        // dialog if it is hidden, so a call while it is open refreshes it in place.
        if (purseSelectPopup == null) {
            purseSelectPopup = new SelectPurseDialog(this, (purse) -> {
                onPurseSelected(purse);
            });
        }
        purseSelectPopup.setPurses(purses);
        if (!purseSelectPopup.isShowing()) {
            purseSelectPopup.show();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showBalance(BigDecimal balance) {
        this.balance = balance;
        // Shown with a fixed unit suffix in the transferFee view; toPlainString avoids exponent
        // form, e.g. 1E+3 is displayed as 1000.
        binding.transferFee.setText(balance.toPlainString() + " DOS");
    }

    @Override
    public void showTransferUser(TransferAccountsUserModel transferAccountsUserModel) {
        showTransferConfirm(transferAccountsUserModel);
    }

    @Override
    public void showAmount(BigDecimal amount) {
        // Setting the text fires the AmountTextWatcher, so updateFee also runs for this amount.
        binding.inputAccount.setText(amount.toPlainString());
    }

    @Override
    public void showPurseSelection(String title, Boolean showBack) {

        if (verifyPopup == null) {
            verifyPopup = new CommissionTipsPopupWindow(this, title, showBack, () -> {
                onPasswordConfirm();
            });
        }

        if (!verifyPopup.isShowing()) {
            // Shown anchored to the feeTips view; confirming in it calls onPasswordConfirm.
            verifyPopup.showAtAnchor(binding.feeTips);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: other requests and a cancelled confirmation leave the purse and
        // needRefresh untouched.
        if (requestCode == this.requestCode && (resultCode == RESULT_OK)) {
            // Reloads the purse that was selected when the transfer was confirmed.
            presenter.refreshPurse(selectedPurse.getPurseid());
            needRefresh = true;
        }
    }

    @Override
    protected void onDestroy() {
        // The popups are dismissed before super.onDestroy so they do not outlive the activity.
        if (verifyPopup != null) {
            verifyPopup.dismiss();
        }
        if (purseSelectPopup != null) {
            purseSelectPopup.dismiss();
        }
        if (transferConfirmPopup != null) {
            transferConfirmPopup.dismiss();
        }
        // Posted once, on destroy, however many transfers succeeded on this screen.
        if (needRefresh) {
            postEvent(new UpdateMainRepositoriesPurseEvent());
        }
        super.onDestroy();
    }

    private void onPasswordConfirm() {
        presenter.openH5Page();
    }

    /**
     * 选中某个代币
     */
    private void onPurseSelected(PurseBean purse) {
        // The id goes back through the presenter, which reports the new purse through showPurse.
        presenter.selectPurse(purse.getPurseid());
    }

    @Override
    public void showPurse(PurseBean purse) {
        // An empty purse is ignored, so selectedPurse and the header keep their previous values.
        if (ObjectUtils.isNotEmpty(purse)) {
            this.selectedPurse = purse;
            ImageLoader.loadImage(context, binding.tokenImg, purse.getPursepic());
            binding.tokenName.setText(purse.getPursename());
            binding.balance.setText(purse.getBalanceshowname());
        }
    }

    private void showTransferConfirm(TransferAccountsUserModel transferAccountsUserModel) {
        if (transferConfirmPopup == null) {
            transferConfirmPopup = new UserVerificationDialog(context, new TextActionListener() {
                @Override
                public void onText(String text) {
                    // The entered text is not used; the DTO is rebuilt from presenter state and
                    // the current inputs, as on the Next button path.
                    PurseBean purse = presenter.getPurse();
                    TransferAccountsUserModel transferUser = presenter.getTransferUser();
                    String transferAmount = binding.inputAccount.getText().toString();
                    String remark = binding.inputRemark.getText().toString();

                    ConfirmPayDto dto = new ConfirmPayDto(
                            purse.getPurseid(),
                            purse.getPursename(),
                            transferUser.getNodecode(),
                            transferAmount,
                            remark,
                            balance.toPlainString()
                    );
                    // Uses the outer activity as the caller so the result comes back to
                    // onActivityResult with the same request code.
                    TransactionConfirmActivity.start(UeTransferActivity.this, dto, requestCode);
                }

                @Override
                public void onAction() {

                }
            }, transferAccountsUserModel);
        }
        // Shown on every call, including when the dialog already existed.
        transferConfirmPopup.show();
    }

    private void onBackClick(View v) {
        if (clickGuard == null) {
            clickGuard = new ClickProxyHandler();
        }
        // The guard gets an event naming this class, a fixed label and the tapped view. When it
        // reports the click as handled, the tap is dropped and the activity stays open.
        if (clickGuard.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/UeTransferActivity",
                "lambda$initData$0", new Object[]{v})))
            return;
        finish();
    }

    /**
     * The extra keys here must match those read in initData, including the spelling of isEamil.
     */
    public static void launch(Context context, int purseid, TransferAccountsUserModel m, boolean isEamil) {
        Intent intent = new Intent(context, UeTransferActivity.class);
        intent.putExtra("purseid", purseid);
        intent.putExtra("TransferAccountsUserModel", m);
        intent.putExtra("isEamil", isEamil);
        context.startActivity(intent);
    }
}
