package app.transform;

import android.view.View;

/**
 * The next page waits under the current one as a smaller card and grows to full size while the
 * current page slides away over it.
 */
public class ZoomStackTransformer extends PageTransformer {
    private float minScale = 0.75f;

    public ZoomStackTransformer() {
    }

    @Override
    public void transformOffscreen(View view, float position) {
        view.setAlpha(0);
    }

    /**
     * The left page slides normally at full size, so it is reset to identity.
     */
    @Override
    public void transformLeft(View view, float position) {
        view.setAlpha(1);
        view.setTranslationX(0);
        view.setScaleX(1);
        view.setScaleY(1);
    }

    /**
     * The right page stays in place (the translation cancels the slide) and grows from minScale to
     * full size: 0.5 gives 0.875.
     */
    @Override
    public void transformRight(View view, float position) {
        float scale = minScale + (1 - minScale) * (1 - position);
        view.setAlpha(1);
        view.setTranslationX(-view.getWidth() * position);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
