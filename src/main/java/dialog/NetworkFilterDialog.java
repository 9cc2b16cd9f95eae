package dialog;

import android.content.Context;

import app.dialog2.DatePickerDialog;
import listener.FilterCallback;

/** The date range picker of the wallet tab's history filter, taking its listener as a FilterCallback. */
public class NetworkFilterDialog extends DatePickerDialog {

    public NetworkFilterDialog(Context context, CloseCallback closeCallback) {
        super(context, closeCallback);
    }

    /** Sets the listener of the next confirmed range and shows the picker. */
    public void setOnFilterListener(FilterCallback callback) {
        setOnDateSelectListener(callback::onFilterSelected);
    }
}
