package app.util2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field to a valid number as the user types: at most maxIntegerDigits digits
 * before the point and decimals digits after it (no point at all when decimals is 0); a leading
 * point becomes "0." and a leading zero is not followed by further digits. Subclasses override
 * afterTextChanged and call super first, so they see the corrected text.
 */
public class AmountTextWatcher implements TextWatcher {

    private final EditText editText;
    private final int maxIntegerDigits;
    private final int decimals;

    public AmountTextWatcher(EditText editText, int maxIntegerDigits, int decimals) {
        this.editText = editText;
        this.maxIntegerDigits = maxIntegerDigits;
        this.decimals = Math.max(decimals, 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String fixed = fix(text);
        if (!fixed.equals(text)) {
            // Replacing the text calls this watcher again; the fixed text is left as it is then.
            s.replace(0, s.length(), fixed);
            if (editText != null && editText.getText() == s) {
                editText.setSelection(s.length());
            }
        }
    }

    private String fix(String text) {
        if (text.isEmpty()) {
            return text;
        }
        if (text.startsWith(".")) {
            text = "0" + text;
        }
        int point = text.indexOf('.');
        String integer = point < 0 ? text : text.substring(0, point);
        String fraction = point < 0 ? null : text.substring(point + 1).replace(".", "");
        while (integer.length() > 1 && integer.charAt(0) == '0') {
            integer = integer.substring(1);
        }
        if (integer.length() > maxIntegerDigits) {
            integer = integer.substring(0, maxIntegerDigits);
        }
        if (fraction == null || decimals == 0) {
            return integer;
        }
        if (fraction.length() > decimals) {
            fraction = fraction.substring(0, decimals);
        }
        return integer + "." + fraction;
    }
}
