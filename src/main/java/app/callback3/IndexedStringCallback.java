/*
 * Delivers a selected string together with its list position.
 */
package app.callback3;

public interface IndexedStringCallback {
    void onItemSelected(int position, String selectedItem);
}
