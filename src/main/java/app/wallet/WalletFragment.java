/*
 * Builds a four-column grid in code and puts it at the top of the inflated layout. The presenter
 * loads the list and hands it to showCasList, which refills the shared list in place and redraws
 * the grid. An EventBus event starts a reload. The adapter passes each tap to the presenter as a
 * list position.
 */
package app.wallet;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dalrevel.cn.R;
import com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean;
import com.dalrevel.cn.mvp.model.entity.event.UpdateMainCasEvent;
import com.dalrevel.cn.mvp.presenter.fragment.CasPresenter;
import com.jess.arms.di.component.AppComponent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.di.component.DaggerCasComponent;
import app.mvp.contract.CasDesktopView;
import base.BaseMvpFragment;

/**
 * The CAS tab of the main screen (third page of MainModel's list): a grid of the user's CAS
 * desktop apps. The model's list ends with a null slot; it shows as the "add" entry, which the
 * presenter turns into opening CasManagerActivity. A tap on an app opens its home page. The list
 * is loaded the first time the tab is shown and again after CasManagerActivity saves a change.
 */
public class WalletFragment extends BaseMvpFragment<ViewDataBinding, CasPresenter> implements CasDesktopView {

    /**
     * The adapter's only data. Its contents are replaced, never the list itself, so the adapter
     * always reads the current entries. Null entries are kept.
     */
    private final List<CASDesktopBean> casList = new ArrayList<>();
    private RecyclerView casRecyclerView;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as its view and injects the fragment's
        // fields.
        DaggerCasComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cas;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) binding.getRoot();
        // The grid is made here and inserted at index 0 of the root, so it comes before any views
        // the layout already holds.
        casRecyclerView = new RecyclerView(root.getContext());
        casRecyclerView.setLayoutManager(new GridLayoutManager(root.getContext(), 4));
        casRecyclerView.setAdapter(new CasGridAdapter());
        root.addView(casRecyclerView, 0, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void loadData() {
        // The lazy-load base calls this only the first time the page is shown. Later loads come
        // from onCasListChanged.
        presenter.loadCasList();
    }

    @Override
    public void showCasList(List<CASDesktopBean> datas) {
        // Clearing first means a repeated result replaces the list instead of appending
        // duplicates. A null result leaves an empty grid.
        casList.clear();
        if (datas != null) {
            casList.addAll(datas);
        }
        // Skips the redraw if a result arrives before initViews has created the grid.
        if (casRecyclerView != null && casRecyclerView.getAdapter() != null) {
            casRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread. The null check skips a reload when no
     * presenter has been injected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCasListChanged(UpdateMainCasEvent event) {
        if (presenter != null) {
            presenter.loadCasList();
        }
    }

    /** One cell per app (its title); the null slot is the add entry. */
    private class CasGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setGravity(Gravity.CENTER);
            int padding = SizeUtils.dp2px(12);
            textView.setPadding(padding, padding, padding, padding);
            textView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CASDesktopBean bean = casList.get(position);
            TextView textView = (TextView) holder.itemView;
            // A null bean is the add slot and shows the str_add_cas string instead of a title.
            textView.setText(bean != null ? bean.getTitle() : textView.getResources().getString(R.string.str_add_cas));
            // The listener reads the holder's position at click time, not the bound position,
            // which can be stale after the list changes.
            textView.setOnClickListener(v -> onCasClick(holder));
        }

        @Override
        public int getItemCount() {
            return casList.size();
        }

        private void onCasClick(RecyclerView.ViewHolder holder) {
            int position = holder.getAdapterPosition();
            // NO_POSITION means the item was removed or an update is pending, so that click is
            // dropped.
            if (position != RecyclerView.NO_POSITION && presenter != null) {
                presenter.onItemClick(position);
            }
        }
    }
}
