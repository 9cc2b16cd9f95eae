/*
 * Lets the user send a token balance to a recipient address. The address can be typed, pasted,
 * picked from the address book, passed as a launch extra or scanned as a code, and the amount
 * comes from an edit whose watcher computes the fee. setCurrentBalance selects the token and the
 * DTT entry from the presenter's list and reinstalls that amount watcher. The address watcher, and
 * the amount watcher when a DTT balance is known, run refreshTransferState, which enables the send
 * button only when address, fee and balances pass. On send, a request map and a TransferResult are
 * built and handed to the presenter's openTransactionDetail.
 */
package com.dalrevel.cn.mvp.ui.activity.dtc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.base.DataBindingBaseActivity;
import app.binding.TransferBinding;
import app.callback3.BalanceSelectCallback;
import app.callback3.PermissionResultHandler;
import app.debounce.TrackEvent;
import com.jess.arms.di.component.AppComponent;
import app.di2.DtcTransferComponent2;
import app.dialog2.TransferTokenSelectDialog;
import app.guard.ClickProxyHandler;
import contract.DtcTransferModule;
import app.user.UserInfoStore;
import app.util2.AddressValidator;
import app.util2.AmountTextWatcher;
import app.util2.ClipboardHelper2;
import app.util2.ImageLoader;
import app.util2.PermissionRequester;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;
import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;
import com.dalrevel.cn.mvp.model.entity.event.UpdateDtcBalancesEvent;
import com.dalrevel.cn.mvp.presenter.dtc.DtcTransferPresenter;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;
import com.dalrevel.cn.view.SimpleTextWatcher;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.dalrevel.cn.R;

public class DtcTransferActivity extends DataBindingBaseActivity<TransferBinding, DtcTransferPresenter> implements DtcTransferModule {


    /**
     * Selected token. setCurrentBalance swaps it for the entry of the same symbol in balances, so
     * its amount and dividend come from the latest list.
     */
    BalancesBean currentBalance;
    /**
     * DTT entry found in balances. Its dividend converts the fee for display and goes into
     * TransferResult, and for non-DTT tokens its amount must cover the fee.
     */
    BalancesBean dttBalance;

    /**
     * Amount typed by the user, in display units. The senders multiply it by the token dividend;
     * with a dividend of 1000000, 1.5 becomes 1500000.
     */
    private BigDecimal amount;
    /**
     * Set by the amount watcher from currentBalance.getHandlingFee(amount). It is null while the
     * amount is not positive, which keeps refreshTransferState disabling the button.
     */
    private BigDecimal handlingFee;
    private String address;
    /**
     * Token list from the presenter, replaced by subscribeFun when a balance update arrives with a
     * non-empty list.
     */
    List<BalancesBean> balances;

    /**
     * 钱包信息
     */
    private WalletInfoBean wallet;
    @Override
    public void onTransferSuccess(TransferResult result) {

    }

    @Override
    public void onTransferFailed(TransferResult result) {

    }


    /**
     * Kept so setCurrentBalance can remove it before adding a new one; otherwise watchers for
     * earlier tokens would stay attached and each would run on every edit.
     */
    private AmountTextWatcher amountWatcher;

    /**
     * Fetched lazily on the first paste.
     */
    private ClipboardManager clipboardManager;

    /**
     * Lets onActivityResult tell address-book results apart from scan results, which use 101.
     */
    private final int addressBookRequestCode = 1057025;

    private ClickProxyHandler backClickGuard;

