package dialog;

import android.content.Context;

import app.dialog2.DatePickerDialog;
import filter.FilterCallback;

/** The date range picker of a purse's history filter, taking its listener as a FilterCallback. */
public class FilterDialog extends DatePickerDialog {

    public FilterDialog(Context context, CloseCallback closeCallback) {
        super(context, closeCallback);
    }

    /** Sets the listener of the next confirmed range and shows the picker. */
    public void setFilterCallback(FilterCallback callback) {
        setOnDateSelectListener(callback::onFilterChanged);
    }
}
