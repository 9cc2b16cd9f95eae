/*
 * Hides the soft keyboard for a view through the InputMethodManager system service.
 */
package app.util2;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * View helpers.
 */
public class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Hides the soft keyboard shown for the given view.
     */
    public static void hideKeyboard(Context context, View view) {
        // A null context or view does nothing, so callers need not check.
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
