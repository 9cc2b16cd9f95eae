package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ToastUtils;

import java.util.Calendar;
import java.util.Locale;

import app.callback.DateSelectListener;

import com.dalrevel.cn.R;

/**
 * Picks a custom date range (start and end day) for the time frame dialog. Confirm hands the range
 * to the DateSelectListener and reports true to the close callback; cancel reports false, which
 * the callers take as "close the time frame dialog as well". A start after the end is refused.
 */
public class DatePickerDialog extends Dialog {

    /** Told how the picker closed: true after a range was picked, false when it was cancelled. */
    public interface CloseCallback {
        void onClose(boolean picked);
    }

    private final CloseCallback closeCallback;
    private final DatePicker startPicker;
    private final DatePicker endPicker;
    private DateSelectListener listener;

    public DatePickerDialog(Context context, CloseCallback closeCallback) {
        super(context);
        this.closeCallback = closeCallback;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        startPicker = new DatePicker(context);
        endPicker = new DatePicker(context);
        Calendar now = Calendar.getInstance();
        startPicker.setMaxDate(now.getTimeInMillis());
        endPicker.setMaxDate(now.getTimeInMillis());
        root.addView(startPicker);
        root.addView(endPicker);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText(R.string.str_cancel);
        cancel.setOnClickListener(v -> close(false));
        Button confirm = new Button(context);
        confirm.setText(R.string.str_confirm);
        confirm.setOnClickListener(v -> confirm());
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        setCanceledOnTouchOutside(false);
        setOnCancelListener(d -> {
            if (closeCallback != null) {
                closeCallback.onClose(false);
            }
        });
    }

    /** Sets the listener of the next confirmed range and shows the picker. */
    public void setOnDateSelectListener(DateSelectListener listener) {
        this.listener = listener;
        show();
    }

    /** Start and end day as picked (year, month from 1, day). */
    public int[] getPickedDates() {
        return new int[]{startPicker.getYear(), startPicker.getMonth() + 1, startPicker.getDayOfMonth(),
                endPicker.getYear(), endPicker.getMonth() + 1, endPicker.getDayOfMonth()};
    }

    /** Sets both pickers (months counted from 1). */
    public void setPickedDates(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        startPicker.updateDate(startYear, startMonth - 1, startDay);
        endPicker.updateDate(endYear, endMonth - 1, endDay);
    }

    private void confirm() {
        int[] d = getPickedDates();
        String start = format(d[0], d[1], d[2]);
        String end = format(d[3], d[4], d[5]);
        // "yyyy-MM-dd" strings compare in date order.
        if (start.compareTo(end) > 0) {
            ToastUtils.showShort(R.string.select_time_slot);
            return;
        }
        if (listener != null) {
            listener.onDateSelected(start, end, d[0], d[1], d[2], d[3], d[4], d[5]);
        }
        close(true);
    }

    private void close(boolean picked) {
        dismiss();
        if (closeCallback != null) {
            closeCallback.onClose(picked);
        }
    }

    private static String format(int year, int month, int day) {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }
}
