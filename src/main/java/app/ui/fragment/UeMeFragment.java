/*
 * Builds a profile page made of two parts. The first is a user header with avatar, name, ID, a
 * certification badge and a VIP badge. The second is a function list whose selected group is drawn
 * as tappable rows in llContent. loadData asks the presenter for functions and user info, and the
 * presenter answers through showUserInfo, showFunctionList, showPurseList, showPurseCount,
 * hideLoading and showEmpty. Most actions chain dialogs: a coin, balance or purse is picked in one
 * dialog, often a network in the next, and the last callback starts an activity with the choices
 * as extras. Two EventBus subscribers refresh the header, one from UserInfoStore and one by
 * reloading through the presenter.
 */
package app.ui.fragment;

import app.di.component.DaggerUeMeComponent;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.AllFunctionAdapter;
import app.callback3.PermissionResultHandler;
import app.dialog2.NoWalletDialog;
import app.dialog2.PublicChainSelectDialog;
import app.dialog2.PublicChainTokenDialog;
import app.dialog2.PublicChainTokenDialog2;
import app.dialog2.NetworkSelectDialog;
import app.dialog2.SelectChainDialog;
import app.dialog2.SelectPurseDialog;
import app.dialog2.TopUpCoinDialog;
import app.dialog2.TopUpNetworkDialog;
import app.dialog2.TransferTokenSelectDialog;
import app.user.UserInfoStore;
import app.util.LinkUtils;
import app.util2.DrawableFactory;
import app.util2.ImageLoader;
import app.util2.PermissionRequester;
import app.binding.ListPageBinding;
import com.jess.arms.di.component.AppComponent;
import app.AppContext;
import app.mvp.contract.AllFunctionView;
import base.BaseMvpFragment;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.dalrevel.cn.mvp.model.entity.AllFunctionBean;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.PurseBean;
import com.dalrevel.cn.mvp.model.entity.dtc.CoinDto;
import com.dalrevel.cn.mvp.model.entity.dtc.NetworksDto;
import com.dalrevel.cn.mvp.model.entity.event.UpdateUserInfoByNetEvent;
import com.dalrevel.cn.mvp.model.entity.event.UpdateUserInfoEvent;
import com.dalrevel.cn.mvp.model.entity.operation.OperationType;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;
import com.dalrevel.cn.mvp.presenter.fragment.UeMePresenter;
import com.dalrevel.cn.mvp.ui.activity.DtcExchangeActivity;
import com.dalrevel.cn.mvp.ui.activity.MainActivity;
import com.dalrevel.cn.mvp.ui.activity.PurchaseOrderActivity;
import com.dalrevel.cn.mvp.ui.activity.ShipmentNewActivity;
import com.dalrevel.cn.mvp.ui.activity.TransferAccountsActivity;
import com.dalrevel.cn.mvp.ui.activity.UeTopUpActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcReceiveActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcTopUpActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcTransferActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcUpDownChainActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcWithdrawActivity;
import com.dalrevel.cn.mvp.ui.activity.me.AboutUsActivity;
import com.dalrevel.cn.mvp.ui.activity.me.UserInfoActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.dalrevel.cn.R;

