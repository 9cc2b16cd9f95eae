/*
 * Draws a horizontal bar whose filled width is the progress percentage of the view's width,
 * painted with a left-to-right gradient between two colours. The activity calls reset when a page
 * starts and setWebProgress as loading advances; reaching 100 sets the view to GONE and the next
 * reset shows it again. The gradient shader is built lazily in onDraw and dropped whenever the
 * colours or the size change, so it always spans the current width.
 */
package com.dalrevel.cn.mvp.ui.tencentx5.config;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin bar over a web page showing its load progress (0..100) in a gradient of two colours; it
 * hides itself when the page has loaded.
 */
public class WebProgress extends View {

    /**
     * Height used when the layout does not fix one; converted to pixels in onMeasure.
     */
    private static final int DEFAULT_HEIGHT_DP = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int startColor = 0xFF4442FE;
    private int endColor = 0xFF4442FE;
    private int progress;

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        // Dropping the shader makes the next onDraw build a gradient with the new colours.
        paint.setShader(null);
        invalidate();
    }

    public void setColor(int color) {
        setColors(color, color);
    }

    /** Back to an empty, visible bar. */
    public void reset() {
        progress = 0;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void setWebProgress(int newProgress) {
        // Clamps to 0..100, e.g. 140 becomes 100 and -5 becomes 0.
        progress = Math.max(0, Math.min(100, newProgress));
        // A finished load hides the bar entirely (GONE, taking no space).
        if (progress >= 100) {
            hide();
        } else {
            setVisibility(VISIBLE);
            invalidate();
        }
    }

    public int getWebProgress() {
        return progress;
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // dp to px, rounded: at density 2.75, 3 dp gives 8.25 + 0.5, truncated to 8 px;
        // resolveSize still honours an exact height from the layout.
        int height = (int) (DEFAULT_HEIGHT_DP * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient spans the full width, so a size change needs a new one.
        paint.setShader(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer math, e.g. width 1080 at 37 percent gives 399 px; at 0 percent nothing is drawn.
        int width = getWidth() * progress / 100;
        if (width <= 0) {
            return;
        }
        // The gradient runs over the whole view width, so a partly filled bar shows only the start
        // of the gradient.
        if (paint.getShader() == null) {
            paint.setShader(new LinearGradient(0, 0, getWidth(), 0, startColor, endColor, Shader.TileMode.CLAMP));
        }
        canvas.drawRect(0, 0, width, getHeight(), paint);
    }
}
