/*
 * Binds card transaction records to list rows, one row per record. For each row, convert formats
 * the record's creation time twice: once as a full timestamp and once as a day header. It hides
 * that header and its divider when the previous record falls on the same calendar day. It then
 * picks the amount's color and icon from the intent, and the status text and color from the
 * status. Grouping only compares each record with the one before it, so same-day records share one
 * header only when they sit next to each other in the data list.
 */
package app.ui.card;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrevel.cn.mvp.model.entity.card.CardTransactionResultBean;

import java.util.Calendar;
import java.util.List;

import com.dalrevel.cn.R;

public class CardTransactionAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<CardTransactionResultBean, BaseViewHolder> {
    /**
     * Two epoch-millisecond values count as the same day when both year and day-of-year match in
     * the device's default time zone. For example, 23:59 and 00:01 of the next morning return
     * false, while 00:01 and 23:59 of one date return true. Comparing the year as well keeps day 5
     * of two different years apart.
     */
    private static boolean isSameDay(long date1, long date2) {
        Calendar cale1 = Calendar.getInstance();
        Calendar cale2 = Calendar.getInstance();
        cale1.setTimeInMillis(date1);
        cale2.setTimeInMillis(date2);

        return cale1.get(Calendar.YEAR) == cale2.get(Calendar.YEAR)
                && cale1.get(Calendar.DAY_OF_YEAR) == cale2.get(Calendar.DAY_OF_YEAR);
    }
    
