/*
 * Lets the outgoing left page scroll away at normal size, while the incoming right page is held in
 * place and fades and shrinks toward minScale, which gives a depth effect.
 */
package app.transform;

import android.view.View;

import androidx.core.view.ViewCompat;

public class DepthTransformer extends PageTransformer {
    private float minScale = 0.8f;

    public DepthTransformer() {
    }

    public void transformOffscreen(View view, float position) {
        ViewCompat.setAlpha(view, 0);
    }

    public void transformLeft(View view, float position) {
        view.setAlpha(1);
        view.setTranslationX(0);
        view.setScaleX(1);
        view.setScaleY(1);
    }

    public void transformRight(View view, float position) {
        float alpha = 1 - position;
        view.setAlpha(alpha);
        // An offset of width * position cancels the pager's scroll, so the page stays where it is.
        view.setTranslationX(-view.getWidth() * position);
        // At position 0.5, alpha is 0.5 and scale is 0.8 + 0.2 * 0.5 = 0.9.
        float scale = minScale + (1 - minScale) * alpha;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
