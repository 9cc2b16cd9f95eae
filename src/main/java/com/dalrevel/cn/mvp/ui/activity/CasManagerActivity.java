/*
 * Lets the user edit CAS entries in one of two modes chosen by the "isAdd" extra: reordering the
 * added list by vertical drag, or working with the not-added list. initData sets the title and
 * buttons, asks the presenter to load, and shows the matching RecyclerView. The CasSelectView
 * callbacks fill the lists and build each adapter on first use. Drags, item clicks and the finish
 * button all go to the presenter (moveCas, onCasItemAction, saveCasList). onEditFinished shows a
 * toast, posts UpdateMainCasEvent and closes the screen. startPosition and endPosition carry state
 * across a single drag for the refresh done when it ends.
 */
package com.dalrevel.cn.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CasAdapter;
import app.base.DataBindingBaseActivity;
import app.binding.BaseDualListBinding;
import app.debounce.TrackEvent;
import app.di.DaggerCasManagerComponent;
import app.guard.ClickProxyHandler;
import app.view.CasSelectView;

import com.blankj.utilcode.util.ToastUtils;
import com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean;
import com.dalrevel.cn.mvp.model.entity.event.UpdateMainCasEvent;
import com.dalrevel.cn.mvp.presenter.CasManagerPresenter;

import com.jess.arms.di.component.AppComponent;

import java.util.List;

import com.dalrevel.cn.R;

