/*
 * Handles taps on either wallet list in three ways: it records the row that a later rename or
 * delete acts on, copies the row's address, or makes the row the active wallet in UserInfoStore.
 * Stored rows come from a greenDAO DAO filtered by the user's node code and are mirrored in the
 * model's two lists, which the view redraws after each change. createDtcWallet asks the server for
 * the user's addresses and opens the create screen unless the limit is already reached. Both
 * navigation paths reuse a cached Intent, so each call overwrites the previous extras.
 */
package com.dalrevel.cn.mvp.presenter;

import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.greendao.OnekeyAddressResultDao;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcAddressTokenDto;
import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;
import com.dalrevel.cn.mvp.model.entity.onekey.OnekeyAddressResult;
import com.dalrevel.cn.mvp.presenter.fragment.MainDtcPresenter;
import com.dalrevel.cn.mvp.ui.activity.CreateDtcWalletActivity;
import com.dalrevel.cn.mvp.ui.activity.SelectRestoreWalletActivity;

import app.cache.store.OnekeyAddressResultDao2;
import app.network.LoadingErrorObserver;
import app.pledge.DtcWalletFragment;
import app.user.UserInfoStore;
import app.util.LinkUtils;
import app.view.WalletAddressModel;
import app.view.WalletAddressView;

import db.DaoManager;

import java.lang.reflect.Field;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.dalrevel.cn.R;

/**
 * Presenter for the wallet management screen. It lists the current user's MPC and hardware
 * addresses and handles select, copy, rename and delete. loadWallets sets addressResultDao and
 * userId, which the other methods read, so it has to run before them.
 */
public class WalletManagerPresenter extends BasePresenter<WalletAddressModel, WalletAddressView> {
    /**
     * Not private, so code in this package can assign it after construction; createDtcWallet hands
     * it to the loading observer.
     */
    RxErrorHandler errorHandler;
    /**
     * Assigned only in loadWallets' non-empty walletInfo branch, so it stays null when no wallet
     * was stored at load time.
     */
    private OnekeyAddressResultDao2 addressResultDao;

    public WalletManagerPresenter(WalletAddressModel model, WalletAddressView rootView) {
        super(model, rootView);
    }

    /**
     * Built the first time it is needed, against whichever activity is on top at that moment;
     * later calls reuse it and only replace the pwd and type extras.
     */
    private Intent createWalletIntent;
    private Intent restoreWalletIntent;

    private void startCreateDtcWallet(int type, String pwd) {
        if (createWalletIntent == null) {
            createWalletIntent = new Intent(com.jess.arms.integration.AppManager.getAppManager().getTopActivity(), CreateDtcWalletActivity.class);
        }
        createWalletIntent.putExtra("pwd", pwd);
        createWalletIntent.putExtra("type", type);
        com.blankj.utilcode.util.ActivityUtils.startActivity(createWalletIntent);
    }

    /**
     * Copies the chosen entry into a new WalletInfoBean, marked hardware or MPC by isHardWare, and
     * stores it as the active wallet. It then tells the view to finish refreshing and go back. The
     * entry's nodecode becomes user_id and its name becomes accountName.
     */
    private void saveWalletInfo(OnekeyAddressResult walletBean, boolean isHardWare) {
        Log.i(WalletManagerPresenter.class.getSimpleName(), "----------updateWallet = " + walletBean.getAddresses());
        WalletInfoBean walletInfoBean = new WalletInfoBean();
        walletInfoBean.setOneKeyName(walletBean.getOneKeyName());
        walletInfoBean.setShard(walletBean.getShard());
        walletInfoBean.setAddress(walletBean.getAddresses());
        walletInfoBean.setConnectId(walletBean.getConnectId());
        walletInfoBean.setOneKey(isHardWare);
        walletInfoBean.setShard_nonce(walletBean.getShard_nonce());
        walletInfoBean.setUser_id(walletBean.getNodecode());
        walletInfoBean.setAccountName(walletBean.getName());
        UserInfoStore.getInstance().setWalletInfo(walletInfoBean);
        Log.i(DtcWalletFragment.class.getSimpleName(), "--------------walletInfoBean.getOneKey() = " + UserInfoStore.getInstance().getWalletInfo().getOneKey());
        mRootView.showRefreshDone();
        mRootView.goBack();
    }

