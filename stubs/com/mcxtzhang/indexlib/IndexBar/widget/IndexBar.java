// Stand-in for IndexBar / SuspensionIndexBar (not served by Maven Central): only the members this app calls.
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import ui.index.PinyinIndexBean;

/**
 * A vertical A-Z (then #) side bar. Given the list's items, it tags each by the first letter of
 * its target text, sorts the list by tag, and on touch shows the letter under the finger in the
 * hint view and scrolls the list to the first item of that letter. With needRealIndex only the
 * letters the items use are shown.
 */
public class IndexBar extends View {
    private static final String[] ALL = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> indexes = new ArrayList<>(Arrays.asList(ALL));
    private List<? extends PinyinIndexBean> sourceDatas;
    private TextView pressedShowTextView;
    private LinearLayoutManager layoutManager;
    private boolean needRealIndex;
    private int pressedBackground = Color.parseColor("#39000000");

    public IndexBar(Context context) {
        super(context);
        init(context);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Text size and colours are fixed here, 12sp grey on a translucent grey press background,
     * because the attributes passed in are not read, unlike the IndexBar library, which takes them
     * from XML.
     */
    private void init(Context context) {
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setColor(Color.parseColor("#FF666666"));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public IndexBar setmPressedShowTextView(TextView textView) {
        this.pressedShowTextView = textView;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        updateIndexes();
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /** Tags and sorts the items in place; the bar's letters follow them. */
    public IndexBar setmSourceDatas(List<? extends PinyinIndexBean> sourceDatas) {
        this.sourceDatas = sourceDatas;
        if (sourceDatas != null) {
            for (PinyinIndexBean bean : sourceDatas) {
                String target = bean.getTarget() == null ? "" : bean.getTarget().trim();
                if (bean.isNeedToPinyin()) {
                    // This stub only uppercases the text, unlike the IndexBar library, which first
                    // turns Chinese characters into pinyin. So a target whose first character is
                    // outside A-Z, including a Chinese name, is tagged # and sorted to the end.
                    String key = target.toUpperCase(Locale.ROOT);
                    bean.setBaseIndexPinyin(key);
                    String first = key.isEmpty() ? "#" : key.substring(0, 1);
                    bean.setBaseIndexTag(first.matches("[A-Z]") ? first : "#");
                } else if (bean.getBaseIndexTag() == null) {
                    bean.setBaseIndexTag("#");
                }
            }
            Collections.sort(sourceDatas, (a, b) -> {
                String ta = a.getBaseIndexTag();
                String tb = b.getBaseIndexTag();
                if (!ta.equals(tb)) {
                    if ("#".equals(ta)) {
                        return 1;
                    }
                    if ("#".equals(tb)) {
                        return -1;
                    }
                    return ta.compareTo(tb);
                }
                String pa = a.getBaseIndexPinyin() == null ? "" : a.getBaseIndexPinyin();
                String pb = b.getBaseIndexPinyin() == null ? "" : b.getBaseIndexPinyin();
                return pa.compareTo(pb);
            });
        }
        updateIndexes();
        return this;
    }

    private void updateIndexes() {
        if (!needRealIndex || sourceDatas == null) {
            indexes = new ArrayList<>(Arrays.asList(ALL));
            return;
        }
        List<String> real = new ArrayList<>();
        for (PinyinIndexBean bean : sourceDatas) {
            String tag = bean.getBaseIndexTag();
            if (tag != null && !real.contains(tag)) {
                real.add(tag);
            }
        }
        indexes = real;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexes.isEmpty()) {
            return;
        }
        int top = getPaddingTop();
        float cell = (getHeight() - top - getPaddingBottom()) / (float) indexes.size();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < indexes.size(); i++) {
            float baseline = top + cell * i + cell / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(indexes.get(i), x, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexes.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setBackgroundColor(pressedBackground);
                // fall through
            case MotionEvent.ACTION_MOVE: {
                float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexes.size();
                int i = (int) ((event.getY() - getPaddingTop()) / Math.max(1f, cell));
                i = Math.max(0, Math.min(indexes.size() - 1, i));
                String letter = indexes.get(i);
                if (pressedShowTextView != null) {
                    pressedShowTextView.setVisibility(View.VISIBLE);
                    pressedShowTextView.setText(letter);
                }
                scrollTo(letter);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                if (pressedShowTextView != null) {
                    pressedShowTextView.setVisibility(View.GONE);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void scrollTo(String letter) {
        if (layoutManager == null || sourceDatas == null) {
            return;
        }
        for (int i = 0; i < sourceDatas.size(); i++) {
            if (letter.equals(sourceDatas.get(i).getBaseIndexTag())) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
