// Stand-in for the com.belletor.silhouette widgets (not served by Maven Central): only the members this app calls.
package com.belletor.silhouette.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A plain FrameLayout; the app only uses the View API on it. */
public class SleFrameLayout extends FrameLayout {
    public SleFrameLayout(Context context) {
        super(context);
    }

    public SleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
