/*
 * Draws a balance history as a smooth curve with a gradient fill beneath it, min, middle and max
 * value labels on the left, and, after a tap, a highlighted point with a value bubble.
 * setStatistics copies the entries, works out the vertical range and the horizontal index span,
 * then asks for a redraw. onDraw maps each entry to pixels and builds the stroke and fill paths
 * from those positions. onDraw also stores graphWidth and graphHeight, which the tap hit test
 * reads; before the first draw they are zero and no tap can match. onTouchEvent sets the selection
 * fields, and the next onDraw reads them.
 */
package com.dalrevel.cn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.dalrevel.cn.mvp.model.entity.PurseHistoryBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import com.dalrevel.cn.R;

public class LineGraphView extends View {

    /**
     * The view's own copy of the caller's entries; it stays null until setStatistics is first
     * called, which onDraw and onTouchEvent check for.
     */
    private List<PurseHistoryBean.Statistics> statistics;
    private Paint linePaint;
    private Paint fillPaint;
    private Paint textPaint;
    private Paint pointPaint;
    private Paint bubblePaint;
    private Paint balanceTextPaint;
    /**
     * Vertical range of the plot. The max search starts from 0, so maxValue never drops below 0
     * and an all-negative history still plots up to zero.
     */
    private double maxValue = 0;
    private double minValue = 0;
    private int indexSpan = 0;
    /**
     * Plot area size in pixels, recomputed on every onDraw and reused by selectNearestPoint.
     */
    private int graphWidth = 0;
    private int graphHeight = 0;

    /**
     * Pixel position of the tapped point; onDraw shows the marker only when both are positive, so
     * a selectedX of 0 hides it.
     */
    private int selectedX = 0;
    private int selectedY = 0;
    private int selectedIndex = 0;

