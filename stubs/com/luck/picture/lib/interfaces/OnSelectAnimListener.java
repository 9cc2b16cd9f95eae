// Stand-in for PictureSelector (not served by Maven Central): only the members this app calls.
package com.luck.picture.lib.interfaces;

import android.view.View;

/** Animates the select mark; returns the animation's length in milliseconds. */
public interface OnSelectAnimListener {
    long onSelectAnim(View view);
}
