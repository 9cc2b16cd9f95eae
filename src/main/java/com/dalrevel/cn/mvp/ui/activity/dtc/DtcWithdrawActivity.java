/*
 * Runs a withdrawal screen where the user picks a coin and network, supplies a destination address
 * and an amount, then hands the transfer to the presenter. The coin and network come either from
 * intent extras or from a coin-picker dialog followed by a network-picker dialog. Both paths end
 * in selectCoin, which finds the matching balance, shows its fee and installs the amount watcher.
 * The address can be typed, pasted, scanned as a QR code or returned from the address book; every
 * route passes through the address field's watcher. Address and amount edits both call
 * updateTransferButton, which reads the shared fields coin, selectedBalance, fee, amount,
 * toAddress and walletInfo to enable or disable the transfer button.
 */
package com.dalrevel.cn.mvp.ui.activity.dtc;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import app.base.DataBindingBaseActivity;

import app.callback3.PermissionResultHandler;
import app.debounce.TrackEvent;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import app.dialog2.PublicChainSelectDialog;
import app.dialog2.PublicChainTokenDialog2;
import app.guard.ClickProxyHandler;
import app.user.UserInfoStore;
import app.util2.AmountTextWatcher;
import app.util2.ClipboardHelper2;
import app.util2.ImageLoader;
import app.util2.PermissionRequester;
import app.binding.TransferBinding3;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.dtc.CoinDto;
import com.dalrevel.cn.mvp.model.entity.dtc.NetworksDto;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;
import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;
import com.dalrevel.cn.mvp.model.entity.event.UpdateDtcBalancesEvent;
import com.dalrevel.cn.mvp.presenter.dtc.DtcWithdrawPresenter;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;

import com.jess.arms.di.component.AppComponent;

import java.math.BigDecimal;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import contract.DtcWithdrawModule;

import app.di2.DaggerDtcWithdrawComponent;

import com.dalrevel.cn.R;

/**
 * The Dagger component built in setupActivityComponent receives this activity as its module, and
 * the presenter's results come back through the overridden callbacks below.
 */
public class DtcWithdrawActivity extends DataBindingBaseActivity<TransferBinding3, DtcWithdrawPresenter> implements DtcWithdrawModule {
    CoinDto coin;
    NetworksDto network;
    /**
     * Balance list read from the presenter in initData; it is replaced only by a non-empty list
     * delivered with UpdateDtcBalancesEvent.
     */
    List<BalancesBean> balances;

    private String symbol;
    /**
     * Parsed from the amount field by amountWatcher; any text BigDecimal rejects, such as an empty
     * field, becomes zero.
     */
    private BigDecimal amount;
    /**
     * Set from the selected coin in selectCoin; while it is null updateTransferButton keeps the
     * button disabled.
     */
    private BigDecimal fee;
    /**
     * Entry of balances whose symbol equals the coin's dtcName; it stays null when no entry
     * matches, and updateTransferButton then leaves the button untouched.
     */
    private BalancesBean selectedBalance;
    /**
     * Mirrors the address field through the watcher added in bindAddressInput, so any text put
     * into that field also updates this value.
     */
    private String toAddress;
    private AmountTextWatcher amountWatcher;
    private WalletInfoBean walletInfo;

    /**
     * Request code for the address book screen, checked in onActivityResult; the QR scanner uses
     * 101 instead.
     */
    private final int TRANSFER_REQUEST_CODE = 1057025;       //交易地址


    @Override
    protected int getLayoutId() {
        return R.layout.activity_dtc_withdraw;
    }

