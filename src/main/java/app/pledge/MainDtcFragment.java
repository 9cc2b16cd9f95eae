/*
 * Shows either a no-wallet panel with create, restore and hardware-link actions, or a child
 * DtcWalletFragment once UserInfoStore holds wallet info. Create and restore share one path. The
 * tapped action sets presenter.autoCreate, a VerificationDialog collects the input, and onResult
 * sends the code and data to openCreateDtc or openRestoreWallet depending on that flag. Creating a
 * wallet requires a payment password; without one the user is offered
 * ForgetOrResetPasswordActivity instead. The panel is redrawn by loadData and, after that first
 * load, by UpdateMainDTCWalletEvent.
 */
package app.pledge;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.binding.BottomActionBarBinding;
import app.di.component.DaggerMainDtcComponent;
import app.dialog2.RestoreWalletDialog;
import app.dialog2.VerificationDialog;
import app.dialog2.WalletMaxSizeDialog;
import app.mvp.contract.PurseTypeView;
import app.user.UserInfoStore;
import app.util2.DrawableFactory;
import app.util2.ImageLoader;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.dalrevel.cn.mvp.model.entity.event.ResetPayPwdCreateWalletEvent;
import com.dalrevel.cn.mvp.model.entity.event.UpdateMainDTCWalletEvent;
import com.dalrevel.cn.mvp.presenter.fragment.MainDtcPresenter;
import com.dalrevel.cn.mvp.ui.activity.LinkHardWareWalletActivity;
import com.dalrevel.cn.mvp.ui.activity.RestoreLocalWalletActivity;
import com.dalrevel.cn.mvp.ui.activity.login.ForgetOrResetPasswordActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import base.BaseMvpFragment;

import com.dalrevel.cn.R;

public class MainDtcFragment extends BaseMvpFragment<BottomActionBarBinding, MainDtcPresenter> implements PurseTypeView, VerificationDialog.VerificationListener {


