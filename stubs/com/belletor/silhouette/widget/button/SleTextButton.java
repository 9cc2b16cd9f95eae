// Stand-in for the com.belletor.silhouette widgets (not served by Maven Central): only the members this app calls.
package com.belletor.silhouette.widget.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A clickable text view; the app only sets its text and visibility. */
public class SleTextButton extends AppCompatTextView {
    public SleTextButton(Context context) {
        super(context);
        setClickable(true);
    }

    public SleTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public SleTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }
}
