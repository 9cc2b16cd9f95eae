// Stand-in for PictureSelector (not served by Maven Central): only the members this app calls.
package com.luck.picture.lib.interfaces;

import android.content.Context;

/** Gives a layout to use instead of a picker screen's own; 0 keeps the picker's own. */
public interface OnInjectLayoutResourceListener {
    int getLayoutResourceId(Context context, int resourceSource);
}
