/*
 * Loads the list of CAS desktop entries and handles clicks on them, acting as the XRecyclerView
 * loading listener. Pulling to refresh reloads the whole list through request(...). On success,
 * the model's list is updated and the model's list, not the raw response, goes to the view. A
 * click on a non-null entry opens its home URL in the X5 web activity with the entry attached. A
 * click on a null entry opens the manager activity.
 */
package com.dalrevel.cn.mvp.presenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.blankj.utilcode.util.ActivityUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean;
import com.dalrevel.cn.mvp.ui.activity.CasManagerActivity;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;

import app.AppContext;
import app.mvp.contract.CasDesktopModel;
import app.mvp.contract.CasDesktopView;
import app.network.LoadingErrorObserver;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class CasPresenter extends BasePresenter<CasDesktopModel, CasDesktopView> implements XRecyclerView.LoadingListener {
    RxErrorHandler mErrorHandler;
    private Bundle bundle;
    private Intent intent;

    public CasPresenter(CasDesktopModel model, CasDesktopView rootView) {
        super(model, rootView);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // The whole list is fetched again on each refresh; onLoadMore takes no action.
        loadCasList();
    }

    /**
     * The position must be inside the model's list, or get throws.
     */
    public void onItemClick(int position) {
        // The list is read again on each access, so it must not change between these calls. A null
        // slot at the position leads to the manager screen rather than a web page.
        if (mModel.getList().get(position) != null) {
            bundle = new Bundle();
            bundle.putString("to_web_view_url", mModel.getList().get(position).getHomeurl());
            // The cast requires the list element to implement Parcelable; otherwise it throws
            // ClassCastException.
            bundle.putParcelable("casBean", (Parcelable) mModel.getList().get(position));
            // Started from the application context, not the caller's.
            X5WebViewActivity.start(AppContext.getInstance().getContext(), bundle);
        } else {
            openManager(true);
        }
    }

    public void loadCasList() {
        request(mModel.getCasList(),
                new LoadingErrorObserver<BaseResponse<List<CASDesktopBean>>>(mErrorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<List<CASDesktopBean>> response) {
                        if (response.isSuccess()) {
                            // The model is updated before the view is shown its list, so the view
                            // always reflects the model. Failed responses change neither.
                            mModel.updateList(response.getData());
                            mRootView.showCasList(mModel.getList());
                        }
                    }
                });
    }

    public void openManager(boolean isAdd) {
        intent = new Intent(AppContext.getInstance().getContext(), CasManagerActivity.class);
        // The extra carries the opposite of the argument: openManager(true), as used for a null
        // item, sends isAdd=false.
        intent.putExtra("isAdd", !isAdd);
        ActivityUtils.startActivity(intent);
    }
}
