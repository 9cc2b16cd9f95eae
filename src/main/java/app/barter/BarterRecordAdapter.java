/*
 * Binds swap records into rows: each row gets signed amount and price, its creation time without
 * the year, an optional arrival time, and one status label chosen by viewMode, recordType and
 * status. A year-and-month header appears on the first row and on any row whose isSameMonth check
 * against the previous row is false. isSameMonth parses both times as yyyy-MM-dd HH:mm:ss and
 * compares year and month in the default calendar. Every status branch sets each of the five
 * labels and the cancel button explicitly, so a recycled row keeps no label from its previous
 * item.
 */
package app.barter;

import android.annotation.SuppressLint;
import android.content.res.Resources;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrevel.cn.mvp.model.entity.barter.BarterRecord;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.dalrevel.cn.R;

public class BarterRecordAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<BarterRecord, BaseViewHolder> {
    /**
     * A recordType of 0 gives the amount "+" and the price "-"; any other value does the reverse.
     * It also picks which status mapping applies below.
     */
    private final int recordType;
    /**
     * A viewMode of 0 selects the first status mapping; any other value selects the second.
     */
    private final int viewMode;

    public BarterRecordAdapter(List<BarterRecord> data, int recordType, int viewMode) {
        super(R.layout.barter_record_item, data);
        this.recordType = recordType;
        this.viewMode = viewMode;
        // Registers these three views so that taps on them reach the adapter's item-child click
        // listener.
        addChildClickViewIds(R.id.cancelSell, R.id.layoutAmount, R.id.layoutPrice);
    }

    /**
     * Returns true only when both strings parse and share the same year and month. A
     * ParseException on either string leaves the result false, which makes convert show the
     * header. Two times in the same month number but in different years give false.
     */
    @SuppressLint("SimpleDateFormat")
    public static boolean isSameMonth(String time1, String time2) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        boolean sameMonth = false;
        try {
            Date date1 = format.parse(time1);
            Date date2 = format.parse(time2);
            Calendar calendar1 = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();
            calendar1.setTime(date1);
            calendar2.setTime(date2);
            sameMonth = calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sameMonth;
    }

