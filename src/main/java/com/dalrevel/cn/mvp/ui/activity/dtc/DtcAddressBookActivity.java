/*
 * Shows the user's saved chain addresses, keeps only those on the network passed in the start
 * intent, and returns the tapped address to the calling activity. initData normalises the network
 * and asks the presenter for the list, and updateAddress filters and binds whatever list it is
 * given. Pull-to-refresh and onRetryLoad reload through the same presenter. The add button opens a
 * dialog whose scan action asks for camera permission and launches a scan with request code 101.
 * onActivityResult then sorts the scanned text into that dialog's address field, a toast, or a
 * text dialog with a copy action.
 */
package com.dalrevel.cn.mvp.ui.activity.dtc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.DataBindingBaseActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcAddressBook;
import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;
import com.dalrevel.cn.mvp.presenter.dtc.DtcAddressBookPresenter;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;

import app.util2.ClipboardHelper2;
import app.util2.ImageLoader;
import app.util2.PermissionRequester;
import app.callback3.PermissionResultHandler;
import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;
import app.user.UserInfoStore;
import app.binding.HistoryBinding2;
import app.dialog2.AddressDeleteDialog;
import app.dialog2.AddressEditDialog;
import app.dialog2.DtcAddressBookDialog;
import app.di2.DaggerDtcAddressBookComponent;
import app.wallet.adapter.AddressBookAdapter;

import com.jess.arms.di.component.AppComponent;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import contract.DtcAddressBookModule;

import com.dalrevel.cn.R;

/**
 * 地址簿
 */
@SuppressLint("NonConstantResourceId")
public class DtcAddressBookActivity extends DataBindingBaseActivity<HistoryBinding2, DtcAddressBookPresenter> implements DtcAddressBookModule {
    /**
     * Add-address dialog, rebuilt on every tap of the add button. fillAddress writes scanned
     * addresses into it, so it is null until the button has been tapped once.
     */
    private DtcAddressBookDialog addMenu;
    /**
     * Network name from the start intent, shortened in initData. updateAddress keeps only entries
     * whose network equals it ignoring case, so a null or empty value leaves the list empty.
     */
    private String network;


    /**
     * Reloads through the presenter; the list is shown only when updateAddress is called.
     */
    @Override
    public void reloadAddressList() {
        presenter.loadAddressList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dtc_address_book;
    }

    @Override
    protected void initView() {
        //开启下拉刷新
        binding.rvHistory.setLoadingListener(presenter);
        //关闭上拉加载
        binding.rvHistory.setLoadingMoreEnabled(false);
        // Only the add button is routed to onViewClicked.
        setClickListeners(R.id.butAdd);
    }

