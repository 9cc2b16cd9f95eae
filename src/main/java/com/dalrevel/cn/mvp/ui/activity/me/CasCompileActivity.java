/*
 * Shows the user's CAS desktop entries in a five-column grid and lets the user switch an edit mode
 * on and off. initData builds the top bar and the adapter, and each onResume asks the presenter to
 * reload, with the data arriving in showCasList. Taps on child views go to presenter.onItemClick
 * with the view id and position. In test mode a long press asks the presenter for details, which
 * come back in showCasDetail as a URL dialog that opens X5WebViewActivity. The editMode flag is
 * kept here and pushed to the adapter on each toggle and after a delete.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;

import app.base.DataBindingBaseActivity;

import app.binding.TopBarViewBaseBinding;

import app.inject.CasCompileComponent2;

import app.debounce.TrackEvent;

import app.guard.ClickProxyHandler;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean;
import com.dalrevel.cn.mvp.presenter.me.CasCompilePresenter;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import ui.adapter.DesktopCompileAdapter;

import contract.CasView;

import com.jess.arms.di.component.AppComponent;

import com.dalrevel.cn.R;

/**
 * @description :cas
 */

public class CasCompileActivity extends DataBindingBaseActivity<TopBarViewBaseBinding, CasCompilePresenter> implements CasView {

    /**
     * Created once in initRecyclerView and reused; showCasList replaces its data.
     */
    private DesktopCompileAdapter adapter;
    /**
     * Starts false and is changed only by the right top-bar button.
     */
    private boolean editMode = false;


    private void finishWithResult() {
        // Leaves RESULT_OK for the caller, then closes.
        setResult(RESULT_OK);
        finish();
    }

    private void initRecyclerView() {
        binding.list.setLayoutManager(new GridLayoutManager(this, 5));
        // Starts empty; the real items come from showCasList once the presenter loads them.
        adapter = new DesktopCompileAdapter(new ArrayList<>());
        binding.list.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, v, p) -> {
            onItemClick((BaseQuickAdapter) a, v, p);
        });
        Boolean testmode = (Boolean) CacheDoubleUtils.getInstance().getSerializable("isTestMode");
        // The long-press handler is attached only when the cached isTestMode value is true.
        // initRecyclerView runs only from initData, so the handler stays off until the screen is
        // built again.
        if (testmode) {
            adapter.setOnItemChildLongClickListener((a, v, p) -> onItemLongClick((BaseQuickAdapter) a, v, p));
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CasCompileActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cas_compile;
    }

    @Override
    public void showCasList(List<CASDesktopBean> casDesktopBeans) {

        // When ObjectUtils.isNotEmpty fails, the adapter gets a fresh empty list instead of the argument.
        if (ObjectUtils.isNotEmpty(casDesktopBeans))
            adapter.setNewInstance(casDesktopBeans);
        else
            adapter.setNewInstance(new ArrayList<CASDesktopBean>());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onViewClicked(View view, int i) {
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        CasCompileComponent2
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(CasCompileActivity.this);
    }

    /**
     * Shared by the back and edit buttons and created by whichever of them is tapped first.
     */
    private ClickProxyHandler clickGuard24;

    private void onBackClicked(View view) {
        if (clickGuard24 == null) {
            clickGuard24 = new ClickProxyHandler();
        }
        TrackEvent trackEvent = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/me/CasCompileActivity",
                "lambda$initData$0", new Object[]{view});
        if (clickGuard24.handleClick(trackEvent)) {
            return;
        }
        finish();
    }

    private void onEditClicked(Button rightBtn, View view) {
        if (clickGuard24 == null) {
            clickGuard24 = new ClickProxyHandler();
        }
        TrackEvent trackEvent = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/me/CasCompileActivity",
                "lambda$initData$1", new Object[]{view});
        if (clickGuard24.handleClick(trackEvent)) {
            return;
        }
        // Example: with editMode false, a tap sets it to true and shows the str_edit title and the
        // str_cancel_edit button; a second tap brings back my_cast and address_management.
        editMode = !editMode;
        adapter.setEditMode(editMode);
        if (editMode) {
            binding.topbar.setTitle(getString(R.string.str_edit));
            rightBtn.setText(R.string.str_cancel_edit);
        } else {
            binding.topbar.setTitle(getString(R.string.my_cast));
            rightBtn.setText(R.string.address_management);
        }
    }

    /**
     * item的点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        presenter.onItemClick(view.getId(), position);
    }

    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns false to the adapter, so the long press is not marked as consumed.
        presenter.showCasDetail(position);
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.topbar.setTitle(getString(R.string.my_cast));
        // The top-bar back button only finishes. The system back key goes through onBackPressed
        // and sets RESULT_OK first.
        binding.topbar.addLeftImageButton(R.drawable.back_black, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClicked);
        Button rightBtn = binding.topbar.addRightTextButton(R.string.address_management, View.NO_ID);
        rightBtn.setOnClickListener(v -> {
            onEditClicked(rightBtn, v);
        });
        initRecyclerView();
    }

    private static void dismissDialog(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }

    private void onUrlConfirmed(QMUIDialog.EditTextDialogBuilder builder, CASDesktopBean bean, QMUIDialog dialog,
            int index) {
        // The bean's homeurl is overwritten with the entered text even when the text is empty and
        // the dialog stays open.
        CharSequence text = builder.getEditText().getText();
        bean.setHomeurl(text.toString());
        if (text.length() > 0) {
            dialog.dismiss();
            //跳转到web界面
            Bundle bundle = new Bundle();
            // The URL and the updated bean are passed to X5WebViewActivity under these keys.
            bundle.putString("to_web_view_url", text.toString());
            bundle.putParcelable("casBean", bean);
            X5WebViewActivity.start(context, bundle);
        } else {
            ToastUtils.showShort(getResources().getString(R.string.str_please_enter_the_url));
        }
    }


    @Override
    public void showCasDetail(CASDesktopBean bean) {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
        builder.setTitle("测试网址")
                .setPlaceholder(getResources().getString(R.string.str_please_enter_the_url))
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(getResources().getString(R.string.str_cancel), (dialog, index) -> {
                    dismissDialog(dialog, index);
                })
                .addAction(getResources().getString(R.string.str_confirm), (dialog, index) -> {
                    onUrlConfirmed(builder, bean, dialog, index);
                })
                .create().show();
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set before the activity finishes.
        finishWithResult();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the grid when the user comes back from the web
        // screen or any other screen. showCasList depends on the adapter that initData creates.
        presenter.loadCasList();
    }

    @Override
    public void showCasDeleted() {
        // Applies the current mode again after a delete, so the grid keeps matching editMode.
        adapter.setEditMode(editMode);
    }
}
