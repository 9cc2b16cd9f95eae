/*
 * Loads the user's shipping addresses into the model and the view, and opens the address editor
 * for a chosen entry. editAddress reads the entry by position from the model's list. That list
 * must therefore have been filled by loadAddress before editAddress is called.
 */
package com.dalrevel.cn.mvp.presenter.me;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.me.ShippingAddressBean;
import com.dalrevel.cn.mvp.ui.activity.me.NewShippingAddressActivity;

import app.network.LoadingErrorObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import contract.ShippingAddressModel2;
import contract.ShippingAddressView;

import app.AppContext;

import com.jess.arms.utils.RxLifecycleUtils;

public class ShippingAddressPresenter extends BasePresenter<ShippingAddressModel2, ShippingAddressView> {
    RxErrorHandler errorHandler;
    /**
     * Created on the first editAddress call and reused afterwards. The "address" extra is set
     * once, and only "info" changes per call.
     */
    private Intent addressIntent;

    public ShippingAddressPresenter(ShippingAddressModel2 model, ShippingAddressView rootView) {
        super(model, rootView);
    }

    public void loadAddress() {
        mModel.getAddress()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> onAddressSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onAddressFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<List<ShippingAddressBean>>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<List<ShippingAddressBean>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            // The data is stored in the model first, and the view then gets the
                            // model's list. Positions the view reports therefore match the list
                            // editAddress indexes.
                            mModel.updateAddress(listBaseResponse.getData());
                            mRootView.updateAddress(mModel.getAddressList());
                        }
                    }
                });
    }

    public void editAddress(int position) {
        if (null == addressIntent) {
            addressIntent = new Intent(AppContext.getInstance().getTopActivity(), NewShippingAddressActivity.class);
            addressIntent.putExtra("address", "have");
        }
        // The entry must be Serializable for the cast, and position must lie within the model's
        // list; e.g. position 2 needs at least 3 addresses.
        addressIntent.putExtra("info", (Serializable) mModel.getAddressList().get(position));
        // The top activity gets request code 20 back in onActivityResult when the editor finishes.
        ActivityUtils.startActivityForResult(AppContext.getInstance().getTopActivity(), addressIntent, 20);
    }

    /**
     * Empty hooks: the address request shows no loading state.
     */
    private static void onAddressSubscribe(Disposable disposable) throws Exception {
    }

    private static void onAddressFinally() throws Exception {
    }
}
