/*
 * Lists the barter records for one account type and direction under a header showing the balance
 * and sold count from a UserTradingInfo given at construction. initViews reads these values back
 * from the arguments, builds the adapter with that header, disables both refresh gestures and asks
 * the presenter once for the whole list. A cancel tap stores the row position in
 * presenter.checkedIndex and confirms before calling presenter.cancelSell. The presenter then
 * calls onRefreshStart, which removes that row, and onRefreshEnd. Amount and price taps show a tip
 * dialog anchored below the tapped cell.
 */
package app.ui.fragment;

import app.di.component.DaggerBarterRecordComponent;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.dalrevel.cn.mvp.model.entity.barter.BarterRecord;
import com.dalrevel.cn.mvp.model.entity.barter.UserTradingInfo;
import com.dalrevel.cn.mvp.presenter.fragment.BarterRecordPresenter;

import app.util2.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import app.barter.BarterRecordAdapter;

import base.BaseMvpFragment;

import app.mvp.contract.BarterRecordView;

import app.binding.CommonListBaseBinding;

import com.dalrevel.cn.R;

import app.decoration.SpacingItemDecoration;

import com.jess.arms.di.component.AppComponent;

public class BarterRecordFragment extends BaseMvpFragment<CommonListBaseBinding, BarterRecordPresenter> implements BarterRecordView {

    private BarterRecordAdapter adapter;
    /**
     * accountType 0 selects the spot header, any other value the futures header; direction selects
     * the sign and wording of the tips; both are also passed to the adapter.
     */
    private int accountType;
    private int direction;
    private UserTradingInfo tradingInfo;

    /**
     * Root of the balance header, where the empty-list placeholder is appended.
     */
    private LinearLayout headerLayout;

    public BarterRecordFragment() {}

    /**
     * All three values also go into the arguments, tradingInfo as a Serializable, so a recreated
     * fragment restores them in initViews.
     */
    public BarterRecordFragment(int accountType, int direction, UserTradingInfo info) {
        this.accountType = accountType;
        this.direction = direction;
        this.tradingInfo = info;
        Bundle args = new Bundle();
        args.putInt("accountType", accountType);
        args.putInt("direction", direction);
        args.putSerializable("tradingInfo", info);
        setArguments(args);
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerBarterRecordComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_barter_record;
    }

    /**
     * Hides the detail button of the shared header layout. When tradingInfo is null, the title,
     * background and values are left as the layout defines them.
     */
    private void initBalanceHeader(View view) {
        view.findViewById(R.id.detailed).setVisibility(View.GONE);
        headerLayout = view.findViewById(R.id.headerRoot);
        TextView titleTV = view.findViewById(com.dalrevel.cn.R.id.title);
        TextView balanceTV = view.findViewById(R.id.barter_account_balance);
        TextView amountTV = view.findViewById(R.id.numberSales);

        QMUIRadiusImageView bg = view.findViewById(R.id.bg);

        if(ObjectUtils.isNotEmpty(tradingInfo)) {
            if(accountType == 0) {
                titleTV.setText(getResources().getString(R.string.barter_account_spot_balance));

                ImageLoader.loadResourceImage(context, bg, R.mipmap.bg_barter_spot_balance);

                UserTradingInfo.CashsaleinfoDTO cashsaleinfoDTO = tradingInfo.getCashsaleinfo();

                if(ObjectUtils.isEmpty(cashsaleinfoDTO)) {
                    cashsaleinfoDTO = new UserTradingInfo.CashsaleinfoDTO();
                }

                balanceTV.setText(cashsaleinfoDTO.getBalance());
                amountTV.setText(getResources().getString(R.string.str_sold, cashsaleinfoDTO.getSellnumtotal()));

            } else {
                titleTV.setText(getResources().getString(R.string.barter_account_futures_balance));

                ImageLoader.loadResourceImage(context, bg, R.mipmap.bg_barter_futures_balance);

                UserTradingInfo.FuturesinfoDTO futuresinfoDTO = tradingInfo.getFuturesinfo();

                if(ObjectUtils.isEmpty(futuresinfoDTO)) {
                    futuresinfoDTO = new UserTradingInfo.FuturesinfoDTO();
                }

                balanceTV.setText(futuresinfoDTO.getBalance());
                amountTV.setText(getResources().getString(R.string.str_sold, futuresinfoDTO.getSellnumtotal()));
            }

        }
    }