    /**
     * Static, so one guard is shared by every instance; the static dismissRemindDialog needs it
     * that way.
     */
    private static ClickProxyHandler dialogClickGuard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dtc_transfer;
    }

    @Override
    protected void initView() {
        // Registers these ids with the base class so their clicks arrive in onViewClicked.
        setClickListeners(R.id.iv_copy, R.id.dtcTransfer, R.id.inputAll, R.id.iv_scan, R.id.symbol, R.id.iv_user);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.topBar.setTitle(getResources().getString(R.string.str_send_dtc_token));
        binding.topBar.addLeftImageButton(R.drawable.back_black, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClicked);

        // Wallet and balances are loaded before a token is selected, because setCurrentBalance
        // searches balances.
        wallet = UserInfoStore.getInstance().getWalletInfo();
        balances = mPresenter.getBalancesList();
        // A "currentBean" extra takes precedence over "symbol"; start() puts only symbol and
        // address, so launches through it take the symbol search below.
        currentBalance = (BalancesBean) this.getIntent().getSerializableExtra("currentBean");
        String symbol = getIntent().getStringExtra("symbol");
        String address = getIntent().getStringExtra("address");

        // The text watcher is attached only after this, so setText does not update the field here
        // and the address is assigned directly.
        if (ObjectUtils.isNotEmpty(address)) {
            binding.addressEdit.setText(address);
            this.address = address;
        }

        binding.addressEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit hides the previous error message.
                binding.errorText.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence str, int start, int before, int count) {
                // Tracks the text on every change and rechecks whether sending is allowed.
                DtcTransferActivity.this.address = str.toString();
                refreshTransferState();
            }
        });

        if (ObjectUtils.isNotEmpty(currentBalance)) {
            setCurrentBalance(currentBalance);
        } else {
            if (ObjectUtils.isNotEmpty(symbol)) {
                // Picks the first entry with the same symbol; if none matches, no token is
                // selected and refreshTransferState does nothing.
                for (BalancesBean balancesBean : balances) {
                    if (balancesBean.getSymbol().equals(symbol)) {
                        this.currentBalance = balancesBean;
                        setCurrentBalance(balancesBean);
                        break;
                    }
                }
            }
        }
    }

    private void onBackClicked(View view) {
        // Guard created on the first back click; when it reports the click as handled, the
        // activity stays open.
        if (backClickGuard == null) {
            backClickGuard = new ClickProxyHandler();
        }
        //拦截器处理了点击则不再执行
        if (backClickGuard.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/dtc/DtcTransferActivity", "lambda$initData$0", new Object[]{view})))
            return;
        finish();
    }

    /**
     * 地址和金额验证完毕
     */
    private void refreshTransferState() {
        // With no token selected this returns without touching the button, which keeps its
        // previous state.
        if (ObjectUtils.isNotEmpty(currentBalance)) {
            BigDecimal amount = currentBalance.getAmount(); //拥有多少币
            // A missing or non-Ethereum address, or a missing fee, disables the button without any
            // toast.
            if (ObjectUtils.isNotEmpty(address) && AddressValidator.isEthereumAddress(address) && ObjectUtils.isNotEmpty(handlingFee)) {
                if ("DTT".equals(currentBalance.getSymbol())) {
                    // For DTT both fee and amount come out of the same balance, so it must cover
                    // fee plus amount times dividend. With a balance of 10, a fee of 2 and 8 for
                    // the scaled amount, compareTo returns 0 and the button enables; a balance of
                    // 9 returns -1 and shows the toast.
                    int result = amount.compareTo(handlingFee.add(this.amount.multiply(currentBalance.getDividend())));
                    if (ObjectUtils.isNotEmpty(wallet) && result >= 0) {
                        binding.transferButton.setEnabled(true); //启用转账按钮
                    } else {
                        binding.transferButton.setEnabled(false);
                        ToastUtils.showShort(getResources().getString(R.string.str_dtc_wallet_dtt_balance_check));
                    }
                } else {
                    // For other tokens their own balance covers only the scaled amount; the fee is
                    // checked against dttBalance below.
                    int result = amount.compareTo(this.amount.multiply(currentBalance.getDividend()));

                    // The button is enabled only when the wallet is present, the token covers the
                    // amount and DTT covers the fee. A DTT balance exactly equal to the fee passes
                    // this check, and no toast is shown for it.
                    if (ObjectUtils.isNotEmpty(wallet) && result >= 0 && dttBalance.getAmount().compareTo(handlingFee) >= 0) {
                        binding.transferButton.setEnabled(true);
                    } else {
                        binding.transferButton.setEnabled(false);
                        ToastUtils.showShort(getResources().getString(R.string.str_dtc_wallet_dtt_balance_check));
                    }
                }
            } else {
                binding.transferButton.setEnabled(false);
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onViewClicked(View view, int viewId) {
        switch (viewId) {
            /*全部输入*/
            case R.id.inputAll:
                if (ObjectUtils.isNotEmpty(currentBalance)) {
                    // Setting the text fires amountWatcher, which recomputes the fee and the
                    // button state for the full balance.
                    binding.amountEdit.setText(currentBalance.getAmountString());
                }
                break;
            case R.id.iv_copy:
                pasteFromClipboard();
                break;
            case R.id.iv_scan:
                // Scanning starts only after camera permission is granted; the result arrives in
                // onActivityResult under request code 101.
                PermissionRequester.requestCameraPermissions(new PermissionResultHandler(this) {
                    @Override
                    public void onPermissionsGranted() {
                        ScanUtil.startScan(DtcTransferActivity.this, 101, new HmsScanAnalyzerOptions.Creator().create());
                    }
                });
                break;
            case R.id.symbol:
                if (ObjectUtils.isNotEmpty(balances)) {
                    showSymbolPicker(balances, "0");
                }
                break;
            case R.id.iv_user:
                /*启动地址管理*/
                DtcAddressBookActivity.start(this, addressBookRequestCode, "DTC");
                break;
            case R.id.dtcTransfer:

                // Sending to the wallet's own address is refused; the comparison is exact string
                // equality.
                if (ObjectUtils.isNotEmpty(wallet) && ObjectUtils.isNotEmpty(address) && address.equals(wallet.getAddress())) {
                    ToastUtils.showShort(getResources().getString(R.string.can_not_transfer_money_to_myself));
                    return;
                }
                // A new map per press; both senders add a random req_id, so each press yields a
                // distinct request id.
                Map<String, Object> params = new HashMap<>();
                // One-key wallets send dtc_address. The others send the shard from GsonUtils.toJson(wallet).
                if (wallet.getOneKey()) {
                    sendDtcTransfer(params);
                } else {
                    sendTransfer(params);
                }
                break;
        }
    }


    /**
     * An empty or null map is ignored. setText fires the address watcher, which already sets
     * address and refreshes state; the assignment after it stores the same value.
     */
    public void applyAddressParams(Map<String, String> params) {
        if (ObjectUtils.isNotEmpty(params)) {
            binding.addressEdit.setText(params.get("address"));
            this.address = params.get("address");

        }
    }

    /**
     * Only "address" and "symbol" are read from the map. The token is switched only when the
     * symbol matches an entry in balances; otherwise the current selection stays.
     */
    public void applyTransferParams(Map<String, String> params) {
        if (ObjectUtils.isNotEmpty(params)) {
            binding.addressEdit.setText(params.get("address"));
            this.address = params.get("address");

            String symbol = params.get("symbol");
            if (ObjectUtils.isNotEmpty(symbol)) {
                if (ObjectUtils.isNotEmpty(balances)) {
                    for (BalancesBean balancesBean : balances) {
                        if (balancesBean.getSymbol().equals(symbol)) {
                            setCurrentBalance(balancesBean);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread. An empty list is ignored and the old one kept; otherwise reapplying
     * currentBalance picks up its fresh entry and installs a new amount watcher, while the amount
     * text stays as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeFun(UpdateDtcBalancesEvent event) {
        List<BalancesBean> list = mPresenter.getBalancesList();
        if (ObjectUtils.isNotEmpty(list)) {
            this.balances = list;
            if (ObjectUtils.isNotEmpty(currentBalance)) {
                setCurrentBalance(currentBalance);
            }
        }
    }

    /**
     * Shows a non-cancellable prompt about an invalid code. The width is three quarters of the
     * screen minus 15dp: on a 1080 px screen at density 3 that is 810 - 45 = 765 px.
     */
    public void showRemindDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_remind, null, false);
        Dialog dialog = new Dialog(this, R.style.BaseDialog);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ScreenUtils.getScreenWidth() * 3 / 4- SizeUtils.dp2px(15F);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.show();
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(getResources().getString(R.string.qr_code_invalid));
        tvContent.setTextSize(14);
        TextView tvYes = view.findViewById(R.id.tv_yes);
        tvYes.setText(getResources().getString(R.string.confirm_txt));
        // Only a confirm button remains; the no button and the divider are hidden.
        tvYes.setOnClickListener(v -> dismissRemindDialog(dialog, v));
        TextView tvNo = view.findViewById(R.id.tv_no);
        tvNo.setVisibility(View.GONE);
        //分隔线
        View line = view.findViewById(R.id.view);
        line.setVisibility(View.GONE);
        //头部标题
        TextView title = view.findViewById(R.id.text_view_title);
        title.setVisibility(View.VISIBLE);
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title.setText(getResources().getString(R.string.str_warm_prompt));
    }

    /**
     * If the shared guard handles the click, the dialog stays open.
     */
    private static void dismissRemindDialog(Dialog dialog, View view) {
        if (dialogClickGuard == null) {
            dialogClickGuard = new ClickProxyHandler();
        }
        if (dialogClickGuard.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/dtc/DtcTransferActivity", "lambda$showDialog$1", new Object[]{view})))
            return;
        dialog.dismiss();
    }

    /**
     * 选择货币
     */
    public void showSymbolPicker(List<BalancesBean> balances, String symbol) {
        TransferTokenSelectDialog selectDialog = new TransferTokenSelectDialog(mContext, balances, symbol, new BalanceSelectCallback() {
            @Override
            public void onBalanceSelected(BalancesBean balancesBean, String token) {
                // Clearing the amount fires the old watcher: "" fails to parse, so the amount
                // becomes 0 and the fee null (when a DTT balance is known). The button is then
                // disabled before the new token is applied.
                binding.amountEdit.setText("");
                binding.handlingFeeText.setText("");
                binding.transferButton.setEnabled(false);
                setCurrentBalance(balancesBean);
            }
        });
        selectDialog.show();
    }

    private void setCurrentBalance(BalancesBean balancesBean) {
        // Null or empty input leaves the current selection untouched.
        if (!ObjectUtils.isNotEmpty(balancesBean)) {
            return;
        }
        this.currentBalance = balancesBean;

        if (ObjectUtils.isNotEmpty(balances)) {
            // The DTT entry is looked up on every call, including when DTT itself is selected. If
            // none exists, dttBalance keeps its previous value, and while it is empty the amount
            // watcher only shows a parameter error.
            for (BalancesBean balance : balances) {
                if ("DTT".equals(balance.getSymbol())) {
                    this.dttBalance = balance;
                    break;
                }
            }
            // If no entry has the same symbol, the object passed in stays selected.
            for (BalancesBean balance : balances) {
                if (balance.getSymbol().equals(currentBalance.getSymbol())) {
                    this.currentBalance = balance;
                    break;
                }
            }
        }
        if (ObjectUtils.isNotEmpty(currentBalance.getIconImage())) {
            ImageLoader.loadImage(mContext, binding.iconImage, currentBalance.getIconImage());
        }
        // The input-all control is hidden for DTT and shown for every other token.
        if ("DTT".equals(currentBalance.getSymbol())) {
            binding.inputAllText.setVisibility(View.GONE);
        } else {
            binding.inputAllText.setVisibility(View.VISIBLE);
        }


        binding.symbolText.setText(currentBalance.getSymbol());
        binding.balanceText.setText(currentBalance.getAmountString());


        // Tokens with zero decimals get an integer-only keyboard; all others also allow a decimal
        // point.
        if (ObjectUtils.isNotEmpty(currentBalance) && currentBalance.getDecimals() == 0) {
            binding.amountEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            binding.amountEdit.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        }

        if (amountWatcher != null) {
            binding.amountEdit.removeTextChangedListener(amountWatcher);
        }
        // The new watcher is built with this token's decimals, so switching tokens changes what
        // the edit accepts.
        amountWatcher = new AmountTextWatcher(binding.amountEdit, 35, currentBalance.getDecimals()) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (ObjectUtils.isNotEmpty(dttBalance)) {
                    try {
                        // Text that does not parse, such as "" or ".", is treated as 0.
                        amount = new BigDecimal(s.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.eTag(e.getMessage());
                        amount = new BigDecimal(0);
                    }

                    // For a positive amount the fee is shown in DTT by dividing by the DTT
                    // dividend and truncating to six places. A fee of 2500000 with a dividend of
                    // 1000000 shows "2.500000 DTT".
                    if (amount.doubleValue() > 0) {
                        binding.handlingFeeLayout.setVisibility(View.VISIBLE);
                        StringBuffer handlingFeeText = new StringBuffer();
                        handlingFee = currentBalance.getHandlingFee(amount);

                        handlingFeeText.append(handlingFee.divide(dttBalance.getDividend()).setScale(6, RoundingMode.DOWN)).append(" DTT");
                        binding.handlingFeeText.setText(handlingFeeText.toString());
                    } else {
                        // Clearing the fee makes refreshTransferState disable the button.
                        handlingFee = null;
                        binding.handlingFeeLayout.setVisibility(View.INVISIBLE);
                    }
                    refreshTransferState();
                } else {
                    // Without a DTT balance the amount and fee are left unchanged and this toast
                    // appears on every edit.
                    ToastUtils.showShort(getResources().getString(R.string.parameter_error));
                }
            }
        };
        binding.amountEdit.addTextChangedListener(amountWatcher);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and results without data, are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 101) {
                // The scan result is read from the "SCAN_RESULT" extra; if it is null, nothing
                // happens.
                HmsScan hmsScan = data.getParcelableExtra("SCAN_RESULT");
                if (hmsScan != null) {
                    String result = hmsScan.originalValue;
                    if (result != null) {
                        // An empty scan, like a null value below, shows the invalid-code prompt.
                        if (TextUtils.isEmpty(result)) {
                            showRemindDialog();
                            return;
                        }
                        //正则匹配
                        if (Pattern.compile("^[0-9a-zA-Z]+$").matcher(result).matches()) {
                            LogUtils.a("scanreceiveCode", result);
                            Map<String, String> params = new HashMap<>();
                            params.put("address", result);

                            applyAddressParams(params);
                        } else {
                            // For an app transfer link the query is parsed. The own address shows
                            // one toast, another address fills address and token, and no wallet or
                            // an empty query shows a different toast. All three cases return; only
                            // a URISyntaxException falls through to the content dialog.
                            if (result.contains("ue://transferChain?address=")) {//交易转账页面
                                LogUtils.a("scanreceiveCode", result);
                                try {
                                    URI uri = new URI(result);
                                    Map<String, String> params = parseQuery(uri.getQuery());
                                    LogUtils.dTag("scanreceiveCode", params);
                                    WalletInfoBean wallet = UserInfoStore.getInstance().getWalletInfo();

                                    if (ObjectUtils.isNotEmpty(wallet) && ObjectUtils.isNotEmpty(params)) {
                                        //非本人钱包地址
                                        if (ObjectUtils.isNotEmpty(wallet) && !wallet.getAddress().equals(params.get("address"))) {
                                            this.applyTransferParams(params);
                                        } else {
                                            if (wallet.getAddress().equals(params.get("address"))) {
                                                ToastUtils.showShort(getResources().getString(R.string.cannot_transfer_money_to_yourself));
                                            } else {
                                                ToastUtils.showShort(getResources().getString(R.string.not_have_a_dtc_wallet));
                                            }
                                        }
                                    } else {
                                        ToastUtils.showShort(getResources().getString(R.string.not_have_a_dtc_wallet));
                                    }
                                    return;
                                } catch (URISyntaxException e) {
                                    e.printStackTrace();
                                }
                            } else if (result.contains("ethereum:")) {
                                try {
                                    Map<String, String> params = parseEthereumAddress(result);
                                    if (ObjectUtils.isNotEmpty(params)) {
                                        applyAddressParams(params);
                                        return;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Anything unrecognised is shown raw with a copy action; false selects
                            // copying rather than opening a page.
                            showScanResultDialog(getResources().getString(R.string.str_scan_content), result, getResources().getString(R.string.str_copy), false);
                        }
                    } else {
                        showRemindDialog();
                    }
                }

            } else if (requestCode == addressBookRequestCode) {
                // Only the text is set here; the address watcher then updates address and rechecks
                // the button.
                String address = data.getStringExtra("address");
                //回显数据
                binding.addressEdit.setText(address);
            }
        }
    }

    /**
     * Splits on "&" and then at the first "=" of each pair; pairs without "=" are skipped and a
     * repeated key keeps its last value. "address=0xab&symbol=USDT&x" gives address and symbol
     * only.
     */
    private Map<String, String> parseQuery(String requestCode) {
        Map<String, String> params = new HashMap<>();
        String[] strs = requestCode.split("&");
        for (String key : strs) {
            int index = key.indexOf("=");
            if (index < 0) {
                continue;
            }
            params.put(key.substring(0, index), key.substring(index + 1));
        }
        return params;
    }

    /**
     * The address is the substring after the first ":", up to any "@", "/" or "?". For example,
     * "ethereum:0xab@1?value=1" gives "0xab".
     */
    private Map<String, String> parseEthereumAddress(String requestCode) {
        Map<String, String> params = new HashMap<>();
        int index = requestCode.indexOf(":");
        params.put("address", requestCode.substring(index + 1).split("[@/?]")[0]);
        return params;
    }

    /**
     * 粘贴处理
     */
    private void pasteFromClipboard() {
        // The clipboard service is looked up once and reused.
        if (null == clipboardManager) {
            //0.获得剪贴板管理器:
            clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        }
        if (null != clipboardManager && clipboardManager.hasText()) {
            //1.获得剪贴数据
            CharSequence data = clipboardManager.getText();
            //3.显示数据
            if (null != data) {
                // setText fires the address watcher, so pasted text is validated like typed text.
                binding.addressEdit.setText(data.toString());
            }
        } else {
            ToastUtils.showShort(R.string.clipboard_is_null);
        }
    }


    /**
     * Offers a cancel action and one further action, which dismisses the dialog and then opens
     * content in the web view when isActiveUrl is true, or copies it under the label "Label"
     * otherwise.
     */
    private void showScanResultDialog(String title, String content, String action, boolean isActiveUrl) {

        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(title).setMessage(content)
                .addAction(getResources().getString(R.string.str_cancel), (dialog, index) -> dismissDialog(dialog, index))
                .addAction(action, (dialog, index) -> {
                    dialog.dismiss();
                    if (isActiveUrl) {//扫描的是链接
                        X5WebViewActivity.start(mContext, content);
                    } else {
                        ClipboardHelper2.getInstance(mContext).copyText("Label", content);

                    }
                })
                .show();
    }

    private static void dismissDialog(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection component with this activity as its DtcTransferModule and injects
        // into it.
        DtcTransferComponent2.builder()
                .appComponent(appComponent)
                .dtcTransferModule(this)
                .build()
                .inject(this);
    }

    /**
     * Fills only the "symbol" and "address" extras read by initData; "currentBean" is not set.
     */
    public static void start(Context context, String address, String symbol) {
        Intent intent = new Intent(context, DtcTransferActivity.class);
        intent.putExtra("symbol", symbol);
        intent.putExtra("address", address);
        context.startActivity(intent);
    }

    @Override
    public void showMinAmount(String minAmount) {

    }

    /**
     * The amount is sent in smallest units: amount times dividend, with toBigInteger dropping any
     * fraction. 1.25 with a dividend of 100 gives "125", and with a dividend of 10 it gives "12".
     * The TransferResult keeps the display amount, the fee and the DTT dividend for the detail
     * screen.
     */
    private void sendTransfer(Map<String, Object> params) {
        params.put("req_id", UUID.randomUUID().toString());
        params.put("to", address);
        params.put("symbol", currentBalance.getSymbol()); //选中的钱包
        params.put("amount", amount.multiply(currentBalance.getDividend()).toBigInteger() + "");
        params.put("shard", GsonUtils.toJson(wallet));
        TransferResult transferResult = new TransferResult();
        transferResult.setAddress(this.address);
        transferResult.setHandlingfee(handlingFee);
        transferResult.setAmount(amount);
        transferResult.setDividend(this.dttBalance.getDividend());
        transferResult.setMyAddress(wallet.getAddress());
        transferResult.setSymbol(currentBalance.getSymbol());
        transferResult.setIconImage(currentBalance.getIconImage());

        mPresenter.openTransactionDetail(params,currentBalance,transferResult);

    }

    /**
     * 转账
     */
    private void sendDtcTransfer(Map<String, Object> params) {
        params.put("req_id", UUID.randomUUID().toString());
        params.put("to", address);
        params.put("symbol", currentBalance.getSymbol()); //选中的钱包
        params.put("amount", amount.multiply(currentBalance.getDividend()).toBigInteger() + "");
        params.put("dtc_address", wallet.getAddress());
        TransferResult transferResult = new TransferResult();
        transferResult.setAddress(this.address);
        transferResult.setHandlingfee(handlingFee);
        transferResult.setAmount(amount);
        transferResult.setDividend(this.dttBalance.getDividend());
        transferResult.setMyAddress(wallet.getAddress());
        transferResult.setSymbol(currentBalance.getSymbol());
        transferResult.setIconImage(currentBalance.getIconImage());

        mPresenter.openTransactionDetail(params,currentBalance,transferResult);
    }

}
