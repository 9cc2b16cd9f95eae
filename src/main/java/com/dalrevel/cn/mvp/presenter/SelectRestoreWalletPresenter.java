/*
 * Presents a list of backed-up wallet addresses for the user to pick from, then restores the
 * picked ones into the local address store. loadDtcWallet records the wallet type and node code,
 * loads the address list into the model and renders it. toggleAddressSelected and onCheckedChanged
 * change the selection flags held in the model and re-render. restoreSelectedWallets reuses the
 * recorded type and node code to fetch encrypted backups, decrypts each one, keeps those owned by
 * the logged-in user, inserts or merges them into the DAO, and reports the failures.
 * setWalletParams or loadDtcWallet must therefore run before a restore.
 */
package com.dalrevel.cn.mvp.presenter;

import android.util.Log;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.greendao.OnekeyAddressResultDao;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.RestoreWalletBean;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcAddressTokenDto;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcGetBackDto;
import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;
import com.dalrevel.cn.mvp.model.entity.onekey.OnekeyAddressResult;

import app.view.RestoreWalletModel;
import app.view.RestoreWalletView;
import crypto.CipherUtils;
import app.cache.store.OnekeyAddressResultDao2;
import db.DaoManager;
import app.network.LoadingErrorObserver;
import app.user.UserInfoStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.RxLifecycleUtils;

import com.dalrevel.cn.R;

public class SelectRestoreWalletPresenter extends BasePresenter<RestoreWalletModel, RestoreWalletView> implements CompoundButton.OnCheckedChangeListener {
    RxErrorHandler errorHandler;
    /**
     * Wallet type sent with both the list request and the backup request; stays 0 until
     * setWalletParams assigns it.
     */
    private int walletType = 0;
    /**
     * Node code for the backup request; null until setWalletParams runs, so restoring before
     * loading sends null.
     */
    private String nodeCode;

    public SelectRestoreWalletPresenter(RestoreWalletModel model, RestoreWalletView rootView) {
        super(model, rootView);
    }

    /**
     * Pushes the model's whole current list to the view, so the view mirrors the model's selection
     * flags after every change.
     */
    private void renderAddressList() {
        mRootView.showAddressList(mModel.getAddressList());
    }

    @SuppressWarnings("unchecked")
    public void restoreSelectedWallets() {
        // A restore runs only if at least one entry is selected, and the loop stops at the first
        // selected one. An empty list counts as nothing selected and leads to the toast below.
        boolean isSelectNull = true;
        for (RestoreWalletBean restoreWalletBean : mModel.getAddressList()) {
            if (restoreWalletBean.isSelect()) {
                isSelectNull = false;
                break;
            }
        }

        if (!isSelectNull) {
            try {
                // The backup request reads the stored walletType and nodeCode fields rather than
                // taking arguments, so it reflects the last loadDtcWallet or setWalletParams call.
                request(mModel.findBackup(walletType, nodeCode)
                        , new LoadingErrorObserver<BaseResponse<DtcGetBackDto>>(errorHandler, true) {
                            @Override
                            public void onNext(BaseResponse<DtcGetBackDto> dtcGetBackDtoBaseResponse) {
                                if (dtcGetBackDtoBaseResponse.isSuccess()) {

                                    DtcGetBackDto result = dtcGetBackDtoBaseResponse.getData();
                                    // Collects the addresses restored from this response; the
                                    // model uses it to work out which entries failed.
                                    List<String> successAddresses = new ArrayList<>();
                                    if (ObjectUtils.isNotEmpty(result) && ObjectUtils.isNotEmpty(result.getBackups())) {
                                        List<String> backupList = result.getBackups();
                                        // Ownership is checked against the logged-in user's node
                                        // code from UserInfoStore, not the nodeCode field sent in
                                        // the request.
                                        String mNodecode = UserInfoStore.getInstance().getNodeCode();

                                        OnekeyAddressResultDao2 mOnekeyAddressResultDao = DaoManager.getInstance().getOnekeyAddressResultDao();
                                        // Counting from the rows already stored gives new entries
                                        // running labels. With 3 stored rows, the first two
                                        // matching backups become "Account #4" and "Account #5".
                                        // Skipped backups do not advance the count.
                                        long count = mOnekeyAddressResultDao.count();

                                        for (String str : backupList) {
                                            Log.i(SelectRestoreWalletPresenter.class.getSimpleName(), "--backup-----str = " + str);
                                            // Each backup string is decrypted with a fixed key. An
                                            // empty result skips the entry without counting it.
                                            String originalStr = CipherUtils.decrypt(str, "BACKUP_PASSWORD");
                                            if (ObjectUtils.isNotEmpty(originalStr)) {
                                                WalletInfoBean walletInfoBean = GsonUtils.fromJson(originalStr, WalletInfoBean.class);
                                                if (ObjectUtils.isNotEmpty(walletInfoBean) && walletInfoBean.getUser_id().equalsIgnoreCase(mNodecode)) {
                                                    count++;
                                                    successAddresses.add(walletInfoBean.getAddress());

                                                    walletInfoBean.setOneKey(false);
                                                    walletInfoBean.setAccountName("Account #" + count);
                                                    // The first restored wallet becomes the current
                                                    // wallet only when none is set yet; later wallets
                                                    // leave it as it is.
                                                    if (ObjectUtils.isEmpty(UserInfoStore.getInstance().getWalletInfo())) {
                                                        UserInfoStore.getInstance().setWalletInfo(walletInfoBean);
                                                    }

                                                    try {
                                                        // Looks for a stored row with the same address and
                                                        // node code. greenDAO's unique() throws if more than
                                                        // one row matches, and the catch below then skips
                                                        // storing this address.
                                                        OnekeyAddressResult storedResult = mOnekeyAddressResultDao.queryBuilder().where(OnekeyAddressResultDao.Properties.Addresses.eq(walletInfoBean.getAddress())
                                                                , OnekeyAddressResultDao.Properties.Nodecode.eq(mNodecode)).unique();
                                                        OnekeyAddressResult newResult = new OnekeyAddressResult();
                                                        newResult.setAddresses(walletInfoBean.getAddress());
                                                        newResult.setNodecode(mNodecode);
                                                        newResult.setShard(walletInfoBean.getShard());
                                                        newResult.setShard_nonce(walletInfoBean.getShard_nonce());
                                                        newResult.setType("0");

                                                        // An existing row keeps its name and every field the
                                                        // new object leaves null, because only non-null
                                                        // fields are copied over it. A new row gets the
                                                        // running account label instead.
                                                        if (ObjectUtils.isNotEmpty(storedResult)) {
                                                            storedResult = copyNonNullFields(newResult, storedResult);
                                                            mOnekeyAddressResultDao.update(storedResult);
                                                        } else {
                                                            newResult.setName("Account #" + count);
                                                            mOnekeyAddressResultDao.save(newResult);
                                                        }
                                                    } catch (Exception e) {
                                                        // A storage failure is only logged. The address
                                                        // stays in successAddresses because it was added
                                                        // before the store step.
                                                        e.printStackTrace();
                                                    }

                                                }
                                            }
                                        }

                                    }

                                    // Runs for every successful response, even one with no
                                    // backups. The first argument is the backup count, which is 0
                                    // when the data or its list is null; the second is the model's
                                    // failure list for the addresses restored above.
                                    mRootView.showFailedAddresses(result != null && result.getBackups() != null ? result.getBackups().size() : 0, mModel.getFailList(successAddresses));
                                }
                            }
                        });
            } catch (Exception e) {
                // Catches only exceptions thrown while building or subscribing the request; errors
                // emitted later go to the observer.
                Log.i(SelectRestoreWalletPresenter.class.getSimpleName(), "--backup-----error = " + e.getMessage());
                e.printStackTrace();
            }
        } else {
            // No request is sent when nothing is selected.
            ToastUtils.showShort(R.string.select_backup_wallet_list);
        }
    }

