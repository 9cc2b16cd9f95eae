/*
 * Restores a wallet from a backup file and a password. Picking a file (after the media permission
 * is granted) stores its path and shows the password field, which also marks the next button as
 * selected. Pressing next then hides the keyboard and starts a 50 ms progress loop. After a
 * one-second delay, an IO thread reads, decrypts and parses the file. A backup whose user id
 * matches the current node code becomes the current wallet and is saved or merged into the address
 * table. The outcome either shows a success state that closes itself after two seconds, or shows a
 * toast and closes.
 */
package com.dalrevel.cn.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.base.DataBindingBaseActivity;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.kongzue.filedialog.FileDialog;
import com.dalrevel.cn.greendao.OnekeyAddressResultDao;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;
import com.dalrevel.cn.mvp.model.entity.event.UpdateMainDTCWalletEvent;
import com.dalrevel.cn.mvp.model.entity.event.UpdateMainDTCWalletMessageEvent;
import com.dalrevel.cn.mvp.model.entity.onekey.OnekeyAddressResult;
import com.dalrevel.cn.mvp.presenter.RestoreLocalWalletPresenter;

import app.util2.ImageLoader;
import app.util2.ThreadHandler;
import app.util2.PermissionRequester;
import app.util2.DrawableFactory;

import app.cache.store.OnekeyAddressResultDao2;

import db.DaoManager;

import crypto.CipherUtils;

import app.callback3.PermissionResultHandler;

import app.binding.ImportWalletBinding2;

import app.di.RestoreLocalWalletComponentImpl;

import app.view.SimpleView;

import app.user.UserInfoStore;

import com.jess.arms.di.component.AppComponent;

import com.kongzue.filedialog.interfaces.FileSelectCallBack;

import java.io.File;
import java.lang.reflect.Field;

import com.dalrevel.cn.R;

/**
 * The selected flag of tv_next acts as this screen's state switch: it is false until a file has
 * been picked, and resetImportUi clears it again.
 */