    @Override
    protected void initView() {
        // Each of these ids is dispatched to onViewClicked; the token row and both network views
        // lead to the same coin picker.
        setClickListeners(R.id.iv_copy, R.id.dtcTransfer,
                R.id.inputAll,R.id.iv_scan,R.id.sleSelectToken,R.id.netWork,R.id.etNetwork,R.id.iv_user);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onViewClicked(View v, int id) {
        switch (id) {
            case R.id.inputAll:
                //输入全部金额
                if (selectedBalance != null) {
                    // Setting the text fires amountWatcher, which parses the full balance and
                    // re-evaluates the transfer button.
                    binding.etAmount.setText(selectedBalance.getAmountString());
                }
                break;
            case R.id.sleSelectToken:
            case R.id.netWork:
            case R.id.etNetwork:
                //查询所有币种获取币种列表 供用户选择
                showCoinPicker();
                break;
            case R.id.iv_copy:
                //从剪贴板粘贴地址
                pasteFromClipboard();
                break;
            case R.id.dtcTransfer:
                // Only an exact, case-sensitive string match with the wallet's own address is
                // refused; any other address goes to submitTransfer with a new empty map.
                if(ObjectUtils.isNotEmpty(walletInfo) && ObjectUtils.isNotEmpty(toAddress) && toAddress.equals(walletInfo.getAddress())){
                    ToastUtils.showShort(getResources().getString(R.string.can_not_transfer_money_to_myself));
                }else{
                    submitTransfer(new HashMap<>());
                }
                break;
            case R.id.iv_scan:
                // The scanner starts only after camera permission is granted, and its result
                // returns to onActivityResult with request code 101.
                PermissionRequester.requestCameraPermissions(new PermissionResultHandler(this) {
                    @Override
                    public void onPermissionsGranted() {
                        // 启动扫码页面
                        ScanUtil.startScan(DtcWithdrawActivity.this, 101, new HmsScanAnalyzerOptions.Creator().create());
                    }
                });
                break;
            //地址簿
            case R.id.iv_user:
                LogUtils.dTag(TAG, network);
                // The address book is filtered by the network's coin name, so without a selected
                // network the tap only logs.
                if (network != null) {
                    DtcAddressBookActivity.start(this,TRANSFER_REQUEST_CODE,network.getCoinName());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Single guard instance shared by the back and history buttons, created lazily on the first
     * tap of either.
     */
    private ClickProxyHandler clickGuard20;

    private void onBackClick(View v){
        if(clickGuard20==null){
            clickGuard20 = new ClickProxyHandler();
        }
        // When handleClick returns true the tap is swallowed and the activity stays open; the
        // TrackEvent identifies which handler fired.
        if (clickGuard20.handleClick(TrackEvent
                .of("com/dalrevel/cn/mvp/ui/activity/dtc/DtcWithdrawActivity","lambda$initData$0",new Object[]{v}))) {
            return;
        }else{
            finish();
        }
    }
    private void onHistoryClick(View v){
        if(clickGuard20==null){
            clickGuard20 = new ClickProxyHandler();
        }
        if (clickGuard20.handleClick(TrackEvent
                .of("com/dalrevel/cn/mvp/ui/activity/dtc/DtcWithdrawActivity","lambda$initData$1",new Object[]{v}))) {
            return;
        }else{
            // Opening the history screen is left to the presenter.
            presenter.openHistory();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.topbar.setTitle(getResources().getString(R.string.str_dtc_withdraw));
        binding.topbar.addLeftImageButton(R.drawable.back_black, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);
        binding.topbar.addRightImageButton(R.mipmap.icon_exchange_history,R.id.topbar_right_change_button).setOnClickListener(this::onHistoryClick);
        //获取钱包信息
        walletInfo = UserInfoStore.getInstance().getWalletInfo();

        coin = getIntent().getParcelableExtra("currentBean");
        network = getIntent().getParcelableExtra("network");
        //当前币种
        symbol = getIntent().getStringExtra("symbol");
        // Must be read before selectCoin runs below, because selectCoin returns early when
        // balances is empty.
        balances = presenter.getBalancesList();

        // The watcher is attached before any address can be filled, so paste, scan and address
        // book results all reach toAddress through it.
        bindAddressInput(binding.dtcAddress);
        //如果两个参数都存在的话，就不用去请求币种信息了
        if (!ObjectUtils.isNotEmpty(coin) || !ObjectUtils.isNotEmpty(network)) {
            if (ObjectUtils.isNotEmpty(symbol)) {
                //查询所有币种获取币种列表 供用户选择
                presenter.loadWithdrawCoins();
            }
        } else {
            selectCoin(coin);
            selectNetwork(network);
        }
    }

    /**
     * 填充地址
     */
    public void fillAddress(Map<String,String> queryParam){
        // A null or empty map is ignored; setText already updates toAddress through the watcher,
        // and the assignment below sets the same value.
        if(ObjectUtils.isNotEmpty(queryParam)){
            binding.dtcAddress.setText(queryParam.get("address"));
            toAddress = queryParam.get("address");
        }
    }
    /**
     * 币种列表返回后 找到当前币种并显示链选择
     */
    @Override
    public void onCoinListLoaded(List<CoinDto> coins) {
        // The first coin whose dtcName equals the symbol extra opens the network picker; if none
        // matches, no dialog appears.
        if (ObjectUtils.isNotEmpty(coins)) {
            for (int i = 0; i < coins.size(); i++) {
                CoinDto coin = coins.get(i);
                //选择要提的币，找到对应的币种信息
                if (coin.getDtcName().equals(symbol)) {
                    showNetworkPicker(coin);
                    break;
                }
            }
        }
    }
    /**
     * 监听当前界面的地址编辑栏 根据当前的焦点编辑栏的ID来修改为指定的值
     */
    private void bindAddressInput(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String inputContent = charSequence.toString();
                // Only the address field writes toAddress, but every edit re-checks the transfer
                // button.
                if(editText.getId() == R.id.dtcAddress){
                    toAddress  = inputContent;
                }
                updateTransferButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 更新转账按钮状态
     */
    private void updateTransferButton() {
        //判断后台返回的币种是否为空
        if (ObjectUtils.isNotEmpty(coin) && selectedBalance != null) {
            // selectedBalance is checked above, since selectCoin may not have found a balance
            // for the current coin.
            BigDecimal withdrawBalance = selectedBalance.getAmount();
            // The button is enabled only when walletInfo is present, toAddress is non-empty, fee
            // and amount are set, amount is strictly greater than fee, and the balance covers
            // amount multiplied by the balance's dividend.
            LogUtils.eTag(DtcWithdrawActivity.class.getSimpleName(), amount, toAddress);
            //判断地址和数额
            if (ObjectUtils.isNotEmpty(toAddress) &&ObjectUtils.isNotEmpty(fee)&&ObjectUtils.isNotEmpty(amount) && this.amount.compareTo(fee) > 0) {
                //余额比较
                if (ObjectUtils.isNotEmpty(walletInfo) && withdrawBalance.compareTo(amount.multiply(selectedBalance.getDividend())) == 0) {
                    binding.dtcTransfer.setEnabled(true);
                } else {
                    // Example: fee 1, amount 5, dividend 10 needs 50; a balance of 50 compares
                    // equal and 60 compares greater, both enabling the button, while 40 disables
                    // it and shows the balance toast on every such edit.
                    int a = withdrawBalance.compareTo(amount.multiply(selectedBalance.getDividend()));
                    if (ObjectUtils.isNotEmpty(walletInfo) && a > 0 ) {
                        binding.dtcTransfer.setEnabled(true);
                    } else {
                        binding.dtcTransfer.setEnabled(false);
                        ToastUtils.showShort(getResources().getString(R.string.str_dtc_wallet_withdraw_balance_check));
                    }
                }
            } else {
                // Reached for a missing address, a missing fee or an amount not above the fee,
                // such as amount 1 with fee 1; the button is disabled with no toast.
                binding.dtcTransfer.setEnabled(false);
            }
        }
    }

    /**
     * 粘贴
     */
    private ClipboardManager clipboardManager;

    private void pasteFromClipboard() {
        if (clipboardManager == null) {
            // The clipboard service is looked up once and cached for later taps.
            clipboardManager = (ClipboardManager) this.getSystemService(this.CLIPBOARD_SERVICE);
        }
        // Pasted text goes into the address field, so toAddress and the button update through the
        // watcher; an empty clipboard only shows a toast.
        if (clipboardManager != null && clipboardManager.hasText()) {
            CharSequence text = clipboardManager.getText();
            if (text != null) {
                binding.dtcAddress.setText(text.toString());
            }
        } else {
            //提示剪贴板为空
            ToastUtils.showShort(R.string.clipboard_is_null);
        }
    }

    /**
     * 根据选择的币种显示提币主界面内容
     */
    private void selectCoin(CoinDto coin) {
        // A null or empty coin changes nothing, not even the stored coin.
        if (ObjectUtils.isNotEmpty(coin)) {
            this.coin = coin;

            // With no balances loaded the coin is stored, but fee, views and watcher keep their
            // previous state.
            if (ObjectUtils.isNotEmpty(balances)) {
                // Cleared first so a balance left from the previous coin cannot survive when the
                // new coin has no match.
                selectedBalance = null;
                for (BalancesBean b : balances) {
                    //选择要提的币，找到对应的币种信息
                    if (b.getSymbol().equals(coin.getDtcName())) {
                        selectedBalance = b;
                        break;
                    }
                }
            }else{
                return;
            }
            // With no match, the old views stay on screen and no watcher is rebuilt, but
            // selectedBalance is null, so updateTransferButton does nothing.
            if (ObjectUtils.isNotEmpty(selectedBalance)) {
                if (ObjectUtils.isNotEmpty(selectedBalance.getIconImage())) {
                    ImageLoader.loadImage(context, binding.logo, selectedBalance.getIconImage());
                    ImageLoader.loadImage(context, binding.logoToken, selectedBalance.getIconImage());
                }
                binding.symbol.setText(selectedBalance.getSymbol());
                binding.symbolToken.setText(selectedBalance.getSymbol());
                binding.balance.setText(selectedBalance.getAmountString());

                // The previous watcher is removed so repeated selections, from the picker or a
                // balance event, do not stack several listeners on the amount field.
                if (amountWatcher != null) {
                    binding.etAmount.removeTextChangedListener(amountWatcher);
                }

                //设置手续费
                if (ObjectUtils.isNotEmpty(coin)) {
                    binding.rlHandleFee.setVisibility(View.VISIBLE);
                    binding.rlminAmount.setVisibility(View.VISIBLE);
                    // The same text, the fee followed by a space and the coin's name, fills both
                    // the handling-fee and the minimum-amount rows, matching the rule in
                    // updateTransferButton that the amount must exceed the fee.
                    fee = new BigDecimal(coin.getFee());
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(fee);
                    buffer.append(" ");
                    buffer.append(coin.getName());
                    binding.handlingFee.setText(buffer.toString());
                    binding.tvMinAmount.setText(buffer.toString());
                }
                //监听输入的金额
                amountWatcher = new AmountTextWatcher(binding.etAmount, 35, selectedBalance.getDecimals()) {
                    @Override
                    public void afterTextChanged(Editable s) {
                        super.afterTextChanged(s);
                        // The super call runs first; if the text cannot be parsed the amount falls
                        // back to zero, which keeps the button disabled for any non-negative fee.
                        try {
                            amount = new BigDecimal(s.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.eTag(e.getMessage());
                            amount = new BigDecimal(0);
                        }
                        updateTransferButton();
                    }
                };
                binding.etAmount.addTextChangedListener(amountWatcher);

            }
        }
    }

    /**
     * 显示币种列表页面,选中该币种
     */
    public void showCoinPicker() {

        // Picking a coin does not apply it yet; only choosing a network in the next dialog calls
        // selectCoin and selectNetwork.
        PublicChainTokenDialog2 d = new PublicChainTokenDialog2(context, new PublicChainTokenDialog2.CoinSelectListener() {

            @Override
            public void onCoinSelected(CoinDto coin) {
                //选择币种,弹出链选择
                showNetworkPicker(coin);
            }
        });
        d.show();
    }


    /**
     * 显示链
     */
    public void showNetworkPicker(CoinDto coin) {
        PublicChainSelectDialog d = new PublicChainSelectDialog(context, coin, new PublicChainSelectDialog.OnNetworkSelectListener() {

            @Override
            public void onNetworkSelected(CoinDto coin, NetworksDto network) {
                //清除数据
                binding.etAmount.setText("");
                binding.handlingFee.setText("");
                binding.tvMinAmount.setText("");
                binding.dtcTransfer.setEnabled(false);
                selectCoin(coin);
                selectNetwork(network);
            }
        });
        d.show();
    }

    /**
     * 显示网络
     */
    private void selectNetwork(NetworksDto network) {
        this.network = network;
        // Expects a non-null network, since its coin name is read here without a check.
        binding.etNetwork.setText(network.getCoinName());
    }

    /**
     * The second action either opens the content in the web view or copies it, depending on isURL;
     * the cancel action only dismisses.
     */
    private void showScanResultDialog(String title, String content, String action, boolean isURL) {
        new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder(this)
                .setTitle(title)
                .setMessage(content)
                .addAction(getResources().getString(R.string.str_cancel), (dialog, index) -> {
                    onDialogCancelClick(dialog,index);
                })
                .addAction(action, (dialog, index) -> {
                    onScanDialogAction(isURL,content,dialog,index);
                })
                .show();
    }

    /**
     * 解析应用内部转账链接的参数
     */
    private Map<String, String> parseTransferQuery(String content) {
        // Splits on "&" and then at the first "=" of each pair, skips pairs without "=", and lets
        // a later duplicate key overwrite an earlier one; "address=abc&amount=1" gives address abc
        // and amount 1, with no URL decoding.
        Map<String,String> map = new HashMap<>();
        String[] pairs = content.split("&");
        for (int i=0; i<pairs.length; i++) {
            String pair = pairs[i];
            int idx = pair.indexOf("=");
            if (idx < 0) {
                continue;
            }
            map.put(pair.substring(0, idx), pair.substring(idx+1));
        }
        return map;
    }

    /**
     * 解析ETH钱包二维码 获取钱包地址
     */
    private Map<String,String> parseEthereumUri(String content){
        Map<String,String> map = new HashMap<>();
        // Everything after the first ":" up to any "@", "/" or "?" is kept as the address.
        // "ethereum:abc" gives "abc". The caller only gets here for text containing
        // "ethereum:", so a colon is always present.
        String address = content.substring(content.indexOf(":")+1);
        // The limit of 2 keeps only the leading segment; "ethereum:abc@1/transfer?x=1" gives
        // "abc".
        address = address.split("[@/?]", 2)[0];
        map.put("address",address);
        return map;
    }
    /**
     * Static guard shared by every instance of this activity, used only by the invalid-QR dialog's
     * confirm button.
     */
    private static ClickProxyHandler dialogClickGuard;
    private static void onWarningConfirmClick(Dialog dlg, View v) {
        if (dialogClickGuard == null) {
            dialogClickGuard = new ClickProxyHandler();
        }
        // A swallowed tap leaves the dialog open; otherwise the dialog is dismissed.
        if (dialogClickGuard.handleClick(TrackEvent
                .of("com/dalrevel/cn/mvp/ui/activity/dtc/DtcWithdrawActivity",  "lambda$showDialog$2", new Object[]{v}))) {
            return;
        }else{
            dlg.dismiss();
        }

    }


    /**
     * The dialog cannot be cancelled by back or by an outside touch, so its confirm button is the
     * only way to close it.
     */
    public void showInvalidQrDialog(){
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_remind, null, false);
        final Dialog dialog = new Dialog(this, R.style.BaseDialog);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Three quarters of the screen width minus 15dp; on a 1080px screen at density 3 that is
        // 810 - 45 = 765px.
        layoutParams.width = ScreenUtils.getScreenWidth() * 3 / 4 - SizeUtils.dp2px(15.0F);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.show();

        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(getResources().getString(R.string.qr_code_invalid));
        tvContent.setTextSize(14);


        //按钮
        TextView tv_yes = view.findViewById(R.id.tv_yes);
        tv_yes.setText(getResources().getString(R.string.confirm_txt));
        tv_yes.setOnClickListener(v->{
                onWarningConfirmClick(dialog,v);
        });
        TextView tv_cancel = view.findViewById(R.id.tv_no);
        // The cancel button and its divider are hidden, leaving a single confirm button.
        tv_cancel.setVisibility(View.GONE);
        View viewline = view.findViewById(R.id.view);
        viewline.setVisibility(View.GONE);

        TextView textview_title = view.findViewById(R.id.text_view_title);
        textview_title.setVisibility(View.VISIBLE);
        textview_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
        textview_title.setText(getResources().getString(R.string.str_warm_prompt));
    }

    private static void onDialogCancelClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
        dialog.dismiss();
    }

    /**
     * The dialog is dismissed before the web view opens or the copy is made.
     */
    private void onScanDialogAction(boolean isURL, String content, com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
        dialog.dismiss();
        if(isURL){
            X5WebViewActivity.start(context,content);
        }else{
            ClipboardHelper2.getInstance(context).copyText("Label", content);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and results without data, are ignored for both request codes.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 101) {

                // Scan text is classified in order: empty or null shows the invalid dialog, pure
                // letters and digits are taken as an address, the in-app transfer link is parsed,
                // "ethereum:" text is stripped to its address, and anything else is offered for
                // copying.
                HmsScan scan = (HmsScan) data.getParcelableExtra("SCAN_RESULT");
                if (scan != null) {
                        String scanResult = scan.originalValue;
                        if(scanResult != null){
                            if(TextUtils.isEmpty(scanResult)){
                                showInvalidQrDialog();
                            }else{
                                String regex = "^[0-9a-zA-Z]+$";
                                Pattern pattern = Pattern.compile(regex);
                                Matcher matcher = pattern.matcher(scanResult);
                                 // Checked first, so text such as "ethereum:abc" fails here
                                 // because of its colon and falls through to the later branches.
                                 if(matcher.matches()){
                                     //地址格式
                                     LogUtils.a("scanreceiveCode",scanResult);
                                     Map<String,String> map = new HashMap<>();
                                     map.put("address",scanResult);
                                     fillAddress(map);
                                 }else if(scanResult.contains("ue://transferChain?address=")){
                                     //跳转交易 将地址填充
                                     LogUtils.a("scanreceiveCode",scanResult);
                                     try {
                                         URI uri = new URI(scanResult);
                                         String queryParam = uri.getQuery();
                                         Map<String,String> m = parseTransferQuery(queryParam);
                                         LogUtils.dTag("scanreceiveCode",m);
                                         WalletInfoBean walletInfo = UserInfoStore.getInstance().getWalletInfo();
                                         if(ObjectUtils.isNotEmpty(walletInfo) && ObjectUtils.isNotEmpty(m)){
                                             // The wallet's own address is refused with a toast;
                                             // any other address is filled in.
                                             if(ObjectUtils.isNotEmpty(walletInfo) && !walletInfo.getAddress().equals(m.get("address"))){
                                                 fillAddress(m);
                                             }else{
                                                 if(walletInfo.getAddress().equals(m.get("address"))){
                                                     ToastUtils.showShort(getResources().getString(R.string.cannot_transfer_money_to_yourself));
                                                 }else{
                                                     ToastUtils.showShort(getResources().getString(R.string.not_have_a_dtc_wallet));
                                                 }
                                             }
                                         }else{
                                             ToastUtils.showShort(getResources().getString(R.string.not_have_a_dtc_wallet));
                                         }
                                     } catch (URISyntaxException e) {
                                         e.printStackTrace();
                                         // A link that java.net.URI cannot parse is shown as plain
                                         // content with a copy action.
                                         showScanResultDialog(getResources().getString(R.string.str_scan_content),scanResult,getResources().getString(R.string.str_copy),false);
                                     }
                                 }else if(scanResult.contains("ethereum:")){
                                     //其他地址 将地址解析 显示
                                     try {
                                         Map<String,String> m = parseEthereumUri(scanResult);
                                         if(ObjectUtils.isNotEmpty(m)){
                                             fillAddress(m);
                                         }else{
                                             showScanResultDialog(getResources().getString(R.string.str_scan_content),scanResult,getResources().getString(R.string.str_copy),false);
                                         }
                                     } catch (Exception e) {
                                         e.printStackTrace();
                                         showScanResultDialog(getResources().getString(R.string.str_scan_content),scanResult,getResources().getString(R.string.str_copy),false);
                                     }
                                 }else{
                                     //内容 显示复制
                                     showScanResultDialog(getResources().getString(R.string.str_scan_content),scanResult,getResources().getString(R.string.str_copy),false);
                                 }
                            }
                        }else{
                            showInvalidQrDialog();
                        }
                }
            }else if (requestCode == TRANSFER_REQUEST_CODE){
                // Setting the field updates toAddress through the address watcher.
                String address = data.getStringExtra("address");
                binding.dtcAddress.setText(address);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed before super.onDestroy so its window does not outlive
        // the activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects the presenter and its dependencies, with this activity supplied as the module.
        DaggerDtcWithdrawComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this);
    }

    private QMUITipDialog loadingDialog;

    /**
     * 提交提币
     */
    private void submitTransfer(Map<String, Object> transferMessage) {
        // Requires coin, network, walletInfo and selectedBalance to be non-null, since each is
        // dereferenced below without a check.
        transferMessage.put("account", UserInfoStore.getInstance().getNodeCode());
        transferMessage.put("toAddress", toAddress);
        transferMessage.put("chain", String.valueOf(network.getMainCoinType()));
        transferMessage.put("coinType", coin.getName());

        LogUtils.eTag(DtcWithdrawActivity.class.getSimpleName(), amount);
        transferMessage.put("amount", String.valueOf(amount));

        transferMessage.put("fromAddress", walletInfo.getAddress());         //本钱包地址
        transferMessage.put("type","2");
        // Carries the display values for the detail step, while the map holds the request fields;
        // the presenter receives both.
        TransferResult result = new TransferResult();
        result.setAddress(toAddress);
        result.setHandlingfee(fee);
        result.setAmount(amount);
        result.setMyAddress(walletInfo.getAddress());
        result.setSymbol(selectedBalance.getSymbol());
        result.setNetwork(network.getCoinName());
        result.setIconImage(network.getLogo());
        result.setInSymbol(coin.getName());
        presenter.openTransactionDetail(transferMessage,result);
    }


    @Override
    public void onTransferResult(TransferResult value) {

    }

    /**
     * Runs on the main thread; a non-empty list replaces balances and re-runs selectCoin, which
     * refreshes the shown balance and fee and rebuilds the amount watcher without clearing the
     * entered amount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeFun(UpdateDtcBalancesEvent updateDtcBalancesEvent){
        List<BalancesBean> listBalances = presenter.getBalancesList();
        if(ObjectUtils.isNotEmpty(listBalances)){
            this.balances = listBalances;
            if(ObjectUtils.isNotEmpty(coin)){
                selectCoin(coin);
            }
        }
    }
}
