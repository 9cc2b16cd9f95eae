/*
 * Keeps the message list in mModel and redraws the view from it after each change. Local actions
 * (select, mark read, delete) update the model and view first, then send message ids to the
 * server. A successful read or delete reply redraws again. loadMessages replaces the list from the
 * server and reapplies the current edit state, so reloads keep edit mode.
 */
package com.dalrevel.cn.mvp.presenter;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.MessageCenterBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.RxLifecycleUtils;

import app.view.MessageCenterModel2;
import app.view.MessageCenterView;

import app.network.LoadingErrorObserver;

import com.dalrevel.cn.R;

/**
 * Message list with an edit mode. onRefresh() and onLoadMore() both reload the whole list.
 */
public class MessageCenterPresenter extends BasePresenter<MessageCenterModel2, MessageCenterView> implements XRecyclerView.LoadingListener {

    RxErrorHandler errorHandler;
    /**
     * True until the first load ends, since doFinally clears it on success, error or disposal. Its
     * value when loadMessages subscribes is handed to LoadingErrorObserver.
     */
    private boolean firstLoad = true;
    /**
     * Stored here so each reload can reapply edit mode to the freshly loaded list.
     */
    private boolean editState = false;

    public MessageCenterPresenter(MessageCenterModel2 model, MessageCenterView rootView) {
        super(model, rootView);
    }

    private void deleteMessagesRemote(List<Integer> ids) {
        // Callers have already removed the items locally; a successful reply only redraws from the
        // model.
        request(this.mModel.deleteMessages(ids), new LoadingErrorObserver<BaseResponse<Void>>(errorHandler, true) {
            @Override
            public void onNext(BaseResponse<Void> voidBaseResponse) {
                refreshList();
            }
        });
    }

    @Override
    public void onRefresh() {
        loadMessages();
    }

    private static void onLoadSubscribe(Disposable disposable) throws Exception {
    }

    /**
     * Runs from doFinally, so firstLoad becomes false even when the first load fails.
     */
    private void onLoadFinally() throws Exception {
        if (firstLoad) {
            firstLoad = false;
        }
    }

    public void loadMessages() {
        // Retries up to 3 times, 2 seconds apart, on io; results arrive on the main thread and are
        // disposed with the view's lifecycle.
        mModel.getMessageListToNet().subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2)).doOnSubscribe(disposable -> MessageCenterPresenter.onLoadSubscribe(disposable)).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> onLoadFinally()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new LoadingErrorObserver<BaseResponse<List<MessageCenterBean>>>(errorHandler, firstLoad) {
            @Override
            public void onNext(BaseResponse<List<MessageCenterBean>> listBaseResponse) {
                // A non-success response leaves the model list and the view as they were.
                if (listBaseResponse.isSuccess()) {
                    mModel.updateMessageList(listBaseResponse.getData());
                    // Applied after the list update, so a reload made while editing still shows
                    // the list in edit mode.
                    mModel.setEditState(editState);
                    mRootView.updateList(mModel.getMessageList());
                }
            }
        });
    }

    private void markAsReadAndOpen(int position) {
        // Status 1 is set and redrawn before the server call, so the item shows as read at once,
        // whatever the server later replies.
        mModel.getMessageList().get(position).setStatus(1);
        refreshList();
        List<Integer> readList = new ArrayList<>();
        readList.add(mModel.getMessageList().get(position).getHisid());
        markMessagesRead(readList);
    }

    public void onItemViewClick(int viewId, int position) {
        // Toggles one item's selection, then tells the view whether every item is now selected.
        if (viewId == R.id.iv_select) {
            mModel.getMessageList().get(position).setSelect(!mModel.getMessageList().get(position).isSelect());
            mRootView.setEditState(mModel.checkAllSelect());
            refreshList();
            return;
        }
        if (viewId == R.id.iv_delete) {
            deleteMessage(position);
            return;
        }
        // Any other view id opens the message and then marks it read.
        mRootView.showMessage(mModel.getMessageList().get(position));
        markAsReadAndOpen(position);
    }

    private static void onReadSubscribe(Disposable disposable) throws Exception {
    }

    private static void onReadFinally() throws Exception {
    }

    public void markSelectedRead() {
        // Marks selected items read locally first; their ids are then collected from
        // getSelectList.
        for (int i = 0; i < mModel.getMessageList().size(); i++) {
            if (mModel.getMessageList().get(i).isSelect()) {
                mModel.getMessageList().get(i).setStatus(1);
            }
        }
        refreshList();
        List<Integer> readList = new ArrayList<>();

        List<MessageCenterBean> selectList = mModel.getSelectList();
        for (MessageCenterBean bean : selectList) {
            readList.add(bean.getHisid());
        }
        markMessagesRead(readList);
    }

    private void markMessagesRead(List<Integer> ids) {
        // Retries up to 3 times, 2 seconds apart; failures go to errorHandler and a success
        // redraws the list.
        mModel.readMessages(ids).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2)).doOnSubscribe(disposable -> onReadSubscribe(disposable)).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> onReadFinally()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<Void>>(errorHandler) {
            @Override
            public void onNext(BaseResponse<Void> voidBaseResponse) {
                refreshList();
            }
        });
    }

    private void refreshList() {
        mRootView.updateList(mModel.getMessageList());
    }

    public void selectAll(boolean select) {
        mModel.checkSelect(select);
        refreshList();
    }

    public void deleteMessage(int position) {
        List<Integer> deleteList = new ArrayList<>();
        // The id is read before removal, because after remove the position points at a different
        // message.
        deleteList.add(mModel.getMessageList().get(position).getHisid());
        deleteMessagesRemote(deleteList);
        mModel.getMessageList().remove(position);
        refreshList();
    }

    public void deleteSelected() {
        List<MessageCenterBean> delete = mModel.getSelectList();
        // Local removal happens only when something is selected; the id list below is still sent
        // to the server, even when empty.
        if (delete != null && delete.size() > 0) {
            mModel.getMessageList().removeAll(delete);
            refreshList();
        }
        List<Integer> removedIds = new ArrayList<>();
        for (MessageCenterBean item : delete) {
            removedIds.add(item.getHisid());
        }
        deleteMessagesRemote(removedIds);
    }

    public void setEditMode(boolean edit) {
        // Kept for later reloads. Leaving edit mode also clears every selection before the redraw.
        editState = edit;
        mModel.setEditState(edit);
        if (!edit)
            mModel.checkSelect(false);
        refreshList();
    }

    @Override
    public void onLoadMore() {
        loadMessages();
    }
}
