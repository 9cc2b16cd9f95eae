package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Pop-up window with a life cycle: initPopup runs onStart (where subclasses set size, flags and
 * content), then onViewCreated with the content view; a dismiss runs onStop.
 */
public abstract class BasePopupWindow extends PopupWindow {

    protected BasePopupWindow(Context context) {
        super(context);
        setOnDismissListener(this::onStop);
    }

    public void onStart() {
    }

    public void onViewCreated(View contentView) {
    }

    public void onStop() {
    }

    /**
     * Builds the window once: onStart, then onViewCreated if onStart set a content view.
     */
    public void initPopup() {
        onStart();
        View contentView = getContentView();
        if (contentView != null) {
            onViewCreated(contentView);
        }
    }

    /**
     * A cancelable window takes focus, so the back key and outside touches close it.
     */
    public void setCancelable(boolean cancelable) {
        setFocusable(cancelable);
    }

    public void setAnimStyle(int animationStyle) {
        setAnimationStyle(animationStyle);
    }

    public void applyAnimationStyle(int animationStyle) {
        setAnimationStyle(animationStyle);
    }

    public void showAt(View parent, int gravity, int x, int y) {
        showAtLocation(parent, gravity, x, y);
    }
}