    @Override
    protected void onViewClicked(View view, int vId) {
        if (vId == R.id.butAdd) {
            // A new dialog replaces any earlier one on each tap, so fillAddress always targets the
            // latest.
            addMenu = new DtcAddressBookDialog(context, new DtcAddressBookDialog.AddressBookListener() {
                @Override
                public void onScan() {
                    PermissionRequester.requestCameraPermissions(new PermissionResultHandler(DtcAddressBookActivity.this) {
                        @Override
                        public void onPermissionsGranted() {
                            // Request code 101 must match the check in onActivityResult, otherwise
                            // the scan result is ignored.
                            ScanUtil.startScan(DtcAddressBookActivity.this, 101, new HmsScanAnalyzerOptions.Creator().create());
                        }
                    });
                }

                @Override
                public void onSubmit(int a, String k, String v, String n, String o) {
                    // The five submitted values go straight to createChainAddress, the first as
                    // its decimal string, e.g. 3 becomes "3".
                    presenter.createChainAddress(String.valueOf(a), k, v, n, o);
                }
            });
            addMenu.show();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as its module and injects this activity's
        // fields, such as presenter.
        DaggerDtcAddressBookComponent.builder().appComponent(appComponent).dtcAddressBookModule(this).build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Case-insensitive mapping of display names to short codes, e.g. "Ethereum" becomes "eth",
        // and "BNB Smart Chain" or "bsc" becomes "bnb". Any other name is kept as given.
        network = getIntent().getStringExtra("network");
        if (ObjectUtils.isNotEmpty(network)) {
            if (network.equalsIgnoreCase("tron")) {
                network = "trx";
            } else if (network.equalsIgnoreCase("Ethereum")) {
                network = "eth";
            } else if (network.equalsIgnoreCase("bsc") || network.equalsIgnoreCase("BNB Smart Chain")) {
                network = "bnb";
            }
        }
        binding.topBar.setTitle(getResources().getString(R.string.dtc_address_book));
        // The back button goes through onBackClicked, whose guard can block the tap.
        binding.topBar.addLeftImageButton(R.drawable.back_black, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClicked);
        ImageLoader.loadResourceImage(context, binding.ivNoData, R.drawable.ic_no_data);
        //设置下拉刷新的样式
        binding.rvHistory.setRefreshProgressStyle(23);
        //设置上拉加载的样式
        binding.rvHistory.setLoadingMoreProgressStyle(23);
        // Initial load. Later pull-to-refresh calls reach the presenter directly, since it is the
        // list's loading listener.
        presenter.loadAddressList();
    }

    @Override
    public void onRetryLoad() {
        // Retry does the same reload as the initial load.
        presenter.loadAddressList();
    }

    @Override
    public void showNoData() {
        // This file makes the no-data view visible only here; updateAddress hides it again once
        // the adapter has items.
        binding.llNoData.setVisibility(View.VISIBLE);
    }

    /**
     * Copies the "address" entry into the add dialog; a null or empty map does nothing. addMenu is
     * set when the scan comes from that dialog's scan action.
     */
    public void fillAddress(Map<String, String> resultMap) {
        if (ObjectUtils.isNotEmpty(resultMap)) {
            addMenu.setAddress(resultMap.get("address"));
        }
    }

    public void copyAddress(String address) {
        // The dialog's callback is copyToClipboard, which passes the address to
        // presenter.deleteAddress.
        AddressDeleteDialog dialog = new AddressDeleteDialog(context, address, this::copyToClipboard);
        dialog.show();
    }

    /**
     * Builds a single-button reminder from dialog_remind. Back presses and outside touches cannot
     * close it, so the confirm button is the only way out.
     */
    public void showInvalidCodeDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_remind, null, false);
        Dialog dialog = new Dialog(this, R.style.BaseDialog);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.CENTER;
        // Worked example: if ScreenUtils.getScreenWidth() returns 1080 and SizeUtils.dp2px(15f) returns 45, the width is 1080 *
        // 3 / 4 - 45 = 765.
        params.width = ScreenUtils.getScreenWidth() * 3 / 4 - SizeUtils.dp2px(15f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        dialog.show();

        // The texts are set after show() on the same inflated view, so they still appear in the
        // visible dialog.
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setText(getResources().getString(R.string.qr_code_invalid));
        tvContent.setTextSize(14f);
        TextView tvYes = (TextView) view.findViewById(R.id.tv_yes);
        tvYes.setText(getResources().getString(R.string.confirm_txt));
        // Confirm goes through onConfirmClicked, whose guard can swallow the tap.
        tvYes.setOnClickListener(v -> onConfirmClicked(dialog, v));
        TextView tvNo = (TextView) view.findViewById(R.id.tv_no);
        // Hides the cancel button and the view with id "view", leaving only confirm.
        tvNo.setVisibility(View.GONE);
        view.findViewById(R.id.view).setVisibility(View.GONE);
        TextView tvTitle = (TextView) view.findViewById(R.id.text_view_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitle.setText(getResources().getString(R.string.str_warm_prompt));
    }

    public void showAddressActions(String address, String id) {
        // The edit dialog's callback is copyAddress, which in turn opens the delete dialog for
        // that address.
        AddressEditDialog dialog = new AddressEditDialog(context, address, id, this::copyAddress);
        dialog.show();
    }

    /**
     * 获取扫码返回值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and results without data are ignored without any message.
        if (resultCode == Activity.RESULT_OK && data != null) {
            //receive result after your activity finished scanning
            if (requestCode == 101) {
                // Get return value of HmsScan from Scan Kit.
                HmsScan hmsScan = (HmsScan) data.getParcelableExtra("SCAN_RESULT");
                if (hmsScan != null) {
                    // originalValue is the raw scanned text. A null or an empty value both end in
                    // the invalid-code dialog.
                    String receiveCode = hmsScan.originalValue;
                    if (receiveCode != null) {
                        // Checks run in this order: empty text, a purely alphanumeric address, a
                        // transferChain link, an "ethereum:" URI, and finally any other text shown
                        // with a copy action.
                        if (TextUtils.isEmpty(receiveCode)) {
                            showInvalidCodeDialog();
                        } else if (Pattern.compile("^[0-9a-zA-Z]+$").matcher(receiveCode).matches()) {
                            LogUtils.a("scanreceiveCode", receiveCode);
                            // A code such as "TXyz123" has only letters and digits, so it is taken
                            // as a bare address and goes straight into the dialog.
                            Map<String, String> resultMap = new HashMap<>();
                            resultMap.put("address", receiveCode);
                            fillAddress(resultMap);
                        } else if (receiveCode.contains("ue://transferChain?address=")) {
                            LogUtils.a("scanreceiveCode", receiveCode);
                            try {
                                URI sw = new URI(receiveCode);
                                // The link's query, e.g. "address=abc&x=1", becomes a map with
                                // address=abc and x=1.
                                Map<String, String> resultMap = parseQueryParams(sw.getQuery());
                                LogUtils.dTag("scanreceiveCode", resultMap);
                                // The scanned address is compared with the user's own wallet
                                // address, so a transfer to oneself ends in a toast instead of
                                // filling the dialog.
                                WalletInfoBean walletInfoBean = UserInfoStore.getInstance().getWalletInfo();
                                if (ObjectUtils.isNotEmpty(walletInfoBean)) {
                                    if (ObjectUtils.isNotEmpty(resultMap)) {
                                        if (ObjectUtils.isNotEmpty(walletInfoBean) && !walletInfoBean.getAddress().equals(resultMap.get("address"))) {//扫描他人二维码
                                            fillAddress(resultMap);
                                        } else {
                                            if (walletInfoBean.getAddress().equals(resultMap.get("address"))) {//扫描自己二维码
                                                ToastUtils.showShort(getResources().getString(R.string.cannot_transfer_money_to_yourself));
                                            } else {
                                                ToastUtils.showShort(getResources().getString(R.string.not_have_a_dtc_wallet));
                                            }
                                        }
                                    } else {
                                        //扫码地址信息为空
                                        ToastUtils.showShort(getResources().getString(R.string.not_have_a_dtc_wallet));
                                    }
                                } else {
                                    //没有钱包信息
                                    ToastUtils.showShort(getResources().getString(R.string.not_have_a_dtc_wallet));
                                }
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                                // A link that fails URI parsing is shown as plain text with a copy
                                // action.
                                showScanResultDialog(getResources().getString(R.string.str_scan_content), receiveCode, getResources().getString(R.string.str_copy), false);
                            }
                        } else if (receiveCode.contains("ethereum:")) {
                            try {
                                // The URI is cut down to its address part. Any exception falls
                                // back to the text dialog with a copy action.
                                Map<String, String> resultMap = parseEthereumUri(receiveCode);
                                if (ObjectUtils.isNotEmpty(resultMap)) {
                                    fillAddress(resultMap);
                                } else {
                                    showScanResultDialog(getResources().getString(R.string.str_scan_content), receiveCode, getResources().getString(R.string.str_copy), false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showScanResultDialog(getResources().getString(R.string.str_scan_content), receiveCode, getResources().getString(R.string.str_copy), false);
                            }
                        } else {
                            // Any other content is shown as text. isUrl is false, so the second
                            // action copies the text instead of opening a web page.
                            showScanResultDialog(getResources().getString(R.string.str_scan_content), receiveCode, getResources().getString(R.string.str_copy), false);
                        }
                    } else {
                        showInvalidCodeDialog();
                    }
                }
            }
        }
    }

    /**
     * Keeps what follows the first colon, up to any '@', '/' or '?', e.g. "ethereum:0xAbC@1?value=1"
     * gives "0xAbC".
     */
    private Map<String, String> parseEthereumUri(String uri) {
        Map<String, String> result = new HashMap<>();
        // 找到冒号后面的地址
        String address = uri.substring(uri.indexOf(":") + 1).split("[@/?]")[0];
        // When this returns, the map holds only the "address" key. A value such as "ethereum:@"
        // makes split return an empty array, and the index then throws, which the caller catches.
        result.put("address", address);
        return result;
    }

    /**
     * Cancel only dismisses the dialog. The second action opens receiveCode in the web view when
     * isUrl is true and copies it otherwise. Every caller in this class passes false.
     */
    private void showScanResultDialog(String str_scan_content, String receiveCode, String str_copy, boolean isUrl) {
        new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder(this).setTitle(str_scan_content).setMessage(receiveCode)
                .addAction(getResources().getString(R.string.str_cancel), (dialog, which) -> dismissDialog(dialog, which))
                .addAction(str_copy, (dialog, which) -> onScanActionChosen(isUrl, receiveCode, dialog, which)).show();
    }

    //查询网址传递的参数
    private Map<String, String> parseQueryParams(String query) {
        Map<String, String> resultMap = new HashMap<>();
        // Splits on '&', then at the first '=', so "a=1=2" maps a to "1=2". Pairs without '=' are
        // skipped, and a repeated key keeps its last value.
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            int idx = pair.indexOf("=");
            if (idx < 0) {
                continue;
            }
            resultMap.put(pair.substring(0, idx), pair.substring(idx + 1));
        }
        return resultMap;
    }

