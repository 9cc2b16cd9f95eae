// Stand-in for MNPasswordEditText (not served by Maven Central): only the members this app calls.
package com.maning.pswedittextlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A fixed-length code box: one cell per allowed character (android:maxLength, else 6), each
 * typed character drawn in its cell (a dot when the input type is a password), with an optional
 * cursor bar in the next empty cell. The listener hears every change and whether the box is full.
 */
public class MNPasswordEditText extends AppCompatEditText {

    public interface OnTextChangeListener {
        void onTextChange(String text, boolean isComplete);
    }

    private static final int DEFAULT_LENGTH = 6;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cell = new RectF();
    private OnTextChangeListener onTextChangeListener;
    private boolean showCursor = true;
    private float density;

    public MNPasswordEditText(Context context) {
        super(context);
        init(context);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * This stub reads no custom XML attributes and hard-codes a grey cell border, unlike the
     * library's widget, which takes its border and cell style from its own attributes.
     */
    private void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        setBackground(null);
        setCursorVisible(false);
        setLongClickable(false);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(Math.max(1f, density));
        boxPaint.setColor(Color.parseColor("#FFCCCCCC"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (maxLength() == Integer.MAX_VALUE) {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(DEFAULT_LENGTH)});
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                invalidate();
                if (onTextChangeListener != null) {
                    String text = s.toString();
                    onTextChangeListener.onTextChange(text, text.length() >= cellCount());
                }
            }
        });
    }

    private int maxLength() {
        for (InputFilter f : getFilters()) {
            if (f instanceof InputFilter.LengthFilter) {
                return ((InputFilter.LengthFilter) f).getMax();
            }
        }
        return Integer.MAX_VALUE;
    }

    private int cellCount() {
        int max = maxLength();
        return max == Integer.MAX_VALUE ? DEFAULT_LENGTH : max;
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.onTextChangeListener = listener;
    }

    /** Whether a cursor bar shows in the next empty cell. */
    public void setShowCursor(boolean showCursor) {
        this.showCursor = showCursor;
        invalidate();
    }

    private boolean isPassword() {
        int variation = getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        return variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                || variation == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = cellCount();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0 || n <= 0) {
            return;
        }
        float gap = 6 * density;
        float side = Math.min(height, (width - gap * (n - 1)) / n);
        float start = left + (width - (side * n + gap * (n - 1))) / 2f;
        float y = top + (height - side) / 2f;
        CharSequence text = getText() == null ? "" : getText();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        boolean password = isPassword();
        for (int i = 0; i < n; i++) {
            float x = start + i * (side + gap);
            cell.set(x, y, x + side, y + side);
            canvas.drawRoundRect(cell, 4 * density, 4 * density, boxPaint);
            if (i < text.length()) {
                if (password) {
                    canvas.drawCircle(cell.centerX(), cell.centerY(), side / 8f, textPaint);
                } else {
                    float baseline = cell.centerY() - (fm.ascent + fm.descent) / 2f;
                    canvas.drawText(String.valueOf(text.charAt(i)), cell.centerX(), baseline, textPaint);
                }
            } else if (i == text.length() && showCursor && isFocused()) {
                float h = side * 0.5f;
                canvas.drawRect(cell.centerX() - density, cell.centerY() - h / 2f,
                        cell.centerX() + density, cell.centerY() + h / 2f, textPaint);
            }
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // the caret always stays at the end of the code
        CharSequence text = getText();
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }
}
