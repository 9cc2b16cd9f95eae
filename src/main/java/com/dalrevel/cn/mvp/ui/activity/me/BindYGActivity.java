/*
 * Links the user's account here to a second account, then moves on to a wallet dialog or an
 * exchange screen. initData asks the presenter for the linked account info, and showBindYgInfo
 * stores account and feeRate for the later requests and the exchange screen. The bind button and
 * the title-right action both call prepareBindYG, and the firstBind flag each sets decides how
 * showBindYgPrepare handles the reply. The bind path opens the wallet dialog and then a PIN dialog
 * that calls transferYgToUe; the title-right path caches a balance and opens DpExchangeActivity.
 * showBindResult and finishBindYg receive the outcome.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;

import app.inject.DaggerBindYGComponent;

import app.debounce.TrackEvent;

import app.guard.ClickProxyHandler;

import com.jess.arms.di.component.AppComponent;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.dalrevel.cn.mvp.model.entity.me.BindYGInfoBean;
import com.dalrevel.cn.mvp.model.entity.me.BindYGPrepareBean;
import com.dalrevel.cn.mvp.presenter.me.BindYGPresenter;
import com.dalrevel.cn.mvp.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.dialog.SyncPurseDialog;

import app.dialog2.VerificationDialog;
import app.dialog2.SingleButtonDialog;

import contract.BindYgView;

import com.dalrevel.cn.R;

/**
 * @description :绑定优谷
 */
@SuppressLint("NonConstantResourceId")
public class BindYGActivity extends BaseActivity<BindYGPresenter> implements BindYgView {

