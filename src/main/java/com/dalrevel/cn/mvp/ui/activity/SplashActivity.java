/*
 * Decides where the app goes after launch. It waits for the presenter to report a launch type
 * through showAdPosition and, if an advertisement with a positive duration is shown, for its
 * countdown to finish or be skipped. Both paths meet in navigateIfReady, which goes on only when
 * launchReady is true and adShowing is false, so whichever event arrives last triggers navigation.
 * With no intent data it opens the login or main screen by launch type. With a launch URI it
 * routes by host and an actionType query parameter, saving some values in a shared-preferences
 * file before it starts the target screen and finishes.
 */
package com.dalrevel.cn.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.base.DataBindingBaseActivity;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.dalrevel.cn.mvp.model.entity.AdvertisingBean;
import com.dalrevel.cn.mvp.model.entity.pay.UePayBean;
import com.dalrevel.cn.mvp.presenter.SplashPresenter;
import com.dalrevel.cn.mvp.ui.activity.login.UELoginActivity;
import com.dalrevel.cn.mvp.ui.activity.pay.PayToMerchantsActivity;
import com.dalrevel.cn.mvp.ui.activity.pay.PayToMerchantsV2Activity;
import com.dalrevel.cn.utils.CountDownManager;

import com.jess.arms.di.component.AppComponent;
import app.view.AdvertisingView;
import app.binding.SplashBaseBinding;
import app.di.DaggerSplashComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.integration.AppManager;
import app.user.UserInfoStore;
import com.jess.arms.utils.ArmsUtils;

import com.dalrevel.cn.R;

@SuppressLint({"NonConstantResourceId", "CustomSplashScreen"})
public class SplashActivity extends DataBindingBaseActivity<SplashBaseBinding, SplashPresenter> implements AdvertisingView {
    // Launch type reported by the presenter; in toMainActivity 0 selects the login screen and any
    // other value the main screen.
    private int launchType;
    // True while an advertisement countdown runs; cleared on completion or skip so navigateIfReady
    // can proceed.
    private boolean adShowing = false;
    // Set only by showAdPosition, so no navigation happens before the launch type is known.
    private boolean launchReady = false;
    // Obtained lazily, and only when an advertisement has a positive duration; it stays null
    // otherwise, so every release path checks it first.
    private CountDownManager countDownManager;
    // URI the activity was started with; when non-empty it replaces the plain login/main route
    // with handleThirdPartyUri.
    private Uri intentData;

