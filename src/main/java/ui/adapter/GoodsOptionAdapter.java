/*
 * A single-selection row of TestBean options. The selected position gets a visible underline and
 * blue text, and the other rows get an invisible underline and gray text. A tap first passes a
 * ClickProxyHandler check, then moves the selection, reports the item's id to the OptionListener
 * and redraws all rows. updateSelectedPosition moves the selection without notifying the listener.
 */
package ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrevel.cn.mvp.model.entity.TestBean;

import app.debounce.TrackEvent;

import app.guard.ClickProxyHandler;

import java.util.List;

import com.dalrevel.cn.R;

public class GoodsOptionAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {

    private OptionListener listener;
    /**
     * Starts at 0, so the first row is selected before any tap. A value outside the list range
     * leaves no row highlighted.
     */
    private int selectedPosition = 0;

    public GoodsOptionAdapter(int layoutResId, List<TestBean> data, OptionListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    @SuppressLint("ResourceType")
    protected void convert(BaseViewHolder helper, TestBean item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        View line = helper.getView(R.id.line_view);
        tvContent.setText(item.getContent());
        // INVISIBLE keeps the underline's space, so rows do not shift when the selection moves.
        int visible = selectedPosition == helper.getAdapterPosition() ? View.VISIBLE : View.INVISIBLE;
        line.setVisibility(visible);
        if (selectedPosition == helper.getAdapterPosition()) {
            tvContent.setTextColor(getContext().getResources().getColor(R.color.color_blue_295));
        } else {
            tvContent.setTextColor(getContext().getResources().getColor(R.color.color_gray_707));
        }
        // A new listener is attached on every bind, and each one lazily makes its own
        // ClickProxyHandler, so the guard state belongs to each bound listener, not to the
        // adapter.
        helper.getView(R.id.ly_goods_option).setOnClickListener(new View.OnClickListener() {
            private ClickProxyHandler clickHandler;

            @Override
            public void onClick(View v) {
                if (clickHandler == null) {
                    clickHandler = new ClickProxyHandler();
                }
                TrackEvent trackEvent = TrackEvent.of("com/dalrevel/cn/mvp/ui/adapter/me/GoodsOptionAdapter$1", "onClick", new Object[]{v});
                if (clickHandler.handleClick(trackEvent)) {
                    return;
                }
                // Tapping the row that is already selected does nothing, so the listener hears
                // only of real changes.
                if (selectedPosition == helper.getAdapterPosition()) {
                    return;
                }
                // The holder's current position is read at tap time rather than captured at bind
                // time.
                selectedPosition = helper.getAdapterPosition();
                // listener must be non-null. It is called before the rows are redrawn.
                listener.onOptionSelected(item.getId());
                notifyDataSetChanged();
            }
        });

    }

    public void updateSelectedPosition(int selectedPosition) {
        // There is no range check and no listener call; the caller chooses the index.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public interface OptionListener {
        void onOptionSelected(int goodsId);
    }
}
