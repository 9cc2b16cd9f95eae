/*
 * Lists the stored accounts that hold access tokens and lets the user switch to one, add one or
 * delete one. initData wires the list and calls updateManageButton, which reloads the rows from
 * UserInfoStore. Tapping a row moves the isCurrent flag in the user DAO, caches that user and asks
 * the presenter to log in; showUserInfo then posts refresh events and closes this screen and
 * AboutUsActivity. The close and manage buttons toggle the adapter's edit mode, in which a row's
 * delete child opens a bottom dialog that removes the record. Adding an account parks the current
 * node code in the double cache, clears the current user and opens login; onResume re-selects that
 * user if the key is still there.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;

import app.inject.SwitchComponent;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.CacheDoubleStaticUtils;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrevel.cn.greendao.UserInfoDao;
import com.dalrevel.cn.mvp.model.entity.event.UpdateMainDTCWalletEvent;
import com.dalrevel.cn.mvp.model.entity.event.UpdateMainRepositoriesFunctionsEvent;
import com.dalrevel.cn.mvp.model.entity.event.UpdateMainRepositoriesPurseEvent;
import com.dalrevel.cn.mvp.model.entity.event.UpdateUserInfoEvent;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;
import com.dalrevel.cn.mvp.presenter.SwitchPresenter;
import com.dalrevel.cn.mvp.ui.activity.login.UELoginActivity;

import app.guard.ClickProxyHandler;
import app.debounce.TrackEvent;
import app.cache.store.BaseDao;
import app.user.UserInfoStore;
import app.view.UserProfileView;

import db.DaoManager;

import java.util.ArrayList;
import java.util.List;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import ui.adapter.UserAccountAdapter;

import org.greenrobot.eventbus.EventBus;

import com.dalrevel.cn.R;

/**
 * Implements UserProfileView so the injected presenter can call back into showUserInfo; the five
 * view fields are assigned by SwitchAccountActivity_ViewBinding.
 */
@SuppressLint("NonConstantResourceId")
public class SwitchAccountActivity extends BaseActivity<SwitchPresenter> implements UserProfileView {
    @BindView(com.dalrevel.cn.R.id.closePage)
    TextView closePage;
    /**
     * Holds the account rows, although its view id is selectedCode.
     */
    @BindView(com.dalrevel.cn.R.id.selectedCode)
    RecyclerView recycleView;
    @BindView(com.dalrevel.cn.R.id.addAccount)
    QMUIRoundButton addAccount;
    @BindView(com.dalrevel.cn.R.id.manageAccount)
    TextView manageAccount;
    @BindView(com.dalrevel.cn.R.id.actionTip)
    TextView actionTip;
    /**
     * Created on the first onClick and then kept in this field, not rebuilt on every call.
     */
    private ClickProxyHandler clickGuard;
    /**
     * The adapter's editable flag is the screen's edit-mode state, read by onClick and
     * updateManageButton.
     */
    UserAccountAdapter accountAdapter;