    @BindView(R.id.rootView)
    View rootView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_activity_bind_yg_ue)
    ImageView mIvUe;
    @BindView(R.id.iv_activity_bind_yg_yg)
    ImageView mIvYg;
    @BindView(R.id.edt_activity_bind_yg_account)
    TextView mTvAccount;
    @BindView(R.id.edt_activity_bind_yg_pwd)
    EditText mEdtPwd;
    @BindView(R.id.tv_activity_bind_yg_bind)
    TextView mTvBind;
    // 绑定账号
    private String account = "";
    /**
     * feeRate and account are filled by showBindYgInfo. The title-right action refuses to run
     * until both pass ObjectUtils.isNotEmpty.
     */
    private String feeRate = "";
    /**
     * Cached balance. While it passes ObjectUtils.isNotEmpty, the title-right action opens the
     * exchange screen at once and does not ask the presenter again.
     */
    private String balance = "";
    /**
     * Kept so that onDestroy can dismiss the PIN dialog if it is still showing.
     */
    private VerificationDialog passwordDialog;
    /**
     * Created on the first click and shared by all three click targets in onViewClicked.
     */
    private ClickProxyHandler clickGuard;
    /**
     * Set to true on the bind-button path and to false on the title-right path. showBindYgPrepare
     * reads it to choose between the wallet dialog and the exchange screen.
     */
    private boolean firstBind = true;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBindYGComponent
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .injectBindYG(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        /**
         * 设置状态栏颜色
         */
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, androidx.core.content.ContextCompat.getColor(this, android.R.color.white), true);
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, true);

        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText(getResources().getString(R.string.str_account_bind));

        Bitmap bitmapUe = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
        Bitmap bitmapYg = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_yougu);

        // Both logos are drawn with rounded corners of radius 10.
        mIvUe.setImageBitmap(ImageUtils.toRoundCorner(bitmapUe, 10.0F));
        mIvYg.setImageBitmap(ImageUtils.toRoundCorner(bitmapYg, 10.0F));
        /**
         * 获取连接优谷账号信息
         */
        mPresenter.loadBindYGInfo();

    }

    @Override
    public void showBindResult(String msg) {
        // The concatenation turns a null msg into the text "null" rather than failing. Confirming
        // the dialog finishes this screen.
        showMessageDialog("" + msg);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_bind_yg;
    }

    @Override
    public void finishBindYg() {
        // Closing the existing MainActivity before starting a new one leaves a single fresh
        // MainActivity under this screen, which then finishes itself.
        com.blankj.utilcode.util.ActivityUtils.finishActivity(MainActivity.class);
        startActivity(new Intent(BindYGActivity.this, MainActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked. Clearing balance makes ObjectUtils.isNotEmpty(balance) fail,
        // so the next title-right tap fetches a fresh balance through prepareBindYG instead of
        // reusing the old one.
        if (resultCode == 8) {
            balance = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to a
        // finishing activity.
        if (passwordDialog != null) {
            passwordDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 弹框选择钱包
     *
     * @param purseinfo
     */
    private void showPurseDialog(List<BindYGPrepareBean.DataBean.PurseinfoBean> purseinfo) {
        // Confirming sync in the wallet dialog closes it and goes straight to the PIN dialog. The
        // list given here may be empty.
        SyncPurseDialog dialog = new SyncPurseDialog.SyncPurseDialogBuilder().setPurseList(purseinfo).build();
        dialog.setSyncListener(() -> {
            dialog.dismiss();
            showPasswordDialog();
        });
        dialog.showFragment(getSupportFragmentManager());

    }

    @OnClick({R.id.iv_back, R.id.tv_activity_bind_yg_bind, R.id.tv_title_right})
    public void onViewClicked(View view) {
        if (clickGuard == null) {
            clickGuard = new ClickProxyHandler();
        }
        TrackEvent trackEvent = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/me/BindYGActivity", "onViewClicked",
                new Object[]{view});
        // A true result means the guard has taken this click, so nothing below runs.
        if (clickGuard.handleButterKnifeClick(trackEvent)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                // The user is told to sync first unless both feeRate and account pass ObjectUtils.isNotEmpty.
                if (!ObjectUtils.isNotEmpty(feeRate) || !ObjectUtils.isNotEmpty(account)) {
                    ToastUtils.showShort("请先同步优谷账号");
                } else {
                    // If a balance is cached, the request is skipped. Otherwise firstBind is
                    // cleared before the request, so the reply takes the exchange branch of
                    // showBindYgPrepare.
                    if (ObjectUtils.isNotEmpty(balance)) {
                        goToExchange();
                    }

                    else {
                        firstBind = false;
                        mPresenter.prepareBindYG(account, "1");
                    }
                }
                break;
            case R.id.tv_activity_bind_yg_bind:
                submitBind();
                break;
        }
    }

    private void submitBind() {
        // This is set before the checks, so any reply on this path is handled as a bind and opens
        // the wallet dialog.
        firstBind = true;
        String trim = mTvAccount.getText().toString().trim();
        // The shown text is only checked for emptiness. The request sends the account field filled
        // by showBindYgInfo, and nothing is sent while that field is empty.
        if (TextUtils.isEmpty(trim)) {
            ToastUtils.showShort(getString(R.string.toast_account_can_not_empty));
            return;
        }
        if (ObjectUtils.isNotEmpty(account)) {
            mPresenter.prepareBindYG(account, "0");
        }
    }

    private void showPasswordDialog() {
        passwordDialog = new VerificationDialog(this, new VerificationDialog.VerificationListener() {
            @Override
            public void onResult(int pinNum, String pinCode) {
                showLoading();
                // The loading indicator is shown before the request starts. The PIN number is sent
                // as decimal text, so 6 becomes "6".
                mPresenter.transferYgToUe("0", "0", "" + account, String.valueOf(pinNum), pinCode);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }
        });
        passwordDialog.show();
    }

    /**
     * 显示连接优谷账号信息
     *
     * @param dataBean
     */
    @Override
    public void showBindYgInfo(BindYGInfoBean.DataBean dataBean) {
        // A null dataBean leaves account and feeRate empty. The title-right action then keeps
        // showing the sync toast, and the bind button sends nothing.
        if (null != dataBean) {
            account = dataBean.getNodecode();
            feeRate = dataBean.getDpfeerate();
            // 显示已连接账号
            mTvAccount.setText(account);
        }

    }

    /**
     * 首次绑定时弹框选择钱包，否则取余额进入兑换
     *
     * @param prepare
     */
    @Override
    public void showBindYgPrepare(BindYGPrepareBean.DataBean prepare) {
        // If ObjectUtils.isNotEmpty(prepare) fails or the purse list is empty, the first bind still opens the
        // wallet dialog with an empty list. The exchange path shows a toast and stops.
        if (!ObjectUtils.isNotEmpty(prepare) || prepare.getPurseinfo().isEmpty()) {
            if (!firstBind) {
                ToastUtils.showShort("服务器数据获取失败");
                return;
            } else {
                showPurseDialog(new ArrayList<>());
                return;
            }
        }
        // Past the check above, prepare passes ObjectUtils.isNotEmpty and its purse list has at
        // least one entry.
        List<BindYGPrepareBean.DataBean.PurseinfoBean> purseinfo = prepare.getPurseinfo();
        if (firstBind) {
            showPurseDialog(purseinfo.isEmpty() ? new ArrayList<>() : purseinfo);
        } else {
            if (purseinfo.isEmpty()) {
                ToastUtils.showShort("服务器数据获取失败");
            } else {
                // Only the first purse's balance is used. It is stored as text so goToExchange can
                // pass it as a string extra and later title-right taps can skip the request.
                balance = "" + purseinfo.get(0).getBalance();
                goToExchange();
            }
        }
    }

    private void goToExchange() {
        Intent intent = new Intent(BindYGActivity.this, DpExchangeActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("dpfeerate", feeRate);
        intent.putExtra("dpblance", balance);
        // The exchange screen is started for a result, and a result code of 8 clears the cached
        // balance in onActivityResult.
        startActivityForResult(intent, 8);
    }

    private void showMessageDialog(String message) {

        SingleButtonDialog dialog = new SingleButtonDialog.Builder()
                .setTitle("温馨提示")
                .setContent(message)
                .setGravity(Gravity.CENTER)
                .setOnConfirmListener(new SingleButtonDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                })
                .build(BindYGActivity.this);

        dialog.show();

    }


}
