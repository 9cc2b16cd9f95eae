/*
 * Lets the user withdraw a token from a DTC wallet to an address on an external chain. The token
 * list, the current token and the network arrive as intent extras and are bound to the form. Text
 * watchers then recompute the fee and the submit-button state whenever the address or amount
 * changes. The address can be typed, pasted, picked from an address book or scanned with the HMS
 * scan kit, and scan results are parsed in three formats. Tapping transfer builds a request map
 * and a TransferResult summary and hands both to the presenter. The presenter reloads balances on
 * each resume and calls back updatePublicBalancesList, which rebinds the current token.
 */
package com.dalrevel.cn.mvp.ui.activity.dtc;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.base.DataBindingBaseActivity;
import app.binding.EditFormBindingBase;
import app.callback3.PermissionResultHandler;
import com.jess.arms.di.component.AppComponent;
import app.debounce.TrackEvent;
import app.di2.DtcPublicChainComponent2;
import app.dialog2.ExchangeBalanceDialog;
import app.dialog2.ExchangeNetworkDialog;
import app.dialog2.VerificationDialog;
import app.guard.ClickProxyHandler;
import contract.DtcPublicChainModule;
import app.user.UserInfoStore;
import app.util2.AmountTextWatcher;
import app.util2.ClipboardHelper2;
import app.util2.ImageLoader;
import app.util2.PermissionRequester;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.ChainNetworkBean;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;
import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;
import com.dalrevel.cn.mvp.presenter.dtc.DtcPublicChainPresenter;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;
import com.dalrevel.cn.view.ColorUnderlineSpan;
import com.dalrevel.cn.view.SimpleTextWatcher;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.dalrevel.cn.R;

/**
 * DTC 公链提现
 */
@SuppressLint("NonConstantResourceId")
public class DtcPublicChainActivity extends DataBindingBaseActivity<EditFormBindingBase, DtcPublicChainPresenter> implements DtcPublicChainModule {
    /**
     * Static because onDialogOkClicked is static, so one handler serves every instance; it is
     * created lazily on the first dialog click.
     */
    private static ClickProxyHandler dialogClickProxy;
    /**
     * Bound from the intent or by bindNetwork. The transfer builders read it directly, so a
     * transfer assumes a network has been bound first.
     */
    ChainNetworkBean network;
    BalancesBean currentBean;
    /**
     * Shown in the token picker and searched by symbol in bindCurrentToken;
     * updatePublicBalancesList replaces it with fresh balances.
     */
    List<BalancesBean> tokens;
    /**
     * The DTT entry from the presenter's balances. Its dividend scales the fee for display and its
     * symbol labels it; while it is null, the amount watcher only shows a toast.
     */
    BalancesBean dttBalance;
    /**
     * Typed amount in display units, set only by the amount watcher; it is multiplied by the
     * token's dividend to compare with the balance and to build the request.
     */
    private BigDecimal amount;
    /**
     * Raw fee from getPublicChainFee. Null means there is no positive amount, or the token was
     * just rebound, and that keeps submit disabled.
     */
    private BigDecimal handlingFee;
    /**
     * Mirrors the address field through its watcher; applyScannedAddress also assigns it directly.
     */
    private String targetAddress;
    /**
     * Created lazily by the top-bar buttons; when handleClick returns true the click is swallowed.
     */
    private ClickProxyHandler clickProxy;
    private WalletInfoBean walletInfo;

    /**
     * Only one watcher is attached at a time: bindCurrentToken removes the previous one before
     * installing one built for the new token's decimals.
     */
    private AmountTextWatcher amountWatcher;
    private ClipboardManager clipboardManager;

