/*
 * Draws three concentric rings and a line from the centre that rotates while scanning is on.
 * startScan posts a runnable that advances the angle, redraws and reposts itself every frame.
 * stopScan and detaching from the window clear the flag and remove the runnable, which ends the
 * loop. The angle is kept across stops, so a restart continues from where the line stopped.
 */
package com.dalrevel.cn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Radar shown while the app scans for hardware wallets over Bluetooth: rings with a sweeping line
 * that turns while the scan runs. The link screen calls startScan() when the scan starts and
 * stopScan() when it stops.
 */
public class RadarScanView extends View {

    /** Degrees the sweep turns per frame. */
    private static final float STEP_DEGREES = 3f;
    /**
     * About 60 frames a second; at 3 degrees a frame a full turn takes 120 frames, roughly 1.9 s.
     */
    private static final long FRAME_MS = 16L;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float angle;
    private boolean scanning;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick already queued when scanning stopped does nothing and does not repost, ending
            // the loop.
            if (!scanning) {
                return;
            }
            // The modulo keeps the angle within 0..360 however long the scan runs.
            angle = (angle + STEP_DEGREES) % 360f;
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public RadarScanView(Context context) {
        this(context, null);
    }

    public RadarScanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2f);
        // The ring colour is the sweep colour with low alpha.
        ringPaint.setColor(Color.parseColor("#33526CFF"));
        sweepPaint.setStrokeWidth(4f);
        sweepPaint.setColor(Color.parseColor("#526CFF"));
    }

    /** Starts the sweep. */
    public void startScan() {
        // Repeated starts are ignored, so only one tick chain ever runs.
        if (scanning) {
            return;
        }
        scanning = true;
        removeCallbacks(tick);
        post(tick);
    }

    /** Stops the sweep. */
    public void stopScan() {
        scanning = false;
        removeCallbacks(tick);
    }

    public boolean isScanning() {
        return scanning;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so no runnable stays posted after the view leaves the window.
        stopScan();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the smaller side minus the stroke width keeps the outer ring inside the view; e.g.
        // 300 x 200 gives 98, with rings at about 32.7, 65.3 and 98.
        float max = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        if (max <= 0) {
            return;
        }
        for (int ring = 1; ring <= 3; ring++) {
            canvas.drawCircle(cx, cy, max * ring / 3f, ringPaint);
        }
        // Angle 0 points right, and since screen y grows downward, a growing angle turns the line
        // clockwise.
        double rad = Math.toRadians(angle);
        canvas.drawLine(cx, cy, cx + (float) (max * Math.cos(rad)), cy + (float) (max * Math.sin(rad)), sweepPaint);
    }
}
