// Stand-in for MagicIndicator (not served by Maven Central): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A title drawn in its text colour, and in the clip colour while selected (the clip colour
 * shows over a selection pill drawn by the indicator). Blends between the two while moving.
 */
public class ClipPagerTitleView extends AppCompatTextView implements IPagerTitleView {
    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private int textColor;
    private int clipColor;
    private boolean applying;

    public ClipPagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        setSingleLine();
        textColor = getCurrentTextColor();
        clipColor = textColor;
    }

    @Override
    public void setTextColor(int color) {
        if (!applying) {
            textColor = color;
        }
        super.setTextColor(color);
    }

    public int getTextColor() {
        return textColor;
    }

    public void setClipColor(int clipColor) {
        this.clipColor = clipColor;
    }

    public int getClipColor() {
        return clipColor;
    }

    private void show(int color) {
        applying = true;
        super.setTextColor(color);
        applying = false;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        show(clipColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        show(textColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        show((Integer) evaluator.evaluate(leavePercent, clipColor, textColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        show((Integer) evaluator.evaluate(enterPercent, textColor, clipColor));
    }
}