    /**
     * Always two fraction digits, e.g. 2.5 becomes "2.50".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.00");

    public LineGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaints();
    }

    public void setStatistics(List<PurseHistoryBean.Statistics> statistics) {
        if (this.statistics == null) {
            this.statistics = new ArrayList<>();
        }
        this.statistics.clear();
        // Copying into the view's own list means later changes to the caller's list are not drawn
        // until setStatistics is called again.
        this.statistics.addAll(statistics);

        // indexSpan is the index distance from the first to the last entry, and x positions are
        // scaled by it. With fewer than two entries it keeps its earlier value, or 1 if none was set.
        if (statistics.size() >= 2) {
            // E.g. first index 0 and last index 6 give a span of 6, so the last entry lands on the
            // plot's right edge.
            indexSpan = this.statistics.get(this.statistics.size() - 1).getIndex() - this.statistics.get(0).getIndex();
        } else if (indexSpan == 0) {
            indexSpan = 1;
        }

        maxValue = 0;
        minValue = 0;
        for (int i = 0; i < this.statistics.size(); i++) {
            if (getBalanceAt(i) > maxValue) {
                maxValue = getBalanceAt(i);
            }
            // The first balance always sets minValue.
            if (i == 0 || getBalanceAt(i) < minValue) {
                minValue = getBalanceAt(i);
            }
        }

        // When all balances are equal and positive, dropping the floor to 0 gives a nonzero range;
        // e.g. all 50 gives 0..50 and the line runs along the top.
        if (minValue == maxValue) {
            minValue = 0;
        }
        // If every balance is zero, a span of 1 keeps the line on the baseline.
        if (minValue == maxValue && !this.statistics.isEmpty()) {
            maxValue = 1;
        }

        Log.i(LineGraphView.class.getSimpleName(), "-------------max = " + maxValue);

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Left margin for the axis labels: the width of the max value's label plus 10dp;
        // selectNearestPoint recomputes the same value, so the two must stay in step.
        int lableDrawWidth = (int) textPaint.measureText(formatValue(maxValue)) + getResources().getDimensionPixelSize(R.dimen.dp_10);
        // Top offset added to every y coordinate.
        int y = getResources().getDimensionPixelSize(R.dimen.dp_20);

        // Leaves 26dp of right margin after the label column.
        graphWidth = getWidth() - lableDrawWidth - getResources().getDimensionPixelSize(R.dimen.dp_26);
        graphHeight = getResources().getDimensionPixelSize(R.dimen.dp_120);


        // With no data, or before the view has a size, only a baseline and a single "0" label are
        // drawn.
        if (statistics == null || statistics.size() <= 0 || getWidth() <= 0 || getHeight() <= 0) {
            Path path = new Path();
            path.moveTo(lableDrawWidth, graphHeight + y);
            path.lineTo(lableDrawWidth + graphWidth, graphHeight + y);
            canvas.drawPath(path, linePaint);

            canvas.drawText("0", textPaint.measureText("0") / 2, graphHeight + y, textPaint);

            return;
        }

        Path path = new Path();
        Path fillPath = new Path();

        // 初始化
        Point startPoint;
        Point endPoint;

        Point controlPointA;
        Point controlPointB;
        int controlPointX = 0;
        // The fill outline begins on the baseline at the plot's left edge.
        fillPath.moveTo(lableDrawWidth, graphHeight + y);
        for (int i = 0; i < statistics.size(); i++) {
            controlPointA = new Point();
            controlPointB = new Point();
            int indexX;
            if (i == 0) {
                indexX = lableDrawWidth;
                // Balance to y: with graphHeight 120, top offset 20, range 0..200 and balance 50,
                // y = 120 - 50*120/200 + 20 = 110.
                startPoint = new Point(indexX, (int) (graphHeight - (getBalanceAt(i) - minValue) * graphHeight / (maxValue - minValue) + y));
            } else {
                // Integer x mapping: index 3, graphWidth 600 and indexSpan 6 give 300 px right of
                // the label column.
                indexX = statistics.get(i).getIndex() * graphWidth / indexSpan + lableDrawWidth;
                startPoint = new Point(indexX, (int) (graphHeight - (getBalanceAt(i) - minValue) * graphHeight / (maxValue - minValue) + y));
            }
            // 下一个点（最后一个点时为自身）

            endPoint = new Point(statistics.get(i + 1 < statistics.size() ? i + 1 : i).getIndex() * graphWidth / indexSpan + lableDrawWidth,
                    (int) (graphHeight - (getBalanceAt(i + 1 < statistics.size() ? i + 1 : i) - minValue) * graphHeight / (maxValue - minValue) + y));

            // Both control points sit at the horizontal midpoint, one at the start height and one
            // at the end height, so each segment leaves and enters its points with a flat tangent.
            controlPointX = (startPoint.x + endPoint.x) / 2;
            // 控制点A
            controlPointA.y = startPoint.y;
            controlPointA.x = controlPointX;

            // 控制点B
            controlPointB.y = endPoint.y;
            controlPointB.x = controlPointX;

            // 贝塞尔曲线
            path.moveTo(startPoint.x, startPoint.y);
            // Each segment starts with moveTo, so the stroke is a chain of separate curves; the
            // last entry's segment ends at its own point and adds nothing visible.
            path.cubicTo(controlPointA.x, controlPointA.y, controlPointB.x, controlPointB.y, endPoint.x, endPoint.y);

            // 填充路径
            fillPath.lineTo(startPoint.x, startPoint.y);
            // Unlike the stroke, the fill is one continuous outline, because lineTo joins each
            // segment to the previous one.
            fillPath.cubicTo(controlPointA.x, controlPointA.y, controlPointB.x, controlPointB.y, endPoint.x, endPoint.y);
        }
        // Drops from the last point to the baseline and returns left, closing the area under the
        // curve for the gradient.
        fillPath.lineTo(statistics.get(statistics.size() - 1).getIndex() * graphWidth / indexSpan + lableDrawWidth, graphHeight + y);
        fillPath.lineTo(lableDrawWidth, graphHeight + y);

        canvas.drawPath(path, linePaint);
        // The fill is drawn after the stroke, so the translucent gradient lies over the line.
        canvas.drawPath(fillPath, fillPaint);

        drawAxisLabels(canvas);

        if (selectedX > 0 && selectedY > 0) {
            drawSelectedPoint(canvas);

            drawSelectedBalance(canvas);
        }
    }

    /**
     * Hit-tests a touch with the same x/y mapping as onDraw; each entry gets a box whose
     * half-width is half an even share of the plot width and whose half-height is a tenth of the
     * plot height. E.g. 600 px wide, 5 entries and 120 px high give ±60 px and ±12 px. The first
     * entry whose box holds the touch wins.
     */
    private void selectNearestPoint(MotionEvent event) {
        // Cleared first, so a miss leaves nothing selected.
        selectedX = 0;
        selectedY = 0;
        int lableDrawWidth = (int) textPaint.measureText(formatValue(maxValue)) + getResources().getDimensionPixelSize(R.dimen.dp_10);
        int y = getResources().getDimensionPixelSize(R.dimen.dp_20);

        int indexX = 0;
        int distanceNearest = graphWidth / statistics.size() / 2;
        int offsetNearest = graphHeight / 10;

        for (int i = 0; i < statistics.size(); i++) {
            if (i == 0) {
                indexX = lableDrawWidth;
            } else {
                indexX = statistics.get(i).getIndex() * graphWidth / indexSpan + lableDrawWidth;
            }

            int indexY = (int) (graphHeight - (getBalanceAt(i) - minValue) * graphHeight / (maxValue - minValue) + y);


            if (event.getX() > indexX - distanceNearest && event.getX() < indexX + distanceNearest
                    && event.getY() > indexY - offsetNearest && event.getY() < indexY + offsetNearest) {
                selectedX = indexX;
                selectedY = indexY;
                selectedIndex = i;

                break;
            }
        }
    }

