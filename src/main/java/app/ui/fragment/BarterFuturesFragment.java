/*
 * Shows one of two futures record lists in a RecyclerView with pull-to-refresh and load-more
 * turned off. The futuresType given at construction picks the list: showFuturesRecord splits the
 * presenter's record by status into status 0 and status 1 groups, and type 0 shows the first while
 * any other type shows the second. Tapping a row's swap view opens SellBarterTokenActivity and
 * reloads the records when it returns RESULT_OK. The adapter's cancel callback goes through a
 * confirmation dialog before the id reaches presenter.cancelSell.
 */
package app.ui.fragment;

import app.di.component.DaggerBarterFuturesComponent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.barter.BarterFuturesAdapter;
import app.decoration.SpacingItemDecoration;
import app.binding.RefreshListBaseBinding;
import com.jess.arms.di.component.AppComponent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.mvp.contract.FuturesRecordView;
import base.BaseMvpFragment;
import launcher.ActivityLauncher;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalrevel.cn.mvp.model.entity.barter.BarterFuturesRecord;
import com.dalrevel.cn.mvp.presenter.fragment.BarterFuturesPresenter;
import com.dalrevel.cn.mvp.ui.activity.barter.SellBarterTokenActivity;

import java.util.ArrayList;
import java.util.List;

import com.dalrevel.cn.R;

public class BarterFuturesFragment extends BaseMvpFragment<RefreshListBaseBinding, BarterFuturesPresenter> implements FuturesRecordView {

    private BarterFuturesAdapter adapter;
    /**
     * Read in initViews and showFuturesRecord: 0 selects status-0 records and any other value
     * selects status-1 records.
     */
    private int futuresType;

    public BarterFuturesFragment(int futuresType) {
        this.futuresType = futuresType;
    }

    /**
     * Leaves futuresType at its default of 0, so this instance lists status-0 records.
     */
    public BarterFuturesFragment() {
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);

        // The adapter hands a record id to this callback, which only opens the confirmation
        // dialog. futuresType is passed in as well so the adapter gets the same list type.
        adapter = new BarterFuturesAdapter(new ArrayList<>(), (id) -> {
            showCancelConfirm(id);
        }, futuresType);

        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listView.setAdapter(adapter);
        binding.listView.addItemDecoration(new SpacingItemDecoration(SizeUtils.dp2px(16.0F)));
        adapter.onAttachedToRecyclerView(binding.listView);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            onItemChildClick(adapter1, view, position);
        });

        adapter.setEmptyView(R.layout.empty_view);

        // Records are requested once here. The only later reload comes from onSwapResult.
        presenter.loadFuturesRecord();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_barter_futures;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onViewClick(View v, int id) {

    }

    @Override
    public void showFuturesRecord(BarterFuturesRecord futuresRecord) {
        // An empty record changes nothing, so the list keeps whatever it showed before.
        if (ObjectUtils.isNotEmpty(futuresRecord)) {
            List<BarterFuturesRecord.TzrecordDTO> data = futuresRecord.getTzrecord();

            List<BarterFuturesRecord.TzrecordDTO> unFinishedGroups = new ArrayList<>();
            List<BarterFuturesRecord.TzrecordDTO> finishedGroups = new ArrayList<>();

            if (ObjectUtils.isNotEmpty(data)) {
                for (BarterFuturesRecord.TzrecordDTO dto : data) {
                    // Example: statuses [0, 1, 2, 0] give two unfinished items and one finished
                    // item. Status 2 falls into neither group and is never shown.
                    if (dto.getStatus() == 0) {
                        unFinishedGroups.add(dto);
                    } else if (dto.getStatus() == 1) {
                        finishedGroups.add(dto);
                    }
                }
            }

            // Both groups are built on every call, but only one reaches the adapter.
            // setNewInstance replaces the whole list and does not append.
            if (futuresType == 0) {
                adapter.setNewInstance(unFinishedGroups);
            } else {
                adapter.setNewInstance(finishedGroups);
            }
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent componentAppComponent) {
        DaggerBarterFuturesComponent
                .builder()
                .appComponent(componentAppComponent)
                .view(this)
                .build()
                .inject(this);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter must hold TzrecordDTO items, or this cast fails.
        BarterFuturesRecord.TzrecordDTO recordDTO = (BarterFuturesRecord.TzrecordDTO) adapter.getItem(position);
        // 点击的是哪一个
        int id = view.getId();
        if (id == R.id.barterSwap) {
            Intent intent = new Intent(context, SellBarterTokenActivity.class);
            // The extras hhlselltype = 1 and tztimeid = the record's infoid tell the sell screen
            // which record it is working on.
            intent.putExtra("hhlselltype", 1);
            intent.putExtra("tztimeid", recordDTO.getInfoid());

            ActivityLauncher.launch(this, intent, this::onSwapResult);
        } else if (id == R.id.expand) {
            // The expand flag lives on the data object itself, so only that row is redrawn. The
            // flag is lost when setNewInstance brings in fresh records.
            recordDTO.setExpand(!recordDTO.isExpand());
            this.adapter.notifyItemChanged(position);
        }
    }

    private void onSwapResult(ActivityResult result) {
        // Any other result code, including a cancel, leaves the list as it is.
        if (result.getResultCode() == Activity.RESULT_OK) {
            presenter.loadFuturesRecord();
        }
    }

    private void showCancelConfirm(String id) {
        // Back and outside touches are disabled, so the dialog closes only through one of its two
        // buttons. Confirm dismisses the dialog and then passes the id on to cancelTransaction.
        new com.qmuiteam.qmui.widget.dialog.QMUIDialog
                .MessageDialogBuilder(context)
                .setTitle(context.getResources().getString(R.string.str_warm_prompt))
                .setMessage(context.getResources().getString(R.string.cancel_transaction))
                .addAction(R.string.str_cancel, (dialog, index) -> onCancelDialogClick(dialog, index))
                .addAction(context.getResources().getString(R.string.str_confirm), (dialog, index) -> onConfirmCancelClick(id, dialog, index))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .show();
    }

    private static void onCancelDialogClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
        dialog.dismiss();
    }

    private void onConfirmCancelClick(String id, com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
        dialog.dismiss();
        cancelTransaction(id);
    }

    private void cancelTransaction(String id) {
        presenter.cancelSell(id);
    }
}
