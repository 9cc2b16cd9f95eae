package dialog;

import android.content.Context;

import app.dialog2.DatePickerDialog;
import callback.FilterCallback;

/** The date range picker of a token's history filter, taking its listener as a FilterCallback. */
public class TokenFilterDialog extends DatePickerDialog {

    public TokenFilterDialog(Context context, CloseCallback closeCallback) {
        super(context, closeCallback);
    }

    /** Sets the listener of the next confirmed range and shows the picker. */
    public void showWithCallback(FilterCallback callback) {
        setOnDateSelectListener(callback::onFilter);
    }
}