    /**
     * Draws three labels for min, midpoint and max of the range, top to bottom.
     */
    private void drawAxisLabels(Canvas canvas) {
        double value = 0;
        String label;
        float corY = 0;
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                value = minValue;
            } else if (i == 1) {
                value = minValue + (maxValue - minValue) / 2;
            } else {
                value = maxValue;
            }
            label = formatValue(value);

            // The negated ascent plus descent is roughly the text height, which puts the max
            // label's baseline just inside the top. The min label's baseline sits on the plot
            // bottom, and the middle label is centred on half the height.
            corY = 0 - (textPaint.descent() + textPaint.ascent());

            if (i == 0) {
                corY = graphHeight;
            } else if (i == 1) {
                corY = graphHeight / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
            }

            // Each label is centred horizontally within the width of the max value's label, the
            // same width that sets the plot's left margin.
            canvas.drawText(label,
                    (textPaint.measureText(formatValue(maxValue)) - textPaint.measureText(label)) / 2,
                    corY + getResources().getDimensionPixelSize(R.dimen.dp_20),
                    textPaint);
        }
    }

    /**
     * Draws a ring: a 7dp orange disc, then a 5dp white disc on top, leaving a 2dp rim. The colour
     * is set on every call, which overrides the one from initPaints.
     */
    private void drawSelectedPoint(Canvas canvas) {
        pointPaint.setColor(Color.parseColor("#F56A14"));
        canvas.drawCircle(selectedX,
                selectedY,
                getResources().getDimensionPixelSize(R.dimen.dp_7), pointPaint);
        pointPaint.setColor(Color.WHITE);
        canvas.drawCircle(selectedX,
                selectedY,
                getResources().getDimensionPixelSize(R.dimen.dp_5), pointPaint);
    }

    /**
     * The bubble is centred under the point: it starts 10dp below the point and is 20dp tall, with
     * 4dp of padding on each side of the text. The text baseline sits 25dp below the point.
     */
    private void drawSelectedBalance(Canvas canvas) {
        String balanceformat = statistics.get(selectedIndex).getBalanceformat();
        float widthBg = balanceTextPaint.measureText(balanceformat) + getResources().getDimensionPixelSize(R.dimen.dp_8);
        float heightBg = getResources().getDimensionPixelSize(R.dimen.dp_20);
        canvas.drawRoundRect(new RectF(selectedX - widthBg / 2, selectedY + getResources().getDimensionPixelSize(R.dimen.dp_10),
                        selectedX + widthBg / 2, selectedY + heightBg + getResources().getDimensionPixelSize(R.dimen.dp_10)),
                4.0F,
                4.0F,
                bubblePaint);
        canvas.drawText(balanceformat,
                selectedX - balanceTextPaint.measureText(balanceformat) / 2,
                selectedY + heightBg + getResources().getDimensionPixelSize(R.dimen.dp_5), balanceTextPaint);
    }

    /**
     * Scales large values and adds a unit suffix: 25000 gives "2.50" plus the ten-thousand string,
     * and 12,000,000 gives "1.20" plus the ten-million string. Negative values take the first
     * branch unscaled.
     */
    private String formatValue(double value) {
        if (value == 0) {
            return "0";
        }
        if (value < 10000) {
            return decimalFormat.format(value);
        } else if (value >= 10000 && value < 10000 * 1000) {
            return decimalFormat.format(value / 10000) + getContext().getResources().getString(R.string.str_ten_thousand);
        } else if (value >= 10000 * 1000 && value < 10000 * 10000) {
            return decimalFormat.format(value / (10000 * 1000)) + getContext().getResources().getString(R.string.str_ten_million);
        } else {
            return decimalFormat.format(value / (10000 * 10000)) + getContext().getResources().getString(R.string.str_a_hundred_million);
        }
    }

    private double getBalanceAt(int index) {
        return statistics.get(index).getBalance().doubleValue();
    }

    /**
     * Each paint is created only if it is missing and then configured, so calling this again
     * reuses the same objects.
     */
    private void initPaints() {
        if (linePaint == null) {
            linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        linePaint.setColor(Color.parseColor("#526CFF"));
        linePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp_2));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setAntiAlias(true);

        if (fillPaint == null) {
            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        fillPaint.setColor(Color.parseColor("#526CFF"));
        fillPaint.setStrokeWidth(1);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        // Vertical gradient fixed in view pixels from y=50 to y=300 and clamped outside that band;
        // alpha falls through 85, 63, 42 and 21 out of 255 going down.
        Shader shader = new LinearGradient(150,
                50,
                150,
                300,
                new int[]{
                        Color.argb(1 * 255 / 3, 82, 108, 225),
                        Color.argb(3 * 255 / 12, 82, 108, 225),
                        Color.argb(2 * 255 / 12, 82, 108, 225),
                        Color.argb(1 * 255 / 12, 82, 108, 225),
                },
                new float[]{
                        0,
                        0.3f,
                        0.6f,
                        0.9f
                },
                Shader.TileMode.CLAMP);
        fillPaint.setShader(shader);

        if (textPaint == null) {
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        textPaint.setColor(Color.parseColor("#ACB3BF"));
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.font_12));
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setAntiAlias(true);

        if (pointPaint == null) {
            pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        pointPaint.setColor(Color.parseColor("#ACB3BF"));
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setAntiAlias(true);

        if (balanceTextPaint == null) {
            balanceTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        balanceTextPaint.setColor(Color.parseColor("#23314A"));
        balanceTextPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.font_12));
        balanceTextPaint.setTypeface(Typeface.DEFAULT);
        balanceTextPaint.setAntiAlias(true);

        if (bubblePaint == null) {
            bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        bubblePaint.setColor(Color.WHITE);
        bubblePaint.setShadowLayer(0.5F, 2, 2, Color.parseColor("#3323314A")); // 这一句，绘制了阴影

        balanceTextPaint.setAntiAlias(true);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN updates the selection; moves and releases go straight to super.
        if (statistics != null && !statistics.isEmpty() && event.getAction() == MotionEvent.ACTION_DOWN) {
            selectNearestPoint(event);

            // On a miss, selectedX of 0 makes onDraw skip the marker and bubble.
            if (selectedX <= 0 || selectedY <= 0) {
                selectedX = 0;
                selectedY = 1;
            }

            invalidate();
        }

        return super.onTouchEvent(event);
    }
}
