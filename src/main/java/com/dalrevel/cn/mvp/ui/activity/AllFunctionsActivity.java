/*
 * Hosts the screen that lists every function group and lets the user arrange the home-page
 * shortcut set, forwarding taps, drags, edit toggles and resets to the presenter, which answers
 * through the view callbacks overridden here. The presenter fills both lists through
 * showAllFunctions and showHomeFunctions. In edit mode the shortcut grid becomes draggable, and
 * leaving edit mode saves the order. Function flags chosen on the presenter side come back through
 * showAddedItem or showPurseOperation, which open chains of picker dialogs ending in a transfer,
 * receive, top-up, withdraw, chain-move, restock or shipment screen. A QR scan started from
 * onDataReady returns in onActivityResult under request code 101, where the text is sorted into
 * mall codes, allowed URLs, other URLs, transfer codes or plain text.
 */
package com.dalrevel.cn.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.adapter.AllFunctionsAdapter;
import app.adapter.AllFunctionsItemAdapter;
import app.adapter.AllFunctionsItemAdapter2;
import app.base.DataBindingBaseActivity;
import app.binding.AllFunctionsBaseBinding;
import app.callback3.BalanceSelectCallback;
import app.callback3.PermissionResultHandler;
import app.debounce.TrackEvent;
import app.di.AllFunctionsComponent2;
import app.dialog2.NoWalletDialog;
import app.dialog2.NetworkSelectDialog;
import app.dialog2.PublicChainSelectDialog;
import app.dialog2.PublicChainTokenDialog;
import app.dialog2.PublicChainTokenDialog2;
import app.dialog2.SelectChainDialog;
import app.dialog2.SelectPurseDialog;
import app.dialog2.TopUpCoinDialog;
import app.dialog2.TopUpNetworkDialog;
import app.dialog2.TransferTokenSelectDialog;
import app.guard.ClickProxyHandler;
import app.util2.ClipboardHelper2;
import app.util2.DomainUtils;
import app.util2.DrawableFactory;
import app.util2.ImageLoader;
import app.util2.PermissionRequester;
import app.view.HomeView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.dalrevel.cn.mvp.model.entity.AllFunctionBean;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.PurseBean;
import com.dalrevel.cn.mvp.model.entity.dtc.CoinDto;
import com.dalrevel.cn.mvp.model.entity.dtc.NetworksDto;
import com.dalrevel.cn.mvp.model.entity.event.UpdateMainRepositoriesFunctionsEvent;
import com.dalrevel.cn.mvp.model.entity.operation.OperationType;
import com.dalrevel.cn.mvp.presenter.AllFunctionsPresenter;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcReceiveActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcTopUpActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcTransferActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcUpDownChainActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcWithdrawActivity;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;

import com.jess.arms.di.component.AppComponent;

import app.AppContext;

import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.dalrevel.cn.R;

/**
 * Activity bound through data binding to its layout, with an injected presenter; it also serves as
 * that presenter's HomeView, so the presenter's calls into the view land on the overrides below.
 */
@SuppressLint("NonConstantResourceId")
public class AllFunctionsActivity extends DataBindingBaseActivity<AllFunctionsBaseBinding, AllFunctionsPresenter> implements HomeView {
    /**
     * Created once on first use in showEmptyView, then the same instance is posted again on every
     * later call.
     */
    private UpdateMainRepositoriesFunctionsEvent updateEvent;
    /**
     * Static, so one interceptor is shared by every instance of this activity; it is created
     * lazily in dismissIfAllowed.
     */
    private static ClickProxyHandler clickInterceptor; // 点击事件拦截代理器
    /**
     * Cached bitmap of the drop arrow, decoded once and rotated into a new bitmap on each
     * toggleExpandArrow call.
     */
    private Bitmap dropIcon;
    /**
     * Holds the last intent built by the transfer/receive picker, overwritten on every selection.
     */
    private Intent pendingIntent;
    /**
     * Lazily created and then reused by refreshList, so at most one instance is shown at a time.
     */
    private NoWalletDialog menuDialog;
    /**
     * Adapter position of the shortcut most recently picked up for dragging, written in
     * onSelectedChanged.
     */
    private int scrollPosition;
    /**
     * Reused for each arrow toggle; only its rotation (0 or 180 degrees) is reset before each use.
     */
    private Matrix rotateMatrix;