    /**
     * Created on the first back click and reused, so its state carries over between taps.
     */
    private ClickProxyHandler backClickGuard;

    private void onBackClicked(View view) {
        if (backClickGuard == null) {
            backClickGuard = new ClickProxyHandler();
        }
        TrackEvent trackEvent =
                TrackEvent.of(
                        "com/dalrevel/cn/mvp/ui/activity/dtc/DtcAddressBookActivity",
                        "lambda$initData$0",
                        new Object[]{view});
        // Each tap reaches the guard as a TrackEvent; when the guard reports it blocked, the
        // activity stays open.
        boolean blocked = backClickGuard.handleClick(trackEvent);
        if (blocked) return;
        finish();
    }

    /**
     * Callback of the delete dialog: passes the address to presenter.deleteAddress.
     */
    private void copyToClipboard(String content) {
        presenter.deleteAddress(content);
    }

    private static void onConfirmClicked(Dialog dialog, View view) {
        if (dialogClickGuard == null) {
            dialogClickGuard = new ClickProxyHandler();
        }
        TrackEvent trackEvent =
                TrackEvent.of(
                        "com/dalrevel/cn/mvp/ui/activity/dtc/DtcAddressBookActivity",
                        "lambda$showDialog$3",
                        new Object[]{view});
        boolean blocked = dialogClickGuard.handleClick(trackEvent);
        if (blocked) return;
        // Dismisses the invalid-code dialog only when the guard lets the tap through.
        dialog.dismiss();
    }

