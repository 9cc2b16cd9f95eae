/*
 * Image span that can centre its drawable on the text line: with vertical alignment -100, draw()
 * places the drawable's bounds height midway between the font's top and bottom, and any other
 * alignment uses ImageSpan's drawing. getSize() can report the bounds' right edge as the width,
 * and a positive scaleFactor replaces the width with a multiple of one character's measured width.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    private int size;
    private float scaleFactor = -1;
    private boolean useBoundsWidth = false;

    public CenteredImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    public void setUseBoundsWidth(boolean useBoundsWidth) {
        this.useBoundsWidth = useBoundsWidth;
    }

    @Override
    public void draw(
            Canvas canvas,
            CharSequence text,
            int start,
            int end,
            float x,
            int top,
            int y,
            int bottom,
            Paint paint) {

        // 对齐方式为 -100 时按字体度量垂直居中绘制
        if (mVerticalAlignment == -100) {
            Drawable drawable = getDrawable();
            canvas.save();

            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Example: baseline y 100, fm.top -30 and fm.bottom 8 (38 tall) with a 20-pixel
            // drawable give 100 - 30 + (38 - 20) / 2 = 79, so the drawable spans 79 to 99, centred
            // on 89 like the line.
            int transY = y + fm.top + (fm.bottom - fm.top - (drawable.getBounds().bottom - drawable.getBounds().top)) / 2;

            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
        }
    }

    @Override
    public int getSize(Paint pain, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The bounds' right edge equals the width only when the bounds start at left 0.
        size = useBoundsWidth ? getDrawable().getBounds().right : super.getSize(pain, text, start, end, fm);

        // 按字宽的倍数强行指定大小
        if (scaleFactor > 0) {
            float w = pain.measureText("子");
            size = (int) (w * scaleFactor);
        }
        return size;
    }
}
