/*
 * Manages two lists of CAS entries kept by the model, added and not added: it loads each from the
 * network, moves entries between them, reorders them and saves the result. After each add or
 * remove, both lists are pushed back to the view. Opening an entry builds a Bundle holding its
 * home URL and the entry itself, then starts the in-app web view with it.
 */
package com.dalrevel.cn.mvp.presenter;

import android.os.Bundle;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import app.network.LoadingErrorObserver;
import app.view.CasSelectModel;
import app.view.CasSelectView;

import app.AppContext;

import com.dalrevel.cn.R;

public class CasManagerPresenter extends BasePresenter<CasSelectModel, CasSelectView> {
    @Inject
    RxErrorHandler errorHandler;
    /**
     * Replaced with a new Bundle on each openCasPage call.
     */
    private Bundle casBundle;

    public CasManagerPresenter(CasSelectModel model, CasSelectView view) {
        super(model, view);
    }

    /**
     * Only a successful response updates the model, and only the list named by isAdded is shown
     * again.
     */
    public void loadCasList(boolean isAdded) {
        request(mModel.getCasListToNet(isAdded),
                new LoadingErrorObserver<BaseResponse<List<CASDesktopBean>>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<List<CASDesktopBean>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            mModel.updateCasList(listBaseResponse.getData(), isAdded);
                            if (isAdded) {
                                mRootView.showAddedCas(mModel.getAddList());
                            } else {
                                mRootView.showNotAddedCas(mModel.getNoAddList());
                            }
                        }
                    }
                });
    }

    /**
     * actionId is the clicked view id: add, reduce, or anything else to open the page. Removal is
     * refused while one or fewer added entries remain, and that case returns before the redraw;
     * every other path redraws both lists.
     */
    public void onCasItemAction(boolean isFirstList, int actionId, int position) {
        if (actionId == R.id.iv_add) {
            mModel.addCas(position);
        } else if (actionId == R.id.iv_reduce) {
            if (mModel.getAddList().size() <= 1) {
                ToastUtils.showShort(AppContext.getInstance().getContext().getResources().getString(R.string.str_keep_at_least_one_cas));
                return;
            }
            mModel.removeCas(position);
        } else {
            openCasPage(position);
        }
        mRootView.showAddedCas(mModel.getAddList());
        mRootView.showNotAddedCas(mModel.getNoAddList());
    }

    public void openCasPage(int position) {
        // position indexes the added list when it has entries and the not-added list otherwise; a
        // null entry there ends the call without navigation.
        if (ObjectUtils.isNotEmpty(mModel.getAddList()) ?
                mModel.getAddList().get(position) == null
                : mModel.getNoAddList().get(position) == null) {
            return;
        }
        // 跳转到H5操作页面
        casBundle = new Bundle();
        casBundle.putString("to_web_view_url", ObjectUtils.isNotEmpty(mModel.getAddList()) ?
                mModel.getAddList().get(position).getHomeurl()
                : mModel.getNoAddList().get(position).getHomeurl());
        casBundle.putParcelable("casBean", ObjectUtils.isNotEmpty(mModel.getAddList()) ?
                mModel.getAddList().get(position)
                : mModel.getNoAddList().get(position));
        X5WebViewActivity.startWithBundle(AppContext.getInstance().getContext(), casBundle);
    }

    public void moveCas(int from, int to) {
        mModel.itemMove(from, to);
        mRootView.onItemMoved(from, to);
    }

    /**
     * Uses a plain ErrorHandleSubscriber, and onEditFinished is called on any response that
     * reaches onNext.
     */
    public void saveCasList(boolean isAdded) {
        request(mModel.updateUserCas(isAdded),
                new ErrorHandleSubscriber<BaseResponse<Void>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Void> voidBaseResponse) {
                        mRootView.onEditFinished();
                    }
                });
    }
}
