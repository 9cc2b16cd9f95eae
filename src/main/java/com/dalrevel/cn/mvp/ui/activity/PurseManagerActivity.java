package com.dalrevel.cn.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PurseManagerAdapter;
import app.base.DataBindingBaseActivity;
import app.binding.PurseListBinding;
import com.jess.arms.di.component.AppComponent;
import app.debounce.TrackEvent;
import app.di.PurseManagerComponent2;
import app.guard.ClickProxyHandler;
import app.view.PurseSelectView;

import com.dalrevel.cn.mvp.model.entity.PurseBean;
import com.dalrevel.cn.mvp.model.entity.event.UpdateMainRepositoriesPurseEvent;
import com.dalrevel.cn.mvp.presenter.PurseManagerPresenter;

import java.util.List;

import com.dalrevel.cn.R;

/**
 * Wallet management screen.
 *
 * <p>Two RecyclerViews; items of the first one can be reordered by dragging.
 * {@link UpdateMainRepositoriesPurseEvent} is posted from {@code onDestroy}.
 */
public class PurseManagerActivity extends DataBindingBaseActivity<PurseListBinding, PurseManagerPresenter>
        implements PurseSelectView {

    /** Set when the first list is refreshed after its initial load. */
    private boolean needsRefresh = false;

    /** Adapter position of the item picked up by the last drag. */
    private int selectedPosition;
    /**
     * This and selectedPosition bound the range rebound after a drop, e.g. 2 and 5 rebind 4 items
     * starting at 2.
     */
    private int previousPosition;
    /** Decides whether a back-button click is handled. */
    private ClickProxyHandler backHandler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purse_manager;
    }

    @Override
    protected void initView() {
        // empty; initData sets up toolbar
    }

    @Override
    protected void onViewClicked(View view, int id) {
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        PurseManagerComponent2.builder()
                .setAppComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle bundle) {
        binding.topBar.setTitle(getResources().getString(R.string.str_pass_management));
        binding.topBar.addLeftImageButton(R.drawable.back_black, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(this::onBackClick);
        presenter.loadPurseList();
    }

    /** Toolbar back button; skipped when the click handler consumes the event. */
    private void onBackClick(View v) {
        // Created on the first back click and reused for later ones.
        if (backHandler == null) {
            backHandler = new ClickProxyHandler();
        }
        // The class path and method name identify this click to the handler.
        TrackEvent event = TrackEvent.of(
                "com/dalrevel/cn/mvp/ui/activity/PurseManagerActivity",
                "lambda$initData$0",
                new Object[]{v});
        // Back navigation happens only when handleClick returns false.
        if (!backHandler.handleClick(event)) {
            onBackPressed();
        }
    }

    /** Moves an item of the first list in its adapter. */
    @Override
    public void onItemMoved(int from, int to) {
        binding.rvAddPurse.getAdapter().notifyItemMoved(from, to);
    }

    /** Populates the first RecyclerView and wires drag-to-reorder on first load. */
    @Override
    public void showAddedPurses(List<PurseBean> list) {
        // The adapter and drag helper are attached only on the first load; later loads just call
        // notifyDataSetChanged(), so the helper is never attached twice.
        if (binding.rvAddPurse.getAdapter() == null) {
            binding.rvAddPurse.setLayoutManager(new LinearLayoutManager(this));
            binding.rvAddPurse.setAdapter(new PurseManagerAdapter(list, this::onEnabledItemClick));
            (new androidx.recyclerview.widget.ItemTouchHelper(
                    new androidx.recyclerview.widget.ItemTouchHelper.Callback() {
                        /** Up/down drag flags, no swipe. */
                        @Override
                        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                            return androidx.recyclerview.widget.ItemTouchHelper.Callback.makeMovementFlags(3, 0);
                        }

                        /** Passes the move to the presenter. */
                        @Override
                        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                            presenter.movePurse(from.getAdapterPosition(), to.getAdapterPosition());
                            // Every move is reported as accepted; the actual reorder arrives
                            // through onItemMoved.
                            return true;
                        }

                        @Override
                        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                            super.onSelectedChanged(viewHolder, actionState);
                            // Remember the dragged item's position; when the state returns to idle,
                            // re-bind the affected range.
                            if (viewHolder != null && actionState != androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_IDLE) {
                                // Recorded for every non-idle state, so the position is the one
                                // held when the last drag started.
                                selectedPosition = viewHolder.getAdapterPosition();
                            }
                            if (actionState == androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_IDLE) {
                                RecyclerView.Adapter adapter = binding.rvAddPurse.getAdapter();
                                if (adapter != null) {
                                    // Worked example: selected 5 and previous 2 rebind from 2 with
                                    // count |5-2|+1 = 4.
                                    adapter.notifyItemRangeChanged(Math.min(selectedPosition, previousPosition),
                                            Math.abs(selectedPosition - previousPosition) + 1);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }

                        @Override
                        public void onSwiped(RecyclerView.ViewHolder synthetic, int action) {
                        }
                    }
            )).attachToRecyclerView(binding.rvAddPurse);
            RecyclerView.ItemAnimator itemAnimator = binding.rvAddPurse.getItemAnimator();
            itemAnimator.setMoveDuration(500L);
            itemAnimator.isRunning(this::refreshAdapter);
        } else {
            needsRefresh = true;
            binding.rvAddPurse.getAdapter().notifyDataSetChanged();
        }
    }

    private void refreshAdapter() {
        binding.rvAddPurse.getAdapter().notifyDataSetChanged();
    }

    /** Click on an item of the first list. */
    private void onEnabledItemClick(View v, int pos, int id) {
        // true marks a click from the first list; onDisabledItemClick passes false for the second
        // list.
        presenter.handlePurseAction(true, pos, id);
    }

    @Override
    public void showNotAddedPurses(List<PurseBean> list) {
        if (binding.rvNoAddPurse.getAdapter() == null) {
            binding.rvNoAddPurse.setLayoutManager(new LinearLayoutManager(this));
            binding.rvNoAddPurse.setAdapter(new PurseManagerAdapter(list, this::onDisabledItemClick));
        } else {
            binding.rvNoAddPurse.getAdapter().notifyDataSetChanged();
        }
        binding.tvNoPurse
                .setVisibility(binding.rvNoAddPurse.getAdapter().getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /** Click on an item of the second list. */
    private void onDisabledItemClick(View v, int pos, int id) {
        presenter.handlePurseAction(false, pos, id);
    }

    /** Posts UpdateMainRepositoriesPurseEvent before the screen is destroyed. */
    @Override
    protected void onDestroy() {
        // Posted every time this screen is destroyed, including on configuration changes, whether
        // or not anything was changed.
        postEvent(new UpdateMainRepositoriesPurseEvent());
        super.onDestroy();
    }
}
