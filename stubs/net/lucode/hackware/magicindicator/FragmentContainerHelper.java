// Stand-in for MagicIndicator (not served by Maven Central): only the members this app calls.
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Drives indicators without a pager: handlePageSelected moves them to a page, sliding from the
 * last selected one over the set duration with the set interpolator.
 */
public class FragmentContainerHelper {
    private final List<MagicIndicator> indicators = new ArrayList<>();
    private ValueAnimator animator;
    private int lastSelected = -1;
    private int duration = 150;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();

    public FragmentContainerHelper() {
    }

    public FragmentContainerHelper(MagicIndicator... magicIndicators) {
        indicators.addAll(Arrays.asList(magicIndicators));
    }

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        indicators.add(magicIndicator);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator != null ? interpolator : new AccelerateDecelerateInterpolator();
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    public void handlePageSelected(final int selectedIndex, boolean smooth) {
        if (lastSelected == selectedIndex) {
            return;
        }
        // When a new selection cuts a running slide short, this stub starts the next slide from
        // the last selected page. MagicIndicator's helper starts it from the point the running
        // slide had reached.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        final int from = lastSelected;
        lastSelected = selectedIndex;
        for (MagicIndicator m : indicators) {
            m.onPageSelected(selectedIndex);
        }
        if (!smooth || from < 0 || duration <= 0) {
            for (MagicIndicator m : indicators) {
                m.onPageScrolled(selectedIndex, 0f, 0);
                m.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
            }
            return;
        }
        for (MagicIndicator m : indicators) {
            m.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
        }
        animator = ValueAnimator.ofFloat(from, selectedIndex);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> {
            float value = (Float) a.getAnimatedValue();
            int position = (int) Math.floor(value);
            float offset = value - position;
            for (MagicIndicator m : indicators) {
                m.onPageScrolled(position, offset, 0);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (MagicIndicator m : indicators) {
                    m.onPageScrolled(selectedIndex, 0f, 0);
                    m.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
                }
            }
        });
        animator.start();
    }
}
