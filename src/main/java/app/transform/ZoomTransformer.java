/*
 * Scales neighbouring pages down to minScale and fades them toward minAlpha, nudging them in
 * toward the centre; offscreen pages are fully hidden.
 */
package app.transform;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ZoomTransformer extends PageTransformer{

    private float minScale=0.85f;
    private float minAlpha=0.65f;

    @Override
    public void transformOffscreen(View page, float position) {
        ViewCompat.setAlpha(page, 0);
    }


    @Override
    public void transformLeft(View page, float position) {
        // Scale follows position until it hits the floor: -0.1 gives 0.9, and anything from -0.15
        // down gives 0.85.
        float scaleFactor = Math.max(minScale, 1 + position);//1~0.85
        float vertMargin = page.getHeight() * (1 - scaleFactor) / 2;
        float horzMargin = page.getWidth() * (1 - scaleFactor) / 2;
        // Shifts the page right to close the gap the horizontal shrink leaves, less half the
        // vertical margin; the right-hand case mirrors this with the signs flipped.
        float translationX=horzMargin-vertMargin/2;
        page.setTranslationX(translationX);
        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);
        // Maps the scale range [0.85, 1] onto alpha [0.65, 1]; scale 0.9 gives 0.65 + (0.05 /
        // 0.15) * 0.35 ≈ 0.767.
        page.setAlpha(minAlpha + (((scaleFactor - minScale) / (1 - minScale)) * (1 - minAlpha)));
    }


    @Override
    public void transformRight(View page, float position) {
        float scaleFactor = Math.max(minScale, 1 - position);//1~0.85
        float vertMargin = page.getHeight() * (1 - scaleFactor) / 2;
        float horzMargin = page.getWidth() * (1 - scaleFactor) / 2;
        float translationX=-horzMargin+vertMargin/2;
        page.setTranslationX(translationX);
        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);
        page.setAlpha(minAlpha + (((scaleFactor - minScale) / (1 - minScale)) * (1 - minAlpha)));
    }

}