    /**
     * Dispatches taps on an MPC row by view id: the more button records the row for a later rename
     * or delete, the copy button copies its address, and any other id makes the row the active MPC
     * wallet.
     */
    public void onMpcItemClick(int id, int pos) {
        if (id == R.id.iv_more) {
            isMpc = true;
            position = pos;
            // Matches the stored row by address and by the user's node code; unique expects at
            // most one such row.
            currentResult = addressResultDao.queryBuilder().where(OnekeyAddressResultDao.Properties.Addresses.eq(mModel.getMpcList().get(pos).getAddresses()), OnekeyAddressResultDao.Properties.Nodecode.eq(userId)).unique();
            String accountName = mModel.getMpcList().get(pos).getName();
            // The first argument 0 marks the MPC list, and the last flag is true when this row is
            // not the active wallet: with active address A and tapped row B, the view gets true.
            mRootView.showWalletInfo(0, accountName, mModel.getMpcList().get(pos).getAddresses(), mModel.getMpcList().size(), !UserInfoStore.getInstance().getWalletInfo().getAddress().equals(mModel.getMpcList().get(pos).getAddresses()));
        } else if (id == R.id.iv_copy) {
            copyAddress(mModel.getMpcList().get(pos).getAddresses());
        } else {
            saveWalletInfo(mModel.getMpcList().get(pos), false);
        }
    }