    /**
     * The userInfo argument is not read here; the four events ask other screens to reload purse,
     * functions, wallet and user data, and both activities are then closed.
     */
    @Override
    public void showUserInfo(UserInfo userInfo) {
        EventBus.getDefault().post(new UpdateMainRepositoriesPurseEvent());
        EventBus.getDefault().post(new UpdateMainRepositoriesFunctionsEvent());
        EventBus.getDefault().post(new UpdateMainDTCWalletEvent());
        EventBus.getDefault().post(new UpdateUserInfoEvent());
        com.blankj.utilcode.util.ActivityUtils.finishActivity(AboutUsActivity.class);
        com.blankj.utilcode.util.ActivityUtils.finishActivity(SwitchAccountActivity.class);
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the injection component with this activity as the UserProfileView, which fills
        // mPresenter.
        SwitchComponent.builder().appComponent(appComponent).userProfileView(this).build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, androidx.core.content.ContextCompat.getColor(this, com.dalrevel.cn.R.color.app_color_xml_bg), true);
        // Starts empty; the updateManageButton call at the end of initData fills it from the
        // store.
        accountAdapter = new UserAccountAdapter(new ArrayList<>());
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        //用来添加每个item之间的分隔线的
        androidx.recyclerview.widget.DividerItemDecoration itemDecoration = new androidx.recyclerview.widget.DividerItemDecoration(SwitchAccountActivity.this, LinearLayoutManager.VERTICAL);
        //要修改分割线，那么我们只要把new出来的ItemDecoration做一个个性化的设置就可以啦
        itemDecoration.setDrawable(ResourceUtils.getDrawable(com.dalrevel.cn.R.drawable.divider_bg));
        recycleView.addItemDecoration(itemDecoration);
        recycleView.setAdapter(accountAdapter);
        // Child clicks carry the per-row delete button; whole-row clicks switch the account.
        accountAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onAccountChildClick(adapter, view, position);
        });
        accountAdapter.setOnItemClickListener((adapter, view, position) -> {
            onAccountItemClick(adapter, view, position);
        });
        // Runs last because it calls setList on the adapter created above and reads its edit flag.
        updateManageButton();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return com.dalrevel.cn.R.layout.actvitys_select_account_layout;
    }


    @SuppressLint("NotifyDataSetChanged")
    @OnClick({com.dalrevel.cn.R.id.closePage, com.dalrevel.cn.R.id.addAccount, com.dalrevel.cn.R.id.manageAccount})
    public void onClick(View view) {
        if (clickGuard == null) clickGuard = new ClickProxyHandler();
        TrackEvent trackEvent = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/me/SwitchAccountActivity", "onClick", new Object[]{view});
        // When the guard reports the event as handled, the click is dropped before any view
        // changes.
        if (clickGuard.handleButterKnifeClick(trackEvent)) {
            return;
        }
        int id = view.getId();
        if (id == com.dalrevel.cn.R.id.closePage) {
            // closePage has two roles: outside edit mode it closes the screen, and in edit mode it
            // acts as Cancel and restores the normal labels and the add button.
            if (!accountAdapter.getEditable()) finish();
            else {
                accountAdapter.setEditable(false);
                accountAdapter.notifyDataSetChanged();
                closePage.setText(getResources().getString(com.dalrevel.cn.R.string.str_close));
                // Must follow setEditable(false), because it reads that flag; with two or more
                // accounts the manage button shows again.
                updateManageButton();
                addAccount.setVisibility(View.VISIBLE);
                actionTip.setText(getResources().getString(com.dalrevel.cn.R.string.tap_avatar_to_switch_accounts));
            }
        } else if (id == com.dalrevel.cn.R.id.addAccount) {
            // tmpappid is dropped and the current node code is saved under sp_node_code, so
            // onResume can re-select this user when the screen comes back.
            CacheDoubleStaticUtils.remove("tmpappid");
            CacheDoubleStaticUtils.put("sp_node_code", UserInfoStore.getInstance().getNodeCode());
            UserInfoStore.getInstance().setCurrentUser(null);

            Intent intent = new Intent(SwitchAccountActivity.this, UELoginActivity.class);
            // The flag extra marks the login screen as opened from the add-account path.
            intent.putExtra("flag", "addAccount");
            SwitchAccountActivity.this.startActivity(intent);
        } else if (id == com.dalrevel.cn.R.id.manageAccount) {
            // Entering edit mode: rows redraw in editable form, close turns into Cancel, and the
            // manage and add buttons are hidden.
            accountAdapter.setEditable(true);
            accountAdapter.notifyDataSetChanged();
            closePage.setText(getResources().getString(com.dalrevel.cn.R.string.str_cancel));
            manageAccount.setVisibility(View.GONE);
            actionTip.setText(getResources().getString(com.dalrevel.cn.R.string.clear_login_traces));
            addAccount.setVisibility(View.GONE);
        }
    }

    /**
     * Only the child with id delete is handled; clicks on other child views do nothing.
     */
    private void onAccountChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        UserInfo userInfo = accountAdapter.getItem(position);
        if (id == com.dalrevel.cn.R.id.delete) {
            showDeleteDialog((UserInfo) adapter.getItem(position));
        }
    }


    /**
     * The dialog's layout supplies a confirm view (signOut) and a cancel view; the message text
     * comes from a string resource.
     */
    private void showDeleteDialog(UserInfo userInfo) {
        com.kongzue.dialogx.dialogs.BottomDialog cusDialog = new com.kongzue.dialogx.dialogs.BottomDialog("", getResources().getString(com.dalrevel.cn.R.string.deleting_login_records_will_not_delete_any_historical_data), new OnBindView<com.kongzue.dialogx.dialogs.BottomDialog>(com.dalrevel.cn.R.layout.layout_sign_out_view) {

            // Each button has its own guard, created on its first click.
            private ClickProxyHandler cancelClickGuard;
            private ClickProxyHandler confirmClickGuard;

            @Override
            public void onBind(com.kongzue.dialogx.dialogs.BottomDialog dialog, View v) {
                TextView signOutView = v.findViewById(com.dalrevel.cn.R.id.signOut);
                signOutView.setText(getResources().getString(com.dalrevel.cn.R.string.delete_login_record));
                signOutView.setOnClickListener(signOut -> {
                    onConfirmDelete(userInfo, dialog, signOut);
                });
                v.findViewById(com.dalrevel.cn.R.id.cancel).setOnClickListener(signOut -> {
                    onCancelDelete(dialog, signOut);
                });
            }

            // Deletes the record captured by showDeleteDialog, then reloads rows and the manage
            // button, and only then dismisses the dialog.
            private void onConfirmDelete(UserInfo userInfo, com.kongzue.dialogx.dialogs.BottomDialog dialog, View signOut) {
                if (confirmClickGuard == null) confirmClickGuard = new ClickProxyHandler();
                TrackEvent trackEvent = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/me/SwitchAccountActivity$2", "lambda$onBind$0", new Object[]{signOut});
                if (confirmClickGuard.handleClick(trackEvent)) {
                    return;
                }
                DaoManager.getInstance().getUserInfoDao().delete(userInfo);
                refreshAccounts();
                dialog.dismiss();
            }

            private void onCancelDelete(com.kongzue.dialogx.dialogs.BottomDialog dialog, View signOut) {
                if (cancelClickGuard == null) cancelClickGuard = new ClickProxyHandler();
                TrackEvent trackEvent = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/me/SwitchAccountActivity$2", "lambda$onBind$1", new Object[]{signOut});
                if (cancelClickGuard.handleClick(trackEvent)) {
                    return;
                }
                dialog.dismiss();
            }
        });
        // Both overrides only call super, so the dialog's default slide behaviour stays as it is.
        cusDialog.setDialogLifecycleCallback(new com.kongzue.dialogx.interfaces.BottomDialogSlideEventLifecycleCallback<com.kongzue.dialogx.dialogs.BottomDialog>() {
            @Override
            public boolean onSlideClose(com.kongzue.dialogx.dialogs.BottomDialog baseDialog) {
                return super.onSlideClose(baseDialog);
            }

            @Override
            public boolean onSlideTouchEvent(com.kongzue.dialogx.dialogs.BottomDialog dialog, View v, MotionEvent event) {
                return super.onSlideTouchEvent(dialog, v, event);
            }
        }).show();


    }


    /**
     * Clears isCurrent on the first current row in the adapter, marks the tapped row current,
     * persists both, caches the tapped user and calls presenter.login. Example: rows A (current)
     * and B, tap B: A is saved as false and B as true. Tapping A itself saves A as false and then
     * as true.
     */
    private void onAccountItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        UserInfo userInfo = accountAdapter.getItem(position);
        List<UserInfo> userInfos = accountAdapter.getData();
        BaseDao userInfoDao = DaoManager.getInstance().getUserInfoDao();
        UserInfo temp = null;
        for (UserInfo hasCurrent : userInfos) {
            boolean isCurrent = hasCurrent.getIsCurrent();
            if (isCurrent) {
                temp = hasCurrent;
                break;
            }
        }
        // If no row is current, temp stays null and only the tapped row is written.
        if (ObjectUtils.isNotEmpty(temp)) {
            temp.setIsCurrent(false);
            userInfoDao.update(temp);
        }
        userInfo.setIsCurrent(true);
        userInfoDao.update(userInfo);

        //缓存用户信息
        UserInfoStore.getInstance().setCurrentUser(userInfo);

        mPresenter.login();
    }

    /**
     * Called after a deletion; updateManageButton reloads the rows as well as the button state.
     */
    private void refreshAccounts() {
        updateManageButton();
    }

    /**
     * Reloads rows from the store. The manage button shows only when more than one account is
     * listed and edit mode is off. One account hides it, and so do two accounts while editing.
     * Rows are always replaced; if the list check fails, the button is left as it was.
     */
    private void updateManageButton() {
        List<UserInfo> userInfos = UserInfoStore.getInstance().getAccessTokenUsers();
        accountAdapter.setList(userInfos);
        if (ObjectUtils.isNotEmpty(userInfos)) {

            if (userInfos.size() > 1 && !accountAdapter.getEditable()) {
                manageAccount.setVisibility(View.VISIBLE);
            } else {
                manageAccount.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The key is only present after the add-account path stored it; on other resumes nothing
        // happens.
        String appid = CacheDoubleStaticUtils.getString("sp_node_code");
        if (ObjectUtils.isNotEmpty(appid)) {
            // greenDAO's unique() returns null when no row matches and throws when more than one
            // row has this Nodecode.
            UserInfo userInfo = DaoManager.getInstance().getUserInfoDao().queryBuilder().where(UserInfoDao.Properties.Nodecode.eq(appid)).build().unique();
            if (userInfo != null) {
                userInfo.setIsCurrent(true);
                UserInfoStore.getInstance().setCurrentUser(userInfo);
            }
            // Removed after the lookup, even when no user matched, so the restore runs at most
            // once per add-account attempt.
            CacheDoubleStaticUtils.remove("sp_node_code");
        }
    }
}
