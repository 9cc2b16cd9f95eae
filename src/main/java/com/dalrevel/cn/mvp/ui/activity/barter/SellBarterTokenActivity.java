/*
 * Builds a screen for selling a token amount at a price with a chosen payment type. initData reads
 * the intent extras, passes them to the presenter and asks it to load sell info, which comes back
 * through showHhlSellInfo to fill the labels and preselect the first payment type. Text watchers
 * on the two inputs keep amount and price current, recompute the estimated fee and re-evaluate
 * whether the button bound as cancelButton is enabled. A sell click either prompts the user to set
 * a pay password or opens a verification dialog whose result goes to presenter.submitSell.
 * onSellSuccess then dismisses the dialog, sets RESULT_OK and finishes.
 */
package com.dalrevel.cn.mvp.ui.activity.barter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.barter.PaymentMethodAdapter;

import app.base.DataBindingBaseActivity;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.BottomDialogSlideEventLifecycleCallback;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.dalrevel.cn.mvp.model.entity.barter.HhlSellInfo;
import com.dalrevel.cn.mvp.presenter.barter.SellBarterTokenPresenter;
import com.dalrevel.cn.mvp.ui.activity.login.ForgetOrResetPasswordActivity;

import app.barter.di.DaggerSellBarterTokenComponent;

import app.barter.contract.HhlView;

import app.binding.AddressFormBindingBase;

import app.decoration.SpacingItemDecoration;

import com.jess.arms.di.component.AppComponent;

import app.dialog2.VerificationDialog;

import app.guard.ClickProxyHandler;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

import app.debounce.TrackEvent;

import app.user.UserInfoStore;

import app.util2.AmountTextWatcher;

import com.dalrevel.cn.R;

public class SellBarterTokenActivity extends DataBindingBaseActivity<AddressFormBindingBase, SellBarterTokenPresenter> implements HhlView {
    /**
     * Held so onSellSuccess can dismiss it; each sell click made while a pay password exists
     * replaces it with a new dialog.
     */
    private VerificationDialog payPwdDialog;

    /**
     * Stays null until the first edit of the first field; text that cannot be parsed sets it to
     * zero rather than null.
     */
    private BigDecimal amount;

    /**
     * Same lifecycle as amount, driven by the second field.
     */
    private BigDecimal price;

    /**
     * Created lazily on the first back click and reused afterwards.
     */
    private ClickProxyHandler clickFilter;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColorInt(Color.parseColor("#222433"))
                .navigationBarColorInt(Color.parseColor("#222433")).autoDarkModeEnable(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sell_barter_token;
    }

    @Override
    protected void initView() {
        // Both ids are dispatched to onViewClicked by id.
        setClickListeners(R.id.paymentMethod, R.id.sell);
    }

    @Override
    protected void onViewClicked(View view, int id) {
        if (id == R.id.paymentMethod) {
            showPaymentSelector();
        } else if (id == R.id.sell) {
            onSellClick();
        }
    }

    private void bindInputListeners() {
        binding.firstEditText.addTextChangedListener(new AmountTextWatcher(binding.firstEditText, 10, 2) {
            @Override
            public void afterTextChanged(Editable editable) {
                // The base watcher's handling runs first, and only then is the text parsed here.
                super.afterTextChanged(editable);
                try {
                    // An empty field or a lone "." throws NumberFormatException, which the catch
                    // turns into zero.
                    amount = new BigDecimal(editable.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.eTag(e.getMessage());
                    amount = new BigDecimal(0);
                }
                // The fee is computed only when the amount is positive and sell info has loaded;
                // otherwise the minimum fee is shown, and before sell info arrives the label is
                // left alone.
                if (amount.doubleValue() > 0 && ObjectUtils.isNotEmpty(presenter.getSellInfo())) {
                    // Fee is amount times rate, but never below the minimum fee
                    BigDecimal feeBd = amount.multiply(BigDecimal.valueOf(presenter.getSellInfo().getYhtexchangefeerate()));
                    BigDecimal min = BigDecimal.valueOf(presenter.getSellInfo().getMinexchangefee());
                    if (feeBd.compareTo(min) < 0) {
                        feeBd = min;
                    }
                    // Example: amount 247 at rate 0.005 gives 1.235, which HALF_UP rounds to 1.24;
                    // at amount 100 the product 0.5 is below a minimum of 1, so 1.00 is used.
                    feeBd = feeBd.setScale(2, RoundingMode.HALF_UP);
                    // Going through doubleValue drops trailing zeros, so a fee of 5.00 displays as
                    // "5.0".
                    binding.firstDrawableText.setText(getResources().getString(R.string.estimated_handling_fee, String.valueOf(feeBd.doubleValue()), "HTL"));
                } else if (ObjectUtils.isNotEmpty(presenter.getSellInfo())) {
                    binding.firstDrawableText.setText(getResources().getString(R.string.estimated_handling_fee, String.valueOf(presenter.getSellInfo().getMinexchangefee()), "HTL"));
                }
                // Runs after every edit, so the button state always follows the current input.
                updateSubmitButton();
            }
        });
        binding.secondEditText.addTextChangedListener(new AmountTextWatcher(binding.secondEditText, 10, 2) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                try {
                    price = new BigDecimal(editable.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.eTag(e.getMessage());
                    price = new BigDecimal(0);
                }
                updateSubmitButton();
            }
        });
    }

