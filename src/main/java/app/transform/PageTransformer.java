/*
 * Serves as the base for the banner's page animations. The static factory maps XBanner's
 * Transformer enum to a new transformer instance. transformPage sorts each page's position into
 * three callbacks that subclasses implement: offscreen, left half and right half.
 */
package app.transform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.xbanner.transformers.Transformer;

public abstract class PageTransformer implements ViewPager.PageTransformer {
    /**
     * Every call builds a new instance; any unmatched value falls back to DefaultTransformer.
     */
    public static PageTransformer createTransformer(Transformer transformer) {
        switch (transformer) {
            case Default:
                return new DefaultTransformer();
            case Alpha:
                return new AlphaTransformer();
            case Rotate:
                return new RotateTransformer();
            case Cube:
                return new CubeTransformer();
            case Flip:
                return new FlipTransformer();
            case Accordion:
                return new AccordionTransformer();
            case ZoomFade:
                return new ZoomFadeTransformer();
            case ZoomCenter:
                return new ZoomCenterTransformer();
            case ZoomStack:
                return new ZoomStackTransformer();
            case Stack:
                return new StackTransformer();
            case Depth:
                return new DepthTransformer();
            case Zoom:
                return new ZoomTransformer();
            case Scale:
                return new ScaleTransformer();
            default:
                return new DefaultTransformer();
        }
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // The boundaries are split deliberately: exactly -1 and 0 go to transformLeft, exactly 1
        // goes to transformRight, and only values beyond ±1 count as offscreen.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            transformOffscreen(page, position);
        } else if (position <= 0) { // [-1,0]
            transformLeft(page, position);
        } else if (position <= 1) { // (0,1]
            transformRight(page, position);
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            transformOffscreen(page, position);
        }
    }

    /**
     * Receives positions below -1 or above 1; an implementation that changes properties here
     * should usually reset what the left and right callbacks set.
     */
    public abstract void transformOffscreen(View page, float position);

    public abstract void transformLeft(View page, float position);

    public abstract void transformRight(View page, float position);
}
