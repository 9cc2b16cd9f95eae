/*
 * Keeps a user's added and not-added purse lists: loadPurseList fetches the purse list, lets the
 * model split it and shows both lists. Each add, remove or move changes the model first, redraws
 * the view, then calls updateUserPurse, which takes no arguments and so sends whatever the model
 * now holds.
 */
package com.dalrevel.cn.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.PurseBean;

import app.AppContext;
import app.view.PurseSelectModel;
import app.view.PurseSelectView;
import app.network.LoadingErrorObserver;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.dalrevel.cn.R;

public class PurseManagerPresenter extends BasePresenter<PurseSelectModel, PurseSelectView> {
    RxErrorHandler errorHandler;

    public PurseManagerPresenter(PurseSelectModel model, PurseSelectView rootView) {
        super(model, rootView);
    }

    public void loadPurseList() {
        request(mModel.getPurseListToNet(),
                new LoadingErrorObserver<BaseResponse<List<PurseBean>>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<List<PurseBean>> result) {
                        if (result.isSuccess()) {
                            mModel.updatePurseList(result.getData());
                            mRootView.showAddedPurses(mModel.getAddList());
                            mRootView.showNotAddedPurses(mModel.getNoAddList());
                        }
                    }
                });
    }

    /**
     * The tapped view id picks the action: iv_add adds the purse at position, and iv_reduce
     * removes it unless one or fewer are added. In that case a toast is shown and nothing is
     * redrawn or synced. Any other id changes nothing in the model but still redraws and syncs.
     */
    public void handlePurseAction(boolean isAddedList, int actionId, int position) {
        if (actionId == R.id.iv_add) {
            mModel.addPurse(position);
        } else if (actionId == R.id.iv_reduce) {
            if (mModel.getAddList().size() <= 1) {
                ToastUtils.showShort(AppContext.getInstance().getContext().getResources().getString(R.string.str_keep_at_least_one_token));
                return;
            } else {
                mModel.removePurse(position);
            }
        }
        mRootView.showAddedPurses(mModel.getAddList());
        mRootView.showNotAddedPurses(mModel.getNoAddList());
        updatePurseOnServer();
    }

    /**
     * The view gets only the two positions rather than fresh lists.
     */
    public void movePurse(int fromPosition, int toPosition) {
        mModel.itemMove(fromPosition, toPosition);
        mRootView.onItemMoved(fromPosition, toPosition);
        updatePurseOnServer();
    }


    /**
     * The response body is ignored; failures go to ErrorHandleSubscriber's handling.
     */
    private void updatePurseOnServer() {
        request(mModel.updateUserPurse(),
                new ErrorHandleSubscriber<BaseResponse<Void>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Void> result) {
                    }
                });

    }
}
