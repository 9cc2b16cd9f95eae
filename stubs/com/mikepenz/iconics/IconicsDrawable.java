// Stand-in for Iconics (not served by Maven Central): only the members this app calls.
package com.mikepenz.iconics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.mikepenz.iconics.typeface.IIcon;

/**
 * An icon as a drawable: a filled background circle behind the icon's glyph. No icon font ships
 * here, so the glyph is drawn as a plain figure (head and shoulders, as the app's person icon).
 */
public class IconicsDrawable extends Drawable {
    private final Context context;
    private final IIcon icon;
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int sizePx = -1;
    private int paddingPx;

    public IconicsDrawable(Context context, IIcon icon) {
        this.context = context;
        this.icon = icon;
        iconPaint.setColor(0xFF000000);
        backgroundPaint.setColor(0);
    }

    public IconicsDrawable colorRes(int colorRes) {
        iconPaint.setColor(ContextCompat.getColor(context, colorRes));
        invalidateSelf();
        return this;
    }

    public IconicsDrawable backgroundColorRes(int colorRes) {
        backgroundPaint.setColor(ContextCompat.getColor(context, colorRes));
        invalidateSelf();
        return this;
    }

    public IconicsDrawable sizeDp(int sizeDp) {
        sizePx = dp(sizeDp);
        setBounds(0, 0, sizePx, sizePx);
        invalidateSelf();
        return this;
    }

    public IconicsDrawable paddingDp(int paddingDp) {
        paddingPx = dp(paddingDp);
        invalidateSelf();
        return this;
    }

    private int dp(int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getIntrinsicWidth() {
        return sizePx;
    }

    @Override
    public int getIntrinsicHeight() {
        return sizePx;
    }

    @Override
    public void draw(Canvas canvas) {
        RectF b = new RectF(getBounds());
        if (b.isEmpty()) {
            return;
        }
        if (backgroundPaint.getAlpha() != 0) {
            canvas.drawOval(b, backgroundPaint);
        }
        b.inset(paddingPx, paddingPx);
        float w = b.width();
        float h = b.height();
        // Whatever icon was passed in, this stub draws the same head-and-shoulders figure, unlike
        // Iconics, which draws that icon's glyph from its icon font.
        canvas.drawCircle(b.centerX(), b.top + h * 0.3f, Math.min(w, h) * 0.2f, iconPaint);
        canvas.drawArc(new RectF(b.left + w * 0.15f, b.top + h * 0.55f, b.right - w * 0.15f, b.bottom + h * 0.45f),
                180, 180, true, iconPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        iconPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        iconPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