    /**
     * Hides all five state labels and the cancelSell button; the switches use it for any status
     * that no case matches.
     */
    private static void hideStates(BaseViewHolder helper) {
        helper.setGone(R.id.stateForSale, true);
        helper.setGone(R.id.stateSold, true);
        helper.setGone(R.id.stateAlreadyReceived, true);
        helper.setGone(R.id.stateNotReceived, true);
        helper.setGone(R.id.stateCancle, true);
        helper.setGone(R.id.cancelSell, true);
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    protected void convert(BaseViewHolder helper, BarterRecord item) {
        // Three patterns: the stored createtime layout, the year-and-month header label, and
        // month-day time for the row's own timestamp.
        DateFormat dForm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat monthFormat = new SimpleDateFormat("yyyy年M月");
        DateFormat monthDayHMS = new SimpleDateFormat("MM-dd HH:mm:ss");
        Resources res = getContext().getResources();
        // The position is looked up so the previous item can be compared; position 0 has no
        // predecessor, so its header is always shown.
        int position = getItemPosition(item);
        boolean isSameMonth = true;
        if (position != 0) {
            isSameMonth = isSameMonth(getItem(position - 1).getCreatetime(), item.getCreatetime());
            if (!isSameMonth) {
                try {
                    Date monthDate = dForm.parse(item.getCreatetime());
                    String monthText = monthFormat.format(monthDate);
                    helper.setText(R.id.swapTime, monthText);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // Applies in both outcomes, so a recycled row that showed a header loses it when the
            // month matches the row before.
            helper.setGone(R.id.swapTime, isSameMonth);
        } else {
            helper.setGone(R.id.swapTime, false);
            try {
                Date monthDate = dForm.parse(item.getCreatetime());
                String monthText = monthFormat.format(monthDate);
                helper.setText(R.id.swapTime, monthText);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        String swapSymbol = "-";
        String gold = "+";
        if (recordType == 0) {
            swapSymbol = "+";
            gold = "-";
        }
        // With recordType 0, num 5, price 10 and purse type text "X", the row shows "+5" and
        // "-10X"; any other recordType shows "-5" and "+10X".
        helper.setText(R.id.swapAmount, swapSymbol + item.getNum())
                .setText(R.id.tztype, item.getTztypeidstr());
        helper.setText(R.id.price, gold + item.getPrice() + item.getPursetypestr());
        try {
            // Drops the year, so a createtime stored as yyyy-MM-dd HH:mm:ss is shown as MM-dd
            // HH:mm:ss.
            Date monthDay = dForm.parse(item.getCreatetime());
            String formatMonth = monthDayHMS.format(monthDay);
            helper.setText(R.id.createtime, formatMonth);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // arrivaltime is written only when ObjectUtils.isNotEmpty holds, and otherwise it is cleared.
        if (ObjectUtils.isNotEmpty(item.getReleasetime())) {
            helper.setText(R.id.arrivaltime, res.getString(R.string.time_of_arrival, item.getReleasetime()));
        } else {
            helper.setText(R.id.arrivaltime, "");
        }
        // The amount and price expansion views show only when truenum or trueprice is non-zero.
        helper.setGone(R.id.expandAmount, item.getTruenum() == 0);
        helper.setGone(R.id.expandPrice, item.getTrueprice() == 0);
        if (viewMode == 0) {
            // For recordType 0 in viewMode 0, the received label always shows statusstr whatever
            // the status, and all other labels and the cancel button are hidden.
            if (recordType == 0) {
                helper.setGone(R.id.stateAlreadyReceived, false);
                helper.setText(R.id.stateAlreadyReceived, item.getStatusstr());
                helper.setGone(R.id.stateSold, true);
                helper.setGone(R.id.stateForSale, true);
                helper.setGone(R.id.cancelSell, true);
                helper.setGone(R.id.stateNotReceived, true);
                helper.setGone(R.id.stateCancle, true);
            } else {
                // Only 0, 2 and -1 show a label here, whereas in the other viewMode status 1
                // shares the sold label with 2.
                switch (item.getStatus()) {
                    default:
                        hideStates(helper);
                        break;
                    // Status 0 is the only case in this mapping that shows the cancelSell button
                    // next to the for-sale label.
                    case 0:
                        helper.setGone(R.id.stateForSale, false);
                        helper.setText(R.id.stateForSale, item.getStatusstr());
                        helper.setGone(R.id.stateNotReceived, true);
                        helper.setGone(R.id.cancelSell, false);
                        helper.setGone(R.id.stateSold, true);
                        helper.setGone(R.id.stateAlreadyReceived, true);
                        helper.setGone(R.id.stateCancle, true);
                        break;
                    case 2:
                        helper.setGone(R.id.stateSold, false);
                        helper.setText(R.id.stateSold, item.getStatusstr());
                        helper.setGone(R.id.stateNotReceived, true);
                        helper.setGone(R.id.stateForSale, true);
                        helper.setGone(R.id.cancelSell, true);
                        helper.setGone(R.id.stateAlreadyReceived, true);
                        helper.setGone(R.id.stateCancle, true);
                        break;
                    // Status -1 shows the cancelled label in all three switch blocks.
                    case -1:
                        helper.setGone(R.id.stateCancle, false);
                        helper.setText(R.id.stateCancle, item.getStatusstr());
                        helper.setGone(R.id.stateSold, true);
                        helper.setGone(R.id.stateForSale, true);
                        helper.setGone(R.id.cancelSell, true);
                        helper.setGone(R.id.stateAlreadyReceived, true);
                        helper.setGone(R.id.stateNotReceived, true);
                        break;
                }
            }
        } else {
            // Any recordType other than 0 uses the sell-side mapping; the else branch handles
            // recordType 0.
            if (recordType != 0) {
                switch (item.getStatus()) {
                    default:
                        hideStates(helper);
                        break;
                    // Matches the viewMode 0 mapping for status 0: the for-sale label plus
                    // cancelSell.
                    case 0:
                        helper.setGone(R.id.stateForSale, false);
                        helper.setText(R.id.stateForSale, item.getStatusstr());
                        helper.setGone(R.id.cancelSell, false);
                        helper.setGone(R.id.stateSold, true);
                        helper.setGone(R.id.stateAlreadyReceived, true);
                        helper.setGone(R.id.stateNotReceived, true);
                        helper.setGone(R.id.stateCancle, true);
                        break;
                    // Statuses 1 and 2 fall through to the same sold label.
                    case 1:
                    case 2:
                        helper.setGone(R.id.stateSold, false);
                        helper.setText(R.id.stateSold, item.getStatusstr());
                        helper.setGone(R.id.stateForSale, true);
                        helper.setGone(R.id.cancelSell, true);
                        helper.setGone(R.id.stateAlreadyReceived, true);
                        helper.setGone(R.id.stateNotReceived, true);
                        helper.setGone(R.id.stateCancle, true);
                        break;
                    case -1:
                        helper.setGone(R.id.stateCancle, false);
                        helper.setText(R.id.stateCancle, item.getStatusstr());
                        helper.setGone(R.id.stateSold, true);
                        helper.setGone(R.id.stateForSale, true);
                        helper.setGone(R.id.cancelSell, true);
                        helper.setGone(R.id.stateAlreadyReceived, true);
                        helper.setGone(R.id.stateNotReceived, true);
                        break;
                }
            } else {
                // For recordType 0 here, 1 shows not received, 2 shows received and -1 shows
                // cancelled, while any other status shows no label.
                switch (item.getStatus()) {
                    default:
                        hideStates(helper);
                        break;
                    case 1:
                        helper.setGone(R.id.stateNotReceived, false);
                        helper.setText(R.id.stateNotReceived, item.getStatusstr());
                        helper.setGone(R.id.cancelSell, true);
                        helper.setGone(R.id.stateSold, true);
                        helper.setGone(R.id.stateForSale, true);
                        helper.setGone(R.id.stateAlreadyReceived, true);
                        helper.setGone(R.id.stateCancle, true);
                        break;
                    case 2:
                        helper.setGone(R.id.stateAlreadyReceived, false);
                        helper.setText(R.id.stateAlreadyReceived, item.getStatusstr());
                        helper.setGone(R.id.stateForSale, true);
                        helper.setGone(R.id.stateNotReceived, true);
                        helper.setGone(R.id.cancelSell, true);
                        helper.setGone(R.id.stateSold, true);
                        helper.setGone(R.id.stateCancle, true);
                        break;
                    case -1:
                        helper.setGone(R.id.stateCancle, false);
                        helper.setText(R.id.stateCancle, item.getStatusstr());
                        helper.setGone(R.id.stateSold, true);
                        helper.setGone(R.id.stateForSale, true);
                        helper.setGone(R.id.cancelSell, true);
                        helper.setGone(R.id.stateAlreadyReceived, true);
                        helper.setGone(R.id.stateNotReceived, true);
                        break;
                }
            }
        }
    }


}
