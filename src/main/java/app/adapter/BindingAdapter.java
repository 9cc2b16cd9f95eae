package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.callback.ItemClickListener;
import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;

/**
 * 【通用】binding 的 adapter
 *         参数一：VB - binding类，参数二：T - 实体类型
 */
public abstract class BindingAdapter<VB extends ViewDataBinding, T> extends RecyclerView.Adapter {

    /**
     * This may be null; getItemCount then reports zero, so no row is ever bound from it.
     */
    protected List<T> items;
    /**
     * This receives every click that gets past a holder's guard, so it must be non-null once any
     * view is wired to a holder.
     */
    protected ItemClickListener listener;

    public BindingAdapter(List<T> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    // 子类实现

    /**
     * 获取视图id
     * @param viewType viewType
     * @return 视图id
     */
    protected abstract int getLayoutId(int viewType);

    /**
     * 绑定item
     * @param binding VB
     * @param item 实体类型
     * @param position 位置
     * @param viewType 视图类型
     */
    protected abstract void bindItem(VB binding, T item, int position, int viewType);

    /**
     * This runs on every bind, so a recycled holder is wired many times; implementations must be
     * safe to repeat.
     */
    protected abstract void bindListeners(BindingAdapter<VB, T>.BindingViewHolder holder);

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BindingViewHolder viewHolder = (BindingViewHolder) holder;
        // Listeners are rewired before the data is bound, on every bind.
        viewHolder.prepare(viewHolder);
        viewHolder.bind(items.get(position), position, getItemViewType(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VB binding =  DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(viewType), parent, false);
        return new BindingViewHolder(binding);
    }

    public class BindingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public VB binding;
        private ClickProxyHandler clickGuard;

        public BindingViewHolder(VB binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(T item, int position, int viewType) {
            bindItem(binding, item, position, viewType);
        }

        public void prepare(BindingViewHolder holder) {
            bindListeners(holder);
        }

        @Override
        public void onClick(View v) {
            // init
            if (clickGuard == null) {
                // The guard is created lazily, one per holder, so repeated taps on the same row
                // share it.
                clickGuard = new ClickProxyHandler();
            }
            final TrackEvent event = TrackEvent.of(
                    "com/dalrevel/cn/mvp/ui/adapter/RecyclerViewBaseAdapter$ViewHolder",
                    "onClick", new Object[]{v}
            );
            // A click the guard handles is swallowed and never reaches the listener.
            if(this.clickGuard.handleClick(event)) return;
            // The clicked view's id goes along, so one listener can tell which child was tapped;
            // the position is the row's current one, so a row moved since its bind reports where it is now.
            listener.onItemClick(v, v.getId(), getBindingAdapterPosition());
        }
    }


}
