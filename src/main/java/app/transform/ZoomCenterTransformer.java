package app.transform;

import android.view.View;

/**
 * Pages shrink towards their centre as they move away from the middle and grow back as they come
 * in; far pages are hidden.
 */
public class ZoomCenterTransformer extends PageTransformer {

    public ZoomCenterTransformer() {
    }

    @Override
    public void transformOffscreen(View view, float position) {
        view.setScaleX(0);
        view.setScaleY(0);
    }

    /**
     * Scale is 1 in the middle and falls to 0 one page away: -0.25 gives 0.75.
     */
    @Override
    public void transformLeft(View view, float position) {
        scaleAboutCentre(view, 1 + position);
    }

    @Override
    public void transformRight(View view, float position) {
        scaleAboutCentre(view, 1 - position);
    }

    private void scaleAboutCentre(View view, float scale) {
        view.setPivotX(view.getWidth() * 0.5f);
        view.setPivotY(view.getHeight() * 0.5f);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
