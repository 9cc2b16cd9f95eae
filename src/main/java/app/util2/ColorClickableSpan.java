/*
 * Clickable span whose click does nothing and whose only effect is to recolor the text in its
 * range.
 */
package app.util2;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ColorClickableSpan extends ClickableSpan {
    private final int color;
    private final int value;

    public ColorClickableSpan(int color, int value) {
        this.color = color;
        this.value = value;
    }

    @Override
    public void onClick(View widget) {}

    @Override
    public void updateDrawState(TextPaint ds) {
        // A color of zero keeps the paint's current color. Any other value goes through
        // ColorUtils.getColor, which resolves it as a color resource id.
        if (color != 0) {
            ds.setColor(com.blankj.utilcode.util.ColorUtils.getColor(color));
        }
    }
}