public class CasManagerActivity extends DataBindingBaseActivity<BaseDualListBinding, CasManagerPresenter>
        implements CasSelectView {
    /**
     * Adapter position of the row picked up at the start of the current drag, read again when the
     * drag ends.
     */
    private int startPosition;
    /**
     * Paired with startPosition to size the range that is refreshed when a drag ends.
     */
    private int endPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cas_manager;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onViewClicked(View view, int viewId) {
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCasManagerComponent.builder().setAppComponent(appComponent).setModule(this).build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // true shows the added list under the management title, false shows the not-added list
        // under the add title; the same flag is passed to loadCasList and saveCasList.
        boolean b = getIntent().getBooleanExtra("isAdd", false);

        binding.topBar.setTitle(getResources().getString(b ? R.string.str_cas_management : R.string.str_add_cas));
        binding.topBar.addLeftImageButton(R.drawable.back_black, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClicked);
        // Right-side finish button; its click saves through the presenter using the same mode
        // flag.
        Button changeButton = binding.topBar.addRightTextButton(R.string.str_finish, R.id.topbar_right_change_button);
        changeButton.setTextColor(Color.parseColor("#526CFF"));
        changeButton.setOnClickListener(v -> this.onFinishClicked(b, v));

        // The lists are filled later through the showAddedCas and showNotAddedCas callbacks, not
        // by a return value.
        presenter.loadCasList(b);

        (b ? binding.addedCasRecyclerView : binding.notAddedCasRecyclerView).setVisibility(View.VISIBLE);
    }

    /**
     * A single guard shared by the back and finish buttons.
     */
    private ClickProxyHandler clickGuard3;

    private void onBackClicked(View view) {
        if (clickGuard3 == null) {
            clickGuard3 = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/CasManagerActivity", "lambda$initData$0", new Object[]{view});
        if (clickGuard3.handleClick(event)) return;
        onBackPressed();
    }

    private void onFinishClicked(boolean b, View v) {
        if (clickGuard3 == null) {
            clickGuard3 = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/CasManagerActivity", "lambda$initData$1", new Object[]{v});
        if (clickGuard3.handleClick(event)) return;
        // Saves the edited list; onEditFinished is the callback that shows the toast, posts the
        // event and closes.
        presenter.saveCasList(b);
    }

    @Override
    public void onItemMoved(int from, int to) {
        // Only the added list supports dragging, so moves always refresh that adapter.
        binding.addedCasRecyclerView.getAdapter().notifyItemMoved(from, to);
    }

    @Override
    public void showAddedCas(List<CASDesktopBean> addedCasList) {
        RecyclerView recyclerView = binding.addedCasRecyclerView;
        // The first call builds the layout manager, the adapter and the drag helper; later calls
        // ignore the list argument and only refresh the existing adapter.
        if (recyclerView.getAdapter() == null) {
            binding.addedCasRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.addedCasRecyclerView.setAdapter(new CasAdapter(
                    addedCasList,
                    true,
                    (v, p1, p2) -> this.onSelectedItemClick(v, p1, p2)
            ));
            ItemTouchHelper simpleCallback = new ItemTouchHelper(new ItemTouchHelper.Callback() {
                @Override
                public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    // 3 is UP | DOWN (1 | 2), so rows drag only vertically, and the swipe flags
                    // are 0, so no swipe starts.
                    return ItemTouchHelper.Callback.makeMovementFlags(3, 0);
                }

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
                    // The data change is handed to presenter.moveCas; returning true tells
                    // ItemTouchHelper the move took place, so the drag goes on.
                    int sPosition = viewHolder.getAdapterPosition();
                    int dPosition = viewHolder1.getAdapterPosition();
                    presenter.moveCas(sPosition, dPosition);
                    return true;
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                }

                @Override
                public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                    super.onSelectedChanged(viewHolder, actionState);
                    // A drag start arrives with a holder and a non-idle state and records the
                    // position; a drag end arrives as ACTION_STATE_IDLE.
                    if (viewHolder != null && actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                        startPosition = viewHolder.getAdapterPosition();
                    }
                    if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                        if (binding.addedCasRecyclerView.getAdapter() == null) {
                            return;
                        }
                        RecyclerView.Adapter adapter = binding.addedCasRecyclerView.getAdapter();

                        // Refreshes from the lower position over abs(difference) + 1 rows, e.g.
                        // start 3 and end 0 covers positions 0 to 3 (4 rows); the whole list is
                        // then redrawn as well.
                        adapter.notifyItemRangeChanged(Math.min(startPosition, endPosition), Math.abs(startPosition - endPosition) + 1);

                        adapter.notifyDataSetChanged();
                    }
                }
            });
            simpleCallback.attachToRecyclerView(binding.addedCasRecyclerView);
            // Moves animate over 500 ms.
            binding.addedCasRecyclerView.getItemAnimator().setMoveDuration(500L);
            // isRunning with a listener calls notifyAdapterChanged at once if no animation is
            // running, or when the running ones finish.
            binding.addedCasRecyclerView.getItemAnimator().isRunning(
                    this::notifyAdapterChanged
            );
        } else {

            binding.addedCasRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    private void notifyAdapterChanged() {
        binding.addedCasRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showNotAddedCas(List<CASDesktopBean> notAddedCasList) {
        RecyclerView recyclerView = binding.notAddedCasRecyclerView;
        // Same lazy setup as the added list, but without drag support; item clicks report to the
        // presenter with the flag false.
        if (recyclerView.getAdapter() == null) {
            binding.notAddedCasRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.notAddedCasRecyclerView.setAdapter(new CasAdapter(
                    notAddedCasList,
                    true,
                    (v, p1, p2) -> this.onUnselectedItemClick(v, p1, p2)
            ));
        } else {
            binding.notAddedCasRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onEditFinished() {
        // Posts UpdateMainCasEvent for any subscribers, then closes the screen.
        ToastUtils.showShort(getResources().getString(R.string.str_edit_cas_finish));
        postEvent(new UpdateMainCasEvent());
        CasManagerActivity.this.finish();
    }

    private void onUnselectedItemClick(View v, int fromPosition, int toPosition) {
        // Passes the adapter's two positions through unchanged; the boolean tells the presenter
        // which list the click came from.
        presenter.onCasItemAction(false, fromPosition, toPosition);
    }

    private void onSelectedItemClick(View v, int fromPosition, int toPosition) {
        presenter.onCasItemAction(true, fromPosition, toPosition);
    }
}
