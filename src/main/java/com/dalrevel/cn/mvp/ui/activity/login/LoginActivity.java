/*
 * Shows the entry screen and chains four dialog fragments. The next button opens the login dialog,
 * and register opens the second register dialog. From login the user can reach the forget-password
 * or second register dialog. The second register dialog either returns to login on success or
 * opens the agreement dialog, whose accept hands back to it. Each dialog is created on first use
 * and reused afterwards, and its callbacks are set again before every show.
 */
package com.dalrevel.cn.mvp.ui.activity.login;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import app.dialog3.ForgetPwdDialogFragment;
import app.dialog3.LoginDialogFragment;
import app.dialog3.RegisterDialogFragment;
import app.dialog3.RegisterDialogFragment2;
import app.guard.ClickProxyHandler;
import app.debounce.TrackEvent;

import com.dalrevel.cn.R;

@SuppressLint("NonConstantResourceId")
public class LoginActivity extends BaseActivity {

    @BindView(R.id.textInput_account)
    LinearLayout textInputAccount;
    @BindView(R.id.inputAccount)
    AppCompatEditText inputAccount;

    private ClickProxyHandler clickProxy;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Lays the content out under the status bar, which is made transparent on the next line,
        // and asks for dark status bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        inputAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The container's selected state mirrors the account field's focus.
                textInputAccount.setSelected(hasFocus);
            }
        });
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }


    LoginDialogFragment loginDialog;
    RegisterDialogFragment registerDialog;
    RegisterDialogFragment2 registerDialog2;
    ForgetPwdDialogFragment forgetPwdDialog;

    public void showForgetPwdDialog() {
        // Built only once, with an empty argument Bundle; later calls show the same instance
        // again.
        if (forgetPwdDialog == null) {
            forgetPwdDialog = new ForgetPwdDialogFragment();
            Bundle bundle = new Bundle();
            forgetPwdDialog.setArguments(bundle);
        }

        forgetPwdDialog.setDismissListener(new ForgetPwdDialogFragment.DismissListener() {

        });
        forgetPwdDialog.show(getSupportFragmentManager(), "dialog_fragment");
    }


    public void showLoginDialog() {
        if (loginDialog == null) {
            loginDialog = new LoginDialogFragment();
            Bundle bundle = new Bundle();
            loginDialog.setArguments(bundle);
        }

        // The callbacks are replaced on every show; onLogin only dismisses the dialog, while the
        // other two open the matching dialogs.
        loginDialog.setCallback(new LoginDialogFragment.LoginCallback() {
            @Override
            public void onLogin() {
                loginDialog.dismiss();
            }

            @Override
            public void onForgetPassword() {
                showForgetPwdDialog();
            }

            @Override
            public void onRegister() {
                showRegisterDialog2();
            }
        });
        // All four dialogs are shown under the same fragment tag.
        loginDialog.show(getSupportFragmentManager(), "dialog_fragment");
    }

    public void showRegisterDialog() {
        if (registerDialog == null) {
            registerDialog = new RegisterDialogFragment();
            Bundle bundle = new Bundle();
            registerDialog.setArguments(bundle);
        }

        registerDialog.setListener(new RegisterDialogFragment.AcceptListener() {
            @Override
            public void onAccept() {
                // This path is reached from registerDialog2's onAgreementRequired, so
                // registerDialog2 already exists there; it is told to continue before this dialog
                // closes.
                registerDialog2.acceptAgreementAndSend();
                registerDialog.dismiss();
            }
        });
        registerDialog.show(getSupportFragmentManager(), "dialog_fragment");
    }

    public void showRegisterDialog2() {
        if (registerDialog2 == null) {
            registerDialog2 = new RegisterDialogFragment2();
            Bundle bundle = new Bundle();
            registerDialog2.setArguments(bundle);
        }

        // Success returns to the login dialog, and a missing agreement opens the agreement dialog.
        registerDialog2.setCallback(new RegisterDialogFragment2.RegisterCallback() {

            @Override
            public void onSuccess() {
                showLoginDialog();
            }

            @Override
            public void onAgreementRequired() {
                showRegisterDialog();
            }
        });
        registerDialog2.show(getSupportFragmentManager(), "dialog_fragment");
    }

    @OnClick({R.id.butNext, R.id.register})
    @SuppressLint("NonConstantResourceId")
    public void onBindClick(final View view) {
        // Created on the first click and kept for later clicks.
        if (clickProxy == null) {
            clickProxy = new ClickProxyHandler();
        }
        // The click is described by this class path, the method name and the view. When
        // handleButterKnifeClick returns true the click is consumed and no dialog opens.
        TrackEvent trackEvent = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/login/LoginActivity", "onBindClick", new Object[]{view});
        if (!(clickProxy.handleButterKnifeClick(trackEvent))) {
            int i = view.getId();
            if (i == R.id.butNext) {
                showLoginDialog();
            } else if (i == R.id.register) {
                showRegisterDialog2();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