    /**
     * 显示自定义首页常用功能子集图标
     *
     * @param subsetBeans : 小图标集合
     */
    private void showSubsetIcons(List<AllFunctionBean.SubsetBean> subsetBeans){
        // Clears the stacked icons first, so each call shows exactly the given list and never
        // appends to an earlier one.
        binding.flBody.removeAllViews();
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_5);
        int margin = getResources().getDimensionPixelSize(R.dimen.dp_15);
        for (int i = 0; i < subsetBeans.size(); i++) {
            ImageView imageView = new ImageView(this);
            // Added before its layout params are read so that getLayoutParams returns the
            // FrameLayout params the parent created; cast before adding, it would have no params.
            binding.flBody.addView(imageView);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            params.width = params.height = getResources().getDimensionPixelSize(R.dimen.dp_20);
            // 从最后一个开始排，才能显示在同一个叠加同一个水平位置，保证图标不要相互遮挡
            params.rightMargin = ((subsetBeans.size() - i - 1) * margin);// 从右向左，第一：0距离；第二：15*1距离；第三：15*2距离
            // Right gravity plus a growing right margin fans the icons leftwards; with 4 icons the
            // first sits 45dp from the right edge and the last at 0. Later children draw on top,
            // so the rightmost icon overlaps the others.
            params.gravity = Gravity.RIGHT;
            imageView.setLayoutParams(params);
            imageView.setPadding(padding, padding, padding, padding);
            imageView.setBackground(DrawableFactory.createCircleWithStroke(1, Color.parseColor("#EDEDED"), Color.WHITE));
            ImageLoader.loadImage(this, imageView, subsetBeans.get(i).getIcon());
        }
    }

    /**
     * 切换首页常用功能集合图标排列样式：
     * 1. 收起样式 - 多个图标叠加显示
     * 2. 展开样式 - 全部集合中的所有分类展示
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void toggleExpandArrow() {
        int resourceId = R.mipmap.icon_all_functions_drop;
        // The matrix and the bitmap are built lazily once and reused on every later toggle.
        if (rotateMatrix == null) {
            rotateMatrix = new Matrix();
        }
        if (dropIcon == null) {
            BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(resourceId);
            dropIcon = drawable.getBitmap();
        }

        // 切换不同的展开关闭状态
        if (binding.ivAvatar.isSelected()) {
            // A selected arrow means the expanded state is showing, so this branch collapses to
            // the stacked icons and points the arrow at 0 degrees; the other branch expands and
            // flips it 180 degrees.
            binding.flHeader.setVisibility(View.GONE);
            binding.flBody.setVisibility(View.VISIBLE);
            binding.tvBalance.setVisibility(View.INVISIBLE);
            rotateMatrix.setRotate(0);
        }else {
            binding.flHeader.setVisibility(View.VISIBLE);
            binding.flBody.setVisibility(View.INVISIBLE);
            binding.tvBalance.setVisibility(View.VISIBLE);
            rotateMatrix.setRotate(180);
        }
        // Each toggle makes a fresh, filtered, rotated copy of the cached bitmap instead of
        // rotating the ImageView.
        binding.ivAvatar.setImageBitmap(Bitmap.createBitmap(dropIcon, 0, 0, dropIcon.getWidth(), dropIcon.getHeight(), rotateMatrix, true));
        // The selection flag is flipped last, so the branch above always reads the state from
        // before this tap.
        binding.ivAvatar.setSelected(!binding.ivAvatar.isSelected());
    }

    /**
     * 初始化编辑页面顶部的“重置”按钮
     */
    private void initRollbackButton() {
        // Sets up the toolbar for its reset icon: the left icon is hidden and taps on the right
        // icon go to this activity's onViewClicked.
        binding.toolbar.leftIcon.setVisibility(View.GONE);
        binding.toolbar.rightIcon.setOnClickListener(this);
        binding.toolbar.rightIcon.setImageResource(R.mipmap.icon_fun_edit_rollback);
        binding.toolbar.getRoot().setBackgroundColor(Color.WHITE);
        // Sizes the toolbar to one quarter of the screen width minus 16dp padding on each side.
        // For example, a 1080px screen with 16dp = 48px gives (1080 - 96) / 4 = 246px.
        binding.toolbar.getRoot().getLayoutParams().width = (ScreenUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.dp_16) * 2) / 4;
    }

    /**
     * 处理编辑Item项操作事件：划转、兑换等
     *
     * @param type  操作类型
     * @param purse 选中的钱包
     */
    private void handleOperation(OperationType type, PurseBean purse) {
        Intent intent;
        // Only Transfer, Restock and Ship open a screen; Swap, the coin and chain cases and
        // Unknown only show a toast, and any other type does nothing.
        switch (type) {
            case Transfer:
                // 调用现有的转账页面
                Intent transfer = new Intent(context, TransferAccountsActivity.class);
                // Transfer passes the purse id under "purseid" as returned by getPurseid, while
                // Restock and Ship convert it to a String under "purseId"; each receiver reads its
                // own key and type.
                transfer.putExtra("purseid", purse.getPurseid());
                ActivityUtils.startActivity(transfer);
                break;
            case Swap:
                ToastUtils.showShort("兑换");
                break;
            case DepositCoins:
                ToastUtils.showShort("充币");
                break;
            case WithdrawCoins:
                ToastUtils.showShort("提币");
                break;
            case OnChain:
                ToastUtils.showShort("上链");
                break;
            case OffTheChain:
                ToastUtils.showShort("下链");
                break;
            case Unknown:
                ToastUtils.showShort("未知功能");
                break;
            case Restock:
                // Restock and Ship pass the same balance, id, name and freeze extras; Ship also
                // adds the purse picture.
                intent = new Intent(this, PurchaseOrderActivity.class);
                intent.putExtra("balance", purse.getBalance());
                intent.putExtra("purseId", String.valueOf(purse.getPurseid()));
                intent.putExtra("purseName", purse.getPursename());
                intent.putExtra("freeze", purse.getFreeze());
                // The page config string is read from the named SharedPreferences file and falls
                // back to an empty string when the key has never been stored.
                intent.putExtra("pagestockin", SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_page_stockin", ""));
                startActivity(intent);
                break;
            case Ship:
                intent = new Intent(this, ShipmentNewActivity.class);
                intent.putExtra("balance", purse.getBalance());
                intent.putExtra("purseId", String.valueOf(purse.getPurseid()));
                intent.putExtra("purseName", purse.getPursename());
                intent.putExtra("freeze", purse.getFreeze());
                intent.putExtra("pagestockout", SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_page_stockout", ""));
                intent.putExtra("pursepic", purse.getPursepic());
                startActivity(intent);
                break;
            default:
                break;

        }
    }

    /**
     * 对话框确认按钮的点击处理。
     * <p>
     * 点击未被点击事件拦截器拦截时，关闭对话框。
     * </p>
     *
     * @param dialog 关联的对话框，用于关闭对话框
     */
    private static void dismissIfAllowed(Dialog dialog, View view) {
        // 创建点击事件追踪器，参数为被点击的 view
        TrackEvent trackEvent = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/AllFunctionsActivity", "lambda$showDialog$9", new Object[]{view});

        // 如果点击事件拦截器为null，初始化它
        if (clickInterceptor == null) {
            // Wraps the clicked view in a TrackEvent and asks the shared interceptor about it. The
            // dialog is dismissed only when handleClick returns false, so an intercepted click
            // leaves the dialog open.
            clickInterceptor = new ClickProxyHandler();
        }

        // 如果点击事件处理器允许继续执行
        if (!clickInterceptor.handleClick(trackEvent)) {
            // 关闭对话框
            dialog.dismiss();
        }
    }

    /**
     * Cancel action of the scan-result dialog; `which` is not used.
     */
    private static void dismissDialog(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int which) {
        dialog.dismiss();
    }


    /**
     * Confirm action of the scan-result dialog: it always dismisses, then opens the content in the
     * in-app web view for URLs or copies it to the clipboard under the label "Label" for anything
     * else.
     */
    private void dismissAndOpenOrCopy(boolean isWebPage, String content, com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int which) {
        dialog.dismiss();
        if (isWebPage) {
            X5WebViewActivity.launch(context, content);
        } else {
            ClipboardHelper2.getInstance(context).copyText("Label", content);
        }
    }

    /**
     * Passed to NoWalletDialog as its callback. It returns this activity's own launching intent as
     * the result data with RESULT_OK, then closes the screen; `which` is ignored.
     */
    private void finishWithResult(int which) {
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

    /**
     * Cancel action of the recharge notice; it only dismisses.
     */
    private static void dismissWarningDialog(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Confirm action of the recharge notice. It dismisses first, then starts the top-up chain:
     * coin picker, then network picker, then the top-up screen.
     */
    private void dismissAndShowTopUpCoinPicker(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int which) {
        dialog.dismiss();
        showTopUpCoinPicker();
    }

//===================================================== Lambda表达式处理数据 =====================================================
    private void onFunctionClick(View v, int section, int type) {
        // Row click from the all-functions list; the section and type are forwarded unchanged and
        // the clicked view is not used.
        presenter.onAllFunctionClick(section, type);
    }

    /**
     * Click on a home shortcut cell; the position and type go to the presenter unchanged.
     */
    private void onSubsetClick(View v, int position, int type) {
        presenter.onHomeFunctionClick(position, type);
    }

    /**
     * Handler for placeholder cells shown in edit mode; it does nothing, so those cells do not
     * respond to taps.
     */
    private static void onEmptyItemClick(View v, int position, int type) {

    }

//===================================================== View操作 =====================================================

    @Override
    public void showHint(String hint) {
        // Opens the given string in the in-app web view, so callers pass a URL rather than display
        // text.
        X5WebViewActivity.launch(this, hint);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_functions;
    }

    /**
     * 发送事件，通知主页更新常用功能
     */
    @Override
    public void showEmptyView() {
        // Posting the shared event asks listeners to reload the home shortcuts; the same object is
        // reused on each call.
        if (updateEvent == null) {
            updateEvent = new UpdateMainRepositoriesFunctionsEvent();
        }
        postEvent(updateEvent);
    }

    @Override
    protected void initView() {
        // Registers this activity for these three ids; they reach onViewClicked, where iv_show
        // toggles the layout and tv_edit toggles edit mode.
        setClickListeners(R.id.iv_back, R.id.iv_show, R.id.tv_edit);
    }

    @Override
    protected void onViewClicked(View view, int viewId) {
        // Dispatches on the view id: iv_show toggles expand/collapse, tv_edit toggles edit mode
        // and iv_icon asks the presenter to undo the edits.
        if (viewId == R.id.iv_show) {
            // 点击“收起/展开”按钮
            toggleExpandArrow();
        } else if (viewId == R.id.tv_edit) {
            // 点击“编辑/确定”按钮
            toggleEditMode();// 切换编辑功能位置的模式
        } else if (viewId == R.id.iv_icon) {
            // 点击“重置”
            presenter.rollbackEdits();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the dependency component with this activity as the module argument and injects
        // fields such as the presenter; the base class calls this before presenter is used.
        AllFunctionsComponent2.builder()
                .setAppComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requests the function data first; the results arrive later through showAllFunctions and
        // showHomeFunctions, while the toolbar is configured right away.
        presenter.loadAllFunctions();
        initRollbackButton();
    }

    /**
     * 所有功能数据
     *
     * @param list 功能分类列表
     */
    @Override
    public void showAllFunctions(List<AllFunctionBean> list) {
        // On the first call the adapter is created around this list. Later calls only notify a
        // change, so they show edits made to that first list object and never read the list passed
        // in.
        if (binding.rvAllFunctions.getAdapter() == null) {
            // 显示所有功能列表
            binding.rvAllFunctions.setLayoutManager(new LinearLayoutManager(this));
            binding.rvAllFunctions.setAdapter(new AllFunctionsAdapter(list, this::onFunctionClick));
        } else {
            // 刷新所有功能列表
            binding.rvAllFunctions.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * 显示提示消息
     *
     * @param position 提示文字的资源
     */
    @Override
    public void showSelectedIndex(int position) {
        // The int goes to ToastUtils' int overload, which treats it as a string resource id rather
        // than as a number to display.
        ToastUtils.showShort(position);
    }

    /**
     * 拖拽功能项逻辑处理完成
     *
     * @param startPosition
     * @param targetPosition
     */
    @Override
    public void onItemMoved(int startPosition, int targetPosition) {
        // 刷新Item元素的位置
        binding.rvHomeFunctions.getAdapter().notifyItemMoved(startPosition, targetPosition);// 移动
    }

    /**
     * 显示提示对话框，确认后返回结果并关闭页面
     */
    @SuppressLint("UnsafeIntentLaunch")
    @Override
    public void refreshList() {
        // One dialog instance is kept, and show is skipped while it is already visible, so
        // repeated calls never stack dialogs.
        if (menuDialog == null) {
            menuDialog = new NoWalletDialog(this, this::finishWithResult);
        }
        if (!menuDialog.isShowing()) {
            menuDialog.show();
        }
    }

    /**
     * 根据功能类型打开对应的操作
     */
    @Override
    public void showAddedItem(int flag) {
        // Maps a function flag to its flow. Flags 1 and 2 share the token picker and differ only
        // by tag, 7 and 8 share the chain picker, and any other value, including 4, does nothing.
        switch (flag) {
            case 1: // 转账
                // The transfer and receive pickers open only when the presenter holds a non-empty
                // balance list; otherwise the tap has no visible effect.
                if (ObjectUtils.isNotEmpty(presenter.getBalances())) {
                    showTransferDialog(presenter.getBalances(), "0");
                }
                break;
            case 2: // 收款
                if (ObjectUtils.isNotEmpty(presenter.getBalances())) {
                    showTransferDialog(presenter.getBalances(), "1");
                }
                break;
            case 3:
                ActivityUtils.startActivity(DtcExchangeActivity.class);// 打开兑换页面
                break;
            case 5:
                showDepositDialog();
                break;
            case 6:
                showWithdrawCoinPicker();
                break;
            case 7: // 上链
                // The presenter filters the balances first, with true for moving on-chain and
                // false for moving off-chain; the tag "0" or "1" travels with the picker.
                showUpDownChainDialog(presenter.filterMoveableBalances(true), "0");
                break;
            case 8: // 下链
                showUpDownChainDialog(presenter.filterMoveableBalances(false), "1");
                break;
            default:
                break;
        }
    }

    /**
     * 显示钱包选择
     *
     * @param bean 钱包列表
     * @param type 操作类型
     */
    @Override
    public void showPurseOperation(List<PurseBean> bean, OperationType type) {
        // 如果钱包集合为空，搜索不到任何钱包
        if (ObjectUtils.isEmpty(bean)) {
            // An empty or null purse list ends here with a toast and no dialog.
            ToastUtils.showShort(getResources().getString(R.string.your_wallet_does_not_supports_this_type_of_transaction));
        } else if (type == OperationType.Recharge) {
            showRechargeNotice();// 显示充值提示
        } else {
            // A new purse picker is built on each call, and the chosen purse is routed by
            // operation type in handleOperation.
            SelectPurseDialog dialog = new SelectPurseDialog(AllFunctionsActivity.this, (purse) -> {
                handleOperation(type, purse);
            });
            dialog.setPurses(bean);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    @Override
    public void onDataReady() {
        // The scanner starts only from the granted callback, so a denied camera permission opens
        // no scan screen.
        PermissionRequester.requestCameraPermissions(new PermissionResultHandler(context) {
            @Override
            public void onPermissionsGranted() {
                // Request code 101 is the value onActivityResult checks, so the two must stay
                // equal for scan results to be handled.
                ScanUtil.startScan(AllFunctionsActivity.this, 101, new HmsScanAnalyzerOptions.Creator().create());
            }
        });
    }

    /**
     * Shows a one-button notice that the scanned code is invalid; it is used both for an empty and
     * a missing scan value.
     */
    public void showInvalidQrDialog() {
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_remind, null, false);
        final Dialog dialog = new Dialog(this, R.style.BaseDialog);
        dialog.setContentView(v);
        // Back and outside taps do not close it, so the confirm button is the only exit and its
        // tap is routed through the click interceptor.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        Objects.requireNonNull(dialogWindow);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The width is three quarters of the screen minus 15dp. For example, a 1080px screen at 3x
        // density gives 810 - 45 = 765px.
        lp.width = ScreenUtils.getScreenWidth() * 3 / 4 - SizeUtils.dp2px(15);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
        TextView contentWindow = v.findViewById(R.id.tv_content);
        contentWindow.setText(getResources().getString(R.string.qr_code_invalid));
        contentWindow.setTextSize(14);
        TextView confirm = v.findViewById(R.id.tv_yes);
        confirm.setText(getResources().getString(R.string.confirm_txt));
        // Goes through dismissIfAllowed, so an intercepted tap leaves the dialog showing.
        confirm.setOnClickListener(clickedView -> dismissIfAllowed(dialog, clickedView));
        v.findViewById(R.id.tv_no).setVisibility(View.GONE);
        v.findViewById(R.id.view).setVisibility(View.GONE);
        TextView title = v.findViewById(R.id.text_view_title);
        title.setVisibility(View.VISIBLE);
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title.setText(getResources().getString(R.string.str_warm_prompt));
    }

    @Override
    public void showHomeFunctions(List<AllFunctionBean.SubsetBean> functions) {
        // The stacked icon row is rebuilt from the new list on every call, unlike the grid below,
        // which is set up only once.
        showSubsetIcons(functions);// 显示常用功能子集图标
        // The grid, its adapter and the drag helper are created only once; later calls only notify
        // the adapter, so a second helper is never attached.
        if (binding.rvHomeFunctions.getAdapter() == null) {
            binding.rvHomeFunctions.setLayoutManager(new GridLayoutManager(this, 4));
            binding.rvHomeFunctions.setAdapter(new AllFunctionsItemAdapter(functions, this::onSubsetClick));
            // 拖拽排序
            ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

                // 15 combines the up, down, left and right drag bits, and the swipe flags are 0.
                // Outside edit mode, when tvEdit is not selected, it returns 0, so no drag can
                // start.
                @Override
                public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    // 设置哪些方向是有拖拽效果（上下左右）, 如果在编辑状态，显示拖拽效果；否则没有
                    return binding.tvEdit.isSelected() ? ItemTouchHelper.Callback.makeMovementFlags(15, 0) : 0;
                }

                // Only the two adapter positions are passed on. Reordering the data is left to the
                // presenter, and onItemMoved is the view callback that animates a single moved
                // cell.
                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                    // 通知presenter更新拖拽Item的位置
                    presenter.moveHomeFunction(source.getAdapterPosition(), target.getAdapterPosition());
                    // Returning true tells ItemTouchHelper the move was accepted, so the drag
                    // keeps following the finger.
                    return true;
                }

                @Override
                public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                    super.onSelectedChanged(viewHolder, actionState);
                    // A non-zero state means a drag has begun, so the held item's position is
                    // recorded; the state is 0 (idle) when the item is released.
                    if (viewHolder != null && actionState != 0) {
                        scrollPosition = viewHolder.getAdapterPosition();
                    }
                    // 拖拽结束后刷新列表
                    if (actionState == 0) {
                        // After a drop the whole grid is redrawn so every cell rebinds to the
                        // reordered data.
                        RecyclerView.Adapter adapter = binding.rvHomeFunctions.getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

                }
            });
            helper.attachToRecyclerView(binding.rvHomeFunctions);
        } else {
            binding.rvHomeFunctions.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * 显示编辑模式、正常模式按钮切换
     */
    private void toggleEditMode() {
        // No grid means the presenter has not delivered shortcuts yet, so edit mode cannot be
        // entered and the tap is ignored.
        if (binding.rvHomeFunctions.getAdapter() == null) {
            return;
        }
        // A selected tvEdit means edit mode is on. Leaving it restores the arrow and balance
        // views, brings back the stacked icons when the layout is collapsed, and saves the order.
        if (binding.tvEdit.isSelected()) {// 当前为编辑模式：退出编辑
            if (!binding.ivAvatar.isSelected()) {// 显示叠加的功能图标
                binding.flHeader.setVisibility(View.GONE);
                binding.flBody.setVisibility(View.VISIBLE);
            }
            binding.ivAvatar.setVisibility(View.VISIBLE);
            binding.tvBalance.setVisibility(View.VISIBLE);
            // Saving happens before the flag is flipped and before setEditMode(false) is sent to
            // the presenter below.
            presenter.saveHomeFunctions();// 保存首页常用功能
        } else {
            if (!binding.ivAvatar.isSelected()) {
                binding.flHeader.setVisibility(View.VISIBLE);
            }
            binding.flBody.setVisibility(View.INVISIBLE);
            binding.ivAvatar.setVisibility(View.INVISIBLE);
            binding.tvBalance.setVisibility(View.INVISIBLE);
        }
        // The flag is flipped here, and every following line reads the new state to set the button
        // text, toolbar, title, presenter mode and placeholder grid together.
        binding.tvEdit.setSelected(!binding.tvEdit.isSelected());
        binding.tvEdit.setText(binding.tvEdit.isSelected() ? R.string.str_usdt_history_confirmed : R.string.str_edit);
        binding.toolbar.getRoot().setVisibility(binding.tvEdit.isSelected() ? View.VISIBLE : View.GONE);// 主页常用功能选择/编辑时页面上端"重置"按钮
        binding.tvTitle.setText(binding.tvEdit.isSelected() ?
                R.string.str_home_functions_adjustable_position_by_dragging :
                R.string.str_home_functions);// 主页常用功能选择/编辑界面标题
        // Keeps the presenter's edit flag in step with the button state; the drag rule in
        // getMovementFlags reads the button itself.
        presenter.setEditMode(binding.tvEdit.isSelected());
        binding.rvPlaceholder.setVisibility(binding.tvEdit.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 显示扫码结果对话框
     *
     * @param title:标题
     * @param content:扫码内容
     * @param confirmText:确认按钮文字
     * @param isWebPage:当前扫码是否读到网址
     */
    private void showScanResultDialog(String title, String content, String confirmText, boolean isWebPage) {
        // Two actions: cancel only dismisses, and confirm either opens or copies the content
        // according to isWebPage.
        new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder(this)
                .setTitle(title)
                .setMessage(content)
                .addAction(getResources().getString(R.string.str_cancel), (dialog, which) -> dismissDialog(dialog, which))
                .addAction(confirmText, (dialog, which) -> dismissAndOpenOrCopy(isWebPage, content, dialog, which))
                .show();
    }

    /**
     * 充值弹窗提示
     */
    private void showRechargeNotice() {
        // Can be closed only through its two buttons, since cancel-on-back and outside taps are
        // turned off.
        new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder(context)
                .setTitle(context.getResources().getString(R.string.str_warm_prompt))
                .setMessage(context.getResources().getString(R.string.str_warm_prompt_tip))
                .addAction(R.string.str_cancel, (dialog, which) -> dismissWarningDialog(dialog, which))
                .addAction(context.getResources().getString(R.string.str_confirm), (dialog, which) -> dismissAndShowTopUpCoinPicker(dialog, which))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 101 with non-empty data is handled; the result code is not checked,
        // and a null scan object is silently ignored.
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (requestCode == 101 && ObjectUtils.isNotEmpty(data)) {
            // The scan kit returns its HmsScan under the "SCAN_RESULT" extra, and originalValue
            // holds the decoded text.
            HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
            if (obj != null) {
                String result = obj.originalValue;
                if (result != null) {
                    // Both an empty string and a null value lead to the invalid-code dialog.
                    if (TextUtils.isEmpty(result)) {
                        showInvalidQrDialog();
                        return;
                    }
                    // 初步判断是否是网址：设定正则方式
                    String regex = "((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)|(www.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)";
                    // matches() must cover the whole string, so text with anything before or after
                    // a URL is treated as plain text. One alternative needs an http, https or ftp
                    // scheme, and the other starts with "www".
                    Pattern pattern = Pattern.compile(regex);
                    Matcher match = pattern.matcher(result);
                    // A URL result takes this order: add a scheme if missing, then mall code, then
                    // allowed domain, then a confirmation dialog. Checking the mall marker before
                    // the domain list keeps mall URLs out of the web view.
                    boolean isWebPage = match.matches();
                    if (isWebPage) {
                        // 补齐url
                        if (result.indexOf("http") != 0 && result.indexOf("ftp") != 0) {
                            result = "http://" + result;
                        }

                        // 商城二维码
                        if (result.contains("UE:TOKENMALL")) {
                            // Mall codes in URL form go to handleScanResult, while non-URL text
                            // with the same marker goes to handleReceiveCodeScan below.
                            presenter.handleScanResult(result);
                            return;
                        }

                        // 域名在白名单中, 直接打开
                        if (DomainUtils.isAllowedUrl(result)) {
                            // Allowed domains open directly with no prompt; any other URL needs
                            // the user to confirm in the dialog.
                            X5WebViewActivity.launch(AllFunctionsActivity.this, result);
                            return;
                        }

                        // 显示提示, 让用户确定是否打开非域名白名单
                        String title = getResources().getString(R.string.str_prepare_jump_third_url);
                        String confirm = getResources().getString(R.string.str_confirm);
                        showScanResultDialog(title, result, confirm, true);
                    } else {
                        // Non-URL text: a mall marker goes to the presenter. A transfer-chain
                        // address that the presenter accepts is handled there, with nothing shown
                        // here. Everything else is displayed with a copy action.
                        if (result.contains("UE:TOKENMALL")) {
                            presenter.handleReceiveCodeScan(result);
                        } else if (!(result.contains("ue://transferChain?address=") && presenter.checkTransferQrCode(result))) {
                            // 不是可处理的转账地址二维码时，显示扫码内容
                            String title = getResources().getString(R.string.str_scan_content);
                            // The confirm action is labelled "copy" and isWebPage is false, so
                            // confirming copies the text instead of opening it.
                            String copy = getResources().getString(R.string.str_copy);
                            showScanResultDialog(title, result, copy, false);
                        }
                    }
                } else {
                    // Reached when the scan object exists but its value is null.
                    showInvalidQrDialog();
                }
            }
        }
    }

    // ------------------------------------------ 划转流程弹窗 ------------------------------------------
    /**
     * 充币：选择币种
     */
    public void showDepositDialog() {
        // Deposit flow, step one: pick a coin. The selection opens the network picker in
        // showTopUpDialog.
        new PublicChainTokenDialog(context, new PublicChainTokenDialog.CoinSelectListener() {
            @Override
            public void onCoinSelected(CoinDto coinDto) {
                showTopUpDialog(coinDto);
            }
        }).show();
    }

    /**
     * Opens the chain picker for the given balances. The tag "0" means moving on-chain and "1"
     * means off-chain, and it goes to DtcUpDownChainActivity.
     */
    public void showUpDownChainDialog(List<BalancesBean> balances, final String tag) {
        new SelectChainDialog(context, balances, tag, new BalanceSelectCallback() {
            @Override
            public void onBalanceSelected(BalancesBean balancesBean, String tag) {
//              "0"是上链，"1"是下链
                Intent intent = new Intent(AppContext.getInstance().getCurrentContext(), DtcUpDownChainActivity.class);
                intent.putExtra("token", balancesBean);
                // The string tag is parsed to an Integer extra, so a non-numeric tag would throw
                // NumberFormatException here.
                intent.putExtra("tag", Integer.valueOf(tag));
                ActivityUtils.startActivity(intent);
            }
        }).show();
    }

    /**
     * 提币：选择币种
     */
    public void showWithdrawCoinPicker() {
        // Withdraw flow, step one: pick a coin. The selection leads to the network picker in
        // showWithdrawDialog.
        new PublicChainTokenDialog2(context, new PublicChainTokenDialog2.CoinSelectListener() {
            @Override
            public void onCoinSelected(CoinDto coinDto) {
                showWithdrawDialog(coinDto);
            }
        }).show();
    }

    /**
     * Deposit flow, step two. The picked network and coin go to DtcTopUpActivity as the "network"
     * and "currentBean" extras.
     */
    public void showTopUpDialog(CoinDto coin) {
        new NetworkSelectDialog(context, coin, new NetworkSelectDialog.NetworkSelectListener() {
            @Override
            public void onNetworkSelected(CoinDto coin, NetworksDto networkDto) {
                Intent intent = new Intent(AppContext.getInstance().getCurrentContext(), DtcTopUpActivity.class);
                intent.putExtra("network", networkDto);
                intent.putExtra("currentBean", coin);
                ActivityUtils.startActivity(intent);
            }
        }).show();
    }

    /**
     * Withdraw flow, step two. It passes the same two extras as the deposit flow, but to
     * DtcWithdrawActivity.
     */
    public void showWithdrawDialog(CoinDto coin) {
        new PublicChainSelectDialog(context, coin, new PublicChainSelectDialog.OnNetworkSelectListener() {
            @Override
            public void onNetworkSelected(CoinDto coin, NetworksDto networkDto) {
                Intent intent = new Intent(AppContext.getInstance().getCurrentContext(), DtcWithdrawActivity.class);
                intent.putExtra("network", networkDto);
                intent.putExtra("currentBean", coin);
                ActivityUtils.startActivity(intent);
            }
        }).show();
    }

    /**
     * 显示编辑模式下的占位列表
     *
     * @param names 名称列表
     */
    @Override
    public void showNames(List<String> names) {
        // The adapter is set only on the first call, so later calls do not change the placeholder
        // names; its cells use the no-op click handler.
        if (binding.rvPlaceholder.getAdapter() == null) {
            binding.rvPlaceholder.setLayoutManager(new GridLayoutManager(this, 4));
            binding.rvPlaceholder.setAdapter(new AllFunctionsItemAdapter2(names, AllFunctionsActivity::onEmptyItemClick));
        }
    }

    /**
     * Token picker shared by transfer and receive. The selected balance goes under "currentBean"
     * to the screen the tag selects.
     */
    public void showTransferDialog(List<BalancesBean> balances, final String tag) {
        new TransferTokenSelectDialog(context, balances, tag, new BalanceSelectCallback() {
            @Override
            public void onBalanceSelected(BalancesBean balancesBean, String tag) {
                // Only the exact tag "0" opens the transfer screen; any other tag opens the
                // receive screen.
                if (tag.equals("0")) {
                    pendingIntent = new Intent(AppContext.getInstance().getCurrentContext(), DtcTransferActivity.class);
                } else {
                    pendingIntent = new Intent(AppContext.getInstance().getCurrentContext(), DtcReceiveActivity.class);
                }
                pendingIntent.putExtra("currentBean", balancesBean);
                ActivityUtils.startActivity(pendingIntent);
            }
        }).show();
    }

    /**
     * Recharge flow, step one, reached from the recharge notice's confirm button: pick a coin,
     * then its network.
     */
    public void showTopUpCoinPicker() {
        new TopUpCoinDialog(context, new TopUpCoinDialog.OnCoinSelectListener() {
            @Override
            public void onCoinSelected(CoinDto coinDto) {
                showTopUpNetworkDialog(coinDto);
            }
        }).show();
    }

    /**
     * Recharge flow, step two. It uses the same extra keys as the deposit flow but opens
     * UeTopUpActivity.
     */
    public void showTopUpNetworkDialog(CoinDto coin) {
        new TopUpNetworkDialog(context, coin, new TopUpNetworkDialog.OnNetworkPickListener() {
            @Override
            public void onNetworkSelected(CoinDto coin, NetworksDto networkDto) {
                // Built from this activity rather than from AppContext's current context, unlike
                // the other pickers.
                Intent intent = new Intent(AllFunctionsActivity.this, UeTopUpActivity.class);
                intent.putExtra("network", networkDto);
                intent.putExtra("currentBean", coin);
                ActivityUtils.startActivity(intent);
            }
        }).show();
    }


}
