/*
 * Lets the user reorder the added tokens by dragging and move tokens between an added list and a
 * removed list. initData asks presenter.loadPurseList for data; showAddedTokens and
 * showRemovedTokens build each RecyclerView on their first call and only refresh it afterwards.
 * Taps in the added list call handlePurseClick with true, and taps in the removed list call it
 * with false. Drags are reported to presenter.movePurse, and onTokenMoved notifies the adapter of
 * the move. A finished drag or a later refresh of the added list sets hasChanged, and onDestroy
 * then posts UpdateMainDTCWalletEvent.
 */
package com.dalrevel.cn.mvp.ui.activity.dtc;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.DataBindingBaseActivity;

import com.blankj.utilcode.util.LogUtils;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.event.UpdateMainDTCWalletEvent;
import com.dalrevel.cn.mvp.presenter.dtc.DtcTokenManagerPresenter;

import app.binding.WalletManageBaseBinding;
import contract.DtcTokenManagerModule;
import com.jess.arms.di.component.AppComponent;
import app.di.DtcTokenManagerComponent;
import app.wallet.adapter.TokenManagerAdapter;

import java.util.List;

import com.dalrevel.cn.R;

public class DtcTokenManagerActivity extends DataBindingBaseActivity<WalletManageBaseBinding, DtcTokenManagerPresenter> implements DtcTokenManagerModule {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dtc_token_manager;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DtcTokenManagerComponent.builder().appComponent(appComponent).module(this).build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TextView title = findViewById(R.id.tv_title);
        title.setText(R.string.str_dtc_token_manager);
        presenter.loadPurseList();
    }

    @Override
    protected void initView() {
        setClickListeners(R.id.iv_back);
    }

    @Override
    protected void onViewClicked(View v, int id) {

    }

    /**
     * The adapter's tapped view and two positions go to the presenter unchanged, with true marking
     * the added list.
     */
    private void pinItem(View v, int fromPosition, int toPosition) {
        presenter.handlePurseClick(true, fromPosition, toPosition);
    }

    private void unpinItem(View v, int fromPosition, int toPosition) {
        presenter.handlePurseClick(false, fromPosition, toPosition);
    }

    /**
     * Adapter position of the row picked up when a drag starts.
     */
    private int selectedPosition;
    private int lastPosition;
    /**
     * Set when a drag ends or the added list is refreshed; read only in onDestroy.
     */
    private boolean hasChanged = false;

    @Override
    public void showAddedTokens(List<BalancesBean> list) {
        // The adapter, drag helper and animator hook are set up only once; later calls only
        // notify, so they show changes made to the list the adapter was first given.
        if (binding.rvAddPurse.getAdapter() == null) {
            binding.rvAddPurse.setLayoutManager(new LinearLayoutManager(this));
            binding.rvAddPurse.setAdapter(new TokenManagerAdapter(list, (view, formPosition, toPosition)
                    -> pinItem(view, formPosition, toPosition)));
            //Item Dragging
            new ItemTouchHelper(new ItemTouchHelper.Callback() {
                @Override
                public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    // 3 is UP | DOWN (1 | 2), so rows drag vertically only; swipe flags are 0,
                    // which leaves onSwiped empty.
                    int dragFlags = ItemTouchHelper.Callback.makeMovementFlags(3, 0);
                    return dragFlags;
                }

                @Override
                public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                    super.onSelectedChanged(viewHolder, actionState);
                    // 0 is ACTION_STATE_IDLE, so the position is recorded only when a row is
                    // picked up, not when it is released.
                    if (viewHolder != null && actionState != 0) {
                        selectedPosition = viewHolder.getAdapterPosition();
                    }

                    if (actionState == 0) {
                        //The finger is removed and the dragging ends
                        RecyclerView.Adapter adapter = binding.rvAddPurse.getAdapter();
                        if (adapter != null) {
                            //Notify adapter data changed
                            adapter.notifyItemRangeChanged(Math.min(selectedPosition, lastPosition), Math.abs(selectedPosition - lastPosition) + 1);
                            adapter.notifyDataSetChanged();
                            DtcTokenManagerActivity.this.hasChanged = true;
                        }
                    }
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                }

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
                    //Move from 'from' position to 'to' position
                    presenter.movePurse(viewHolder.getAdapterPosition(),
                            viewHolder1.getAdapterPosition());
                    // Returning true accepts the move; the adapter learns of it only through
                    // onTokenMoved.
                    return true;
                }
            }).attachToRecyclerView(binding.rvAddPurse);
            RecyclerView.ItemAnimator itemAnimator = binding.rvAddPurse.getItemAnimator();
            itemAnimator.setMoveDuration(500L);
            // isRunning with a listener calls it once the current animations end, or at once if
            // none are running, so the list is rebound after the 500 ms move animation.
            itemAnimator.isRunning(() -> refreshAdapter());
        } else {
            // Every refresh after the first counts as a change for the event posted in onDestroy.
            hasChanged = true;
            binding.rvAddPurse.getAdapter().notifyDataSetChanged();
        }
    }

    private void refreshAdapter() {
        LogUtils.w(DtcTokenManagerActivity.class.getSimpleName(), "--------------isRunning");
        binding.rvAddPurse.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onTokenMoved(int fromPosition, int toPosition) {
        binding.rvAddPurse.getAdapter().notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void showRemovedTokens(List<BalancesBean> removelist) {
        if (binding.rvNoAddPurse.getAdapter() == null) {
            binding.rvNoAddPurse.setLayoutManager(new LinearLayoutManager(this));
            binding.rvNoAddPurse.setAdapter(new TokenManagerAdapter(removelist, (view, formPosition, toPosition)
                    -> unpinItem(view, formPosition, toPosition)));
        } else {
            binding.rvNoAddPurse.getAdapter().notifyDataSetChanged();
        }
        // The removed-list heading is hidden when that list is empty and shown otherwise.
        binding.tvNoAdd.setVisibility(binding.rvNoAddPurse.getAdapter().getItemCount() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // The event is posted only when something changed, before super.onDestroy tears down the
        // activity.
        if (hasChanged) {
            postEvent(new UpdateMainDTCWalletEvent());
        }
        super.onDestroy();
    }
}
