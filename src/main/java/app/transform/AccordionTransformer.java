/*
 * Squeezes pages horizontally toward the edge they are leaving, like an accordion folding, and
 * leaves offscreen pages untouched.
 */
package app.transform;

import android.view.View;

public class AccordionTransformer extends PageTransformer {

    public AccordionTransformer() {
    }

    public void transformOffscreen(View view, float position) {
    }

    public void transformLeft(View view, float position) {
        view.setPivotX(view.getWidth());
        // The pivot sits at the right edge, so at position -0.25 the page is 0.75 wide and
        // anchored right.
        view.setScaleX(1 + position);
    }

    public void transformRight(View view, float position) {
        view.setPivotX(0);
        view.setScaleX(1 - position);
        view.setAlpha(1);
    }
}
