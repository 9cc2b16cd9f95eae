/*
 * Lists wallets in two recycler views, one filled by HardwareWalletAdapter and one by
 * MpcWalletAdapter, and runs add, restore, rename, exit and delete flows through chained dialogs.
 * Each dialog callback ends in a WalletManagerPresenter call, and the presenter answers through
 * the WalletAddressView methods. isCreateMode and selectedIndex carry a choice from one dialog to
 * a later one: onResult picks create or restore from isCreateMode, and rename uses the
 * selectedIndex stored by showWalletInfo. An UpdateMainDTCWalletEvent reloads everything.
 */
package com.dalrevel.cn.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.HardwareWalletAdapter;
import app.adapter.MpcWalletAdapter;
import app.base.DataBindingBaseActivity;
import app.binding.ListBindingBase;
import app.view.WalletAddressView;
import app.debounce.TrackEvent;
import app.di.WalletManagerComponentImpl;
import app.dialog2.AddWalletDialog;
import app.dialog2.CollectionAmountDialog;
import app.dialog2.ExitOrDeleteWalletDialog;
import app.dialog2.RestoreWalletDialog;
import app.dialog2.VerificationDialog;
import app.dialog2.WalletManagerEditDialog;
import app.dialog2.WalletMaxSizeDialog;
import app.guard.ClickProxyHandler;
import app.util2.DrawableFactory;

import com.blankj.utilcode.util.ToastUtils;
import com.dalrevel.cn.mvp.model.entity.event.UpdateMainDTCWalletEvent;
import com.dalrevel.cn.mvp.model.entity.event.UpdateMainDTCWalletMessageEvent;
import com.dalrevel.cn.mvp.model.entity.onekey.OnekeyAddressResult;
import com.dalrevel.cn.mvp.presenter.WalletManagerPresenter;

import com.jess.arms.di.component.AppComponent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.dalrevel.cn.R;

/**
 * 钱包管理
 */
public class WalletManagerActivity extends DataBindingBaseActivity<ListBindingBase, WalletManagerPresenter> implements WalletAddressView, VerificationDialog.VerificationListener {

