/*
 * Binds top-up history rows with a time of day, a title, an input value and a local icon, plus an
 * optional date header. Only the row itself reports clicks.
 */
package app.adapter;

import android.view.View;

import com.dalrevel.cn.mvp.model.entity.dtc.DtcTransactionHistoryBean;

import java.util.List;

import app.binding.DetailBaseBinding;
import app.callback.ItemClickListener;
import app.util2.DateUtils;
import app.util2.ImageLoader;

import com.dalrevel.cn.R;

/**
 * UE 充值历史
 */
public class TopUpHistoryAdapter extends BindingAdapter<DetailBaseBinding, DtcTransactionHistoryBean> {

    public TopUpHistoryAdapter(List<DtcTransactionHistoryBean> items, ItemClickListener listener) {
        super(items, listener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_ue_topup_history;
    }

    @Override
    protected void bindListeners(BindingAdapter<DetailBaseBinding, DtcTransactionHistoryBean>.BindingViewHolder holder) {
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    protected void bindItem(DetailBaseBinding binding, DtcTransactionHistoryBean item, int position, int viewType) {
        // Rows not flagged to show time hide the header with GONE, so it takes no space.
        binding.valueText.setVisibility(item.isShowTime() ? View.VISIBLE : View.GONE);
        if (item.isShowTime()) {
            // The stored time is in seconds; multiplying by 1000L gives milliseconds as a long, so
            // the product cannot overflow int.
            String todayFormat = DateUtils.formatDateWithPattern(item.getTime() * 1000L,
                    "yyyy-MM-dd");
            String nowFormat = DateUtils.formatDateWithPattern(System.currentTimeMillis(),
                    "yyyy-MM-dd");
            // If the item's date string equals today's string in the same pattern, the localized
            // "today" text is shown; otherwise the formatted date itself.
            binding.valueText.setText(todayFormat.equals(nowFormat) ? binding.valueText.getContext()
                    .getResources().getString(R.string.str_today) :
                    DateUtils.formatDateWithPattern(item.getTime() * 1000L, "yyyy-MM-dd"));
        }
        // The time of day is shown on every row, with or without a header.
        binding.subtitleText.setText(DateUtils.formatDateWithPattern(item.getTime() * 1000L,
                "HH:mm"));
        binding.labelText.setText(item.getTitle());
        binding.titleText.setText(item.getInput());
        ImageLoader.loadResourceImage(binding.iconImage.getContext(),
                binding.iconImage, item.getIconRes());
    }

}
