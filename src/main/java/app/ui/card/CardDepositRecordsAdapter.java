/*
 * Renders deposit transaction rows: each shows the full creation timestamp, a date header with a
 * divider, the amount followed by its currency, and a status label coloured by the status value.
 * The header and divider are hidden when the previous record in the adapter's data was created on
 * the same calendar day, so only the first record of each day carries a header.
 */
package app.ui.card;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrevel.cn.mvp.model.entity.card.CardTransactionResultBean;

import java.util.Calendar;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrevel.cn.R;

public class CardDepositRecordsAdapter extends BaseQuickAdapter<CardTransactionResultBean, BaseViewHolder> {


    public CardDepositRecordsAdapter(List<CardTransactionResultBean> data) {
        super(R.layout.card_deposite_records_item, data);
    }

    /**
     * Compares year and day-of-year in the device's default time zone, so 23:59 and 00:01 the next
     * morning count as different days even two minutes apart.
     */
    private static boolean isSameDay(long date1, long date2) {
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();

        calendar1.setTimeInMillis(date1);
        calendar2.setTimeInMillis(date2);

        // Compare the year and day of the year for both dates
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardTransactionResultBean item) {

        helper.setText(R.id.tv_time, TimeUtils.millis2String(TimeUtils.string2Millis(item.getCreatedat()), "yyyy/MM/dd HH:mm:ss"));
        StringBuffer stringBuffer = new StringBuffer();
        helper.setText(R.id.exchangeDate, TimeUtils.millis2String(TimeUtils.string2Millis(item.getCreatedat()), "yyyy/MM/dd"));
        boolean isShow = false;
        // Position 0 has no predecessor, so isShow stays false and the first row always shows its
        // date header.
        int position = getItemPosition(item);

        if (position != 0) {
            CardTransactionResultBean cardTransactionResultBean = getItem(position - 1);
            isShow = isSameDay(TimeUtils.string2Millis(cardTransactionResultBean.getCreatedat()), TimeUtils.string2Millis(item.getCreatedat()));


        }
        // setGone hides a view when its flag is true, so a same-day record loses both the header
        // and its divider; both are set on every bind, so a reused row never keeps the previous
        // row's visibility.
        helper.setGone(R.id.exchangeDate, isShow);
        helper.setGone(R.id.line, isShow);


        helper.setText(R.id.tv_amount, stringBuffer.append(item.getAmount()).append(" ").append(item.getCurrency()).toString());

        // Status strings match ignoring case: "2" and "3" each get their own colour, and any other
        // value, including null or empty, gets the grey colour; the label text comes from
        // getStatusstr in every branch.
        if (ObjectUtils.isNotEmpty(item.getStatus()) && item.getStatus().equalsIgnoreCase("2")) {
            helper.setText(R.id.tv_status, item.getStatusstr());
            helper.setTextColor(R.id.tv_status, ColorUtils.getColor(R.color.color_0E55E0));
        }else if(ObjectUtils.isNotEmpty(item.getStatus()) && item.getStatus().equalsIgnoreCase("3")){
            helper.setText(R.id.tv_status, item.getStatusstr());
            helper.setTextColor(R.id.tv_status, ColorUtils.getColor(R.color.color_red_e02));
        } else {
            helper.setText(R.id.tv_status, item.getStatusstr());
            helper.setTextColor(R.id.tv_status, ColorUtils.getColor(R.color.color_B5B5B5));
        }
    }
}
