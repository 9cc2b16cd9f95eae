/*
 * Shows the user's messages in a list and lets them open one, or, in edit mode, select several to
 * mark as read or delete. The presenter delivers mails through showMails, which copies each entry
 * into the mails list that the adapter renders; initData must run first because it creates that
 * adapter. Row clicks, the footer select-all checkbox and setEditOrFinish share isEdit, isShow,
 * isCheckBoxFlag and allCheckedCount to keep row selections and the footer checkbox consistent.
 * Every status change is sent through postMailStatus, while the local list is updated at once.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;

import app.inject.MessageCenterComponentImpl;

import com.jess.arms.di.component.AppComponent;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.BarUtils;
import com.dalrevel.cn.mvp.model.entity.me.MailsBean;
import com.dalrevel.cn.mvp.model.me.CustomMailsBean;
import com.dalrevel.cn.mvp.presenter.me.MessageCenterMePresenter;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;

import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;
import ui.adapter.MessageCenterAdapter;

import java.util.ArrayList;
import java.util.List;

import contract.MailsView;

import com.dalrevel.cn.R;

/**
 * 消息中心
 */
@SuppressLint("NonConstantResourceId")
public class MessageCenterActivity extends BaseActivity<MessageCenterMePresenter> implements MailsView {
    @BindView(R.id.iv_activity_message_center_back) ImageView mIvBack;//返回
    @BindView(R.id.tv_activity_message_center_title) TextView mTvTitle;//标题
    @BindView(R.id.ry_activity_message_content) RecyclerView mRyContent;
    //编辑
    @BindView(R.id.tv_activity_message_edit) TextView mTvEdit;
    //空白页
    @BindView(R.id.rl_activity_message_no) RelativeLayout mRlNoContent;
    //底部全选
    @BindView(R.id.cb_item_message_center_foot_all_select) CheckBox footCheckBox;
    //删除
    @BindView(R.id.tv_item_message_center_foot_delete) TextView mTvDelete;
    //已读
    @BindView(R.id.tv_item_message_center_foot_have_read) TextView mTvHaveRead;
    @BindView(R.id.ll_all_select) LinearLayout mLlAllSelect;//底部布局

    /**
     * The same list object is handed to the adapter's constructor, so adding to or removing from
     * it and then calling notifyDataSetChanged is how the rows on screen change.
     */
    private final List<CustomMailsBean> mails = new ArrayList<>();
    private MessageCenterAdapter adapter;

    private boolean isEdit = false;
    /**
     * Flips between 0 and 1 in setEditOrFinish and is passed to adapter.setSelectMode; it always
     * moves together with isEdit.
     */
    private int isShow = 0;
    private boolean isCheckBoxFlag = false;//为true时表示全选框的状态由点击条目引起，取消选中时不清空所有条目的选中状态
    /**
     * Kept in step with row clicks; when it equals mails.size() the footer box is checked.
     * Example: with 3 mails and 2 selected, selecting the third makes it 3 and checks the box.
     */
    private int allCheckedCount = 0;//已选中的条目数


