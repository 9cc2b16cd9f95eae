/*
 * Binds token transaction rows with a direction label, a colored signed amount, an icon, the time
 * and an optional day header. A confirmed transaction shows as incoming when its type is IN and as
 * outgoing otherwise. Any other state shows as pending, with no sign. Raw amounts are divided by
 * ten to the power of the token's decimals, and created_at seconds are multiplied by 1000 before
 * formatting.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcTransactionData;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.List;

import app.binding.FiveTextBinding;
import app.callback.ItemClickListener;
import app.util2.DateUtils;
import app.util2.ImageLoader;

import com.dalrevel.cn.R;

public class TransactionHistoryAdapter extends BindingAdapter<FiveTextBinding, DtcTransactionData.TransactionsBean> {
    /**
     * Appended after the amount in every row.
     */
    private String tokenSymbol;
    /**
     * The power of ten by which raw amounts are divided.
     */
    private int decimals;

    public TransactionHistoryAdapter(List<DtcTransactionData.TransactionsBean> data, int decimals, String tokenSymbol, ItemClickListener itemClickListener) {
        super(data, itemClickListener);
        this.tokenSymbol = tokenSymbol;
        this.decimals = decimals;
    }


    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_main_repositories_transaction_history;
    }

    @Override
    protected void bindListeners(BindingViewHolder holder) {
        holder.itemView.setOnClickListener(holder);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindItem(FiveTextBinding binding, DtcTransactionData.TransactionsBean item, int position, int viewType) {
        binding.managerText.setVisibility(item.isShowTime() ?
                View.VISIBLE : View.GONE);

        // Stays empty for pending rows, so their amount has no sign.
        String symbol = "";
        // The state match ignores case. A null or empty state falls to the pending branch.
        if (ObjectUtils.isNotEmpty(item.getState()) && item.getState().equalsIgnoreCase("CONFIRMED")) {
            binding.extraText.setText(binding.extraText.getResources().getString(R.string.select_type_in));
            binding.moneyText.setTextColor(Color.parseColor("#24AE0B"));
            ImageLoader.loadResourceImage(binding.iconImage.getContext(), binding.iconImage, R.mipmap.icon_transaction_type_receive);

            // This comparison is case sensitive, so only exactly IN keeps the receive label. A
            // null type counts as outgoing.
            if (!"IN".equals(item.getType())) {
                binding.extraText.setText(binding.extraText.getResources().getString(R.string.select_type_out));
                binding.moneyText.setTextColor(Color.parseColor("#F56A14"));
                ImageLoader.loadResourceImage(binding.iconImage.getContext(), binding.iconImage, R.mipmap.icon_transaction_type_send);
                symbol = "-";
            } else {
                symbol = "+";
            }
        } else {
            binding.extraText.setText(binding.extraText.getResources().getString(R.string.str_usdt_history_pending));
            binding.moneyText.setTextColor(Color.parseColor("#6B788E"));
            ImageLoader.loadResourceImage(binding.iconImage.getContext(), binding.iconImage, R.mipmap.icon_transaction_type_exchange);
        }
        // For example, with decimals 6 a raw amount of 1500000 gives 1.5, shown as +1.5 followed
        // by the symbol. MathContext(10) keeps ten significant digits, so 12345678901234 becomes
        // 12345678.90 and then 12345678.9.
        double x = Math.pow(10, decimals);
        BigDecimal big1 = new BigDecimal(x);
        BigDecimal amount = ((item.getAmount().divide(big1, new MathContext(10))));
        // stripTrailingZeros on its own would turn 100 into 1E+2; toPlainString prints it back as
        // 100.
        binding.moneyText.setText(symbol + amount.stripTrailingZeros().toPlainString() + " " + tokenSymbol);
        binding.freezeText.setText(DateUtils.formatDateWithPattern(item.getCreated_at() * 1000L,
                "HH:mm:ss"));
        // The header shows the today string when the transaction's yyyy-MM-dd date equals the
        // current one. Otherwise it shows that date.
        if (item.isShowTime()) {
            String today = DateUtils.formatDateWithPattern(item.getCreated_at() * 1000L,
                    "yyyy-MM-dd");
            String dateWithPattern = DateUtils.formatDateWithPattern(System.currentTimeMillis(), "yyyy-MM-dd");
            binding.managerText.setText(today.equals(dateWithPattern) ? binding.managerText.getContext().getResources().getString(R.string.str_today)
                    : DateUtils.formatDateWithPattern(item.getCreated_at() * 1000L,
                    "yyyy-MM-dd"));
        }
    }
}
