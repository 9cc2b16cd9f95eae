// Stand-in for the com.belletor.silhouette widgets (not served by Maven Central): only the members this app calls.
package com.belletor.silhouette.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A plain RelativeLayout; the app only uses the View API on it. */
public class SleRelativeLayout extends RelativeLayout {
    public SleRelativeLayout(Context context) {
        super(context);
    }

    public SleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
