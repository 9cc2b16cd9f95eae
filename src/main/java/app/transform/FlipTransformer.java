/*
 * Holds each page in place and rotates it about its vertical axis in proportion to its position,
 * so the current page and its neighbour look like one card flipping over.
 */
package app.transform;

import android.view.View;

public class FlipTransformer extends PageTransformer {

    public FlipTransformer() {
    }

    public void transformOffscreen(View view, float position) {
    }

    public void transformLeft(View view, float position) {
        //实现Y翻转
        view.setTranslationX(-view.getWidth() * position);
        view.setRotationY(180 * position);
        // At -0.5 the page has turned -90 degrees and is edge-on; past that it would show its
        // back, so it is hidden.
        if (position > -0.5) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public void transformRight(View view, float position) {
        //实现Y翻转
        view.setTranslationX(-view.getWidth() * position);
        view.setRotationY(180 * position);
        // The mirror case: from 0.5 onward the page has turned 90 degrees or more and is hidden.
        if (position < 0.5) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }
}
