/*
 * Shows one row per function category: the category name above a four-column grid of that
 * category's sub items. Each bind builds a fresh FunctionItemAdapter for the row's grid. Its cell
 * clicks come back through dispatchItemClick, which reports them to this adapter's own listener
 * with the outer row position.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dalrevel.cn.mvp.model.entity.AllFunctionBean;

import java.util.List;

import app.binding.ListBaseBinding;
import app.callback.ItemClickListener;

import com.dalrevel.cn.R;

public class AllFunctionAdapter extends BindingAdapter<ListBaseBinding, AllFunctionBean> {

    public AllFunctionAdapter(List<AllFunctionBean> data, ItemClickListener itemClickListener) {
        super(data, itemClickListener);
    }

    // Passes a click from the nested grid on to this adapter's listener, with this row's position.
    private void dispatchItemClick(int position, View view, int index, int id) {
        // The cell's index inside the grid is not passed on. The listener gets the view, then the
        // grid's id argument, then the category row's position.
        listener.onItemClick(view, id, position);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_me_function;
    }

    @Override
    protected void bindListeners(BindingViewHolder holder) {

    }

    @Override
    protected void bindItem(ListBaseBinding binding, AllFunctionBean item, int position, int viewType) {
        binding.emptyText.setText(item.getTypename());
        // A new layout manager is set on every bind with four spans, so six sub items fill one
        // line of four and one of two.
        binding.listView.setLayoutManager(new GridLayoutManager(binding.listView.getContext(),4));
        FunctionItemAdapter adapter = new FunctionItemAdapter(item.getSubset(), (view, i, id) -> {
            dispatchItemClick(position, view, i, id);
        });
        binding.listView.setAdapter(adapter);
    }
}