    /**
     * Built once and reused; its choice goes to onWalletTypeSelected.
     */
    private AddWalletDialog createOrImportPopup;
    /**
     * Rebuilt on every showWalletInfo call so its callback captures that wallet's name and
     * canRemove.
     */
    private WalletManagerEditDialog walletOptionPopup;
    /**
     * Built once; setContent resets its texts before each show.
     */
    private ExitOrDeleteWalletDialog confirmDeletePopup;
    private CollectionAmountDialog renamePopup;
    /**
     * Rebuilt on each showAddWalletPopup call; the only dialog dismissed in onDestroy.
     */
    private VerificationDialog addWalletPopup;
    private RestoreWalletDialog walletTypePopup;
    private WalletMaxSizeDialog progressPopup;
    /**
     * Created on first use; the same instance is posted on every later call.
     */
    private UpdateMainDTCWalletMessageEvent walletMessageEvent;
    /**
     * Set by onWalletTypeSelected before the password dialog opens and read by onResult to choose
     * create or restore; the restore path through onRestoreChoice relies on it already being
     * false.
     */
    private boolean isCreateMode = true;
    /**
     * Index of the wallet whose options dialog is open; used when renaming.
     */
    private int selectedIndex = 0;
    private ClickProxyHandler clickGuard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_manager;
    }

    @Override
    protected void initView() {
        setClickListeners(R.id.tv_add);
    }

    @Override
    protected void onViewClicked(View v, int id) {
        if (id == R.id.tv_add) {
            showCreateOrImportPopup();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        WalletManagerComponentImpl.builder().setAppComponent(appComponent)
                .setView(this)
                .build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.topBar.setTitle(getResources().getString(R.string.str_onekey_myaccount));
        binding.topBar
                .addLeftImageButton(R.drawable.back_black, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> onBackClick(v));
        // Gives the first section title a filled rounded background with radius 100.
        binding.firstTitle.setBackground(DrawableFactory.createRounded(Color.parseColor("#526CFF"), null, 100.0F));
        // Initial load; results arrive through showHardwareList, showMpcList or showEmptyAddress.
        presenter.loadWallets();
    }

    @Override
    public void showEmptyAddress() {
        if (walletMessageEvent == null) {
            walletMessageEvent = new UpdateMainDTCWalletMessageEvent();
        }
        postEvent(walletMessageEvent);
    }

    @Override
    public void showMpcList(List<OnekeyAddressResult> wallets) {
        // The adapter is created once, with the first list; later calls only notify it. It keeps
        // the list object from the first call, so new data shows only if that same list was
        // changed.
        if (binding.secondList.getAdapter() == null) {
            binding.secondList.setLayoutManager(new LinearLayoutManager(this));
            MpcWalletAdapter adapter = new MpcWalletAdapter(wallets, (View v, int position, int viewType) -> {
                WalletManagerActivity.this.onAddressItemClick(v, position, viewType);
            });
            binding.secondList.setAdapter(adapter);
        } else {
            binding.secondList.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void showHardwareList(List<OnekeyAddressResult> wallets) {
        // Same rule as showMpcList: lists passed on later calls are not handed to the existing
        // adapter.
        if (binding.firstList.getAdapter() == null) {
            binding.firstList.setLayoutManager(new LinearLayoutManager(this));
            HardwareWalletAdapter adapter1 = new HardwareWalletAdapter(wallets, (View v, int position, int viewType) -> {
                WalletManagerActivity.this.onWalletItemClick(v, position, viewType);
            });
            binding.firstList.setAdapter(adapter1);
        } else {
            binding.firstList.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void showRefreshDone() {
        // Posts the wallet message event first, then refreshes whichever lists already have
        // adapters.
        showEmptyAddress();
        if (binding.secondList.getAdapter() != null) {
            binding.secondList.getAdapter().notifyDataSetChanged();
        }
        if (binding.firstList.getAdapter() != null) {
            binding.firstList.getAdapter().notifyDataSetChanged();
        }
        // RESULT_OK tells a caller that started this screen for a result that the wallets changed.
        setResult(RESULT_OK);
    }

    @Override
    public void showWalletInfo(int index, String name, String address, int allsignTag, boolean canRemove) {
        Log.i(WalletManagerActivity.class.getSimpleName(), "------------canRemove = " + canRemove);
        this.selectedIndex = index;
        // A fresh dialog on each call, so the callback uses this wallet's name and canRemove
        // rather than those of an earlier one.
        walletOptionPopup = new WalletManagerEditDialog(this, (int option) -> {
            onWalletOptionSelected(name, canRemove, option);
        });
        walletOptionPopup.setWalletInfo(name, selectedIndex, address, allsignTag, canRemove);
        if (!walletOptionPopup.isShowing())
            walletOptionPopup.show();
    }

    /**
     * 选择了 钱包类型 创建或导入
     */
    private void onWalletTypeSelected(int type) {
        //创建
        if (type == 0) {
            // Create: the password dialog's result goes to createDtcWallet.
            isCreateMode = true;
            showAddWalletPopup();
            //导入
        } else if (type == 1) {
            // Import: the mode is cleared before the restore choice, because option 0 there reuses
            // the same password dialog.
            isCreateMode = false;
            showWalletTypePopup();
            //硬件钱包
        } else {
            // Any type other than 0 or 1 opens the hardware wallet screen.
            com.blankj.utilcode.util.ActivityUtils.startActivity(LinkHardWareWalletActivity.class);
        }
    }

    /**
     * 选择了 钱包操作选项
     */
    private void onWalletOptionSelected(String name, boolean canRemove, int selected) {
        //改名
        if (selected == 0) {
            showRenamePopup(name);
        } else {
            // Option 1 becomes 0 (exit texts) and any other value becomes 1 (delete texts);
            // canRemove is passed on to the dialog.
            showConfirmDeletePopup(selected == 1 ? 0 : 1, canRemove);
        }
    }

    //创建 or 导入
    private void showCreateOrImportPopup() {
        if (createOrImportPopup == null) {
            createOrImportPopup = new AddWalletDialog(this, type -> onWalletTypeSelected(type));
        }
        if (!createOrImportPopup.isShowing()) {
            createOrImportPopup.show();
        }
    }

    //删除 退出钱包
    private void onDeleteConfirmed(int index) {
        // The index from the dialog is not used; the presenter removes the wallet it holds as
        // selected.
        presenter.removeSelectedWallet();
    }

    private void showConfirmDeletePopup(int selected, boolean canRemove) {
        if (confirmDeletePopup == null) {
            confirmDeletePopup = new ExitOrDeleteWalletDialog(this, which -> {
                onDeleteConfirmed(which);
            });
        }
        // Example: option 1 from the options dialog arrives here as 0 and shows the exit title and
        // tips, while option 2 arrives as 1 and shows the delete texts.
        confirmDeletePopup.setContent(canRemove,
                getResources().getString(selected == 0 ? R.string.str_sure_to_exit_the_wallet : R.string.str_sure_to_delete_the_wallet),
                getResources().getString(selected == 0 ? R.string.str_exit_the_wallet_tips : R.string.str_delete_the_wallet_tips));
        if (!confirmDeletePopup.isShowing()) {
            confirmDeletePopup.show();
        }
    }

    /**
     * 改名
     */
    private void onRenameConfirmed(String inputValue) {
        // selectedIndex comes from the most recent showWalletInfo call.
        presenter.renameWallet(selectedIndex, inputValue);
    }

    private void showRenamePopup(String name) {
        // Rebuilt on each call so the field shows the current name.
        renamePopup = new CollectionAmountDialog(this, (String inputValue) -> {
            onRenameConfirmed(inputValue);
        });
        renamePopup.setContent(getResources().getString(R.string.str_onekey_rename), name);
        if (!renamePopup.isShowing()) {
            renamePopup.show();
        }
    }

    //选择恢复钱包类型
    private void onRestoreChoice(int option) {
        // Option 0 opens the password dialog with isCreateMode already false, so its result
        // restores a wallet; any other option opens the local backup restore screen.
        if (option == 0) {
            showAddWalletPopup();
            //存储空间备份
        } else {
            com.blankj.utilcode.util.ActivityUtils.startActivity(RestoreLocalWalletActivity.class);
        }
    }

    private void showWalletTypePopup() {
        if (walletTypePopup == null) {
            walletTypePopup = new RestoreWalletDialog(this, (int type) -> {
                onRestoreChoice(type);
            });
        }
        if (!walletTypePopup.isShowing()) {
            walletTypePopup.show();
        }
    }

    private void showAddWalletPopup() {
        // The activity is its own listener, so the entered size and password arrive in onResult.
        addWalletPopup = new VerificationDialog(this, this);
        addWalletPopup.show();
    }

    @Override
    public void onResult(int size, String pwd) {
        // Example: choosing import, then option 0 in the restore dialog, leaves isCreateMode
        // false, so the values go to openRestoreWallet.
        if (isCreateMode) {
            presenter.createDtcWallet(size, pwd);
        } else {
            presenter.openRestoreWallet(size, pwd);
        }
    }

    private void onWalletItemClick(View v, int position, int viewType) {
        // The view is ignored; only the position and view type reach the presenter.
        presenter.onHardwareItemClick(position, viewType);
    }

    private void onAddressItemClick(View v, int position, int viewType) {
        presenter.onMpcItemClick(position, viewType);
    }

    @Override
    public void setSelectedPosition(int value) {
        // Built once; each call updates the max count before showing it.
        if (progressPopup == null) {
            progressPopup = new WalletMaxSizeDialog(this);
        }
        progressPopup.setMaxCount(value);
        if (!progressPopup.isShowing()) {
            progressPopup.show();
        }
    }

    @Override
    protected void onDestroy() {
        if (addWalletPopup != null) {
            // Dismissed before super.onDestroy runs.
            addWalletPopup.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public void goBack() {
        // Uses onBackPressed rather than finish, so this takes the same path as the system back
        // key.
        onBackPressed();
    }

    @Override
    public void onError(String message) {
        ToastUtils.showShort(message);
    }

    private void onBackClick(View v) {
        if (clickGuard == null) {
            clickGuard = new ClickProxyHandler();
        }
        // The event carries this class, a fixed label and the view; when the guard reports the
        // click as handled, finish is skipped.
        if (clickGuard.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/WalletManagerActivity",
                "lambda$initData$2", new Object[]{v})))
            return;
        finish();
    }

    /**
     * Delivered on the main thread; each UpdateMainDTCWalletEvent reloads both lists through the
     * presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeFun(UpdateMainDTCWalletEvent event) {
        presenter.loadWallets();
    }
}