    public CardTransactionAdapter(List<CardTransactionResultBean> data) {
        // Every row inflates the same layout. The list passed here becomes the adapter's data,
        // which convert reads back through getItemPosition and getItem.
        super(R.layout.card_transaction_records_item, data);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, CardTransactionResultBean item) {
        helper.setText(R.id.tv_title, item.getDescription());
        // The created-at string is parsed to milliseconds with TimeUtils' default pattern and
        // rendered again with seconds. The day header below reuses the same parse but keeps only
        // the date part.
        helper.setText(R.id.tv_time, TimeUtils.millis2String(TimeUtils.string2Millis(item.getCreatedat()), "yyyy/MM/dd HH:mm:ss"));
        // A new buffer is made for each row and appended to in exactly one branch below. The
        // amount text is therefore just amount, space and currency; for example, 12.5 and USD give
        // "12.5 USD".
        StringBuffer stringBuilder = new StringBuffer();
        
        helper.setText(R.id.exchangeDate, TimeUtils.millis2String(TimeUtils.string2Millis(item.getCreatedat()), "yyyy/MM/dd"));
        boolean gone = false;
        // This is the record's position in the adapter data. Position zero is the first row, which
        // always keeps its header.
        int exchangeDate = getItemPosition(item);
        
        // 与上一条同一天时隐藏日期头
        if (exchangeDate != 0) {
            CardTransactionResultBean date1 = getItem(exchangeDate - 1);
            // Only the neighbour directly above is checked. If rows 0, 1 and 2 share one date,
            // only row 0 shows the header.
            gone = isSameDay(TimeUtils.string2Millis(date1.getCreatedat()), TimeUtils.string2Millis(item.getCreatedat()));
        }
        
        // Header text and divider are toggled together. They are set on every bind, so a recycled
        // row that had them hidden gets them back.
        helper.setGone(R.id.exchangeDate, gone);
        helper.setGone(R.id.line, gone);
        
        // Intent matching ignores case, so "TopUp" and "topup" both take the theme color. Only
        // topup uses that color; every other intent, any unknown value and an empty intent show
        // the amount in black. Unknown and empty intents share the charge icon with charge, repay
        // and fee, while refund and cashback share the refund icon.
        if (ObjectUtils.isNotEmpty(item.getIntent())) {
            if (item.getIntent().equalsIgnoreCase("topup")) {
                helper.setTextColor(R.id.tv_amount, ColorUtils.getColor(R.color.color_app_theme));
                helper.setText(R.id.tv_amount, stringBuilder.append(item.getAmount()).append(" ").append(item.getCurrency()).toString());
                helper.setImageResource(R.id.image_type, R.mipmap.icon_topup);
            } else if (item.getIntent().equalsIgnoreCase("charge")) {
                helper.setTextColor(R.id.tv_amount, ColorUtils.getColor(R.color.color_000000));
                helper.setText(R.id.tv_amount, stringBuilder.append(item.getAmount()).append(" ").append(item.getCurrency()).toString());
                helper.setImageResource(R.id.image_type, R.mipmap.icon_charge);
            } else if (item.getIntent().equalsIgnoreCase("refund")) {
                helper.setTextColor(R.id.tv_amount, ColorUtils.getColor(R.color.color_000000));
                helper.setText(R.id.tv_amount, stringBuilder.append(item.getAmount()).append(" ").append(item.getCurrency()).toString());
                helper.setImageResource(R.id.image_type, R.mipmap.icon_refund);
            } else if (item.getIntent().equalsIgnoreCase("repay")) {
                helper.setTextColor(R.id.tv_amount, ColorUtils.getColor(R.color.color_000000));
                helper.setText(R.id.tv_amount, stringBuilder.append(item.getAmount()).append(" ").append(item.getCurrency()).toString());
                helper.setImageResource(R.id.image_type, R.mipmap.icon_charge);
            } else if (item.getIntent().equalsIgnoreCase("cashback")) {
                helper.setTextColor(R.id.tv_amount, ColorUtils.getColor(R.color.color_000000));
                helper.setText(R.id.tv_amount, stringBuilder.append(item.getAmount()).append(" ").append(item.getCurrency()).toString());
                helper.setImageResource(R.id.image_type, R.mipmap.icon_refund);
            } else if (item.getIntent().equalsIgnoreCase("interest")) {
                helper.setTextColor(R.id.tv_amount, ColorUtils.getColor(R.color.color_000000));
                helper.setText(R.id.tv_amount, stringBuilder.append(item.getAmount()).append(" ").append(item.getCurrency()).toString());
                helper.setImageResource(R.id.image_type, R.mipmap.icon_interest);
            } else if (item.getIntent().equalsIgnoreCase("fee")) {
                helper.setTextColor(R.id.tv_amount, ColorUtils.getColor(R.color.color_000000));
                helper.setText(R.id.tv_amount, stringBuilder.append(item.getAmount()).append(" ").append(item.getCurrency()).toString());
                helper.setImageResource(R.id.image_type, R.mipmap.icon_charge);
            } else if (item.getIntent().equalsIgnoreCase("other")) {
                helper.setTextColor(R.id.tv_amount, ColorUtils.getColor(R.color.color_000000));
                helper.setText(R.id.tv_amount, stringBuilder.append(item.getAmount()).append(" ").append(item.getCurrency()).toString());
                helper.setImageResource(R.id.image_type, R.mipmap.icon_other);
            } else {
                helper.setTextColor(R.id.tv_amount, ColorUtils.getColor(R.color.color_000000));
                helper.setText(R.id.tv_amount, stringBuilder.append(item.getAmount()).append(" ").append(item.getCurrency()).toString());
                helper.setImageResource(R.id.image_type, R.mipmap.icon_charge);
            }
        } else {
            helper.setTextColor(R.id.tv_amount, ColorUtils.getColor(R.color.color_000000));
            helper.setText(R.id.tv_amount, stringBuilder.append(item.getAmount()).append(" ").append(item.getCurrency()).toString());
            helper.setImageResource(R.id.image_type, R.mipmap.icon_charge);
        }
        int color;
        // Status maps to text and color the same way. Posted shows success, declined shows failure
        // in red, and void shows cancelled in grey. Anything else, including a null or empty
        // status, shows as pending in the same grey.
        if (ObjectUtils.isNotEmpty(item.getStatus()) && item.getStatus().equalsIgnoreCase("posted")) {
            helper.setText(R.id.tv_status, getContext().getResources().getString(R.string.str_transfer_succeed));
            color = ColorUtils.getColor(R.color.color_0E55E0);
        } else if (ObjectUtils.isNotEmpty(item.getStatus()) && item.getStatus().equalsIgnoreCase("declined")) {
            helper.setText(R.id.tv_status, getContext().getResources().getString(R.string.str_transfer_fail));
            color = ColorUtils.getColor(R.color.color_red_e02);
        } else if (ObjectUtils.isNotEmpty(item.getStatus()) && item.getStatus().equalsIgnoreCase("void")) {
            helper.setText(R.id.tv_status, getContext().getResources().getString(R.string.str_cancel));
            color = ColorUtils.getColor(R.color.color_B5B5B5);
        } else {
            helper.setText(R.id.tv_status, getContext().getResources().getString(R.string.str_usdt_history_pending));
            color = ColorUtils.getColor(R.color.color_B5B5B5);
        }
        // The color is applied once after the branches, and every branch assigns it, so it is
        // always set.
        helper.setTextColor(R.id.tv_status, color);
    }
}
