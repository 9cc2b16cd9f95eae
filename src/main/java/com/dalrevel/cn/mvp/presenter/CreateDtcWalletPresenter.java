/*
 * Creates a wallet through the model and records it in local storage. Each public method sends one
 * request through mModel and, when the response reports success, calls onItemSelected(50) on the
 * view. An IO-thread task then stores the wallet info in UserInfoStore and saves or updates one
 * OnekeyAddressResult row, looked up by address and the current node code. After that task the
 * view gets refreshSelection. Rows from createDtcWallet2 are typed "0" and rows from
 * createOneKeyWallet2 are typed "1". An existing row is merged through copyNonNullFields, so it
 * keeps every field the new data leaves null.
 */
package com.dalrevel.cn.mvp.presenter;

import android.util.Log;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.greendao.OnekeyAddressResultDao;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;
import com.dalrevel.cn.mvp.model.entity.onekey.EvmGetAddressResult;
import com.dalrevel.cn.mvp.model.entity.onekey.OnekeyAddressResult;

import app.view.SelectionView;
import app.view.WalletCreateModel;
import app.cache.store.OnekeyAddressResultDao2;
import db.DaoManager;
import app.user.UserInfoStore;

import java.lang.reflect.Field;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CreateDtcWalletPresenter extends BasePresenter<WalletCreateModel, SelectionView> {


    /**
     * Error handler passed to every ErrorHandleSubscriber built in this class.
     */
    RxErrorHandler errorHandler;

    public CreateDtcWalletPresenter(WalletCreateModel model, SelectionView rootView) {
        super(model, rootView);
    }



    /**
     * The request goes through request with mModel.createDtcWallet(shard, password). The shard and
     * password are only passed to the model and are not stored locally here.
     */
    public void createDtcWallet2(int shard, String password){
        try {
            request(mModel.createDtcWallet(shard, password), new ErrorHandleSubscriber<BaseResponse<WalletInfoBean>>(errorHandler) {
                @Override
                public void onNext(BaseResponse<WalletInfoBean> joke) {
                    // A failed response only shows its message as a toast, and no local data is
                    // written.
                    if (joke.isSuccess()) {
                        // The view is told before the background write starts, so it runs while
                        // storage is still being updated.
                        mRootView.onItemSelected(50);
                        // onSuccess runs after doInBackground returns and ignores the Boolean, so
                        // the view refreshes even when no data was stored.
                        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
                            @Override
                            public Boolean doInBackground() {
                                Log.i(CreateDtcWalletPresenter.class.getSimpleName(), "-----------doInBackground = ");
                                WalletInfoBean getWalletInfoBean = joke.getData();
                                if (ObjectUtils.isNotEmpty(joke.getData())) {
                                    try {
                                        String nodeCode = UserInfoStore.getInstance().getNodeCode();
                                        OnekeyAddressResultDao2 onekeyAddressResultDao = DaoManager.getInstance().getOnekeyAddressResultDao();
                                        getWalletInfoBean.setOneKey(false);
                                        // The name counts the rows already saved. With 3 rows the
                                        // name is "Account #4". It is set before the lookup and is
                                        // replaced below if a matching row exists.
                                        getWalletInfoBean.setAccountName("Account #" + (onekeyAddressResultDao.count() + 1));
                                        UserInfoStore.getInstance().setWalletInfo(getWalletInfoBean);

                                        // greenDAO's unique() returns null when nothing matches.
                                        // Matching needs both the address and the node code, so
                                        // the same address under another node code gets its own
                                        // row.
                                        OnekeyAddressResult onekeyAddressResult = onekeyAddressResultDao.queryBuilder()
                                                .where(OnekeyAddressResultDao.Properties.Addresses.eq(getWalletInfoBean.getAddress()),
                                                        OnekeyAddressResultDao.Properties.Nodecode.eq(nodeCode))
                                                .unique();
                                        if(!ObjectUtils.isNotEmpty(onekeyAddressResult)){
                                            OnekeyAddressResult result = new OnekeyAddressResult();
                                            result.setAddresses(getWalletInfoBean.getAddress());
                                            result.setNodecode(nodeCode);
                                            result.setShard(getWalletInfoBean.getShard());
                                            result.setShard_nonce(getWalletInfoBean.getShard_nonce());
                                            result.setType("0");
                                            result.setName("Account #" + (onekeyAddressResultDao.count() + 1));
                                            onekeyAddressResultDao.save(result);
                                        }else {
                                            // Name is left null on purpose in this partial row.
                                            // The merge then keeps the stored name, and the wallet
                                            // info is saved again with that name in place of the
                                            // counted one.
                                            OnekeyAddressResult result = new OnekeyAddressResult();
                                            result.setAddresses(getWalletInfoBean.getAddress());
                                            result.setNodecode(nodeCode);
                                            result.setShard(getWalletInfoBean.getShard());
                                            result.setShard_nonce(getWalletInfoBean.getShard_nonce());
                                            result.setType("0");
                                            getWalletInfoBean.setAccountName(onekeyAddressResult.getName());
                                            UserInfoStore.getInstance().setWalletInfo(getWalletInfoBean);
                                            // copyNonNullFields returns the existing row after
                                            // writing into it. The update keeps that row's
                                            // identity, and the assignment only rebinds the local
                                            // variable.
                                            onekeyAddressResultDao.update(onekeyAddressResult = copyNonNullFields(result, onekeyAddressResult));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    return true;
                                } else {
                                    return false;
                                }
                            }
                            @Override
                            public void onSuccess(Boolean success) {
                                Log.i(CreateDtcWalletPresenter.class.getSimpleName(), "-----------onSuccess = ");
                                mRootView.refreshSelection();
                            }
                        });
                    } else {
                        ToastUtils.showShort(joke.getMessage());
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Only walletName and path are sent to the model. oneKeyName and connectId are kept only in
     * the local wallet info and the row.
     */
    public void createOneKeyWallet2(String oneKeyName, String walletName, String connectId, String path){
        request(mModel.createOneKeyWallet(walletName, path), new ErrorHandleSubscriber<BaseResponse<EvmGetAddressResult.EvmGetAddressBean>>(errorHandler) {
            @Override
            public void onNext(BaseResponse<EvmGetAddressResult.EvmGetAddressBean> getCommonAddressBeanBaseResponse) {
                // Unlike createDtcWallet2, a failed response has no branch here, so nothing is
                // shown or written.
                if (getCommonAddressBeanBaseResponse.isSuccess()) {
                    mRootView.onItemSelected(50);
                    ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
                        @Override
                        public Boolean doInBackground() {
                            Log.i(CreateDtcWalletPresenter.class.getSimpleName(), "-----------doInBackground = ");
                            if (ObjectUtils.isNotEmpty(getCommonAddressBeanBaseResponse.getData())) {
                                OnekeyAddressResultDao2 onekeyAddressResultDao = DaoManager.getInstance().getOnekeyAddressResultDao();
                                EvmGetAddressResult.EvmGetAddressBean getWalletInfoBean = getCommonAddressBeanBaseResponse.getData();
                                // A new WalletInfoBean is built from the returned address alone,
                                // since the response bean is a different type. Shard fields are
                                // therefore never set for this wallet.
                                WalletInfoBean walletInfoBean = new WalletInfoBean();
                                walletInfoBean.setAddress(getWalletInfoBean.getAddress());
                                walletInfoBean.setOneKeyName(oneKeyName);
                                walletInfoBean.setConnectId(connectId);
                                walletInfoBean.setAccountName("Account #" + (onekeyAddressResultDao.count() + 1));
                                walletInfoBean.setOneKey(true);
                                UserInfoStore.getInstance().setWalletInfo(walletInfoBean);
                                String nodeCode = UserInfoStore.getInstance().getNodeCode();
                                // Same address and node code lookup as in createDtcWallet2. This
                                // block has no try/catch, so a storage exception leaves
                                // doInBackground.
                                OnekeyAddressResult onekeyAddressResult = onekeyAddressResultDao.queryBuilder()
                                        .where(OnekeyAddressResultDao.Properties.Addresses.eq(getWalletInfoBean.getAddress()),
                                                OnekeyAddressResultDao.Properties.Nodecode.eq(nodeCode))
                                        .unique();
                                if(!ObjectUtils.isNotEmpty(onekeyAddressResult)){
                                    OnekeyAddressResult result = new OnekeyAddressResult();
                                    result.setAddresses(getWalletInfoBean.getAddress());
                                    result.setNodecode(nodeCode);
                                    // The stored path is the path argument, which is also
                                    // passed to createOneKeyWallet.
                                    result.setPath(path);
                                    result.setName("Account #" + (onekeyAddressResultDao.count() + 1));
                                    result.setConnectId(connectId);
                                    result.setOneKeyName(oneKeyName);
                                    // Marks the row as the "1" kind, where createDtcWallet2 uses
                                    // "0".
                                    result.setType("1");
                                    onekeyAddressResultDao.save(result);
                                }else {
                                    // The partial row sets no name, so the merge keeps the stored
                                    // name. The wallet info is stored again with that name.
                                    OnekeyAddressResult result = new OnekeyAddressResult();
                                    result.setAddresses(getWalletInfoBean.getAddress());
                                    result.setNodecode(nodeCode);
                                    result.setPath(path);
                                    walletInfoBean.setAccountName(onekeyAddressResult.getName());
                                    UserInfoStore.getInstance().setWalletInfo(walletInfoBean);
                                    result.setConnectId(connectId);
                                    result.setOneKeyName(oneKeyName);
                                    result.setType("1");
                                    // Path, connectId, oneKeyName and type overwrite the stored
                                    // values. Fields left null here keep their stored values.
                                    onekeyAddressResultDao.update(onekeyAddressResult = copyNonNullFields(result, onekeyAddressResult));
                                }
                                return true;
                            } else {
                                return false;
                            }
                        }

                        @Override
                        public void onSuccess(Boolean success) {
                            Log.i(CreateDtcWalletPresenter.class.getSimpleName(), "-----------onSuccess = ");
                            mRootView.refreshSelection();
                        }
                    });
                }
            }
        });
    }


    // Copies every non-null declared field of src onto target and returns target.
    private OnekeyAddressResult copyNonNullFields(OnekeyAddressResult src, OnekeyAddressResult target) {
        try {
            // getDeclaredFields lists only fields declared in OnekeyAddressResult itself, so
            // fields inherited from a superclass are not copied.
            Field[] fields = OnekeyAddressResult.class.getDeclaredFields();
            for (Field field : fields) {
                // Needed so private fields can be read and written through reflection.
                field.setAccessible(true);
                Object value = field.get(src);
                // Only reference fields can be null. Primitive fields come back boxed and so are
                // always copied, which overwrites target even with a default value such as 0.
                if (value != null) {
                    field.set(target, value);
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return target;
    }
}