    /**
     * 创建钱包
     */
    public void createDtcWallet(int type, String pwd) {

        com.blankj.utilcode.util.LogUtils.w(MainDtcPresenter.class.getSimpleName(), "--------openCreateDtc = ");
        try {

            // The observer shows a loading text read from the top activity's resources and is
            // given errorHandler.
            request(mModel.getDtcWallet(type, pwd), new LoadingErrorObserver<BaseResponse<DtcAddressTokenDto>>(errorHandler, true, com.jess.arms.integration.AppManager.getAppManager().getTopActivity().getResources().getString(R.string.str_create_ing)) {
                @Override
                public void onNext(BaseResponse<DtcAddressTokenDto> baseResponse) {
                    com.blankj.utilcode.util.LogUtils.w(MainDtcPresenter.class.getSimpleName(), "--------result = " + baseResponse);
                    if (baseResponse.isSuccess()) {
                        DtcAddressTokenDto dto = baseResponse.getData();
                        if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(dto)) {
                            List<?> walletAddressDtos = dto.getAddresses();
                            // The limit comes from a named preferences store and defaults to 5.
                            // With the default and 5 addresses returned, the view is told to
                            // select position 5 and no screen opens; with 4 addresses the create
                            // screen opens.
                            int maxSize = SPUtils.getInstance("ue_token_preference_other_info").getInt("maxDtcSize", 5);
                            if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(walletAddressDtos)&& walletAddressDtos.size()>=maxSize ) {
                               mRootView.setSelectedPosition(maxSize);
                                return;
                            }
                        }
                        // Also reached when the data or its address list is empty.
                        startCreateDtcWallet(type, pwd);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            com.blankj.utilcode.util.LogUtils.w(MainDtcPresenter.class.getSimpleName(), "--------error = " + e.getMessage());
        }
    }


    /**
     * Opens the restore screen with the same pwd and type extras, reusing one cached Intent in the
     * same way as the create path.
     */
    public void openRestoreWallet(int type, String pwd) {
        if (restoreWalletIntent == null) {
            restoreWalletIntent = new Intent(com.jess.arms.integration.AppManager.getAppManager().getTopActivity(), SelectRestoreWalletActivity.class);
        }
        restoreWalletIntent.putExtra("pwd", pwd);
        restoreWalletIntent.putExtra("type", type);
        com.blankj.utilcode.util.ActivityUtils.startActivity(restoreWalletIntent);
    }

    /**
     * userId is captured in loadWallets. walletInfo is read in loadWallets and read again by
     * removeSelectedWallet, which uses only its own read. isMpc, position and currentResult are
     * set by a "more" tap, and they say which list and row removeSelectedWallet and renameWallet
     * act on.
     */
    private String userId;
    private WalletInfoBean walletInfo;
    private boolean isMpc;
    private int position = 0;
    private OnekeyAddressResult currentResult;

    /**
     * Deletes the row recorded by the last more tap from storage and from its model list. If that
     * row was the active wallet, another entry is promoted or the stored wallet is cleared.
     * Finally only the list the row came from is redrawn.
     */
    public void removeSelectedWallet() {
        addressResultDao.delete(currentResult);
        // Removal uses the index saved at the "more" tap, so the list must not change in between.
        if (isMpc) {
            mModel.getMpcList().remove(position);
        } else {
            mModel.getHardwareList().remove(position);
        }
        // Read again here because a row tap since loadWallets may have changed the active wallet.
        walletInfo = UserInfoStore.getInstance().getWalletInfo();
        //currentResult 是否为当前使用地址
        if (walletInfo != null && walletInfo.getAddress().equalsIgnoreCase(currentResult.getAddresses())) {
            // 删除当前地址，重新设置钱包信息
            WalletInfoBean walletInfoBean = null;
            // The first remaining MPC entry becomes a fresh bean that carries only address, shard,
            // nonce and user id. If the MPC list is now empty, the hardware branch is tried next,
            // so a hardware entry can replace a deleted MPC wallet.
            if (isMpc && !mModel.getMpcList().isEmpty()) {
                OnekeyAddressResult result = mModel.getMpcList().get(0);
                walletInfoBean = new WalletInfoBean();
                walletInfoBean.setAddress(result.getAddresses());
                walletInfoBean.setShard(result.getShard());
                walletInfoBean.setShard_nonce(result.getShard_nonce());
                walletInfoBean.setUser_id(result.getNodecode());
                walletInfoBean.setOneKey(false); // mpc地址
                UserInfoStore.getInstance().setWalletInfo(walletInfoBean);
            } else if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(mModel.getHardwareList())) {

                // This mutates the stored walletInfo read above, so the shard,
                // shard_nonce and user_id it already held are kept.
                OnekeyAddressResult result = mModel.getHardwareList().get(0);
                walletInfo.setAddress(result.getAddresses());
                walletInfo.setOneKeyName(result.getOneKeyName());
                walletInfo.setConnectId(result.getConnectId());
                walletInfo.setAccountName(result.getName());
                walletInfo.setOneKey(true);
                UserInfoStore.getInstance().setWalletInfo(walletInfo);
            } else {
                // 清空钱包信息
                UserInfoStore.getInstance().setWalletInfo(walletInfoBean);
            }
        }
        if (isMpc) {
            mRootView.showMpcList(mModel.getMpcList());
        } else {
            mRootView.showHardwareList(mModel.getHardwareList());
        }
    }

    /**
     * 通过反射把 source 中非空的属性复制到现有的 OnekeyAddressResult 实例 target 中
     */
    private OnekeyAddressResult copyFields(OnekeyAddressResult source, OnekeyAddressResult target) {
        try {
            // Only fields declared on OnekeyAddressResult itself are visited, and a field is
            // copied when its source value is non-null; primitive fields read as boxed values, so
            // they are never skipped.
            Field[] fields = OnekeyAddressResult.class.getDeclaredFields();
            for (Field field : fields) {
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

    /**
     * Renames the row recorded by the last more tap in storage and in the model list at the saved
     * position, then redraws that list. If the row is the active wallet, the stored account name
     * changes too. A type of 0 selects the MPC list; any other value selects the hardware list.
     */
    public void renameWallet(int type, String name) {
        // The blank object carries the new name, and copyFields puts its non-null values into
        // currentResult before the update.
        OnekeyAddressResult updateRes = new OnekeyAddressResult();
        updateRes.setName(name);
        addressResultDao.update(copyFields(updateRes, currentResult));
        boolean isSelectedWallet;
        if (type == 0) {
            // The active-wallet check compares addresses, so the rename that follows cannot change
            // its outcome.
            isSelectedWallet = mModel.getMpcList().get(position).getAddresses().equals(UserInfoStore.getInstance().getWalletInfo().getAddress());
            mModel.getMpcList().get(position).setName(name);
            mRootView.showMpcList(mModel.getMpcList());
        } else {
            isSelectedWallet = mModel.getHardwareList().get(position).getAddresses().equals(UserInfoStore.getInstance().getWalletInfo().getAddress());
            mModel.getHardwareList().get(position).setName(name);
            mRootView.showHardwareList(mModel.getHardwareList());

        }
        // Only when the renamed row is active does the stored copy get the new account name, after
        // which showEmptyAddress is called.
        if (isSelectedWallet) {
            WalletInfoBean accountInfo = UserInfoStore.getInstance().getWalletInfo();
            accountInfo.setAccountName(name);
            UserInfoStore.getInstance().setWalletInfo(accountInfo);
            mRootView.showEmptyAddress();
        }

    }

    /**
     * Loads this user's stored entries: Type "1" rows into the hardware list and Type "0" rows
     * into the MPC list. A list is replaced only when its ObjectUtils.isNotEmpty check passes; otherwise the model
     * keeps its previous list. Any exception is swallowed, and fields assigned before it keep
     * their new values.
     */
    public void loadWallets() {
        try {
            // Both fields are set before the empty check, so they change even when no stored
            // wallet exists and nothing is loaded.
            walletInfo = UserInfoStore.getInstance().getWalletInfo();
            userId = UserInfoStore.getInstance().getNodeCode();
            if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(walletInfo)) {
                addressResultDao = DaoManager.getInstance().getOnekeyAddressResultDao();
                List<OnekeyAddressResult> hardware = addressResultDao.queryBuilder().where(OnekeyAddressResultDao.Properties.Nodecode.eq(userId), OnekeyAddressResultDao.Properties.Type.eq("1")).list();
                List<OnekeyAddressResult> mpc = addressResultDao.queryBuilder().where(OnekeyAddressResultDao.Properties.Nodecode.eq(userId), OnekeyAddressResultDao.Properties.Type.eq("0")).list();
                if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(mpc)) {
                    mModel.updateMpcList(mpc);
                    mRootView.showMpcList(mModel.getMpcList());
                }
                if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(hardware)) {
                    mModel.updateHardwareList(hardware);
                    mRootView.showHardwareList(mModel.getHardwareList());
                }
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Same dispatch as onMpcItemClick, but for the hardware list. The more branch indexes through
     * position, which equals pos at that point, tells the view type 1, and activation marks the
     * wallet as hardware.
     */
    public void onHardwareItemClick(int id, int pos) {
        if (id == R.id.iv_more) {
            isMpc = false;
            position = pos;
            currentResult = addressResultDao.queryBuilder().where(OnekeyAddressResultDao.Properties.Addresses.eq(mModel.getHardwareList().get(position).getAddresses()), OnekeyAddressResultDao.Properties.Nodecode.eq(userId)).unique();
            String accountName = mModel.getHardwareList().get(position).getName();
            mRootView.showWalletInfo(1, accountName, mModel.getHardwareList().get(position).getAddresses(), mModel.getHardwareList().size(), !UserInfoStore.getInstance().getWalletInfo().getAddress().equals(mModel.getHardwareList().get(position).getAddresses()));
        } else if (id == R.id.iv_copy) {
            copyAddress(mModel.getHardwareList().get(pos).getAddresses());
        } else {
            saveWalletInfo(mModel.getHardwareList().get(pos), true);
        }
    }

    /**
     * Copies the address to the clipboard through LinkUtils and confirms with a short toast.
     */
    private void copyAddress(String address) {
        LinkUtils.copyToClipboard(address);
        ToastUtils.showShort(R.string.str_copy_success);
    }
}