    /**
     * Created on the first click in onViewClicked and reused after that.
     */
    private ClickProxyHandler clickHelper;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        MessageCenterComponentImpl
            .builder()
            .appComponent(appComponent)
            .module(this)
            .build()
            .inject(this);
    }


    /**
     * Appends to mails rather than replacing it, so a second delivery adds entries behind the
     * existing ones. An empty list shows the blank page and hides Edit but leaves any entries
     * already in mails. Each copy starts with select false, so no row begins selected.
     */
    @Override
    public void showMails(List<MailsBean.DataBean> mailsBeanList) {
        if (!mailsBeanList.isEmpty()) {
            mRlNoContent.setVisibility(View.GONE);
            mTvEdit.setVisibility(View.VISIBLE);
            for (int i = 0; i < mailsBeanList.size(); i++) {
                CustomMailsBean mailsBean = new CustomMailsBean();
                mailsBean.setTitle(mailsBeanList.get(i).getTitle());
                mailsBean.setContent(mailsBeanList.get(i).getContent());
                mailsBean.setHisid(mailsBeanList.get(i).getHisid());
                mailsBean.setStatus(mailsBeanList.get(i).getStatus());
                mailsBean.setCreatetime(mailsBeanList.get(i).getCreatetime());
                mailsBean.setUrl(mailsBeanList.get(i).getUrl());
                mailsBean.setSelect(false);
                mails.add(mailsBean);
            }

            // The adapter reads the same list, so without this refresh the appended rows would not
            // appear.
            adapter.notifyDataSetChanged();
        } else {
            mRlNoContent.setVisibility(View.VISIBLE);
            mTvEdit.setVisibility(View.GONE);
        }

    }

    @Override
    public void showMailResult(String error) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_message_center_me;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);
        // The footer with select-all, delete and read stays hidden until edit mode starts.
        mLlAllSelect.setVisibility(View.GONE);

        mTvTitle.setText(getString(R.string.tv_message_center));
        mRyContent.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        // The adapter is built around mails here, so showMails must not run before initData.
        adapter = new MessageCenterAdapter(R.layout.item_message_center_me, mails);
        mRyContent.setAdapter(adapter);

        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
                CustomMailsBean mailsBean = mails.get(position);
                if (isEdit){
                    // Set before the footer box is unchecked below, so that its listener, seeing a
                    // true flag, deselects nothing else when a single row is deselected from a
                    // full selection.
                    isCheckBoxFlag = true;
                    if (mailsBean.isSelect()){
                        mailsBean.setSelect(false);
                        allCheckedCount--;
                    }else {
                        allCheckedCount++;
                        mailsBean.setSelect(true);
                    }
                    // Example: 3 mails all selected; deselecting one drops the count to 2, the box
                    // is unchecked and the other two rows stay selected.
                    if (allCheckedCount == mails.size()){
                        footCheckBox.setChecked(true);
                    }else {
                        footCheckBox.setChecked(false);
                    }
                    adapter.notifyDataSetChanged();
                }else {
                    // When ObjectUtils.isEmpty accepts the URL, the message opens in a dialog and is marked
                    // read only when the dialog is dismissed. Otherwise it is marked read before
                    // the web page opens.
                    if (ObjectUtils.isEmpty(mails.get(position).getUrl())){
                        new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder(MessageCenterActivity.this)
                                .setTitle(mailsBean.getTitle())
                                .setMessage(mailsBean.getContent())
                                .addAction(getResources().getString(R.string.str_known), new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                        //标记已读
                                        if (mailsBean.getStatus() == 0){
                                            mailsBean.setStatus(1);
                                            adapter.notifyDataSetChanged();
                                            postMailStatus(String.valueOf(mailsBean.getHisid()),"1");
                                        }
                                    }
                                })
                                .show();
                    }else {
                        if (mailsBean.getStatus() == 0){
                            mailsBean.setStatus(1);
                            adapter.notifyDataSetChanged();
                            postMailStatus(String.valueOf(mailsBean.getHisid()),"1");
                        }
                        // Opens the mail's URL in the web page screen, titled with the
                        // billing_details string.
                        X5WebViewActivity.start(MessageCenterActivity.this, mails.get(position).getUrl(),getResources().getString(R.string.billing_details));
                    }
                }

            }
        });

        // Checking selects every row and sets the count to mails.size(). Unchecking clears all
        // rows only when the change came from the box itself (flag false); when a row click
        // unchecked it, only that row changes.
        footCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (adapter == null) {
                    return;
                }
                if (isChecked) {
                    isCheckBoxFlag = false;
                    allCheckedCount = mails.size();
                    for (int i = 0; i < mails.size(); i++) {
                        mails.get(i).setSelect(true);
                    }
                }else {
                    if (!isCheckBoxFlag) {
                        allCheckedCount = 0;
                        for (int i = 0; i < mails.size(); i++) {
                            mails.get(i).setSelect(false);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        // Starts loading the mails; the result arrives through showMails.
        mPresenter.loadMails("0");
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_activity_message_center_back,
            R.id.tv_activity_message_edit,
            R.id.tv_item_message_center_foot_have_read,
            R.id.tv_item_message_center_foot_delete})
    public void onViewClicked(View view) {
        if (clickHelper == null) { clickHelper = new ClickProxyHandler(); }

        TrackEvent onclick = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/me/MessageCenterActivity",
            "onViewClicked",
            new Object[] {view}
        );

        // When handleClick returns true the click is dropped and none of the cases below run.
        if (clickHelper.handleClick(onclick)) { return; }



        int id = view.getId();
        switch (id) {
            case R.id.iv_activity_message_center_back:
                finish();
                break;
            case R.id.tv_activity_message_edit:
                setEditOrFinish();
                break;
            case R.id.tv_item_message_center_foot_have_read:
                // Walks the list from the end, sets every selected mail to status 1, but collects
                // only ids whose status was still 0. Example: hisids [3,5,7] with 3 and 7 selected
                // and unread gives "7,3,", sent as "7,3". With nothing selected, edit mode stays
                // on.
                StringBuilder updateIds = new StringBuilder();
                boolean isSelect = false;
                for (int i = mails.size(); i > 0; i--) {
                    CustomMailsBean mailsBean = mails.get(i - 1);
                    if (mailsBean.isSelect()) {
                        isSelect = true;
                        if (mailsBean.getStatus() == 0){
                            updateIds.append(mailsBean.getHisid());
                            updateIds.append(",");
                        }
                        mailsBean.setStatus(1);
                    }
                }
                if (!TextUtils.isEmpty(updateIds.toString())){
                    // Drops the trailing comma before sending.
                    postMailStatus(updateIds.toString().substring(0,updateIds.toString().length()-1),"1");
                }
                // The rows are redrawn by setEditOrFinish, which also leaves edit mode; this case
                // does not refresh the adapter itself.
                if (isSelect) {
                    setEditOrFinish();
                }
                break;
            case R.id.tv_item_message_center_foot_delete:
                // Only tests whether any row is selected, stopping at the first; the confirm
                // dialog appears only then.
                boolean flag = false;
                for (int i = mails.size(); i > 0; i--) {
                    CustomMailsBean message = mails.get(i - 1);
                    if (message.isSelect()) {
                        flag = true;
                        break;
                    }
                }
                if (flag) {
                    new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder(this)
                            .setTitle(getResources().getString(R.string.str_delete_message))
                            .setMessage(getResources().getString(R.string.str_delete_current_message))
                            .addAction(getResources().getString(R.string.str_cancel), new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            })
                            .addAction(getResources().getString(R.string.str_confirm), new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                    StringBuffer ids = new StringBuffer();
                                    // Iterating from the end keeps the indexes of the entries not
                                    // yet visited valid while selected ones are removed.
                                    for (int i = mails.size(); i > 0; i--) {
                                        CustomMailsBean message = mails.get(i - 1);
                                        if (message.isSelect()) {
                                            ids.append(message.getHisid() + ",");
                                            mails.remove(message);
                                        }
                                    }
                                    // When every mail was deleted, the footer and Edit are hidden
                                    // and the blank page is shown.
                                    if (mails.isEmpty()){
                                        mLlAllSelect.setVisibility(View.GONE);
                                        mRlNoContent.setVisibility(View.VISIBLE);
                                        mTvEdit.setVisibility(View.GONE);
                                    }
                                    String s = ids.toString();
                                    if (!TextUtils.isEmpty(s)) {
                                        //退出编辑模式
                                        setEditOrFinish();
                                        // Drops the trailing comma; the ids are sent with status
                                        // "-1" for deletion.
                                        String deleteIds  = s.substring(0,s.length()-1);
                                        postMailStatus(deleteIds,"-1");
                                    }
                                }
                            })
                            .show();

                }
            default:
        }
    }

    /**
     * Every status change in this class goes through here: hisids is one id or a comma-separated
     * list, status is "1" when marking read and "-1" when deleting.
     */
    private void postMailStatus(String hisids,String status){
        mPresenter.editMailStatus(hisids,status);
    }

    /**
     * Toggles edit mode. On leaving it, setChecked(false) may fire the checkbox listener, but the
     * loop below clears every selection either way. Both directions reset the flag and the count,
     * since the footer box is then unchecked.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setEditOrFinish() {
        isShow = isShow == 0 ? 1 : 0;
        if (isShow == 1) {
            mLlAllSelect.setVisibility(View.VISIBLE);
            //开始编辑
            mTvEdit.setText(getString(R.string.str_cancel_edit));
            isEdit = true;
        } else {
            footCheckBox.setChecked(false);
            mLlAllSelect.setVisibility(View.GONE);
            //结束编辑
            mTvEdit.setText(getString(R.string.str_edit));
            isEdit = false;
            for (int i = 0; i < mails.size(); i++) {
                mails.get(i).setSelect(false);
            }
        }
        isCheckBoxFlag = false;
        allCheckedCount = 0;//点击编辑或取消，此时底部checkbox处于未选中状态，确保流程正常
        // The adapter gets the new mode before the refresh that redraws every row.
        adapter.setSelectMode(isShow);
        adapter.notifyDataSetChanged();
    }


}
