/*
 * Lists message-center entries, with an edit mode for selecting, deleting and marking messages
 * read. Header clicks drive the presenter. Entering or leaving edit mode swaps the header views
 * and then sets the presenter's mode, while delete, read and select-all are sent straight to it.
 * The presenter's results arrive through updateList, setEditState and showMessage; showMessage
 * uses one reused tips dialog. On destroy the activity posts
 * UpdateMainRepositoriesReadMessageEvent and closes the dialog.
 */
package com.dalrevel.cn.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.DataBindingBaseActivity;
import app.util2.ImageLoader;
import app.adapter.MessageCenterAdapter;
import app.binding.MessageListBinding;
import app.dialog2.MessageCenterTipsDialog;
import app.di.DaggerMessageCenterComponent;
import app.view.MessageCenterView;

import com.dalrevel.cn.mvp.model.entity.MessageCenterBean;
import com.dalrevel.cn.mvp.model.entity.event.UpdateMainRepositoriesReadMessageEvent;
import com.dalrevel.cn.mvp.presenter.MessageCenterPresenter;

import java.util.List;

import com.dalrevel.cn.R;

public class MessageCenterActivity extends DataBindingBaseActivity<MessageListBinding, MessageCenterPresenter>
        implements MessageCenterView {

    private MessageCenterTipsDialog messageDialog;

    private void exitEditMode() {
        // Does nothing until the first list has installed the adapter, so edit mode cannot be
        // toggled before data has loaded.
        if (binding.messageList.getAdapter() == null) {
            return;
        }
        binding.editIcon.setVisibility(View.VISIBLE);
        binding.cancelEditText.setVisibility(View.GONE);
        binding.selectAllLayout.setVisibility(View.GONE);
        mPresenter.setEditMode(false);
    }

    private void onMessageItemClick(View view, int position, int action) {
        mPresenter.onItemViewClick(position, action);
    }

    private void enterEditMode() {
        // Same guard as exitEditMode: edit mode needs a list to exist first.
        if (binding.messageList.getAdapter() == null) {
            return;
        }
        binding.editIcon.setVisibility(View.GONE);
        binding.cancelEditText.setVisibility(View.VISIBLE);
        binding.selectAllLayout.setVisibility(View.VISIBLE);
        mPresenter.setEditMode(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initView() {
        setClickListeners(R.id.iv_back, R.id.iv_edit, R.id.tv_cancel_edit, R.id.iv_delete, R.id.iv_read, R.id.cb_all_select);
    }

    @Override
    protected void onViewClicked(View view, int viewId) {
        switch (viewId) {
            case R.id.iv_edit:
                enterEditMode();
                break;
            case R.id.tv_cancel_edit:
                exitEditMode();
                break;
            case R.id.iv_delete:
                mPresenter.deleteSelected();
                break;
            case R.id.iv_read:
                mPresenter.markSelectedRead();
                break;
            case R.id.cb_all_select:
                // Passes the checkbox state after this click has already toggled it.
                mPresenter.selectAll(binding.selectAllCheckBox.isChecked());
                break;
        }
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerMessageCenterComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
    @Override
    public void setEditState(boolean showCheckBox) {
        // The flag drives the select-all checkbox: true checks it and false unchecks it.
        // setChecked is called only when the state would actually change.
        if (showCheckBox && !binding.selectAllCheckBox.isChecked()) {
            binding.selectAllCheckBox.setChecked(true);
        }
        if (!showCheckBox && binding.selectAllCheckBox.isChecked()) {
            binding.selectAllCheckBox.setChecked(false);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.loadMessages();
    }

    @Override
    protected void onDestroy() {
        // Posted on every destroy, whether or not any message changed.
        postEvent(new UpdateMainRepositoriesReadMessageEvent());
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void showMessage(MessageCenterBean message) {
        // The dialog is built once. Later calls replace its message, even while it is already
        // showing.
        if (messageDialog == null) {
            messageDialog = new MessageCenterTipsDialog(this);
        }
        messageDialog.setMessage(message);
        if (!messageDialog.isShowing()) {
            messageDialog.show();
        }
    }

    @Override
    public void updateList(List<MessageCenterBean> list) {
        // Only the first list is handed to the adapter. Later calls just call notifyDataSetChanged().
        if (binding.messageList.getAdapter() == null) {
            binding.messageList.setLayoutManager(new LinearLayoutManager(this));
            binding.messageList.setAdapter(new MessageCenterAdapter(list, (view, position, action) -> onMessageItemClick(view, position, action)));
        } else {
            binding.messageList.getAdapter().notifyDataSetChanged();
        }
        // The adapter is always set at this point, because the branch above creates it when it is
        // missing.
        if (binding.messageList.getAdapter().getItemCount() == 0) {
            // The selected flag records that the empty-state image has been loaded, so it is
            // loaded only once.
            if (!binding.noDataIcon.isSelected()) {
                ImageLoader.loadResourceImage(this, binding.noDataIcon, R.mipmap.icon_message_center_no_notice);
                binding.noDataIcon.setSelected(true);
            }
            binding.noDataLayout.setVisibility(View.VISIBLE);
        } else {
            binding.messageList.closeMenu();
            binding.noDataLayout.setVisibility(View.GONE);
        }
    }
}