public class UeMeFragment extends BaseMvpFragment<ListPageBinding, UeMePresenter>
        implements AllFunctionView {

    /**
     * avatarPopup, topUpPopup and withdrawPopup are created on first use and then reused.
     * coinPicker, by contrast, is replaced on every showCoinPicker call.
     */
    private NoWalletDialog avatarPopup;
    private PublicChainTokenDialog topUpPopup;
    private TopUpCoinDialog coinPicker;
    /**
     * Reassigned on every openTransferOrReceive call, so it holds only the most recent intent.
     */
    private Intent transferIntent;
    private PublicChainTokenDialog2 withdrawPopup;

    /**
     * Bordered backgrounds for the certification badge: greenBg when isconfirmed is 1, grayBg
     * otherwise.
     */
    private final GradientDrawable grayBg = DrawableFactory.createRoundedWithStrokeAndFill(
            10,
            2,
            Color.parseColor("#D1D7F5"),
            0xFFFFFFFF
    );
    private final GradientDrawable greenBg = DrawableFactory.createRoundedWithStrokeAndFill(
            10,
            2,
            Color.parseColor("#31BC69"),
            0xFFFFFFFF
    );

    /**
     * Badge backgrounds for tvFour: vipBg for usertype 1, normalVipBg for every other usertype.
     */
    private final GradientDrawable vipBg = DrawableFactory.createRounded(Color.parseColor("#FFE393"), new float[]{0, 0, 0, 0, 13, 13, 0, 0}, 0);

    private final GradientDrawable normalVipBg = DrawableFactory.createRadiiWithStrokeAndFill(
            new float[]{0, 0, 2, 2, 13, 13, 0, 0},
            2,
            Color.parseColor("#D1D7F5"),
            Color.parseColor("#33C5CBF8")
    );

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ue_me;
    }

    @Override
    protected void loadData() {
        // Both requests are fired here, and their answers arrive later through showFunctionList
        // and showUserInfo.
        presenter.loadFunctions();

        ImageLoader.loadResourceImage(getContext(), binding.ivTwo, R.mipmap.icon_me_background);

        presenter.loadUserInfo();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showUserInfo(UserInfo userInfo) {
        // userInfo must be non-null, because every line below reads a field from it.
        ImageLoader.loadCircleImage(getContext(), binding.ivThree, userInfo.getPic(),
                R.mipmap.icon_default_head,
                R.mipmap.icon_default_head,
                true);

        // Shows the first of nodename and mobileno for which ObjectUtils.isNotEmpty holds, and otherwise falls
        // back to email without any check.
        binding.tvThree.setText(ObjectUtils.isNotEmpty(userInfo.getNodename()) ? userInfo.getNodename() :
                ObjectUtils.isNotEmpty(userInfo.getMobileno()) ? userInfo.getMobileno() : userInfo.getEmail());

        // The same nodecode is what the ib_copy click copies, but that click reads it from
        // UserInfoStore, not from this argument.
        binding.tvTwo.setText("ID:" + userInfo.getNodecode());

        // Only isconfirmed == 1 counts as certified. Any other value, 0 included, gets the
        // uncertified text, the gray background, the gray text color and the uncertified icon.
        binding.tvOne.setText(getResources().getString(userInfo.getIsconfirmed() == 1 ? R.string.str_certified : R.string.str_un_certified));
        binding.tvOne.setBackground(userInfo.getIsconfirmed() == 1 ? greenBg : grayBg);
        binding.tvOne.setTextColor(Color.parseColor(userInfo.getIsconfirmed() == 1 ? "#31BC69" : "#98A0AF"));
        binding.ivOne.setImageResource(userInfo.getIsconfirmed() == 1 ? R.mipmap.icon_me_certified : R.mipmap.icon_me_not_certified);

        renderVipStatus(userInfo);
    }

    /**
     * Only usertype 1 gets the VIP text, background and icon. openjumpurl is parked in ivFour's
     * tag so the fl_vip click can hand it to presenter.openUrl later without keeping userInfo.
     */
    public void renderVipStatus(UserInfo userInfo) {
        binding.tvFour.setText(getResources().getString(userInfo.getUsertype() == 1 ? R.string.str_vip_user : R.string.str_normal_user));
        binding.tvFour.setBackground(userInfo.getUsertype() == 1 ? vipBg : normalVipBg);
        binding.ivFour.setImageResource(userInfo.getUsertype() == 1 ? R.mipmap.icon_me_vip_user : R.mipmap.icon_me_normal_user);
        binding.ivFour.setTag(userInfo.getOpenjumpurl());

        Paint paint = binding.tvFour.getPaint();
        // The gradient runs vertically from y = 0 to twice the text size; for example, a 14 px
        // text size gives an end point at 28 px, and CLAMP holds the end colors beyond that range.
        // For non-VIP users both colors are the same, so the text looks flat. The shader is set on
        // tvFour's own Paint, so it overrides that view's text color.
        LinearGradient linearGradient = new LinearGradient(
                0, 0, 0, binding.tvFour.getPaint().getTextSize() * 2,
                Color.parseColor(userInfo.getUsertype() == 1 ? "#FFBD43" : "#6B788E"),
                Color.parseColor(userInfo.getUsertype() == 1 ? "#C77600" : "#6B788E"),
                Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
    }

    @SuppressLint({"MissingInflatedId", "NotifyDataSetChanged"})
    @Override
    public void showFunctionList(List<AllFunctionBean> list, AllFunctionBean selectBean) {
        // The adapter is built once, with the first list. Later calls only notify it, so a
        // different list object passed in later is never given to the adapter; only changes made
        // to the list it already holds will show.
        if (binding.rvList.getAdapter() == null) {
            binding.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.rvList.setAdapter(new AllFunctionAdapter(list, (itemView, position, subPosition) -> {
                onFunctionItemClick(itemView, position, subPosition);
            }));
        } else {
            binding.rvList.getAdapter().notifyDataSetChanged();
        }

        // Rows are rebuilt from scratch on every call. A null selectBean or a null subset leaves
        // llContent empty.
        binding.llContent.removeAllViews();
        if (selectBean != null && selectBean.getSubset() != null) {
            for (int i = 0; i < selectBean.getSubset().size(); i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_me_item, binding.llContent, false);

                ImageView ivIcon = view.findViewById(R.id.iv_icon);
                ImageLoader.loadImageArgb(getContext(), ivIcon, selectBean.getSubset().get(i).getIcon(), true);
                ((TextView) view.findViewById(R.id.tv_name)).setText(selectBean.getSubset().get(i).getName());

                // The tag holds the row's index within the subset. Row ids match none of the named
                // cases in onViewClick, so the default branch unboxes this tag and sends it to
                // presenter.onFunctionClick.
                view.setTag(i);
                view.setOnClickListener(this);

                binding.llContent.addView(view);
            }
        }
    }

    @Override
    protected void initListeners() {
        // These five header views report their clicks to onViewClick by id.
        setClickListeners(R.id.ib_set,
                R.id.fl_user,
                R.id.ib_copy,
                R.id.fl_authentication,
                R.id.fl_vip);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onViewClick(View v, int id) {
        Intent intent;
        switch (id) {
            case R.id.ib_set:
                intent = new Intent(getActivity(), AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.fl_user:
                intent = new Intent(getActivity(), UserInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.ib_copy:
                LinkUtils.copyToClipboard(UserInfoStore.getInstance().getCurrentUser().getNodecode());

                ToastUtils.showShort(getResources().getString(R.string.str_copy_success));
                break;
            case R.id.fl_authentication:
                presenter.openCertification();
                break;
            case R.id.fl_vip:
                presenter.openUrl(binding.ivFour.getTag());
                break;
            default:
                // Any id not named above ends up here, so the view's tag must be a non-null
                // Integer; otherwise the cast or the unboxing throws.
                presenter.onFunctionClick((Integer) v.getTag());
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    /**
     * Shows NoWalletDialog, which is created on the first call and reused afterwards. The
     * isShowing check stops repeated calls from showing it again while it is already open.
     */
    @Override
    public void hideLoading() {
        if (avatarPopup == null) {
            avatarPopup = new NoWalletDialog(getActivity(), this::onPopupItemClick);
        }

        if (!avatarPopup.isShowing()) {
            avatarPopup.show();
        }
    }

    /**
     * Every position leads to the same action: the host, which must be a MainActivity for this
     * cast to work, switches to its second tab. Nothing happens while the fragment has no
     * activity.
     */
    private void onPopupItemClick(int position) {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).showSecondTab();
        }
    }

    public void showTopUpPopup() {
        if (topUpPopup == null) {
            // The coin picked here goes to showDtcDialog, which opens NetworkSelectDialog, and the
            // network picked there opens DtcTopUpActivity.
            topUpPopup = new PublicChainTokenDialog(context, this::showDtcDialog);
        }

        if (!topUpPopup.isShowing()) {
            topUpPopup.show();
        }
    }

    public void showWithdrawPopup() {
        if (withdrawPopup == null) {
            // The coin picked here goes to showWithdrawDialog, then to PublicChainSelectDialog,
            // and the chosen network leads to DtcWithdrawActivity.
            withdrawPopup = new PublicChainTokenDialog2(context, this::showWithdrawDialog);
        }

        if (!withdrawPopup.isShowing()) {
            withdrawPopup.show();
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent componentAppComponent) {
        DaggerUeMeComponent
                .builder()
                .appComponent(componentAppComponent)
                .view(this)
                .build()
                .inject(this);
    }

    public void showDtcDialog(CoinDto currentBean) {
        NetworkSelectDialog dialog = new NetworkSelectDialog(context, currentBean, (coin, networksDto) ->
                openDtcTopUp(coin, networksDto));

        dialog.show();
    }

    /**
     * This is the end of the recharge chain: showRechargeWarning, then confirm, showCoinPicker,
     * onCoinSelected, showNetworkPicker, and finally here. Unlike the static openers, it builds
     * the intent from the fragment's context instead of AppContext's current context.
     */
    private void openUeTopUp(CoinDto currentBean, NetworksDto networksDto) {
        Intent intent = new Intent(this.context, UeTopUpActivity.class);
        intent.putExtra("network", networksDto);
        intent.putExtra("currentBean", currentBean);
        com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
    }

    public void showTransferPicker(List<BalancesBean> list,
                                   String transferType) {
        TransferTokenSelectDialog selectDialog = new TransferTokenSelectDialog(context, list, transferType,
                (currentBean, type) -> {
                    openTransferOrReceive(currentBean, type);
                });
        selectDialog.show();
    }

    private void openTransferOrReceive(BalancesBean currentBean, String type) {
        // type "0" opens DtcTransferActivity and any other value opens DtcReceiveActivity.
        // showPurseCount passes "0" for id 1 and "1" for id 2. type must not be null, or equals
        // throws.
        transferIntent = type.equals("0") ? new Intent(AppContext.getInstance().getCurrentContext(), DtcTransferActivity.class) : new Intent(AppContext.getInstance().getCurrentContext(), DtcReceiveActivity.class);

        transferIntent.putExtra("currentBean", currentBean);
        com.blankj.utilcode.util.ActivityUtils.startActivity(transferIntent);
    }

    /**
     * The static openers read no fragment state; they build intents from AppContext's current
     * context and start them through ActivityUtils.
     */
    private static void openDtcWithdraw(CoinDto currentBean, NetworksDto networksDto) {
        Intent intent = new Intent(AppContext.getInstance().getCurrentContext(), DtcWithdrawActivity.class);
        intent.putExtra("network", networksDto);
        intent.putExtra("currentBean", currentBean);
        com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
    }

    public void showWithdrawDialog(CoinDto currentBean) {
        PublicChainSelectDialog selectDialog = new PublicChainSelectDialog(context, currentBean, (coin, networksDto) -> {
            openDtcWithdraw(coin, networksDto);
        });
        selectDialog.show();
    }

    public void showBalancePicker(List<BalancesBean> moveableBalances, String type) {
        SelectChainDialog selectChainDialog = new SelectChainDialog(context, moveableBalances, type, (balance, type1) -> {
            openDtcUpDownChain(balance, type1);
        });
        selectChainDialog.show();
    }

    private static void openDtcUpDownChain(BalancesBean token, String tag) {
        Intent intent = new Intent(AppContext.getInstance().getCurrentContext(), DtcUpDownChainActivity.class);
        intent.putExtra("token", token);
        // tag must be a decimal integer string, or Integer.valueOf throws NumberFormatException.
        // showPurseCount passes "0" for id 7 and "1" for id 8, so the extra is an Integer of 0 or
        // 1.
        intent.putExtra("tag", Integer.valueOf(tag));
        com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
    }

    private static void openDtcTopUp(CoinDto coin, NetworksDto networksDto) {
        Intent intent = new Intent(AppContext.getInstance().getCurrentContext(), DtcTopUpActivity.class);
        intent.putExtra("network", networksDto);
        intent.putExtra("currentBean", coin);
        com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
    }

    @Override
    public void showPurseList(List<PurseBean> list, OperationType type) {
        // If ObjectUtils.isEmpty holds for the list, the user gets a toast and no dialog opens.
        if (ObjectUtils.isEmpty(list)) {
            ToastUtils.showShort(getResources().getString(R.string.your_wallet_does_not_supports_this_type_of_transaction));
            return;
        }

        // For Recharge the purse list is only checked for emptiness; its contents are never used.
        // After confirmation the flow moves on to the coin picker instead.
        if (type == OperationType.Recharge) {
            // 充币
            showRechargeWarning();
        } else {
            // A new dialog is built on every call, so the isShowing check always passes. The
            // chosen purse reaches onPurseOperation together with the original type.
            SelectPurseDialog purseDialog = new SelectPurseDialog(requireContext(), purseBean -> onPurseOperation(type, purseBean));
            purseDialog.setPurses(list);
            if (!purseDialog.isShowing()) {
                purseDialog.show();
            }
        }
    }

    public void showCoinPicker() {
        coinPicker = new TopUpCoinDialog(context, this::onCoinSelected);
        if (!coinPicker.isShowing()) {
            coinPicker.show();
        }
    }

    private void showRechargeWarning() {
        new com.qmuiteam.qmui.widget.dialog.QMUIDialog
                .MessageDialogBuilder(context)
                .setTitle(context.getResources().getString(R.string.str_warm_prompt))
                .setMessage(context.getResources().getString(R.string.str_warm_prompt_tip))
                .addAction(R.string.str_cancel, (dialog, index) -> onCancelClick(dialog, index))
                .addAction(context.getResources().getString(R.string.str_confirm), (dialog, index) -> onConfirmClick(dialog, index))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .show();
    }

    private void onPurseOperation(OperationType type, PurseBean bean) {
        Intent intent;
        // Restock and Ship both send balance, purseId as a String, purseName and freeze, plus a
        // page setting from the "ue_token_preference_other_info" preferences. Ship also sends
        // pursepic.
        switch (type) {
            case Restock:
                intent = new Intent(context, PurchaseOrderActivity.class);
                intent.putExtra("balance", bean.getBalance());
                intent.putExtra("purseId", String.valueOf(bean.getPurseid()));
                intent.putExtra("purseName", bean.getPursename());
                intent.putExtra("freeze", bean.getFreeze());
                // When the key is missing, the page setting falls back to an empty string.
                intent.putExtra("pagestockin", SPUtils
                        .getInstance("ue_token_preference_other_info")
                        .getString("sp_config_page_stockin",
                                ""
                        ));
                startActivity(intent);
                break;
            case Ship:
                intent = new Intent(context, ShipmentNewActivity.class);
                intent.putExtra("balance", bean.getBalance());
                intent.putExtra("purseId", String.valueOf(bean.getPurseid()));
                intent.putExtra("purseName", bean.getPursename());
                intent.putExtra("freeze", bean.getFreeze());
                intent.putExtra("pagestockout", SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_page_stockout", ""));
                intent.putExtra("pursepic", bean.getPursepic());
                startActivity(intent);
                break;
            // Unlike Restock and Ship, this passes purseid unconverted, under a lowercase key, and
            // starts the activity through ActivityUtils.startActivity.
            case Transfer:  // 转账
                intent = new Intent(context, TransferAccountsActivity.class);
                intent.putExtra("purseid", bean.getPurseid());
                com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
                break;
            case OffTheChain:
                // OffTheChain, DepositCoins, WithdrawCoins, OnChain and Unknown only show a fixed
                // toast text and start nothing.
                ToastUtils.showShort("下链");
                break;
            case DepositCoins: // 充币
                ToastUtils.showShort("充币");
                break;
            case WithdrawCoins: // 提币
                ToastUtils.showShort("提币");
                break;
            case OnChain:
                ToastUtils.showShort("上链");
                break;
            case Unknown:
                ToastUtils.showShort("未知功能");
                break;
        }
    }

    private static void onCancelClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
        dialog.dismiss();
    }

    /**
     * Confirming continues the recharge chain to showCoinPicker, while the cancel handler above
     * only dismisses the dialog.
     */
    private void onConfirmClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
        dialog.dismiss();
        showCoinPicker();
    }

    private void onFunctionItemClick(View view, int position, int subPosition) {
        // Only the two indexes are forwarded; the tapped view is ignored, and the presenter maps
        // the indexes to a sub-function.
        presenter.onSubFunctionClick(position, subPosition);
    }

    private void onCoinSelected(CoinDto currentBean) {
        showNetworkPicker(currentBean);
    }

    public void showNetworkPicker(CoinDto currentBean) {
        // openUeTopUp matches the (coin, network) callback shape, so the chosen pair goes straight
        // to UeTopUpActivity.
        TopUpNetworkDialog dialog = new TopUpNetworkDialog(context, currentBean, this::openUeTopUp);
        dialog.show();
    }

    @Override
    public void showPurseCount(int id) {
        // Ids 1 and 2 open the transfer/receive picker only when ObjectUtils.isNotEmpty holds for the balances. Id
        // 7 passes moveable balances with true and "0", and id 8 passes them with false and "1".
        // Ids not listed do nothing.
        switch (id) {
            case 1:
                if (ObjectUtils.isNotEmpty(presenter.getBalances())) {
                    showTransferPicker(presenter.getBalances(), "0");
                }
                break;
            case 2:
                if (ObjectUtils.isNotEmpty(presenter.getBalances())) {
                    showTransferPicker(presenter.getBalances(), "1");
                }
                break;
            case 3:
                // Id 3 opens DtcExchangeActivity with no extras. Ids 5 and 6 open the reusable
                // top-up and withdraw popups.
                com.blankj.utilcode.util.ActivityUtils.startActivity(DtcExchangeActivity.class);
                break;
            case 5:
                showTopUpPopup();
                break;
            case 6:
                showWithdrawPopup();
                break;
            case 7:
                showBalancePicker(presenter.getMoveableBalances(true), "0");
                break;
            case 8:
                showBalancePicker(presenter.getMoveableBalances(false), "1");
                break;
        }
    }

    @Override
    public void showEmpty() {
        // Only the granted case is handled here. The scan is started on the host activity with
        // request code 101, so that activity, not this fragment, receives the scan result.
        PermissionRequester.requestCameraPermissions(new PermissionResultHandler(context) {
            @Override
            public void onPermissionsGranted() {
                ScanUtil.startScan(UeMeFragment.this.getActivity(), 101, new HmsScanAnalyzerOptions.Creator().create());
            }
        });
    }

    /**
     * EventBus tells the two subscribeFun overloads apart by event type, and MAIN delivery lets
     * them touch views directly. This one redraws the header from the cached user in UserInfoStore
     * without a network call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeFun(UpdateUserInfoEvent updateUserInfoEvent) {
        if (ObjectUtils.isNotEmpty(updateUserInfoEvent)) {
            showUserInfo(UserInfoStore.getInstance().getCurrentUser());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeFun(UpdateUserInfoByNetEvent eventBean) {
        if (ObjectUtils.isNotEmpty(eventBean)) {
            presenter.loadUserInfo();
        }
    }
}
