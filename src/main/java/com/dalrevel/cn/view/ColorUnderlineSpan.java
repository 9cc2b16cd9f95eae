/*
 * Abstract clickable span: subclasses supply onClick, and every time the text is drawn it is
 * painted in the constructor's color and underlined.
 */
package com.dalrevel.cn.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class ColorUnderlineSpan extends ClickableSpan {

    private int color;

    public ColorUnderlineSpan(int color){
        this.color = color;
    }
    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The color is applied after super.updateDrawState, so it replaces the link color that the
        // base class sets on the paint.
        ds.setColor(color);
        ds.setUnderlineText(true);
    }
}