    /**
     * The list is loaded once in initViews, so pull-to-refresh and load-more are both turned off.
     */
    private void disableRefreshAndLoad() {
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (getArguments() != null) {
            accountType = getArguments().getInt("accountType");
            direction = getArguments().getInt("direction");
            tradingInfo = (UserTradingInfo) getArguments().getSerializable("tradingInfo");
        }
        View headerView = LayoutInflater.from(context).inflate(R.layout.barter_balance_header_layout, null, false);

        // The adapter gets direction and accountType so rows can be rendered for that account and
        // side.
        adapter = new BarterRecordAdapter(new ArrayList<>(), direction, accountType);
        adapter.addHeaderView(headerView);

        binding.commontList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.commontList.setAdapter(adapter);
        binding.commontList.addItemDecoration(new SpacingItemDecoration(SizeUtils.dp2px(16.0F)));

        adapter.onAttachedToRecyclerView(binding.commontList);
        // Child clicks rather than row clicks, because onRecordClick tells the cancel, amount and
        // price cells apart by view id.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onRecordClick(adapter, view, position));
        disableRefreshAndLoad();

        // Filled only after the arguments are read back, since it depends on accountType and
        // tradingInfo.
        initBalanceHeader(headerView);

        // The presenter takes both values as strings; for example accountType 1 and direction 0
        // are sent as "1" and "0".
        presenter.loadDetailList(String.valueOf(accountType), String.valueOf(direction));
    }

    /**
     * The cancel cell opens a confirmation. The amount and price cells each open a tip dialog
     * aligned to the bottom of their expand view over a 30% black mask, unless the actual value is
     * 0. The price tip is bound by PriceTipCallback.
     */
    private void onRecordClick(BaseQuickAdapter adapter, View view, int position) {
        BarterRecord record = (BarterRecord) adapter.getItem(position);

        LogUtils.a("BarterRecordFragment", record.toString());

        if (view.getId() == R.id.cancelSell) {
            // Stored so onRefreshStart can remove this row once the cancel request completes.
            presenter.checkedIndex = position;
            showCancelDialog(record.getInfoid());
        } else {
            if (view.getId() == R.id.layoutAmount) {
                // 实际数量为 0 时不弹出
                if(record.getTruenum() == 0) {
                    return;
                }
                //依附于底部弹出
                CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_text) {

                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        // Direction 0 gives "+" with the arrival text, any other value gives "-"
                        // with the deduction text; the price tip uses the opposite sign for the
                        // same direction.
                        String sign = getDirection(BarterRecordFragment.this) == 0 ? "+" : "-";
                        TextView tips = (TextView) v.findViewById(R.id.tips);
                        String amount = sign + record.getTruenum() + record.getTztypeidstr();

                        String deduction = getResources().getString(R.string.str_actual_deduction, amount);
                        tips.setText("+".equals(sign) ? getResources().getString(R.string.str_actual_arrival, amount) : deduction);

                    }
                }).setMaskColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.black30)).setAlignBaseViewGravity(view.findViewById(R.id.expandAmount), Gravity.BOTTOM | Gravity.LEFT).show();
            } else if (view.getId() == R.id.layoutPrice) {
                // 实际价格为 0 时不弹出
                if(record.getTrueprice() == 0) {
                    return;
                }
                //依附于底部弹出
                CustomDialog.show(new PriceTipCallback(BarterRecordFragment.this, R.layout.layout_custom_dialog_text, record))
                        .setMaskColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.black30))
                        .setAlignBaseViewGravity(view.findViewById(R.id.expandPrice), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                        .show();


            }
        }
    }

    /**
     * Static accessor so the anonymous binder above and PriceTipCallback, in the same package, can
     * read direction.
     */
    static int getDirection(BarterRecordFragment fragment) {
        return fragment.direction;
    }


    /**
     * The cancel action only closes the dialog; no request is sent.
     */
    private static void dismissDialog(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }

    /**
     * Closes the dialog first, then sends the cancel request for this infoid.
     */
    private void onCancelConfirmed(String infoid, QMUIDialog dialog, int index) {
        dialog.dismiss();
        cancelTransaction(infoid);
    }

    /**
     * Neither back nor a tap outside closes the dialog, so the user must choose one of its two
     * actions.
     */
    private void showCancelDialog(String infoid) {
        new QMUIDialog.MessageDialogBuilder(context)
                .setTitle(context.getResources().getString(R.string.str_warm_prompt))
                .setMessage(context.getResources().getString(R.string.cancel_transaction))
                .addAction(R.string.str_cancel, (dialog, index)-> {dismissDialog(dialog, index);})
                .addAction(context.getResources().getString(R.string.str_confirm), (dialog, index)-> {onCancelConfirmed(infoid, dialog, index);})
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .show();
    }

    private void cancelTransaction(String infoid) {
        presenter.cancelSell(infoid);
    }

    /**
     * Replaces the list with the full result and appends a placeholder to the header when there
     * are no rows.
     */
    @Override
    public void showRecords(List<BarterRecord> records) {
        adapter.setNewInstance(records);

        if (ObjectUtils.isEmpty(adapter.getData())) {
            View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);
            headerLayout.addView(emptyView);
        }
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void onViewClick(View view, int viewId) {

    }

    /**
     * Removes the row at the index stored by onRecordClick, then redraws the whole list.
     */
    @Override
    public void onRefreshStart() {
        BarterRecord record = adapter.getItem(presenter.checkedIndex);
        adapter.remove(record);
        adapter.notifyDataSetChanged();
    }

    /**
     * After a removal, a placeholder is appended to the header if no rows remain.
     */
    @Override
    public void onRefreshEnd() {

        if (ObjectUtils.isEmpty(adapter.getData())) {
            View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);
            headerLayout.addView(emptyView);
        }

    }
}
