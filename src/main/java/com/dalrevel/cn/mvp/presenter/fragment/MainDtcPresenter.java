/*
 * Starts DTC wallet creation or restoration. Creation first asks the model for the user's existing
 * DTC addresses and opens the create screen only while their count is below a limit stored in
 * preferences; at the limit it passes the limit to the view instead. Restoration opens its screen
 * directly. Both pass the same type and pwd extras on a lazily created, reused Intent.
 */
package com.dalrevel.cn.mvp.presenter.fragment;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcAddressTokenDto;
import com.dalrevel.cn.mvp.ui.activity.CreateDtcWalletActivity;
import com.dalrevel.cn.mvp.ui.activity.SelectRestoreWalletActivity;

import app.network.LoadingErrorObserver;
import app.mvp.contract.DtcWalletModel2;
import app.mvp.contract.PurseTypeView;

import app.AppContext;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.dalrevel.cn.R;

public class MainDtcPresenter extends BasePresenter<DtcWalletModel2, PurseTypeView> {

    /**
     * Created on first use and reused; each launch overwrites the pwd and type extras.
     */
    private Intent createWalletIntent;
    private Intent restoreWalletIntent;
    @Inject
    RxErrorHandler errorHandler;
    public boolean autoCreate = true;

    public MainDtcPresenter(DtcWalletModel2 model, PurseTypeView view) {
        super(model, view);
    }

    /**
     * 打开创建钱包界面
     */
    private void startCreateWallet(int type, String pwd) {
        if (createWalletIntent == null)
            createWalletIntent = new Intent(AppContext.getInstance()
                    .getContext(), CreateDtcWalletActivity.class);
        createWalletIntent.putExtra("pwd", pwd);
        createWalletIntent.putExtra("type", type);
        ActivityUtils.startActivity(createWalletIntent);
    }

    /**
     * 获取已有的dtc钱包地址, 未达到上限时打开创建钱包界面
     */
    public void openCreateDtc(int type, String pwd) {
        LogUtils.w(MainDtcPresenter.class.getSimpleName(), "--------openCreateDtc = ");
        try {
            // The request carries the str_create_ing message; only the onNext path below can lead
            // to the create screen.
            request(mModel.getDtcWallet(type, pwd), new LoadingErrorObserver<BaseResponse<DtcAddressTokenDto>>(errorHandler, true, AppContext.getInstance()
                    .getContext()
                    .getResources()
                    .getString(R.string.str_create_ing)) {
                @Override
                public void onNext(BaseResponse<DtcAddressTokenDto> result) {
                    LogUtils.w(MainDtcPresenter.class.getSimpleName(), "--------result = " + result);
                    // An unsuccessful result opens nothing and shows nothing from here.
                    if (result.isSuccess()) {
                        DtcAddressTokenDto data = result.getData();
                        if (ObjectUtils.isNotEmpty(data)) {
                            List addresses = data.getAddresses();
                            // The limit comes from the other-info preference file and defaults to
                            // 5. With no stored value, 5 existing addresses call showPurseType(5),
                            // while 4 open the create screen.
                            int maxSize = SPUtils.getInstance("ue_token_preference_other_info")
                                    .getInt("maxDtcSize", 5);
                            if (ObjectUtils.isNotEmpty(addresses) && addresses.size() >= maxSize) {
                                //最多可以创建DTC钱包
                                mRootView.showPurseType(maxSize);
                                return;
                            }
                        }
                        // Reached when the payload is empty, the address list is empty, or the
                        // count is under the limit.
                        startCreateWallet(type, pwd);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.w(MainDtcPresenter.class.getSimpleName(), "--------error = " + e.getMessage());
        }
    }

    /**
     * 打开还原钱包
     */
    public void openRestoreWallet(int type, String pwd) {
        // Unlike creation, restoring checks no address limit and sends no request.
        if (restoreWalletIntent == null)
            restoreWalletIntent = new Intent(AppContext.getInstance()
                    .getContext(), SelectRestoreWalletActivity.class);
        restoreWalletIntent.putExtra("pwd", pwd);
        restoreWalletIntent.putExtra("type", type);
        ActivityUtils.startActivity(restoreWalletIntent);
    }
}
