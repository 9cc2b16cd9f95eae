// Stand-in for Android-PickerView (not served by Maven Central): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** The chosen index in each column (-1 for a column not shown), and the view confirmed from. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
