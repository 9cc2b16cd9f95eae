/*
 * Hosts the main tab screen: a ViewPager of fragments supplied by the presenter, plus a bottom
 * navigation whose selections go to the presenter. showPosition keeps the pager, the checked menu
 * item, the status bar colour and one reused MainTabSelectEvent in step; it runs on restart, on
 * SelectMainDtcEvent and after any OK activity result. onActivityResult also routes QR scan
 * results for request 101. URLs, marker strings and transfer links go to the presenter or the web
 * view, and other text is shown in a dialog that offers to copy it. Leaving by back needs two
 * presses within about one second.
 */
package com.dalrevel.cn.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.base.DataBindingBaseActivity;
import app.util2.ClipboardHelper2;
import app.util2.DomainUtils;
import app.util2.ThreadHandler;
import app.adapter.FragmentListPagerAdapter;
import app.binding.MainTabsBindingBase;
import app.debounce.TrackEvent;
import app.di.MainComponentImpl;
import app.guard.ClickProxyHandler;
import app.view.FragmentListView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.ml.scan.HmsScan;
import com.dalrevel.cn.mvp.model.entity.event.MainTabSelectEvent;
import com.dalrevel.cn.mvp.model.entity.event.SelectMainDtcEvent;
import com.dalrevel.cn.mvp.presenter.MainPresenter;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;

import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.dalrevel.cn.R;

