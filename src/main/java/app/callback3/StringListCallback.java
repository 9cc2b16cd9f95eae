/*
 * Delivers the selected strings together with a destination address string.
 */
package app.callback3;

import java.util.List;

public interface StringListCallback {
    void onStringsSelected(List<String> selectedStrings, String toAddress);
}
