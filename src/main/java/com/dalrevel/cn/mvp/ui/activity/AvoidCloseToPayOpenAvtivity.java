package com.dalrevel.cn.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.user.UserInfoStore;

import app.base.DataBindingBaseActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.dalrevel.cn.mvp.model.entity.AvoidCloseToPayBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.OpenNoSecretResult;
import com.dalrevel.cn.mvp.presenter.AvoidPresenter;

import com.jess.arms.di.component.AppComponent;

import app.view.AuthorizeView;

import app.binding.ProfileBaseBinding;

import app.debounce.TrackEvent;

import app.util2.DeviceIdManager;

import app.di.AvoidCloseToPayComponentImpl;

import app.guard.ClickProxyHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.dialog2.VerificationDialog;

import com.dalrevel.cn.R;

/**
 * 开启免密支付
 */
public class AvoidCloseToPayOpenAvtivity extends DataBindingBaseActivity<ProfileBaseBinding, AvoidPresenter> implements AuthorizeView, VerificationDialog.VerificationListener {
    /**
     * Each field holds the most recent dialog of its kind; showing another replaces the reference,
     * so onDestroy dismisses only the latest one.
     */
    private VerificationDialog protocolDialog;
    private Dialog bindDialog;
    private Dialog cancelDialog;

    private String storeName;
    private String logo;
    private String host;
    /**
     * Kept as the raw string extra; handleAuthorizes parses it as an int, so it must be numeric by
     * the time that callback runs.
     */
    private String openType;
    private String nodeCode;
    private String nodeId;
    /**
     * Guard for the top bar back button, created on the first tap and reused afterwards.
     */
    private ClickProxyHandler clickGuard2;


    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColorInt(Color.WHITE).navigationBarColorInt(Color.WHITE).autoDarkModeEnable(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_avoid_close_to_pay_open_avtivity;
    }