    private void updateSubmitButton() {
        // isNotEmpty is false for null, so the button stays disabled until both fields are edited,
        // and the zero stored on a parse failure also keeps it disabled.
        binding.cancelButton.setEnabled(
                ObjectUtils.isNotEmpty(amount) &&
                        ObjectUtils.isNotEmpty(price) &&
                        amount.doubleValue() > 0 &&
                        price.doubleValue() > 0 &&
                        ObjectUtils.isNotEmpty(presenter.getSelectedKeyType())
        );
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the module's view and injects the
        // presenter.
        DaggerSellBarterTokenComponent.builder().appComponent(appComponent).sellBarterTokenModule(this).build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The back button goes through onBackClick so that repeated taps are filtered.
        binding.topBar.addLeftImageButton(R.mipmap.dtc_icon_back, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);
        binding.topBar.setTitle(getResources().getString(R.string.str_sell));
        bindInputListeners();
        // A missing tztimeid defaults to -1, which selects the spot strings and sends an empty id
        // to loadSellInfo; any other value selects the futures strings.
        int hhlselltype = getIntent().getIntExtra("hhlselltype", 0);
        int tztimeid = getIntent().getIntExtra("tztimeid", -1);
        presenter.setPriceAndQuantity(hhlselltype, tztimeid);
        binding.secondLabel.setText(getResources().getString(tztimeid != -1 ? R.string.sell_your_huali_token_futures : R.string.sell_your_huali_token_spot));
        binding.drawableText.setText(getResources().getString(tztimeid != -1 ? R.string.huali_token_futures_symbol : R.string.huali_token_spot_symbol));
        presenter.loadSellInfo(String.valueOf(hhlselltype), tztimeid != -1 ? String.valueOf(tztimeid) : "");
    }

    private void onBackClick(View view) {
        // Each filter instance keeps its own click state, so it is created once and then reused.
        if (clickFilter == null) {
            clickFilter = new ClickProxyHandler();
        }

        // Repeated clicks are dropped by the filter
        if (clickFilter.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/barter/SellBarterTokenActivity", "lambda$initData$2", new Object[]{view}))) {
            return;
        }

        finish();
    }

    private void onSellClick() {
        // Checked before any dialog opens; with no pay password set, the user can dismiss or go to
        // the password screen instead of verifying.
        if (UserInfoStore.getInstance().isPayPwdNull()) {
            new QMUIDialog.MessageDialogBuilder(this)
                    .setTitle(getResources().getString(R.string.str_not_setting_pay_pwd))
                    .setMessage(getResources().getString(R.string.str_you_not_setting_pay_pwd_not_user))
                    .addAction(getResources().getString(R.string.str_later), (dialog, index) -> onLaterClick(dialog, index))
                    .addAction(getResources().getString(R.string.str_right_now_setting), (dialog, index) -> onSetPayPwdClick(dialog, index)).show();
        } else {
            payPwdDialog = new VerificationDialog(this, new VerificationDialog.VerificationListener() {
                @Override
                public void onResult(int verificationType, String codeOrPwd) {
                    // Sends the raw text of both fields, not the parsed BigDecimal values;
                    // requireNonNull throws if either getText returns null.
                    presenter.submitSell(
                            String.valueOf(verificationType),
                            codeOrPwd,
                            Objects.requireNonNull(binding.firstEditText.getText()).toString(),
                            Objects.requireNonNull(binding.secondEditText.getText()).toString()
                    );
                }

                @Override
                public void onError(String msg) {
                    ToastUtils.showShort(msg);
                }
            });
            payPwdDialog.show();
        }
    }