    // Handed to the countdown manager: each tick updates the skip label, and completion resumes
    // navigation.
    private final CountDownManager.OnCountDownListener countDownListener = new CountDownManager.OnCountDownListener() {
        @SuppressLint("DefaultLocale")
        @Override
        public void onTick(Long millisUntilFinished) {
            // Posted to the UI thread because it touches a view; the value is printed with %d
            // after the jump text and an s suffix, e.g. jump text plus 3s.
            runOnUiThread(() -> showCountdown(millisUntilFinished));
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onComplete() {
            // Cleared at once, so a showAdPosition call arriving during the next second can
            // already navigate.
            adShowing = false;
            // Hiding and navigating are both delayed 1000 ms, so the last count stays on screen
            // for a second before leaving.
            ThreadUtils.runOnUiThreadDelayed(this::hideCountdown, 1000);
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.tvActivitySplashSecond.setVisibility(View.GONE);
                    // Navigates here only if the launch type has already arrived; otherwise
                    // showAdPosition does it later.
                    navigateIfReady();
                }
            }, 1000);
        }

        private void showCountdown(Long seconds) {
            binding.tvActivitySplashSecond.setText(String.format("%s%ds", getResources().getString(R.string.str_jump), seconds));
        }

        private void hideCountdown() {
            binding.tvActivitySplashSecond.setVisibility(View.GONE);
        }
    };


    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar().init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        intentData = getIntent().getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        // The countdown label also serves as the skip button.
        setClickListeners(R.id.tv_activity_splash_second);
    }

    @Override
    protected void onViewClicked(View v, int vId) {
        if (vId == R.id.tv_activity_splash_second) {
            // The manager is null when no timed advertisement was shown, so skipping is guarded.
            if (ObjectUtils.isNotEmpty(countDownManager)) {
                // Stops the countdown before navigating by hand, so the skip takes effect now
                // rather than at completion.
                countDownManager.cancel();
                countDownManager.destroy();
            }
            binding.tvActivitySplashSecond.setVisibility(View.GONE);
            adShowing = false;
            // If the launch type has not arrived yet this returns early, and showAdPosition
            // finishes the navigation.
            navigateIfReady();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSplashComponent
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public void showAdPosition(int launchType) {
        // Marks readiness; after this, navigation waits only on a running advertisement countdown.
        this.launchType = launchType;
        this.launchReady = true;
        LogUtils.dTag(TAG, "launchType", launchType);
        navigateIfReady();
    }

    // Continues only once the launch type is known and no advertisement countdown is running.
    private void navigateIfReady() {
        // Either missing condition returns here; the later of the two events makes the call that
        // gets through.
        if (!launchReady || adShowing) {
            return;
        }
        // A launch URI takes priority over the launch-type route.
        if (ObjectUtils.isNotEmpty(intentData)) {
            handleThirdPartyUri(intentData);
        } else {
            toMainActivity();
        }
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void showAdvertising(AdvertisingBean advertisingBean) {
        // The image is loaded whatever the duration.
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                ImageConfigImpl.builder()
                        .url(advertisingBean.getPicUrl())
                        .imageView(binding.ivActivitySplashAdvertising)
                        .build());
        // A zero or negative duration shows the image but starts no countdown, so adShowing stays
        // false and navigation is not held back.
        if (advertisingBean.getSecs() > 0) {
            adShowing = true;
            binding.tvActivitySplashSecond.setVisibility(View.VISIBLE);
            binding.tvActivitySplashSecond.setText(String.format("%s%ds", getResources().getString(R.string.str_jump), advertisingBean.getSecs()));
            // Reuses the manager if one was already obtained.
            if (countDownManager == null) {
                countDownManager = CountDownManager.getInstance();
            }
            // The chained setSeconds and setListener start the countdown; its callbacks then drive
            // the label and navigation.
            countDownManager
                    .setSeconds(advertisingBean.getSecs())
                    .setListener(countDownListener);
        }
    }


    private void toMainActivity() {
        LogUtils.dTag(TAG, "toMainActivity");
        Intent navigationIntent;
        // Only 0 goes to login; e.g. 1 or -1 go to MainActivity.
        if (launchType == 0) {
            navigationIntent = new Intent(this, UELoginActivity.class);
        } else {
            navigationIntent = new Intent(this, MainActivity.class);
        }
        launchActivity(navigationIntent);
        // Removes the splash from the app manager's stack after starting the next screen, so Back
        // does not return to it.
        AppManager.getAppManager().killActivity(SplashActivity.class);
    }

    // The web host carries a base64 payload in param and always takes the 2000 branch; any other
    // host must give an integer actionType. Unreadable input and unknown codes fall back to
    // toMainActivity. Each matched branch stores or forwards query values, then opens the target
    // screen if the user is logged in, or else the login screen with extras naming what to resume.
    private void handleThirdPartyUri(Uri data) {
        String host = data.getHost();
        String actionType;
        String json;
        int i;
        if ("web".equals(host)) {
            String param = data.getQueryParameter("param");
            if (param == null) {
                toMainActivity();
                return;
            }
            // A plus sign in a query value is read back as a space, so spaces are turned back into
            // plus signs; otherwise a base64 payload containing + would decode wrongly or fail.
            param = param.replaceAll(" ", "+");
            actionType = "";
            try {
                // A malformed payload makes the base64 decode throw IllegalArgumentException,
                // which falls back to the normal route.
                json = new String(EncodeUtils.base64Decode(param));
            } catch (IllegalArgumentException e) {
                toMainActivity();
                return;
            }
            // Fixed code so the web host shares the 2000 branch; actionType stays empty, so the
            // log line shows only the number.
            i = 2000;
        } else {
            actionType = data.getQueryParameter("actionType");
            try {
                // A missing or non-numeric actionType throws NumberFormatException (parseInt
                // throws it for null too) and takes the normal route.
                i = Integer.parseInt(actionType);
            } catch (NumberFormatException e) {
                toMainActivity();
                return;
            }
            // Only non-web URIs save the parsed code.
            SPUtils.getInstance("ue_token_preference_other_info").put("third_app_action_type", i);
            json = data.getQueryParameter("json");
            LogUtils.dTag("SplashActivity==", "SplashActivity== fromThirdApp  uri = " + data);
        }
        LogUtils.dTag("SplashActivity==", actionType + i);
        Intent intent = null;
        // Both codes save the host and the payload for the payment screen, then open it, or the
        // login screen with flag pay.
        if (i == 2000 || i == 8000) {
            SPUtils.getInstance("ue_token_preference_other_info").put("third_app_merchant", host);
            SPUtils.getInstance("ue_token_preference_other_info").put("third_app_json_data", json);
            if (UserInfoStore.getInstance().isLoggedIn()) {
                intent = new Intent(this, PayToMerchantsActivity.class);
            } else {
                intent = new Intent(this, UELoginActivity.class);
                intent.putExtra("flag", "pay");
            }
        } else if (i == 5000 || i == 5001 || i == 4000) {
            String nodeCode = data.getQueryParameter("nodeCode");
            if (UserInfoStore.getInstance().isLoggedIn()) {
                // A logged-in user with no MainActivity in the stack gets MainActivity first,
                // marked isFromSplash; the binding settings screen opens directly only when
                // MainActivity already exists.
                if (!com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
                    intent = new Intent(this, MainActivity.class);
                    intent.putExtra("isFromSplash", true);
                } else {
                    intent = new Intent(this, BindAccountSettingActivity.class);
                    intent.putExtra("nodeCode", nodeCode);
                }
            } else {
                intent = new Intent(this, UELoginActivity.class);
                intent.putExtra("nodeCode", nodeCode);
                intent.putExtra("flag", "login");
            }
        } else if (i == 4001) {
            if (UserInfoStore.getInstance().isLoggedIn()) {
                intent = new Intent(this, BindAccountSettingActivity.class);
                // This branch always passes an empty nodeID.
                intent.putExtra("nodeID", "");
            } else {
                intent = new Intent(this, UELoginActivity.class);
                intent.putExtra("nodeID", "");
                intent.putExtra("flag", "login");
            }
        } else if (i == 6000 || i == 6001 || i == 7000) {
            String nodeCode = data.getQueryParameter("nodeCode");
            String appname = data.getQueryParameter("storeName");
            // Keeps the whole URI string in preferences as well as in the extras.
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_thirdparty_app_request_authorization", data.toString());
            if (UserInfoStore.getInstance().isLoggedIn()) {
                intent = new Intent(this, APPAuthorizationActivity.class);
                intent.putExtra("uriHost", host);
                intent.putExtra("appname", appname);
                intent.putExtra("actionType", actionType);
                intent.putExtra("nodeCode", nodeCode);
            } else {
                intent = new Intent(this, UELoginActivity.class);
                intent.putExtra("isAuthorization", true);
                intent.putExtra("uriHost", host);
                intent.putExtra("flag", "authorization");
                intent.putExtra("nodeCode", nodeCode);
                intent.putExtra("actionType", actionType);
            }
        } else if (i == 1102) {
            if (UserInfoStore.getInstance().isLoggedIn()) {
                // The lowercase nodecode query key is read here and forwarded under the nodeCode
                // extra.
                String nodecode = data.getQueryParameter("nodecode");
                String storeName = data.getQueryParameter("storeName");
                String logo = data.getQueryParameter("logo");
                String nodeid = data.getQueryParameter("nodeid");
                String opentype = data.getQueryParameter("opentype");
                intent = new Intent(this, AvoidCloseToPayOpenAvtivity.class);
                intent.putExtra("nodeCode", nodecode);
                intent.putExtra("storeName", storeName);
                intent.putExtra("logo", logo);
                intent.putExtra("host", host);
                intent.putExtra("nodeid", nodeid);
                intent.putExtra("opentype", opentype);
            } else {
                intent = new Intent(this, UELoginActivity.class);
                String nodecode = data.getQueryParameter("nodecode");
                String storeName = data.getQueryParameter("storeName");
                String logo = data.getQueryParameter("logo");
                String nodeid = data.getQueryParameter("nodeid");
                String opentype = data.getQueryParameter("opentype");
                intent.putExtra("nodeCode", nodecode);
                intent.putExtra("storeName", storeName);
                intent.putExtra("logo", logo);
                intent.putExtra("host", host);
                intent.putExtra("nodeid", nodeid);
                intent.putExtra("opentype", opentype);
                intent.putExtra("flag", "AvoidCloseToPay");
            }
        } else if (i == 1103) {
            // Values are saved before the login check, so they outlast a detour through the login
            // screen.
            SPUtils.getInstance("ue_token_preference_other_info").put("third_app_merchant", host);
            String orderno = data.getQueryParameter("orderno");
            String paycode = data.getQueryParameter("paycode");
            SPUtils.getInstance("ue_token_preference_other_info").put("third_app_paycode", paycode);
            SPUtils.getInstance("ue_token_preference_other_info").put("third_app_json_orderno", orderno);
            if (UserInfoStore.getInstance().isLoggedIn()) {
                // Only the logged-in path checks for an empty orderno or paycode; if either is
                // empty it shows a toast and falls back.
                if (ObjectUtils.isEmpty(orderno) || ObjectUtils.isEmpty(paycode)) {
                    ToastUtils.showShort(getResources().getString(R.string.parameter_exception));
                    toMainActivity();
                    return;
                }
                // The bean's first argument is the string 1.
                UePayBean uePayBean = new UePayBean(String.valueOf(1), orderno, paycode);
                intent = new Intent(mContext, PayToMerchantsV2Activity.class);
                intent.putExtra("UePayBean", uePayBean);
            } else {
                intent = new Intent(this, UELoginActivity.class);
                intent.putExtra("orderno", orderno);
                intent.putExtra("paycode", paycode);
                intent.putExtra("host", host);
                intent.putExtra("flag", "AvoidCloseToPayV2");
            }
        } else {
            // Any other code, e.g. 3000, takes the normal route.
            LogUtils.dTag("SplashActivity", "launchActivity 44");
            toMainActivity();
            return;
        }
        // Each branch that reaches here has set intent; the splash then finishes so Back skips it.
        startActivity(intent);
        finish();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and detaches the listener, so the manager no longer holds this
        // activity's callback.
        if (countDownManager != null) {
            countDownManager.cancel();
            countDownManager.setListener(null);
            countDownManager.destroy();
        }
    }
}