    @Override
    protected void initView() {
        // btn_ok is the only view registered, which is why onViewClicked never checks which view
        // was tapped.
        setClickListeners(R.id.btn_ok);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onViewClicked(View v, int position) {
        // The verification dialog opens only with the agreement ticked; each tap creates a new one
        // in protocolDialog, and its outcome returns through onResult or onCancel.
        if (binding.agreeCheckBox.isChecked()) {
            protocolDialog = new VerificationDialog(this, this);
            protocolDialog.show();
        } else {
            ToastUtils.showShort("\u8bf7\u52fe\u9009\u5df2\u9605\u8bfb\u5e76\u540c\u610f\u300a\u7801\u5e93\u6388\u6743\u534f\u8bae\u300b");
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        AvoidCloseToPayComponentImpl.builder().setAppComponent(appComponent).setModule(this).build().inject(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        nodeCode = getIntent().getStringExtra("nodeCode");
        storeName = getIntent().getStringExtra("storeName");
        logo = getIntent().getStringExtra("logo");
        host = getIntent().getStringExtra("host");
        openType = getIntent().getStringExtra("opentype");
        nodeId = getIntent().getStringExtra("nodeid");
        // Starts in the same colour onAgreementCheckChanged uses for an unticked box, so the
        // button looks disabled until the user agrees.
        binding.confirmButton.setBackgroundColor(getResources().getColor(R.color.bgColor_alert_button_press));
        binding.topBar.setTitle(getResources().getString(R.string.str_open_secret_payment));
        binding.topBar.addLeftImageButton(R.mipmap.ic_back, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> onBackClick(v));
        binding.titleText.setText(getResources().getString(R.string.agree_authorization_text));
        binding.agreeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onAgreementCheckChanged(buttonView, isChecked));
        initPaymentInfo();
    }


    @SuppressLint("SetTextI18n")
    public void initPaymentInfo() {
        // RESOURCE caches the decoded image on disk, and the placeholder is shown while the logo
        // loads.
        Glide.with(this)
                .load(logo)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.mipmap.no_have_load))
                .into(binding.avatarImage);
        // noteText shows the store's node code from the extras, while detailText below shows the
        // logged-in user's own node code.
        if (!ObjectUtils.isEmpty(nodeCode)) {
            binding.noteText.setText(nodeCode);
        }
        if (!ObjectUtils.isEmpty(storeName)) {
            binding.statusText.setText(storeName + getResources().getString(R.string.port_account));
        }
        binding.valueText.setText(getResources().getString(R.string.app_name) + getResources().getString(R.string.port_account));
        binding.detailText.setText(UserInfoStore.getInstance().getNodeCode());
        //授权副标题
        SpannableStringBuilder spanable = new SpannableStringBuilder();
        spanable.append(getResources().getString(R.string.read_and_agreement));
        // The click handler is empty; the span only makes the protocol title tappable and styled
        // without an underline.
        ClickableSpan activitySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //去除下划线
                ds.setUnderlineText(false);
            }
        };
        ForegroundColorSpan activitySpan2 = new ForegroundColorSpan(getResources().getColor(R.color.btn_bg_color_blue));

        // Both spans run from the opening bracket character to one past the closing one; e.g.
        // brackets at 10 and 16 give the range 10 to 17. The resource must contain both, in that
        // order, or setSpan throws on a negative or reversed range.
        spanable.setSpan(activitySpan, getResources().getString(R.string.read_and_agreement).indexOf("\u300a"), getResources().getString(R.string.read_and_agreement).indexOf("\u300b") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanable.setSpan(activitySpan2, getResources().getString(R.string.read_and_agreement).indexOf("\u300a"), getResources().getString(R.string.read_and_agreement).indexOf("\u300b") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置下面的样式
        binding.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.subtitleText.setText(spanable);
    }

    private void onBackClick(View v) {
        if (clickGuard2 == null) {
            clickGuard2 = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/AvoidCloseToPayOpenAvtivity", "lambda$initData$0", new Object[]{v});
        boolean intercept = clickGuard2.handleClick(event);
        if (intercept) return;
        // The back button never finishes directly; the cancel dialog decides whether the user
        // leaves.
        showCancelDialog();
    }

    private void onAgreementCheckChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.confirmButton.setBackgroundColor(ColorUtils.getColor(R.color.btn_bg_color_blue));
        } else {
            binding.confirmButton.setBackgroundColor(ColorUtils.getColor(R.color.bgColor_alert_button_press));
        }
    }

    @Override
    public void handleOpenNoSecret(BaseResponse<OpenNoSecretResult> data) {
        if (data.isSuccess()) {
            // On success the host and storeName go on to the success screen and this one finishes;
            // on failure only the message is shown and the user can retry.
            Intent intent = new Intent(AvoidCloseToPayOpenAvtivity.this, AvoidCloseToPaySuccessActivity.class);
            intent.putExtra("host", host);
            intent.putExtra("storeName", storeName);
            startActivity(intent);
            finish();
        } else {
            ToastUtils.showShort(data.getMessage());
        }
    }

    @Override
    public void onResult(int isfaceorfingerprint, String s) {
        // s is the secret entered in the verification dialog and isfaceorfingerprint is passed
        // through unchanged, together with the store's open type, node code, node id and this
        // device's id.
        Map<String, Object> params = new HashMap<>();
        params.put("paypwd", s);
        params.put("opentype", openType);
        params.put("opennodecode", nodeCode);
        params.put("isfaceorfingerprint", isfaceorfingerprint);
        params.put("opennodeid", nodeId);
        params.put("deviceid", DeviceIdManager.getInstance().getDeviceId());
        //网络请求，开启免密支付
        mPresenter.openWithoutSecret(params);

    }

    /**
     * Cancelling verification leaves the screen as it is, with the agreement still ticked.
     */
    @Override
    public void onCancel() {

    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before super.onDestroy so none is left showing after the
        // activity's window goes away.
        if (protocolDialog != null) {
            protocolDialog.dismiss();
        }
        if (bindDialog != null) {
            bindDialog.dismiss();
        }
        if (cancelDialog != null) {
            cancelDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onError(String throwable) {
        ToastUtils.showShort(throwable);
    }

    @Override
    public void handleAuthorizes(BaseResponse<List<AvoidCloseToPayBean>> data) {
        // A null or empty list does nothing; otherwise the first entry whose opentype equals
        // openType shows the bind dialog once and ends the loop.
        if (data.isSuccess()) {
            List<AvoidCloseToPayBean> datas = data.getData();
            if (ObjectUtils.isNotEmpty(datas)) {
                for (AvoidCloseToPayBean bean : datas) {
                    // openType is parsed again on every iteration, and a non-numeric value throws
                    // NumberFormatException here.
                    if (Integer.parseInt(openType) == bean.getOpentype()) {
                        //绑定弹窗
                        showBindDialog();
                        break;
                    }
                }
            }
        } else {
            ToastUtils.showShort(data.getMessage());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //添加返回键，弹框
            showCancelDialog();
        }
        // Returns false for every key without calling super, so the activity's own back handling
        // never starts here and the user leaves only through the cancel dialog.
        return false;
    }

    private void showBindDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_remind, null, false);
        Dialog dialog = new Dialog(this, R.style.BaseDialog);
        bindDialog = dialog;
        dialog.setContentView(view);
        // With neither back nor outside taps able to close it, tv_yes is the only way out of this
        // dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Three quarters of the screen width minus 15dp, multiplied before dividing in int
        // arithmetic; e.g. 1080px at density 3 gives 810 - 45 = 765px.
        params.width = ScreenUtils.getScreenWidth() * 3 / 4 - SizeUtils.dp2px(15.0F);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.show();
        TextView content = view.findViewById(R.id.tv_content);
        content.setText(getResources().getString(R.string.is_binding));
        content.setTextSize(14);
        TextView tv_yes = view.findViewById(R.id.tv_yes);
        tv_yes.setText(getResources().getString(R.string.back) + storeName);
        tv_yes.setOnClickListener(new View.OnClickListener() {
            private ClickProxyHandler clickGuard;

            @Override
            public void onClick(View v) {
                if (clickGuard == null) {
                    clickGuard = new ClickProxyHandler();
                }
                TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/AvoidCloseToPayOpenAvtivity$2", "onClick", new Object[]{v});
                if (clickGuard.handleClick(event)) {
                    return;
                }
                dialog.dismiss();
                String startUrl = host + "://ue?actionType=" + 1102 + "&resultCode=" + -1 + "&msg=" + "\u6388\u6743\u5931\u8d25";
                Intent intent = new Intent();
                intent.setData(Uri.parse(startUrl));
                startActivity(intent);
                finish();
            }
        });
        ((TextView) view.findViewById(R.id.tv_no)).setVisibility(View.GONE);
        view.findViewById(R.id.view).setVisibility(View.GONE);
    }

    private void showCancelDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_remind, null, false);
        Dialog dialog = new Dialog(this, R.style.BaseDialog);
        cancelDialog = dialog;
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ScreenUtils.getScreenWidth() * 3 / 4 - SizeUtils.dp2px(15.0F);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.show();

        TextView content = view.findViewById(R.id.tv_content);
        // Joins fixed text with storeName; a null storeName appears as the text "null".
        content.setText("\u786e\u5b9a\u8fd4\u56de" + storeName + ",\u653e\u5f03\u6388\u6743\u5417\uff1f");
        TextView tv_yes = view.findViewById(R.id.tv_yes);
        tv_yes.setText(getResources().getString(R.string.str_update_think_again));
        // This button only closes the dialog and keeps the user on the screen.
        tv_yes.setOnClickListener(new View.OnClickListener() {
            private ClickProxyHandler clickGuard;

            @Override
            public void onClick(View v) {
                if (clickGuard == null) {
                    clickGuard = new ClickProxyHandler();
                }
                TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/AvoidCloseToPayOpenAvtivity$3", "onClick", new Object[]{v});
                if (clickGuard.handleClick(event)) {
                    return;
                }
                dialog.dismiss();

            }
        });
        TextView no = view.findViewById(R.id.tv_no);
        no.setText(getResources().getString(R.string.confirm_txt));
        no.setOnClickListener(new View.OnClickListener() {
            private ClickProxyHandler clickGuard;

            @Override
            public void onClick(View v) {
                if (clickGuard == null) {
                    clickGuard = new ClickProxyHandler();
                }
                TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/AvoidCloseToPayOpenAvtivity$4", "onClick", new Object[]{v});
                if (clickGuard.handleClick(event)) {
                    return;
                }
                dialog.dismiss();
                // Sends the same failure link as the bind dialog, but this one is started with
                // FLAG_ACTIVITY_NEW_TASK before the screen finishes.
                String startUrl = host + "://ue?actionType=" + 1102 + "&resultCode=" + -1 + "&msg=" + "\u6388\u6743\u5931\u8d25";
                Intent intent = new Intent();
                intent.setData(Uri.parse(startUrl));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
    }
}
