/*
 * Template for popups: onStart applies shared defaults (wrap width, full height, cancelable, slide
 * animation, outside touch) and then calls inflateContent, so any size a subclass sets there
 * replaces the defaults. bindViews receives the content view from onViewCreated.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dalrevel.cn.R;

public abstract class BasePopWindow extends BasePopupWindow {

    protected abstract void inflateContent();

    protected abstract void bindViews(View view);

    protected BasePopWindow(Context context) {
        super(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(true);
        setAnimStyle(R.style.dialogSlideAnim);
        setOutsideTouchable(true);
        inflateContent();
    }

    @Override
    public void onViewCreated(View contentView) {
        bindViews(contentView);
    }

    @Override
    public void onStop() {

    }
}
