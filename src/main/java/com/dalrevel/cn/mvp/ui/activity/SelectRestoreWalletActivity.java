/*
 * Shows the wallets the presenter loads for a restore and lets the user choose which ones to
 * restore. initData passes the presenter the intent's "type" extra (default -1) and its "pwd"
 * extra. The presenter then pushes the list through showAddressList and the select-all state
 * through setSelectAll, while the checkbox reports straight back to the presenter. On tv_next,
 * wallet type 1 first asks for a code in a dialog, other types restore at once, and
 * showFailedAddresses reports the outcome.
 */
package com.dalrevel.cn.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.DataBindingBaseActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CacheDoubleStaticUtils;
import com.dalrevel.cn.mvp.model.entity.RestoreWalletBean;
import com.dalrevel.cn.mvp.model.entity.event.UpdateMainDTCWalletEvent;
import com.dalrevel.cn.mvp.presenter.SelectRestoreWalletPresenter;

import app.util2.DrawableFactory;

import java.util.List;

import app.adapter.RestoreWalletAdapter;

import app.debounce.TrackEvent;

import app.guard.ClickProxyHandler;

import app.view.RestoreWalletView;

import app.binding.WalletListBase;

import app.dialog2.VerificationDialog;
import app.dialog2.FindWalletResultDialog;

import app.di.SelectRestoreWalletComponentImpl;

import com.jess.arms.di.component.AppComponent;

import com.dalrevel.cn.R;

@SuppressLint("NonConstantResourceId")
public class SelectRestoreWalletActivity extends DataBindingBaseActivity<WalletListBase, SelectRestoreWalletPresenter> implements RestoreWalletView {
    /**
     * Created on the first back tap and reused for later ones.
     */
    private ClickProxyHandler clickFilter;
    private VerificationDialog smsCodeDialog;
    private FindWalletResultDialog walletListDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_restore_wallet;
    }

    @Override
    protected void initView() {
        setClickListeners(R.id.tv_next);
        // The presenter itself listens to the checkbox, so select-all changes go straight to it
        // without passing through this activity.
        binding.cbAll.setOnCheckedChangeListener(presenter);
    }

    @Override
    protected void onViewClicked(View view, int viewId) {
        if (viewId == R.id.iv_right) {
            onBackPressed();
        } else if (viewId == R.id.tv_next) {
            // Type 1 needs a verification code first; restoreSelectedWallets then runs from the
            // dialog's onResult.
            if (presenter.getWalletType() == 1) {
                showSmsCodeDialog();
            } else {
                presenter.restoreSelectedWallets();
            }
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        SelectRestoreWalletComponentImpl
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public void setSelectAll(boolean isSelect) {
        binding.cbAll.setChecked(isSelect);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.topBar.setTitle(getResources().getString(R.string.select_wallet_list));
        binding.topBar.addLeftImageButton(R.drawable.back_black, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);
        binding.tvNext.setBackground(DrawableFactory.createRounded(Color.parseColor("#526CFF"), null, 100.0F));
        presenter.loadDtcWallet(getIntent().getIntExtra("type", -1), getIntent().getStringExtra("pwd"));
    }

    private void onBackClick(View view) {
        if (clickFilter == null) {
            clickFilter = new ClickProxyHandler();
        }
        // A true result drops the tap and keeps the screen open; otherwise the screen closes.
        if (clickFilter.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/SelectRestoreWalletActivity", "lambda$initData$0", new Object[]{view}))) {
            return;
        }
        finish();
    }

    @Override
    public void showFailedAddresses(int successCount, List<String> addressList) {
        if (walletListDialog == null || !walletListDialog.isShowing()) {
            // Built again whenever no result dialog is on screen, so it shows the latest count and address list.
            walletListDialog = new FindWalletResultDialog(this,  successCount, addressList);
        }
        // The update event is posted only when at least one wallet was restored. For example,
        // successCount 0 posts nothing but still shows the dialog.
        if (successCount > 0) {
            postEvent(new UpdateMainDTCWalletEvent());
        }
        if (!walletListDialog.isShowing()) {
            walletListDialog.show();
        }
    }

    private void onItemSelected(View view, int type, int position) {
        presenter.toggleAddressSelected(position);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showAddressList(List<RestoreWalletBean> wallets) {
        // The adapter is built once with the first list, and later calls only notify it. Updates
        // must therefore arrive as changes to that same list object.
        if (binding.rvWallet.getAdapter() == null) {
            binding.rvWallet.setLayoutManager(new LinearLayoutManager(this));
            binding.rvWallet.setAdapter(new RestoreWalletAdapter(wallets, this::onItemSelected));
        } else {
            binding.rvWallet.getAdapter().notifyDataSetChanged();
        }
    }

    private void showSmsCodeDialog() {
        // Any code cached under "smsCodeSave" is removed each time a new dialog opens.
        CacheDoubleStaticUtils.remove("smsCodeSave");
        smsCodeDialog = new VerificationDialog(SelectRestoreWalletActivity.this, new VerificationDialog.VerificationListener() {
            @Override
            public void onResult(int type, String code) {
                // The type and code are handed to the presenter before the restore is started.
                presenter.setWalletParams(type, code);
                presenter.restoreSelectedWallets();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }
        });
        smsCodeDialog.show();

    }
}
