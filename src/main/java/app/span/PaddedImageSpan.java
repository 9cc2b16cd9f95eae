/*
 * Adds horizontal padding and an optional vertical shift around a CenteredImageSpan: draw() shifts
 * the canvas by verticalOffset and starts the image leftPadding pixels further right, and
 * getSize() widens the reported width by both paddings.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class PaddedImageSpan extends CenteredImageSpan {
    private int leftPadding;
    private int rightPadding;
    private int verticalOffset = 0;

    public PaddedImageSpan(Drawable drawable, int verticalAlignment, int leftPadding, int rightPadding) {
        super(drawable, verticalAlignment);
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
    }

    public PaddedImageSpan(Drawable drawable, int verticalAlignment, int leftPadding, int rightPadding, int verticalOffset) {
        this(drawable, verticalAlignment, leftPadding, rightPadding);
        this.verticalOffset = verticalOffset;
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

        // save and restore keep the vertical shift to this span, so later drawing on the same
        // canvas is not moved.
        canvas.save();
        canvas.translate(0, verticalOffset);
        super.draw(canvas, text, start, end, x + leftPadding, top, y, bottom, paint);
        canvas.restore();
    }

    @Override
    public int getSize(Paint pain, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {

        if (leftPadding == 0 && rightPadding == 0) {
            return super.getSize(pain, text, start, end, fm);
        }

        // The parent still runs so it can fill the font metrics in fm; its width is discarded in
        // favour of the intrinsic width plus paddings, e.g. 24 + 4 + 6 = 34.
        super.getSize(pain, text, start, end, fm);

        return getDrawable().getIntrinsicWidth() + leftPadding + rightPadding;
    }
}