    /**
     * Set in loadData; UpdateMainDTCWalletEvent is ignored until then, so views are not switched
     * before the first load.
     */
    private boolean loaded = false;
    /**
     * Kept so that onDestroy can dismiss it; a new dialog replaces it on each create attempt that
     * reaches verification.
     */
    private VerificationDialog walletDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dtc;
    }

    @Override
    protected void initListeners() {
        setClickListeners(R.id.fl_blue, R.id.fl_add, R.id.fl_restore);

    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerMainDtcComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {
        loaded = true;
        refreshWalletState();
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onViewClick(View view, int id) {
        switch (id) {
            case R.id.fl_add:
                // Must be set before the dialog opens, because onResult reads it to choose between
                // create and restore.
                presenter.autoCreate = true;
                showCreateWalletDialog();
                break;
            case R.id.fl_blue:
                com.blankj.utilcode.util.ActivityUtils.startActivity(LinkHardWareWalletActivity.class);
                break;
            case R.id.fl_restore:
                // Even if the options dialog then leads to the create dialog, autoCreate stays
                // false here, so onResult calls openRestoreWallet.
                presenter.autoCreate = false;
                showWalletOptions();
                break;

        }
    }


    private RestoreWalletDialog optionsDialog;
    private WalletMaxSizeDialog loadingDialog;

    /**
     * One RestoreWalletDialog is created lazily and reused. Choice 0 opens the verification flow,
     * any other value starts RestoreLocalWalletActivity, and show is skipped while the dialog is
     * already visible.
     */
    private void showWalletOptions() {
        if (optionsDialog == null)
            optionsDialog = new RestoreWalletDialog(
                    getActivity(), (which) -> {
                if (which == 0) {
                    showCreateWalletDialog();
                } else {
                    com.blankj.utilcode.util.ActivityUtils.startActivity(RestoreLocalWalletActivity.class);
                }

            });
        if (!optionsDialog.isShowing())
            optionsDialog.show();
    }

    private void showCreateWalletDialog() {
        UserInfoStore store = UserInfoStore.getInstance();
        // Without a payment password no verification dialog appears. The user can postpone, or
        // open the reset screen with the extras pwd=pay and create_wallet=true.
        if (store.isPayPwdNull()) {
            new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder(getActivity())
                    .setTitle(getResources().getString(R.string.str_not_setting_pay_pwd))
                    .setMessage(getResources().getString(R.string.str_you_not_setting_pay_pwd_not_user))
                    .addAction(getResources().getString(R.string.str_later), (dialog, index) -> {
                        dialog.dismiss();
                    })
                    .addAction(getResources().getString(R.string.str_right_now_setting), (dialog, index) -> {
                        dialog.dismiss();
                        Intent intent = new Intent(getActivity(), ForgetOrResetPasswordActivity.class);
                        intent.putExtra("pwd", "pay");
                        intent.putExtra("create_wallet", true);
                        startActivity(intent);
                    })
                    .show();
        } else {
            // This fragment is the listener, so the dialog's result arrives in onResult.
            walletDialog = new VerificationDialog(getActivity(), this);
            walletDialog.show();
        }
    }

    @Override
    public void onResult(int code, String data) {
        if (presenter.autoCreate)
            presenter.openCreateDtc(code, data);
        else
            presenter.openRestoreWallet(code, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeFun(UpdateMainDTCWalletEvent event) {
        if (loaded)
            refreshWalletState();
    }

    private void refreshWalletState() {
        // Any non-empty wallet info counts as a created wallet; null or empty info selects the
        // no-wallet panel.
        boolean walletCreated = ObjectUtils.isNotEmpty(UserInfoStore.getInstance().getWalletInfo());
        if (walletCreated) {
            showWalletView();
        } else {
            showNoWalletView();
        }
    }

    /**
     * Shows the action row and hides the wallet container; the remaining lines only restyle the
     * panel's buttons.
     */
    private void showNoWalletView() {
        binding.llActions.setVisibility(View.VISIBLE);
        binding.flFourth.setVisibility(View.GONE);
        ImageLoader.loadResourceImage(getActivity(), binding.ivLeft, R.mipmap.icon_dtc_no_wallet);
        binding.flFirst.setBackground(DrawableFactory.createRounded(Color.parseColor("#526CFF"), null, 100.0F));
        binding.flSecond.setBackground(DrawableFactory.createRounded(Color.parseColor("#526CFF"), null, 100.0F));
        binding.flThird.setBackground(DrawableFactory.createRoundedWithStrokeAndFill(100, 2, Color.parseColor("#526CFF"), Color.WHITE));
        binding.btnBack.setBackground(DrawableFactory.createCircle(Color.WHITE));
        binding.btnMore.setBackground(DrawableFactory.createCircle(Color.WHITE));
        binding.btnClose.setBackground(DrawableFactory.createCircle(Color.parseColor("#F3F6F8")));
        binding.ivRight.setColorFilter(Color.parseColor("#526CFF"), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * 显示已创建钱包UI
     */
    private void showWalletView() {

        binding.llActions.setVisibility(View.GONE);
        binding.flFourth.setVisibility(View.VISIBLE);
        // Looks the child up by tag first, so repeated refreshes reuse the existing
        // DtcWalletFragment, and replace keeps a single child in fl_wallet.
        Fragment frg = getChildFragmentManager().findFragmentByTag("DTC_WALLET");
        if (frg == null)
            frg = new DtcWalletFragment();
        // commitAllowingStateLoss lets the swap go ahead even after the state has been saved, and
        // accepts that such a change may not be restored.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_wallet, frg, "DTC_WALLET")
                .commitAllowingStateLoss();
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeFun(ResetPayPwdCreateWalletEvent event) {
    }

    @Override
    public void onDestroy() {
        // Dismisses every dialog this fragment created before the base teardown runs.
        if (walletDialog != null)
            walletDialog.dismiss();
        if (optionsDialog != null)
            optionsDialog.dismiss();
        if (loadingDialog != null)
            loadingDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void showPurseType(int count) {
        // One WalletMaxSizeDialog is created lazily and reused. Each call updates its max count,
        // and it is shown only if it is not already visible.
        if (loadingDialog == null)
            loadingDialog = new WalletMaxSizeDialog(getActivity());
        loadingDialog.setMaxCount(count);
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }
}