    /**
     * Static, so one guard is shared by every instance of this activity and outlives each of them.
     */
    private static ClickProxyHandler dialogClickGuard;

    private static void dismissDialog(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int which) {
        dialog.dismiss();
    }

    private void onScanActionChosen(boolean isUrl, String receiveCode, com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int which) {
        // Dismisses before acting, so the dialog closes whether the text is opened or copied.
        dialog.dismiss();
        if (isUrl) {
            X5WebViewActivity.start(context, receiveCode);
        } else {
            ClipboardHelper2.getInstance(context).copyText("Label", receiveCode);
        }
    }

    /**
     * Starts the screen for a result. The picked address comes back under the "address" extra with
     * RESULT_OK, and the network string drives the filter in updateAddress.
     */
    public static void start(Activity activity, int requestCode, String network) {
        Intent intent = new Intent(activity, DtcAddressBookActivity.class);
        intent.putExtra("network", network);
        activity.startActivityForResult(intent, requestCode);
    }


    private void onAddressItemClick(List<DtcAddressBook> data, View view, int childId, int position) {
        // Tapping the more icon opens the edit dialog, with the id passed as a string. Tapping
        // anywhere else returns the address in the original start intent, which still carries
        // "network", and finishes.
        DtcAddressBook addressBook = data.get(position);
        if (childId == R.id.iv_more) {
            showAddressActions(addressBook.getAddress(), addressBook.getId() + "");
        } else {
            Intent intent = getIntent();
            intent.putExtra("address", addressBook.getAddress());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Stops any running refresh or load-more indicator before the screen is torn down.
        binding.rvHistory.refreshComplete();
        binding.rvHistory.loadMoreComplete();
        super.onDestroy();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void updateAddress(List<DtcAddressBook> data) {
        // Ends the spinner started by pull-to-refresh.
        binding.rvHistory.refreshComplete();
        binding.rvHistory.loadMoreComplete();
        List<DtcAddressBook> newData = new ArrayList<>();
        // Matching ignores case: with network "eth", an entry marked "ETH" stays and one marked
        // "trx" is dropped. Without a network, nothing is kept.
        if (ObjectUtils.isNotEmpty(network) && ObjectUtils.isNotEmpty(data)) {
            for (DtcAddressBook addressBook : data) {
                if (addressBook.network.equalsIgnoreCase(network)) {
                    newData.add(addressBook);
                }
            }
        }
        boolean isPerfect = ObjectUtils.isNotEmpty(newData);
        // The given list is cleared and refilled in place. The first list passed here becomes the
        // adapter's data.
        data.clear();
        if (isPerfect) {
            data.addAll(newData);
        }
        // The layout manager and adapter are created on the first call only; later calls just
        // notify the existing adapter.
        if (binding.rvHistory.getAdapter() == null) {
            binding.rvHistory.setLayoutManager(new LinearLayoutManager(this));
            AddressBookAdapter addressBookAdapter =
                    new AddressBookAdapter(data, (view, childId, position) -> onAddressItemClick(data, view, childId, position));

            binding.rvHistory.setAdapter(addressBookAdapter);
        } else {
            binding.rvHistory.getAdapter().notifyDataSetChanged();
        }
        // The no-data view is only hidden here, never shown; an empty result leaves it as it was.
        if (binding.rvHistory.getAdapter().getItemCount() > 0) {
            binding.llNoData.setVisibility(View.INVISIBLE);
        }
    }
}
