// Stand-in for BlockiesIconView (not served by Maven Central): only the members this app calls.
package com.nikhiljain.blockiesview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round identicon of an address: the seed picks three colours and a left-right mirrored
 * 8 x 8 pattern, so one address always shows the same picture and different ones differ.
 */
public class BlockiesIconView extends View {
    private static final int SIZE = 8;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private int[] cells;
    private int background;
    private int foreground;
    private int spot;

    public BlockiesIconView(Context context) {
        super(context);
    }

    public BlockiesIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockiesIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSeed(String seed) {
        String s = seed == null ? "" : seed.trim().toLowerCase(java.util.Locale.ROOT);
        // This stub hashes the seed and draws from its own 64-bit xorshift generator rather than
        // the blockies generator, so an address gets a different picture here than it does in the
        // library.
        long state = 0xcbf29ce484222325L;
        for (int i = 0; i < s.length(); i++) {
            state ^= s.charAt(i);
            state *= 0x100000001b3L;
        }
        if (state == 0) {
            state = 0x9E3779B97F4A7C15L;
        }
        long[] rng = {state};
        foreground = color(rng);
        background = color(rng);
        spot = color(rng);
        cells = new int[SIZE * SIZE];
        int half = SIZE / 2;
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < half; x++) {
                // 0 = background, 1 = foreground, 2 = spot (about 43%, 43%, 14%)
                int v = (int) Math.floor(next(rng) * 2.3);
                cells[y * SIZE + x] = v;
                cells[y * SIZE + (SIZE - 1 - x)] = v;
            }
        }
        invalidate();
    }

    private static double next(long[] rng) {
        long x = rng[0];
        x ^= x << 13;
        x ^= x >>> 7;
        x ^= x << 17;
        rng[0] = x;
        return (x >>> 11) * 0x1.0p-53;
    }

    private static int color(long[] rng) {
        float hue = (float) (next(rng) * 360.0);
        float sat = (float) (0.4 + next(rng) * 0.6);
        float val = (float) (0.45 + next(rng) * 0.5);
        return Color.HSVToColor(new float[]{hue, sat, val});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cells == null) {
            return;
        }
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float side = Math.min(w, h);
        float left = getPaddingLeft() + (w - side) / 2f;
        float top = getPaddingTop() + (h - side) / 2f;
        float cell = side / SIZE;
        canvas.save();
        clip.reset();
        clip.addCircle(left + side / 2f, top + side / 2f, side / 2f, Path.Direction.CW);
        canvas.clipPath(clip);
        paint.setColor(background);
        canvas.drawRect(left, top, left + side, top + side, paint);
        for (int i = 0; i < cells.length; i++) {
            if (cells[i] == 0) {
                continue;
            }
            paint.setColor(cells[i] == 1 ? foreground : spot);
            float cx = left + (i % SIZE) * cell;
            float cy = top + (i / SIZE) * cell;
            canvas.drawRect(cx, cy, cx + cell, cy + cell, paint);
        }
        canvas.restore();
    }
}
