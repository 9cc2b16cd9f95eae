/*
 * Shared Interpolator instances for animations: five standard framework and AndroidX curves plus a
 * custom quintic ease-out. Each is created once when the class loads and reused by every caller.
 */
package animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class Interpolators {
    public static final Interpolator linearInterpolator = new LinearInterpolator();
    public static final Interpolator fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
    public static final Interpolator fastOutLinearInInterpolator = new FastOutLinearInInterpolator();
    public static final Interpolator linearOutSlowInInterpolator = new LinearOutSlowInInterpolator();
    public static final Interpolator decelerateInterpolator = new DecelerateInterpolator();
    
    /**
     * Computes 1 + (x - 1)^5, which maps 0 to 0 and 1 to 1 and rises fast at the start; for
     * example, x = 0.5 gives 1 - 0.03125 = 0.96875.
     */
    public static final Interpolator easeOutQuint = new Interpolator() {
        @Override
        public float getInterpolation(float x) {
            return 1.0f + (x - 1.0f) * (x - 1.0f) * (x - 1.0f) * (x - 1.0f) * (x - 1.0f);
        }
    };
}