@SuppressLint("NonConstantResourceId")
public class RestoreLocalWalletActivity extends DataBindingBaseActivity<ImportWalletBinding2, RestoreLocalWalletPresenter> implements SimpleView {
    /**
     * Fetched lazily in showPasswordInput. restoreWallet uses it only when tv_next is selected,
     * and that same method sets the flag, so the manager exists by then.
     */
    private InputMethodManager inputMethodManager;
    /**
     * Path returned by the file dialog and read on the IO thread in doInBackground; it stays null
     * until a non-empty path is picked.
     */
    private String filePath;
    private FileDialog fileDialog;
    /**
     * The tick queued most recently, kept so scheduleProgress can remove it before posting another
     * and no more than one tick is pending.
     */
    private Runnable progressTask;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_restore_local_wallet;
    }

    @Override
    protected void initView() {
        setClickListeners( R.id.tv_files, R.id.iv_hide_or_show_pwd, R.id.tv_next, R.id.tv_use, R.id.iv_back);
    }

    @Override
    protected void onViewClicked(View view, int viewId) {
        switch (viewId) {
            case R.id.iv_hide_or_show_pwd:
                togglePasswordVisibility();
                break;
            case R.id.tv_files:
                openFilePicker();
                break;
            case R.id.tv_next:
                restoreWallet();
                break;
            case R.id.tv_use:
            case R.id.iv_back:
                finishWithEvents();
                break;
            default:
                break;
        }
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        RestoreLocalWalletComponentImpl
                .builder()
                .setAppComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.flFilesAndPwd.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 10.0F));
        binding.flPassword.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 10.0F));
        // A radius of 100 on the next button gives it fully rounded ends; the two panels use 10.
        binding.tvNext.setBackground(DrawableFactory.createRounded(Color.parseColor("#526CFF"), null, 100.0F));
    }




    //    输入密码  眼睛跟随输入状态
    private void togglePasswordVisibility() {
        // The check compares by identity against the shared singleton, so a field on any other
        // transformation counts as hidden and the first tap reveals the text.
        if (binding.etPassword.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            binding.ivHideOrShowPwd.setImageResource(R.mipmap.icon_password_hide);
        } else {
            binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            binding.ivHideOrShowPwd.setImageResource(R.mipmap.icon_password_show);
        }
        // Places the cursor after the last character so that typing continues at the end after the
        // toggle.
        Editable editable = binding.etPassword.getText();
        if (editable != null) {
            Selection.setSelection(editable, editable.length());
        }
    }

    private void setCreateProgress(int progress) {
        binding.pbCreate.setProgress(progress);
    }


    // Copies every non-null field of source onto target.
    private OnekeyAddressResult copyFields(OnekeyAddressResult source, OnekeyAddressResult target) {
        try {
            // Only fields declared on OnekeyAddressResult itself are copied, not inherited ones,
            // and a null in source leaves the target's value in place. An IllegalAccessException
            // stops the loop, and target keeps the fields copied up to that point.
            for (Field field : OnekeyAddressResult.class.getDeclaredFields()) {
                field.setAccessible(true);
                Object value = field.get(source);
                if (value != null) {
                    field.set(target, value);
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return target;
    }

    //    回复到官方进创建 loading 状态
    private void resetImportUi() {
        // Returns the screen to its state before the password step; with tv_next unselected, the
        // next press only checks the file path again.
        binding.flImport.setVisibility(View.GONE);
        binding.flPassword.setVisibility(View.GONE);
        binding.tvNext.setSelected(false);
        setCreateProgress(0);
        binding.tvTitle.setText(R.string.str_import_wallet);
        binding.tvTitleTips.setText(R.string.str_import_you_wallet_ing);
    }
    private void finishWithEvents() {
        // Reached from tv_use, iv_back, the back key after a success and the delayed auto-close;
        // both events are posted before finish.
        postEvent(new UpdateMainDTCWalletEvent());
        postEvent(new UpdateMainDTCWalletMessageEvent());
        finish();
    }

    //    恢复钱包成功
    private void showImportSuccess() {
        ImageLoader.loadResourceImage(this, binding.ibStep, R.mipmap.icon_hardware_wallet_success);
        binding.tvTitle.setText(R.string.str_wallet_import_successfully);
        binding.tvTitleTips.setText(R.string.str_wallet_import_successfully_to_user);
        binding.tvUse.setVisibility(View.VISIBLE);
        binding.tvNext.setVisibility(View.GONE);
        // INVISIBLE rather than GONE, so the bar still takes up its space in the layout.
        binding.pbCreate.setVisibility(View.INVISIBLE);
        // Closes automatically after two seconds, unless the user has already left through tv_use
        // or back, which finishIfNotFinishing checks.
        ThreadHandler.postOnMain(2000L, this::finishIfNotFinishing);
    }

    private void finishIfNotFinishing() {
        if (!isFinishing()) {
            finishWithEvents();
        }
    }

    private void advanceProgress() {
        // One step per 50 ms tick, so about 20 steps after one second. The bar stops at its
        // maximum, but the loop keeps reposting itself.
        setCreateProgress(binding.pbCreate.getProgress() + 1);
        scheduleProgress();
    }

    private void restoreWallet() {
        // Set only after a file was picked, so this branch always has a file path to read.
        if (binding.tvNext.isSelected()) {
            // Captured in a final local before the field is cleared below, so the background task
            // still sees the password.
            final String password = binding.etPassword.getText().toString().trim();
            inputMethodManager.hideSoftInputFromWindow(binding.etPassword.getWindowToken(), 0); //强制隐藏键盘

            if (ObjectUtils.isNotEmpty(password)) {
                showImportingState();
                // The typed password is wiped from the field as soon as the import starts.
                binding.etPassword.setText("");
                // The one-second delay lets the progress animation run before the IO task is
                // handed to the ThreadUtils IO pool.
                ThreadHandler.postOnBackground(1000L, new Runnable() {


                    @Override
                    public void run() {
                        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<BaseResponse<WalletInfoBean>>() {
                            //                        处理密码错误状态
                            @Override
                            public void onFail(Throwable throwable) {
                                // Reached when doInBackground throws, for example on malformed
                                // JSON or a null user id. Each such case is reported as a wrong
                                // password and closes the screen.
                                super.onFail(throwable);
                                ToastUtils.showShort(R.string.str_dtc_restore_wallet_fail_with_wrong_password);
                                RestoreLocalWalletActivity.this.resetImportUi();
                                finish();
                            }

                            @Override
                            public BaseResponse<WalletInfoBean> doInBackground() {
                                // The user_id in the backup is later compared with this node code,
                                // ignoring case.
                                String userId = UserInfoStore.getInstance().getNodeCode();
                                String json = FileIOUtils.readFile2String(filePath);
                                BaseResponse<WalletInfoBean> baseResponse = new BaseResponse<>();
                                // A fresh response (result 0) counts as success: a backup that does not
                                // decrypt with this password must be refused.
                                baseResponse.setResult(-1);
                                baseResponse.setMessage(getResources().getString(R.string.str_dtc_restore_wallet_fail_with_wrong_password));
                                // A file that is empty or cannot be read gets the wrong-file
                                // message. Content that decrypts to nothing keeps the
                                // wrong-password message set above.
                                if (ObjectUtils.isNotEmpty(json)) {
                                    String decryptStr = CipherUtils.decrypt(json, password);
                                    if (ObjectUtils.isNotEmpty(decryptStr)) {
                                        WalletInfoBean walletInfoBean = GsonUtils.fromJson(decryptStr, WalletInfoBean.class);
                                        if (walletInfoBean.getUser_id().equalsIgnoreCase(userId)) {
                                            baseResponse.setResult(1);
                                            baseResponse.setMessage(getResources().getString(R.string.str_dtc_restore_wallet_success));
                                            baseResponse.setData(walletInfoBean);
                                            OnekeyAddressResultDao2 dao = DaoManager.getInstance().getOnekeyAddressResultDao();
                                            // Imported wallets are marked non-onekey. The name is
                                            // numbered from the current row count, so with 2 rows
                                            // stored the name is "Account #3"; an address that
                                            // already has a row keeps that row's name.
                                            walletInfoBean.setOneKey(Boolean.FALSE);
                                            walletInfoBean.setAccountName("Account #" + (dao.count() + 1L));
                                            // Stored before the address lookup, so the current
                                            // wallet is set even if the table step below fails.
                                            UserInfoStore.getInstance().setWalletInfo(walletInfoBean);
                                            try {
                                                final String nodeCode = UserInfoStore.getInstance().getNodeCode();
                                                // 一键钱包与本地钱包的地址重叠
                                                OnekeyAddressResult local = dao.queryBuilder().where(OnekeyAddressResultDao.Properties.Addresses.eq(walletInfoBean.getAddress()),
                                                        OnekeyAddressResultDao.Properties.Nodecode.eq(nodeCode)
                                                ).unique();
                                                if (ObjectUtils.isNotEmpty(local)) {
                                                    walletInfoBean.setAccountName(local.getName());
                                                    UserInfoStore.getInstance().setWalletInfo(walletInfoBean);
                                                }
                                                // A fresh row built from the backup. When a row
                                                // already exists, the non-null fields of this row
                                                // are copied onto it, so any field left unset here
                                                // keeps its stored value.
                                                OnekeyAddressResult oars = new OnekeyAddressResult();
                                                oars.setAddresses(walletInfoBean.getAddress());
                                                oars.setNodecode(nodeCode);
                                                oars.setShard(walletInfoBean.getShard());
                                                oars.setShard_nonce(walletInfoBean.getShard_nonce());
                                                oars.setName(walletInfoBean.getAccountName());
                                                oars.setType("0");
                                                if (ObjectUtils.isNotEmpty(local)) {
                                                    dao.update(copyFields(oars, local));
                                                } else {
                                                    dao.save(oars);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                baseResponse.setResult(-1);
                                                baseResponse.setMessage(e.getMessage());
                                            }
                                        } else {
                                            baseResponse.setResult(-1);
                                            baseResponse.setMessage(getResources().getString(R.string.str_dtc_restore_wallet_account_does_not_match, walletInfoBean.getUser_id()));
                                        }
                                    }
                                } else {
                                    baseResponse.setResult(-1);
                                    baseResponse.setMessage(getResources().getString(R.string.str_dtc_restore_wallet_fail_with_wrong_file));
                                }
                                return baseResponse;
                            }

                            @Override
                            public void onSuccess(BaseResponse<WalletInfoBean> baseResponse) {
                                // Failures show the message chosen in doInBackground, such as the
                                // account mismatch that names the user id from the backup, and
                                // then close the screen.
                                if (baseResponse.isSuccess()) {
                                    showImportSuccess();
                                } else {
                                    ToastUtils.showShort(baseResponse.getMessage());
                                    finish();
                                }
                                LogUtils.eTag(RestoreLocalWalletActivity.class.getSimpleName(), baseResponse);
                            }
                        });
                    }
                });
            } else {
                ToastUtils.showShort(R.string.str_login_input_pwd);
            }
        } else {
            // With no file picked, only a toast appears; otherwise the press does nothing.
            if (ObjectUtils.isEmpty(filePath)) {
                ToastUtils.showShort(R.string.str_dtc_restore_wallet_fail_with_wrong_file);
            }
        }
    }

    private void openFilePicker() {
        PermissionRequester.requestMediaPermission(new PermissionResultHandler(this) {
            @Override
            public void onPermissionsGranted() {
                // Both the lower- and upper-case forms of bak are listed, and the array goes to
                // the file dialog as it is.
                String[] paths = new String[]{"bak", "txt", "BAK"};


                fileDialog = FileDialog.build();
                fileDialog.selectFile(paths, new FileSelectCallBack() {
                    @Override
                    public void onSelect(File file, String path) {
                        // An empty path leaves filePath and the UI unchanged.
                        if (ObjectUtils.isNotEmpty(path)) {
                            filePath = path;
                            showPasswordInput();
                        }
                    }

                });
            }
        });
    }

    private void showPasswordInput() {

        binding.flPassword.setVisibility(View.VISIBLE);

        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // Focus comes first because showSoftInput only opens the keyboard for a focused view.
        binding.etPassword.requestFocus();
        inputMethodManager.showSoftInput(binding.etPassword, InputMethodManager.SHOW_IMPLICIT);
        binding.tvNext.setText(R.string.str_reconfirm_positive_dialog);
        // From here on, tv_next runs the restore instead of only checking for a file.
        binding.tvNext.setSelected(true);
        binding.tvTips.setText(R.string.str_enter_recovery_password);
    }

    private void showImportingState() {
        binding.flImport.setVisibility(View.VISIBLE);
        ImageLoader.loadResourceImage(this, binding.ivWallet, R.mipmap.icon_hardware_wallet_icon);
        ImageLoader.loadResourceImage(this, binding.ibStep, R.mipmap.icon_hardware_wallet_set);
        binding.tvUse.setBackground(DrawableFactory.createRounded(Color.parseColor("#526CFF"), null, 100.0F));

        // Starts the self-repeating progress loop from whatever value the bar holds.
        scheduleProgress();
    }

    private void scheduleProgress() {
        if (progressTask != null) {
            ThreadHandler.removeMainCallback(progressTask); // clear stale callback
        }
        progressTask = this::advanceProgress;
        ThreadHandler.postOnMain(50L, progressTask);
    }

    @Override
    public void onBackPressed() {
        // After a success, this posts the update events and calls finish, and then the default
        // back handling runs as well.
        if (binding.tvUse.getVisibility() == View.VISIBLE) {
            finishWithEvents();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The progress loop reposts itself without end, so main-thread callbacks are cancelled
        // before teardown.
        ThreadHandler.cancelMainCallbacks();
        super.onDestroy();
    }


}
