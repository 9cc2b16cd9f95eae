package animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import easing.FastOutLinearInEasing;
import easing.FastOutSlowInEasing;
import easing.LinearOutSlowInEasing;

public class Interpolators {
    public static final Interpolator linearInterpolator = new LinearInterpolator();
    public static final Interpolator fastOutSlowInInterpolator = new FastOutSlowInEasing();
    public static final Interpolator fastOutLinearInInterpolator = new FastOutLinearInEasing();
    public static final Interpolator linearOutSlowInInterpolator = new LinearOutSlowInEasing();
    public static final Interpolator decelerateInterpolator = new DecelerateInterpolator();
    
    public static final Interpolator easeOutQuint = new Interpolator() {
        @Override
        public float getInterpolation(float x) {
            return 1.0f + (x - 1.0f) * (x - 1.0f) * (x - 1.0f) * (x - 1.0f) * (x - 1.0f);
        }
    };
}