    /**
     * Passed to the address book and matched again in onActivityResult, so both uses must share
     * this value.
     */
    private final int addressRequestCode = 1057025;
    private VerificationDialog verificationDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dtc_public_chain;
    }


    @Override
    protected void initView() {
        // Clicks reach onViewClicked only for these nine ids; a case in that switch whose id is
        // not listed here never runs.
        setClickListeners(R.id.iv_copy, R.id.dtcTransfer, R.id.inputAll, R.id.iv_scan, R.id.sleSelectToken, R.id.netWork, R.id.etNetwork, R.id.iv_copy_contract, R.id.iv_user);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.topBar.setTitle(getResources().getString(R.string.dtc_public_chain));
        // Back button; the click goes through clickProxy first and finishes the activity only if
        // the proxy does not consume it.
        binding.topBar.addLeftImageButton(R.drawable.back_black, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> {
            if (clickProxy == null) clickProxy = new ClickProxyHandler();
            if (clickProxy.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/dtc/DtcPublicChainActivity", "lambda$initData$0", new Object[]{v}))) return;
            finish();
        });
        // History button; uses the same proxy check before asking the presenter to open the
        // history screen.
        binding.topBar.addRightImageButton(R.mipmap.icon_exchange_history, R.id.topbar_right_change_button).setOnClickListener(v -> {
            if (clickProxy == null) clickProxy = new ClickProxyHandler();
            if (clickProxy.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/dtc/DtcPublicChainActivity", "lambda$initData$1", new Object[]{v}))) return;
            presenter.openHistory();
        });

        // Wallet info is read once here. The transfer checks and updateSubmitState use this
        // snapshot, while the scan path reads the store again.
        walletInfo = UserInfoStore.getInstance().getWalletInfo();
        // Any of these extras may be absent, so the token and network are bound below only when
        // present.
        tokens = (List<BalancesBean>) getIntent().getSerializableExtra("tokens");
        currentBean = (BalancesBean) getIntent().getSerializableExtra("currentBean");
        network = (ChainNetworkBean) getIntent().getSerializableExtra("network");

        // onTextChanged copies the text into targetAddress before recomputing submit state, so the
        // check sees the new address; any edit also hides the hint view.
        binding.nameInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                targetAddress = s.toString();
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.hintView.setVisibility(View.GONE);
            }
        });

        // The token is bound before the network, and each only when its extra was supplied.
        if (ObjectUtils.isNotEmpty(currentBean)) {
            bindCurrentToken(currentBean);
        }
        if (ObjectUtils.isNotEmpty(network)) {
            bindNetwork(network);
        }
        setupTokenLinkText();
    }


    /**
     * Finds the DTT fee balance, swaps in the matching entry from tokens so the freshest balance
     * is used, and fills labels and icons. It then resets the amount form and attaches a watcher
     * built for this token's decimals.
     */
    private void bindCurrentToken(BalancesBean currentBean) {
        if (ObjectUtils.isNotEmpty(currentBean)) {
            this.currentBean = currentBean;
            // If no DTT entry is found, or the list is empty, dttBalance keeps its previous value
            // (null on the first bind).
            List<BalancesBean> balances = presenter.getBalancesList();
            if (ObjectUtils.isNotEmpty(balances)) {
                for (BalancesBean balance : balances) {
                    if ("DTT".equals(balance.getSymbol())) {
                        dttBalance = balance;
                        break;
                    }
                }
            }


            // The caller's bean may be a stale copy, for example after the picker dialogs;
            // replacing it with the same-symbol entry from tokens picks up the balance refreshed
            // by updatePublicBalancesList.
            if (ObjectUtils.isNotEmpty(tokens)) {
                //在列表中找到当前币种
                for (BalancesBean balancesBean : tokens) {
                    if (balancesBean.getSymbol().equals(this.currentBean.getSymbol())) {
                        this.currentBean = balancesBean;
                        break;
                    }
                }
            }

            if (ObjectUtils.isNotEmpty(this.currentBean.getIconImage())) {
                ImageLoader.loadImage(context, binding.fifthIcon, this.currentBean.getIconImage());
                ImageLoader.loadImage(context, binding.sixthIcon, this.currentBean.getIconImage());
            }

            binding.leftText.setText(this.currentBean.getSymbol());
            binding.rightText.setText(this.currentBean.getSymbol());
            binding.titleView.setText(this.currentBean.getAmountString());
            // Runs only on a rebind. The old watcher is removed before the field is cleared, so
            // clearing does not compute a fee for the previous token; the fee, fee label and
            // submit button are reset too.
            if (amountWatcher != null) {
                binding.amountInput.removeTextChangedListener(amountWatcher);
                binding.amountInput.setText("");
                handlingFee = null;
                binding.labelView.setText("");
                binding.submitButton.setEnabled(false);
            }

            // A token with zero decimals gets an integer-only keyboard; any other token also
            // allows a decimal point.
            if (ObjectUtils.isNotEmpty(this.currentBean) && this.currentBean.getDecimals() == 0) {
                binding.amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                binding.amountInput.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            }

            // The superclass handles the raw input using the token's decimals; the override below
            // runs after it and derives amount and fee from the resulting text.
            amountWatcher = new AmountTextWatcher(binding.amountInput, 35, this.currentBean.getDecimals()) {

                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    if (ObjectUtils.isNotEmpty(dttBalance)) {
                        // Empty text or a lone "." cannot be parsed, so amount falls back to 0 and
                        // the panels are hidden below.
                        try {
                            amount = new BigDecimal(s.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.eTag(e.getMessage());
                            amount = new BigDecimal(0);
                        }
                        // Only a positive amount produces a fee; zero hides both panels and nulls
                        // the fee, which disables submit.
                        if (amount.doubleValue() > 0) {
                            binding.firstPanel.setVisibility(View.VISIBLE);
                            handlingFee = DtcPublicChainActivity.this.currentBean.getPublicChainFee(amount);
                            StringBuffer stringBuffer = new StringBuffer();
                            // The fee is shown in DTT display units, cut (not rounded) to six
                            // places. For example, a raw fee of 1500000 with a DTT dividend of
                            // 1000000 gives 1.5, shown as "1.500000" followed by the DTT symbol.
                            stringBuffer.append(handlingFee.divide(dttBalance.getDividend()).setScale(6, RoundingMode.DOWN));
                            stringBuffer.append(dttBalance.getSymbol());
                            binding.labelView.setText(stringBuffer.toString());

                            binding.bottomRightText.setText(stringBuffer.toString());
                        } else {
                            handlingFee = null;
                            binding.firstPanel.setVisibility(View.INVISIBLE);
                            binding.secondPanel.setVisibility(View.INVISIBLE);
                        }
                        // Called on both branches, so the button follows every amount change.
                        updateSubmitState();
                    } else {
                        // With no DTT balance no fee can be shown, so amount and fee are left
                        // unchanged and only a toast appears.
                        ToastUtils.showShort(getResources().getString(R.string.parameter_error));
                    }
                }
            };
            binding.amountInput.addTextChangedListener(amountWatcher);
        }
    }

    /**
     * Enables submit only when the address has at least 42 characters, a fee exists and the
     * balance covers amount × dividend. Because handlingFee is set only after the watcher parses a
     * positive amount, amount is always set when the inner checks run.
     */
    private void updateSubmitState() {
        if (ObjectUtils.isNotEmpty(currentBean)) {
            BigDecimal balance = currentBean.getAmount();
            if (ObjectUtils.isNotEmpty(targetAddress) && targetAddress.length() >= 42 && ObjectUtils.isNotEmpty(handlingFee)) {
                // Balance and scaled amount are compared in smallest units. For example, with a
                // balance of 5000000, a dividend of 1000000 and an amount of 5, the values are
                // equal and submit is enabled; an amount of 6 gives 6000000, and submit is
                // disabled with a toast.
                if (balance.compareTo(amount.multiply(currentBean.getDividend())) == 0) {
                    binding.submitButton.setEnabled(true);
                } else {
                    // A strictly larger balance also needs wallet info; spending the exact balance
                    // does not.
                    int result = balance.compareTo(amount.multiply(currentBean.getDividend()));
                    //余额足够才让转账
                    if (ObjectUtils.isNotEmpty(walletInfo) && result > 0) {
                        binding.submitButton.setEnabled(true);
                    } else {
                        binding.submitButton.setEnabled(false);
                        // The toast appears on every keystroke while the amount exceeds the
                        // balance.
                        ToastUtils.showShort(getResources().getString(R.string.str_dtc_wallet_withdraw_balance_check));
                    }
                }
            } else {
                // An incomplete address or a missing fee disables the button silently.
                binding.submitButton.setEnabled(false);
            }
        }
    }


    /**
     * Shows the network name and contract address. The callers check for null before calling.
     */
    private void bindNetwork(ChainNetworkBean network) {
        this.network = network;
        binding.noteInput.setText(network.getNetworkName());
        binding.addressInput.setText(network.getContractAddress());
    }

    /**
     * Looks up the clipboard service lazily. Setting the address field fires its watcher, which
     * updates targetAddress and submit state.
     */
    private void pasteFromClipboard() {
        if (clipboardManager == null) clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipboardManager != null && clipboardManager.hasText()) {
            CharSequence text = clipboardManager.getText();
            if (text != null) {
                binding.nameInput.setText(text.toString());
            }
        } else {
            // Also reached when the service is unavailable, not only when the clipboard has no
            // text.
            ToastUtils.showShort(R.string.clipboard_is_null);
        }
    }


    @Override
    protected void onViewClicked(View view, int id) {
        switch (id) {
            case R.id.iv_scan:
                // Scanning starts only after camera permission is granted; request code 101 must
                // match the check in onActivityResult.
                PermissionRequester.requestCameraPermissions(new PermissionResultHandler(this) {
                    @Override
                    public void onPermissionsGranted() {
                        ScanUtil.startScan(DtcPublicChainActivity.this, 101, new HmsScanAnalyzerOptions.Creator().create());
                    }
                });
                break;
            case R.id.iv_copy:
                pasteFromClipboard();
                break;
            case R.id.netWork:
            case R.id.etNetwork:
            // All three ids open the token picker, and choosing a token then opens the network
            // picker (see onTokenChosen).
            case R.id.sleSelectToken:
                //选择币种
                showTokenList(tokens);
                break;
            case R.id.inputAll:
                if (ObjectUtils.isNotEmpty(currentBean)) {
                    // Fills the field with the full balance string, which fires the amount watcher
                    // to compute the fee and submit state.
                    binding.amountInput.setText(currentBean.getAmountString());
                }
                break;
            case R.id.dtcTransfer:
                // Checks run in order: the wallet must exist, then the target must differ from the
                // user's own address, and only then are the parameters built.
                if (ObjectUtils.isEmpty(walletInfo)) {
                    ToastUtils.showShort(getResources().getString(R.string.not_have_a_dtc_wallet));
                    return;
                }

                // Only an exact string match with the wallet's address is blocked.
                if (ObjectUtils.isNotEmpty(targetAddress) && targetAddress.equals(walletInfo.getAddress())) {
                    ToastUtils.showShort(getResources().getString(R.string.can_not_transfer_money_to_myself));
                    return;
                }

                // Each builder fills this map and calls the presenter itself, so nothing follows
                // the branch.
                Map<String, Object> params = new HashMap<>();
                // One-key wallets send dtc_address in place of shard.
                if (walletInfo.getOneKey()) {
                    fillOneKeyTransferParams(params);
                } else {
                    fillTransferParams(params);
                }
                break;
            case R.id.iv_copy_contract:
                // Copies the network's contract address only when a network is bound.
                if (ObjectUtils.isNotEmpty(network)) {
                    ClipboardUtils.copyText(network.getContractAddress());
                    ToastUtils.showShort(getResources().getString(R.string.str_copy_succeed));
                }
                break;
            case R.id.iv_user:
                //通讯录
                if (ObjectUtils.isNotEmpty(network)) {
                    DtcAddressBookActivity.start(this, addressRequestCode, network.getNetworkName());
                }
                break;
        }
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection component with this activity as the contract implementation and
        // injects the presenter used throughout.
        DtcPublicChainComponent2.builder().appComponent(appComponent).dtcPublicChainModule(this).build().inject(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results and results without data are ignored for both request codes.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 101) {
                //扫码回调
                HmsScan hmsScan = (HmsScan) data.getParcelableExtra("SCAN_RESULT");
                if (hmsScan != null) {
                    if (hmsScan.originalValue != null) {
                        String content = hmsScan.originalValue;
                        if (TextUtils.isEmpty(content)) {
                            showInvalidCodeDialog();
                        } else {
                            String regex = "^[0-9a-zA-Z]+$";
                            Pattern pattern = Pattern.compile(regex);
                            Matcher matcher = pattern.matcher(content); // 创建Matcher对象
                            if (matcher.matches()) { // 如果整个字符串与正则表达式匹配
                                LogUtils.a("scanreceiveCode", content);
                                Map<String, String> params = new HashMap<>();
                                params.put("address", content);
                                applyScannedAddress(params);
                            } else if (content.contains("ue://transferChain?address=")) {
                                LogUtils.a("scanreceiveCode", content);
                                try {
                                    URI uri = new URI(content);
                                    String query = uri.getQuery();
                                    Map<String, String> params = parseQueryParams(query);
                                    LogUtils.dTag("scanreceiveCode", params);
                                    WalletInfoBean walletInfoBean = UserInfoStore.getInstance().getWalletInfo();
                                    // A missing wallet or an empty query both end in the no-wallet
                                    // toast.
                                    if (ObjectUtils.isNotEmpty(walletInfoBean) && ObjectUtils.isNotEmpty(params)) {
                                        if (ObjectUtils.isNotEmpty(walletInfoBean) && !walletInfoBean.getAddress().equals(params.get("address"))) {
                                            applyScannedAddress(params);
                                        } else if (walletInfoBean.getAddress().equals(params.get("address"))) {
                                            ToastUtils.showShort(getResources().getString(R.string.cannot_transfer_money_to_yourself));
                                        } else {
                                            ToastUtils.showShort(getResources().getString(R.string.not_have_a_dtc_wallet));
                                        }
                                    } else {
                                        ToastUtils.showShort(getResources().getString(R.string.not_have_a_dtc_wallet));
                                    }
                                } catch (URISyntaxException e) {
                                    e.printStackTrace();
                                    showScanResultDialog(getResources().getString(R.string.str_scan_content), content, getResources().getString(R.string.str_copy), false);
                                }
                            } else if (content.contains("ethereum:")) {
                                try {
                                    Map<String, String> params = parseEthereumParams(content);
                                    if (ObjectUtils.isNotEmpty(params)) {
                                        applyScannedAddress(params);
                                    } else {
                                        showScanResultDialog(getResources().getString(R.string.str_scan_content), content, getResources().getString(R.string.str_copy), false);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    showScanResultDialog(getResources().getString(R.string.str_scan_content), content, getResources().getString(R.string.str_copy), false);
                                }
                            } else {
                                // Any other content is shown with a copy action and not used as an
                                // address.
                                showScanResultDialog(getResources().getString(R.string.str_scan_content), content, getResources().getString(R.string.str_copy), false);
                            }
                        }

                    } else {
                        showInvalidCodeDialog();
                    }
                }
            } else if (requestCode == addressRequestCode) {
                String address = data.getStringExtra("address");
                binding.nameInput.setText(address);

            }
        }
    }


    /**
     * setText already fires the address watcher; the direct assignment repeats it so the field and
     * targetAddress agree. An empty map changes nothing.
     */
    public void applyScannedAddress(Map<String, String> params) {
        if (ObjectUtils.isNotEmpty(params)) {
            binding.nameInput.setText(params.get("address"));
            targetAddress = params.get("address");
        }
    }

    /**
     * Splits on "&" and then on the first "=" only, so a value may itself contain "="; pairs
     * without "=" are skipped and a repeated key keeps its last value. For example,
     * "address=0xab&amount=1" gives address→0xab and amount→1.
     */
    private Map<String, String> parseQueryParams(String query) {

        Map<String, String> queryParams = new HashMap<>();
        String[] params = query.split("&");
        for (String param : params) {
            int indexOf = param.indexOf("=");
            if (indexOf < 0) continue;
            queryParams.put(param.substring(0, indexOf), param.substring(indexOf + 1));
        }
        return queryParams;
    }

    /**
     * Always returns a single "address" entry. For example, "ethereum:0xabc@1/transfer?value=1"
     * takes the text after the first ":" and cuts it at "@", giving "0xabc".
     */
    private Map<String, String> parseEthereumParams(String query) {

        Map<String, String> queryParams = new HashMap<>();
        String address = query.substring(query.indexOf(":") + 1);
        address = address.split("[@/?]")[0];
        queryParams.put("address", address);
        return queryParams;
    }

    /**
     * dtc 提现转账参数
     */
    private void fillTransferParams(Map<String, Object> params) {
        // A fresh random id for every tap, so repeated taps produce distinct requests.
        params.put("req_id", UUID.randomUUID().toString());//请求id字符串
        params.put("target_address", targetAddress);//targetAddress 目标地址
        params.put("target_network", network.getNetwork());//target_network 目标网络
        params.put("symbol", currentBean.getSymbol());//币种简称
        // Converts to smallest units and truncates any remainder, so 1.5 with a dividend of
        // 1000000 is sent as "1500000".
        params.put("amount", amount.multiply(currentBean.getDividend()).toBigInteger().toString());//数量（换算为最小单元）
        params.put("shard", GsonUtils.toJson(walletInfo));

        TransferResult transferResult = new TransferResult();
        transferResult.setAddress(targetAddress);
        transferResult.setHandlingfee(handlingFee);
        transferResult.setAmount(amount);
        // The fee is scaled by the DTT dividend, not the token's, because the fee is charged in
        // DTT.
        transferResult.setDividend(dttBalance.getDividend());
        transferResult.setMyAddress(walletInfo.getAddress());
        transferResult.setSymbol(currentBean.getSymbol());
        transferResult.setNetwork(network.getNetwork());
        transferResult.setFeeSymbol(dttBalance.getSymbol());
        transferResult.setNetworkName(network.getNetworkName());
        transferResult.setIconImage(network.getIconImage());
        // The presenter receives both the wire parameters and the display summary.
        presenter.openTransactionDetail(params, transferResult);
    }

    /**
     * dtc<一键直连> 提现转账参数
     */
    private void fillOneKeyTransferParams(Map<String, Object> params) {
        params.put("req_id", UUID.randomUUID().toString());//请求id字符串
        params.put("target_address", targetAddress);//targetAddress 目标地址
        params.put("target_network", network.getNetwork());//target_network 目标网络
        params.put("symbol", currentBean.getSymbol());//币种简称
        // Truncated to whole smallest units, as in fillTransferParams.
        params.put("amount", amount.multiply(currentBean.getDividend()).toBigInteger().toString());//数量（换算为最小单元）
        params.put("dtc_address", walletInfo.getAddress());

        TransferResult transferResult = new TransferResult();
        transferResult.setAddress(targetAddress);
        transferResult.setHandlingfee(handlingFee);
        transferResult.setAmount(amount);
        transferResult.setDividend(dttBalance.getDividend());
        transferResult.setMyAddress(walletInfo.getAddress());
        transferResult.setSymbol(currentBean.getSymbol());
        transferResult.setNetwork(network.getNetwork());
        transferResult.setFeeSymbol(dttBalance.getSymbol());
        transferResult.setNetworkName(network.getNetworkName());
        transferResult.setIconImage(network.getIconImage());
        presenter.openTransactionDetail(params, transferResult);
    }


    /**
     * Confirm either opens the message as a web page or copies it to the clipboard; every call in
     * this class passes false, so it copies.
     */
    private void showScanResultDialog(String title, String message, String confirmText, boolean isOpen) {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(title)
                .setMessage(message)
                .addAction(getResources().getString(R.string.str_cancel), (dialog, which) -> {
                    dialog.dismiss();
                })
                .addAction(confirmText, (dialog, which) -> {
                    dialog.dismiss();
                    if (isOpen) {
                        X5WebViewActivity.start(context, message);
                    } else {
                        ClipboardHelper2.getInstance(context).copyText("Label", message);
                    }
                })
                .show();
    }

    /**
     * An empty list is ignored. Otherwise the current token is rebound against the new list; since
     * a watcher already exists after the first bind, this also clears the typed amount and fee.
     */
    @Override
    public void updatePublicBalancesList(List<BalancesBean> balances) {
        if (ObjectUtils.isNotEmpty(balances)) {
            this.tokens = balances;
            if (ObjectUtils.isNotEmpty(currentBean)) {
                bindCurrentToken(currentBean);
            }
        }
    }

    @Override
    public void onTransferSuccess(TransferResult transferResult) {

    }

    @Override
    public void onTransferFailed(TransferResult transferResult) {

    }

    @Override
    public void onShowError(String msg) {

    }


    @Override
    protected void onDestroy() {
        if (verificationDialog != null) {
            verificationDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Balances reload on every resume, including the return from the scanner, the address book
        // and the detail screen.
        super.onResume();
        presenter.loadPublicBalances();
    }

    /**
     * Makes two substrings of the hint text bold, underlined and clickable, each opening a help
     * page; both strings must occur in the full text for the span ranges to be valid.
     */
    public void setupTokenLinkText() {
        String fullText = getString(R.string.str_dtc_extract);
        String clickable1 = getString(R.string.str_dtc_extract_mask);
        String clickable2 = getString(R.string.str_dtc_extract_tp);

        SpannableString spannable = new SpannableString(fullText);
        int colorHighlight = getColor(R.color.color_526CFF);

        // 第一个可点击部分：metamask
        int start1 = fullText.indexOf(clickable1);
        int end1 = start1 + clickable1.length();
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new UnderlineSpan(), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ColorUnderlineSpan(colorHighlight) {
            @Override
            public void onClick(View widget) {
                // Opens an external help page in the in-app web view.
                openWebPage("https://support.metamask.io/zh-cn/managing-my-tokens/custom-tokens/how-to-display-tokens-in-metamask/#how-to-add-a-custom-token");
            }
        }, start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 第二个可点击部分：TP钱包
        int start2 = fullText.indexOf(clickable2);
        int end2 = start2 + clickable2.length();
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new UnderlineSpan(), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ColorUnderlineSpan(colorHighlight) {
            @Override
            public void onClick(View widget) {
                openWebPage("https://help.tpwallet.io/cn/wallet-management/token/about-custom-token");
            }
        }, start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.bottomLeftText.setText(spannable);
        // Without LinkMovementMethod the clickable spans would not receive taps.
        binding.bottomLeftText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.bottomLeftText.setHighlightColor(Color.TRANSPARENT); // 防止点击时背景高亮
    }

    private void openWebPage(String url) {
        X5WebViewActivity.start(DtcPublicChainActivity.this, url);
    }


    /**
     * Modal, non-cancelable notice with a single confirm button. Its width is three quarters of
     * the screen minus 15dp; for example, 1080px at density 3 gives 810 − 45 = 765px.
     */
    public void showInvalidCodeDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_remind, null, false);

        Dialog alertDialog = new Dialog(this, R.style.BaseDialog);
        alertDialog.setContentView(dialogView);
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);

        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ScreenUtils.getScreenWidth() * 3 / 4 - SizeUtils.dp2px(15);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        alertDialog.show();
        TextView tv_content = dialogView.findViewById(R.id.tv_content);
        tv_content.setText(getResources().getString(R.string.qr_code_invalid));
        tv_content.setTextSize(14);
        TextView tv_yes = dialogView.findViewById(R.id.tv_yes);
        tv_yes.setText(getResources().getString(R.string.confirm_txt));
        // The static handler receives the dialog explicitly, so the listener holds no other
        // reference into the activity.
        tv_yes.setOnClickListener(v -> onDialogOkClicked(alertDialog, v));
        TextView tv_no = dialogView.findViewById(R.id.tv_no);
        tv_no.setVisibility(View.GONE);
        View view = dialogView.findViewById(R.id.view);
        view.setVisibility(View.GONE);
        TextView textViewTitle = dialogView.findViewById(R.id.text_view_title);
        textViewTitle.setVisibility(View.VISIBLE);
        textViewTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textViewTitle.setText(getResources().getString(R.string.str_warm_prompt));

    }

    /**
     * Dismisses the dialog unless the shared click proxy consumes the event.
     */
    private static void onDialogOkClicked(Dialog dialog, View v) {
        if (dialogClickProxy == null) {
            dialogClickProxy = new ClickProxyHandler();
        }
        TrackEvent t = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/dtc/DtcPublicChainActivity", "lambda$showDialog$2", new Object[]{v});
        if (dialogClickProxy.handleClick(t)) {
            return;
        }
        dialog.dismiss();
    }

    /**
     * The chosen token is passed to onTokenChosen, which asks for its network next.
     */
    public void showTokenList(List<BalancesBean> balancesBeans) {
        ExchangeBalanceDialog dialog = new ExchangeBalanceDialog(context, balancesBeans, this::onTokenChosen);
        dialog.show();
    }

    public void onTokenChosen(BalancesBean data) {
        // Token and network are applied together only after the second dialog returns both.
        new ExchangeNetworkDialog(context, data, (balancesBean, chainNetworkBean) -> onTokenSelected(balancesBean, chainNetworkBean)).show();
    }

    /**
     * The token is bound before the network, so the amount form resets for the new token before
     * the network fields change.
     */
    private void onTokenSelected(BalancesBean bean, ChainNetworkBean chainNetworkBean) {
        bindCurrentToken(bean);
        bindNetwork(chainNetworkBean);
    }


}
