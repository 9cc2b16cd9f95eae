/*
 * Shows each function group as a row with its type name above a nested four-column grid of the
 * group's entries. Clicks in a nested grid come back through dispatchItemClick, which adds the
 * outer row's position before calling the shared listener.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.cn.mvp.model.entity.AllFunctionBean;

import java.util.List;

import app.binding.ListBase;
import app.callback.ItemClickListener;

import com.dalrevel.cn.R;

/**
 * 所有功能 适配器
 */
public class AllFunctionsAdapter extends BindingAdapter<ListBase, AllFunctionBean> {

    public AllFunctionsAdapter(List<AllFunctionBean> items, ItemClickListener listener) {
        super(items, listener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_all_functions;
    }

    /**
     * Registers nothing, so the outer row does not report clicks itself; only entries in the
     * nested grid do.
     */
    @Override
    protected void bindListeners(BindingAdapter<ListBase, AllFunctionBean>.BindingViewHolder holder) {

    }

    @Override
    protected void bindItem(ListBase binding, AllFunctionBean item, int position, int viewType) {
        binding.tvEmpty.setText(item.getTypename());

        RecyclerView recyclerView = binding.recyclerView;
        // Each bind sets a fresh layout manager and nested adapter, so a recycled row never keeps
        // the previous group's entries.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));
        recyclerView.setAdapter(new AllFunctionsItemAdapter(item.getSubset(),
                (v, id, index) -> dispatchItemClick(position, v, id, index)));
    }

    /**
     * 转发点击事件
     * @param group 所属组
     * @param v view
     * @param id id
     * @param index 下标
     */
    private void dispatchItemClick(int group, View v, int id, int index) {
        // The entry index goes in the id argument and the group in the position argument, so the
        // receiver gets (view, entry index, group); the inner view id is dropped.
        listener.onItemClick(v, index, group);
    }

}
