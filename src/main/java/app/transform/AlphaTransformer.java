/*
 * Fades pages linearly from full opacity at the centre down to minAlpha one page away, and hides
 * offscreen pages entirely.
 */
package app.transform;

import android.view.View;

import androidx.core.view.ViewCompat;

public class AlphaTransformer extends PageTransformer {
    private float minAlpha = 0.4f;

    public AlphaTransformer() {
    }

    public void transformOffscreen(View view, float position) {
        ViewCompat.setAlpha(view, 0);
    }

    public void transformLeft(View view, float position) {
        // At position -0.5 this gives 0.4 + 0.6 * 0.5 = 0.7.
        view.setAlpha(minAlpha + (1 - minAlpha) * (1 + position));
    }

    public void transformRight(View view, float position) {
        view.setAlpha(minAlpha + (1 - minAlpha) * (1 - position));
    }
}