public class MainActivity extends DataBindingBaseActivity<MainTabsBindingBase, MainPresenter>
        implements FragmentListView {

    /**
     * True only during the one-second window after a first back press.
     */
    private boolean isExit = false;
    /**
     * Created on the first tab change and then reused, with its index overwritten for every later
     * change.
     */
    private MainTabSelectEvent mainTabSelectEvent;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    public void openUrl(String url) {
        X5WebViewActivity.start(this, url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onViewClicked(View view, int viewId) {
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        MainComponentImpl.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LogUtils.e(MainActivity.class.getSimpleName(), "------------initData");
        // The presenter is the navigation listener, so tab taps are handled there rather than in
        // this class.
        binding.bottomNavigation.setOnNavigationItemSelectedListener(mPresenter);
        // A null tint list keeps the icons' own colours instead of tinting them.
        binding.bottomNavigation.setItemIconTintList(null);
        mPresenter.loadFragments();
    }

    public void showSecondTab() {
        binding.viewPager.setCurrentItem(1);
        showPosition(1);
    }

    public void showInvalidQrDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_remind, null, false);
        Dialog dialog = new Dialog(this, R.style.BaseDialog);
        dialog.setContentView(inflate);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // Width is three quarters of the screen minus 15 dp. For example, on a 1080 px screen at
        // density 3 this gives 810 - 45 = 765 px.
        attributes.width = ((ScreenUtils.getScreenWidth() * 3) / 4) - SizeUtils.dp2px(15);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        dialog.show();
        ((TextView) inflate.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.qr_code_invalid));
        ((TextView) inflate.findViewById(R.id.tv_content)).setTextSize(14);
        ((TextView) inflate.findViewById(R.id.tv_yes)).setText(getResources().getString(R.string.confirm_txt));
        ((TextView) inflate.findViewById(R.id.tv_yes)).setOnClickListener(view -> onRemindConfirmClick(dialog, view));
        ((TextView) inflate.findViewById(R.id.tv_no)).setVisibility(View.GONE);
        // With the "no" button and this view hidden, only the confirm button is left to close the
        // dialog.
        inflate.findViewById(R.id.view).setVisibility(View.GONE);
        TextView textView = (TextView) inflate.findViewById(R.id.text_view_title);
        textView.setVisibility(View.VISIBLE);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setText(getResources().getString(R.string.str_warm_prompt));
    }

    @Override
    public void showPosition(int position) {
        binding.viewPager.setCurrentItem(position);
        // getItem throws if position is beyond the menu's item count.
        binding.bottomNavigation.getMenu().getItem(position).setChecked(true);
        ImmersionBar immersionBar = ImmersionBar.with(this);

        int color;
        // Tabs 0 and 4 get colour int 0 (fully transparent), tabs 1 and 2 get white, and tab 3
        // gets color_4442FE. Any other index, for example 5, falls to color_blue_295.
        if (position == 0 || position == 4) {
            color = 0;
        } else if (position == 1 || position == 2) {
            color = Color.WHITE;
        } else if (position == 3) {
            color = getResources().getColor(R.color.color_4442FE);
        } else {
            color = getResources().getColor(R.color.color_blue_295);
        }

        // autoDarkModeEnable lets ImmersionBar choose dark bar icons when the chosen colour is
        // light.
        immersionBar.statusBarColorInt(color).navigationBarColorInt(Color.WHITE).autoDarkModeEnable(true).init();
        if (mainTabSelectEvent == null) {
            mainTabSelectEvent = new MainTabSelectEvent();
        }
        mainTabSelectEvent.setIndex(position);
        // The same event instance is posted every time, so a subscriber that keeps it will see its
        // index change later.
        postEvent(mainTabSelectEvent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, including a scan result, switches to tab 1 before the scan data below is
        // looked at.
        if (resultCode == RESULT_OK) {
            showSecondTab();
        }
        // Scan codes.
        if (requestCode == 101 && ObjectUtils.isNotEmpty(data)) {
            // Obtaining Scan Result
            HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
            // A result whose originalValue is null goes to the else branch and gets the
            // invalid-code dialog; an empty string also gets that dialog.
            if (obj != null && obj.originalValue != null) {
                String value = obj.originalValue;
                if (TextUtils.isEmpty(value)) {
                    // Scan the unrecognized QR code.
                    showInvalidQrDialog();
                    return;
                }

                String title;
                String button;
                boolean openWeb;
                if (Pattern.compile("((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)|(www.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)").matcher(value).matches()) {
                    title = getResources().getString(R.string.str_prepare_jump_third_url);
                    button = getResources().getString(R.string.str_confirm);

                    if (value.indexOf("http") != 0 && !value.startsWith("ftp://")) {
                        value = "http://" + value;
                    }
                    // The marker is checked after the prefix is added, so the presenter receives
                    // the value with its scheme.
                    if (value.contains("UE:TOKENMALL")) {
                        mPresenter.onReceiveCodeScanned(value);
                        return;
                    }

                    openWeb = true;

                    // Allowed URLs open at once with no dialog. All other URLs fall through to the
                    // confirmation dialog with openWeb set.
                    if (DomainUtils.isAllowedUrl(value)){
                        X5WebViewActivity.start(this, value);
                        return;
                    }

                } else {
                    title = getResources().getString(R.string.str_scan_content);
                    button = getResources().getString(R.string.str_copy);
                    openWeb = false;

                    // Non-URL marker values go to the raw handler, unchanged.
                    if (value.contains("UE:TOKENMALL")) {
                        mPresenter.onReceiveCodeScannedRaw(value);
                        return;
                    }
                    // Transfer links are passed to the presenter. If handleScanResult returns
                    // false, the value falls through to the copy dialog.
                    if (value.contains("ue://transferChain?address=") &&
                            mPresenter.handleScanResult(value)) {
                        return;
                    }

                }

                // Confirming this dialog either opens the value in the web view or copies it,
                // depending on openWeb.
                showScanResultDialog(title, value, button, openWeb);

            } else if (obj != null) {
                showInvalidQrDialog();
            }
        }
    }

    /**
     * Static, so one guard is shared by every MainActivity instance; it is created on first use.
     */
    private static ClickProxyHandler clickGuard7;
    private static void onRemindConfirmClick(Dialog dialog, View view) {
        if (clickGuard7 == null) {
            clickGuard7 = new ClickProxyHandler();
        }
        TrackEvent trackObject = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/MainActivity",
                "lambda$showDialog$1", new Object[]{view});
        // When handleClick returns true the click is dropped and the dialog stays open.
        if (clickGuard7.handleClick(trackObject)) {
            return;
        }
        dialog.dismiss();
    }

    private static void dismissDialog(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int i) {
        dialog.dismiss();
    }

    private void onScanOptionChosen(boolean openWeb, String value, com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int i) {
        dialog.dismiss();
        // openWeb is true only for values that matched the URL pattern.
        if (openWeb) {
            X5WebViewActivity.start(context, value);
        } else {
            // Copy QR code results.
            ClipboardHelper2.getInstance(context).copyText("Label", value);
        }
    }

    private void showScanResultDialog(String title, String value, String button, boolean openWeb) {
        new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder(this)
                .setTitle(title)
                .setMessage(value)
                .addAction(getResources().getString(R.string.str_cancel), (dialog, i) -> dismissDialog(dialog, i))
                .addAction(button, (dialog, i) -> onScanOptionChosen(openWeb, value, dialog, i)).show();
    }

    @Override
    public void onBackPressed() {
        if (!isExit) {
            ToastUtils.showShort(getResources().getString(R.string.str_click_again));
            isExit = true;
            MainActivity mainActivity = this;
            // Schedules resetExitFlag after 1000 ms, which ends the window for the second press.
            ThreadHandler.postOnBackground(1000L, () -> mainActivity.resetExitFlag());
        } else {
            super.onBackPressed();
        }
    }

    private void resetExitFlag() {
        isExit = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These flags are set before super.onCreate so the layout extends under the transparent
        // status bar.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        );
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        ThreadHandler.cancelBackgroundCallbacks();
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reapplies the current tab's bar colours, menu check and event when the activity comes
        // back to the front.
        if (!isFinishing() && binding != null) {
            showPosition(binding.viewPager.getCurrentItem());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeFun(SelectMainDtcEvent event) {
        if(!isFinishing()) {
            showPosition(1);
        }
    }

    @Override
    public void setFragments(List<Fragment> fragments) {
        LogUtils.e(MainActivity.class.getSimpleName(), "------------setViewPager");
        binding.viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit of 4 keeps up to four pages on each side alive, so with five tabs every fragment
        // stays created.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.setCurrentItem(0);
    }
}
