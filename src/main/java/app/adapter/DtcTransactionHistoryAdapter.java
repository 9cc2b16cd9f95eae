/*
 * Binds exchange transaction history rows: an optional day header, the time, the title, the input
 * and output amounts with their colors, and an icon from a drawable resource id. Item timestamps
 * are in seconds and are multiplied by 1000 before formatting. The whole row is registered as the
 * click target.
 */
package app.adapter;

import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcTransactionHistoryBean;

import java.util.List;

import app.binding.InfoBaseBinding;
import app.callback.ItemClickListener;
import app.util2.DateUtils;
import app.util2.ImageLoader;

import com.dalrevel.cn.R;

public class DtcTransactionHistoryAdapter extends BindingAdapter<InfoBaseBinding, DtcTransactionHistoryBean> {

    public DtcTransactionHistoryAdapter(List<DtcTransactionHistoryBean> data, ItemClickListener itemClickListener) {
        super(data, itemClickListener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_dtc_exchange_transaction_history;
    }

    @Override
    protected void bindListeners(BindingViewHolder holder) {
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    protected void bindItem(InfoBaseBinding binding, DtcTransactionHistoryBean item, int position, int viewType) {
        // The header shows only on items flagged showTime. Its text is the item's yyyy-MM-dd day,
        // or the today string when that day equals the current date formatted the same way.
        binding.footerText.setVisibility(item.isShowTime() ? View.VISIBLE : View.GONE);
        if (item.isShowTime()) {
            String itemDay = DateUtils.formatDateWithPattern(item.getTime() * 1000L, "yyyy-MM-dd");
            String today = DateUtils.formatDateWithPattern(System.currentTimeMillis(), "yyyy-MM-dd");
            binding.footerText.setText(itemDay.equals(today) ? binding.footerText.getContext().getResources().getString(R.string.str_today)
                    : itemDay);
        }
        binding.labelText.setText(DateUtils.formatTime(item.getTime() * 1000L));
        binding.valueText.setText(item.getTitle());
        // getColor() holds a color resource id. A null or 0 value leaves the subtitle's text color
        // as it was.
        if (ObjectUtils.isNotEmpty(item.getColor()) && item.getColor() != 0) {
            binding.subtitleText.setTextColor(binding.subtitleText.getResources().getColor(item.getColor()));
        }
        binding.subtitleText.setText(item.getOutput());
        binding.titleText.setText(item.getInput());
        // Type 4 uses color_23314A for the input text, and every other type uses color_24AE0B.
        if (item.getType() == 4){
            binding.titleText.setTextColor(binding.titleText.getResources().getColor(R.color.color_23314A));
        }else {
            binding.titleText.setTextColor(binding.titleText.getResources().getColor(R.color.color_24AE0B));
        }
        ImageLoader.loadResourceImage(binding.iconImage.getContext(),binding.iconImage,item.getIconRes());
    }
}
