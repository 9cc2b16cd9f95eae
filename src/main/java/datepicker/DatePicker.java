package datepicker;

import android.app.Activity;
import android.app.DatePickerDialog;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.Locale;

import datepick.DatePickListener;

/**
 * A date picker dialog over the top activity: DatePicker.builder().setDate(...).setListener(...)
 * .show(). Dates go in and come out with a 1-based month; the listener also gets the date as
 * yyyy-MM-dd text. Nothing is reported when the dialog is cancelled.
 */
public final class DatePicker {

    private boolean cancelable = true;
    private int year;
    private int month;
    private int day;
    private DatePickListener listener;

    private DatePicker() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        year = now.get(java.util.Calendar.YEAR);
        month = now.get(java.util.Calendar.MONTH) + 1;
        day = now.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public static DatePicker builder() {
        return new DatePicker();
    }

    public DatePicker setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** The date shown first; month is 1-based. */
    public DatePicker setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        return this;
    }

    public DatePicker setListener(DatePickListener listener) {
        this.listener = listener;
        return this;
    }

    public DatePickerDialog show() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return null;
        }
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, y, zeroBasedMonth, d) -> {
            if (listener != null) {
                int m = zeroBasedMonth + 1;
                listener.onDateSelected(String.format(Locale.US, "%04d-%02d-%02d", y, m, d), y, m, d);
            }
        }, year, Math.max(0, month - 1), day);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }
}
