package app.jsbridge;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Black full-screen layer that holds a web page's custom view (a video shown full screen); it takes
 * every touch so that the page below does not get it.
 */
public class FullscreenContainer extends FrameLayout {

    public FullscreenContainer(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
