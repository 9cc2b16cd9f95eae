package app.transform;

import android.view.View;

/**
 * The leaving page shrinks and fades out where it stands while the next one slides in over it.
 */
public class ZoomFadeTransformer extends PageTransformer {
    private float minScale = 0.5f;

    public ZoomFadeTransformer() {
    }

    @Override
    public void transformOffscreen(View view, float position) {
        view.setAlpha(0);
    }

    /**
     * The left page keeps its place (the translation cancels the slide) and shrinks and fades with
     * its distance: -0.5 gives scale 0.75 and alpha 0.5.
     */
    @Override
    public void transformLeft(View view, float position) {
        float fraction = 1 + position;
        float scale = minScale + (1 - minScale) * fraction;
        view.setTranslationX(-view.getWidth() * position);
        view.setPivotX(view.getWidth() * 0.5f);
        view.setPivotY(view.getHeight() * 0.5f);
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setAlpha(fraction);
    }

    /**
     * The right page slides in at full size, so it is reset to identity.
     */
    @Override
    public void transformRight(View view, float position) {
        view.setTranslationX(0);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setAlpha(1);
    }
}
