// Stand-in for PictureSelector (not served by Maven Central): only the members this app calls.
package com.luck.picture.lib.interfaces;

import android.view.View;

/** Animates a grid cell when it is checked or unchecked. */
public interface OnGridItemSelectAnimListener {
    void onSelectItemAnim(View view, boolean isSelected);
}