    /**
     * Copies each field declared directly on OnekeyAddressResult from source to target when the
     * source value is not null, so target keeps its own values wherever source has none. Inherited
     * fields are not touched. Target is changed in place and returned. An access error is logged,
     * and target is returned with the fields copied so far.
     */
    private OnekeyAddressResult copyNonNullFields(OnekeyAddressResult source, OnekeyAddressResult target) {
        try {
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


    public int getWalletType() {
        return walletType;
    }

    /**
     * The select-all box is checked only when every entry is selected. An empty list counts as all
     * selected, because the flag starts true.
     */
    private void updateSelectAll() {
        boolean isSelectAll = true;
        for (RestoreWalletBean bean : mModel.getAddressList()) {
            if (!bean.isSelect()) {
                isSelectAll = false;
                break;
            }
        }
        mRootView.setSelectAll(isSelectAll);
    }

    /**
     * Stores the parameters first, so a later restore uses the same wallet type and node code as
     * the list on screen.
     */
    public void loadDtcWallet(int walletType, String nodeCode) {
        setWalletParams(walletType, nodeCode);

        try {
            // The request runs on the io scheduler and is resubscribed up to 3 times, 2 seconds
            // apart, on error. The later subscribeOn moves the doOnSubscribe hook to the main
            // thread. Results arrive on the main thread, and the subscription ends with the view's
            // lifecycle.
            mModel.getDtcWallet(walletType, nodeCode)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .doOnSubscribe(disposable -> {
                        showLoading(disposable);
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        hideLoading();
                    })
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new LoadingErrorObserver<BaseResponse<DtcAddressTokenDto>>(errorHandler, true) {
                        @Override
                        public void onNext(BaseResponse<DtcAddressTokenDto> toDtcAddressTokenDtoBaseResponse) {
                            Log.i(SelectRestoreWalletPresenter.class.getSimpleName(), "-------result = " + toDtcAddressTokenDtoBaseResponse.toString());
                            if (toDtcAddressTokenDtoBaseResponse.isSuccess()) {
                                // On success the model takes the returned addresses before
                                // rendering. An unsuccessful response leaves the current list
                                // unchanged.
                                mModel.updateAddressList(toDtcAddressTokenDtoBaseResponse.getData().getAddresses());
                                renderAddressList();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void showLoading(Disposable disposable) throws Exception {

    }

    private static void hideLoading() throws Exception {

    }

    /**
     * Flips the flag of the entry at position, which must be a valid index into the model's list.
     * It re-renders first and then recomputes the select-all state.
     */
    public void toggleAddressSelected(int position) {
        mModel.getAddressList().get(position).setSelect(!mModel.getAddressList().get(position).isSelect());
        renderAddressList();
        updateSelectAll();
    }

    public void setWalletParams(int walletType, String nodeCode) {
        this.walletType = walletType;
        this.nodeCode = nodeCode;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the checked transition is handled. Checking the box passes true to the model's
        // setSelect; unchecking does nothing here, so entries keep their flags.
        if (isChecked && mModel.getAddressList() != null) {
            mModel.setSelect(buttonView.isChecked());
            renderAddressList();
        }
    }
}