    private static void onLaterClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }

    private void onSetPayPwdClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
        // The "pwd" extra set to "pay" is what this screen passes to the password activity.
        Intent intent = new Intent(this, ForgetOrResetPasswordActivity.class);
        intent.putExtra("pwd", "pay");
        startActivity(intent);
    }

    @Override
    public void onSellSuccess() {
        // Guards the case where no verification dialog has been created on this screen.
        if (payPwdDialog != null) {
            payPwdDialog.dismiss();
        }
        // Reports RESULT_OK to a caller that started this screen for a result before closing.
        setResult(RESULT_OK);
        finish();
    }

    private void showPaymentSelector() {
        // The payment list is rebuilt from presenter.getPurseTypes each time the sheet opens, so
        // it reflects the presenter's current selection.
        new BottomDialog(new OnBindView<BottomDialog>(R.layout.layout_dialogx_payment_select) {
            @Override
            public void onBind(BottomDialog dialog, View view) {
                TextView btnCancel = view.findViewById(R.id.btn_cancel);
                TextView btnSelect = view.findViewById(R.id.btn_select);
                RecyclerView paymentList = view.findViewById(R.id.paymentList);
                PaymentMethodAdapter adapter = new PaymentMethodAdapter(presenter.getPurseTypes());
                paymentList.setLayoutManager(new LinearLayoutManager(context));
                paymentList.setAdapter(adapter);
                paymentList.addItemDecoration(new SpacingItemDecoration(SizeUtils.dp2px(16.0F)));

                adapter.onAttachedToRecyclerView(paymentList);
                adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Only records the tapped position in the presenter; the whole list is
                        // then redrawn so every row's checked state refreshes.
                        presenter.selectPurseTypeAt(position);
                        adapter.notifyDataSetChanged();
                    }
                });

                btnCancel.setOnClickListener(v -> onCancelClick(dialog, v));
                btnSelect.setOnClickListener(v -> onSelectClick(dialog, v));
            }

            // Shared by the cancel and select buttons of one sheet instance and separate from the
            // activity's own filter.
            private ClickProxyHandler clickFilter;

            private void onCancelClick(BottomDialog dialog, View view) {
                if (clickFilter == null) {
                    clickFilter = new ClickProxyHandler();
                }

                if (clickFilter.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/barter/SellBarterTokenActivity$3", "lambda$onBind$0", new Object[]{view}))) {
                    return;
                }

                // Both flags are set to checked on the presenter before the sheet closes, and the
                // displayed payment type is left unchanged.
                presenter.setSelectedPurseTypeChecked(true);
                presenter.setSelectedKeyTypeChecked(true);
                dialog.dismiss();
            }

            private void onSelectClick(BottomDialog dialog, View view) {
                if (clickFilter == null) {
                    clickFilter = new ClickProxyHandler();
                }

                if (clickFilter.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/barter/SellBarterTokenActivity$3", "lambda$onBind$1", new Object[]{view}))) {
                    return;
                }

                // The pending purse type becomes the key type only when one exists; the sheet is
                // dismissed in either case.
                if (ObjectUtils.isNotEmpty(presenter.getSelectedPurseType())) {
                    presenter.selectKeyType(presenter.getSelectedPurseType());
                    int itemSize = SizeUtils.dp2px(40.0F);
                    // Shows the chosen type's picture at 40dp square with its name, followed by
                    // the goto arrow drawable.
                    binding.thirdDrawableText.loadImageAndText(context, itemSize, itemSize, presenter.getSelectedPurseType().getPic(),
                            ResourceUtils.getDrawable(R.drawable.icon_barter_goto), binding.thirdDrawableText, presenter.getSelectedPurseType().getName());
                }
                dialog.dismiss();
            }
        }).setDialogLifecycleCallback(new BottomDialogSlideEventLifecycleCallback<BottomDialog>() {
            @Override
            public boolean onSlideClose(BottomDialog dialog) {
                // Both slide callbacks return the base class result without changes.
                return super.onSlideClose(dialog);
            }

            @Override
            public boolean onSlideTouchEvent(BottomDialog dialog, View v, MotionEvent event) {
                return super.onSlideTouchEvent(dialog, v, event);
            }
        }).show();
    }

    @Override
    public void showHhlSellInfo(HhlSellInfo sellInfo) {
        binding.confirmButton.setText(getResources()
                .getString(R.string.amount_available_for_sale_show, sellInfo.getBalance()));
        binding.firstLabel.setText(getResources().getString(R.string.can_be_sold_at_most, sellInfo.getMaxsellnum()));
        // Example: a rate of 0.005 times 100 gives 0.500, which stripTrailingZeros turns into
        // "0.5%".
        binding.secondDrawableText.setText(getResources()
                .getString(R.string.handling_fee_calculation_method, BigDecimal.valueOf(sellInfo.getYhtexchangefeerate())
                        .multiply(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString() + "%"));
        // Resets the fee label to the minimum fee, matching what the amount watcher shows for a
        // zero amount.
        binding.firstDrawableText.setText(getResources().getString(R.string.estimated_handling_fee, String.valueOf(sellInfo.getMinexchangefee()), "HTL"));
        if (ObjectUtils.isNotEmpty(sellInfo.getSellpursetypes())) {
            // The first sell purse type becomes the key type, and the button is re-evaluated at
            // once, since amount and price may already have been typed before the info arrived.
            presenter.selectKeyType(sellInfo.getSellpursetypes().get(0));
            updateSubmitButton();
            int itemSize = SizeUtils.dp2px(40.0F);
            binding.thirdDrawableText.loadImageAndText(context, itemSize, itemSize, sellInfo.getSellpursetypes().get(0).getPic(),
                    ResourceUtils.getDrawable(R.drawable.icon_barter_goto),
                    binding.thirdDrawableText, sellInfo.getSellpursetypes().get(0).getName()
            );
        }
    }
}
