package app.transform;

import android.view.View;

/**
 * Turns the pages like the faces of a cube: each page swings about the edge it shares with its
 * neighbour, up to 90 degrees when it is one full page away.
 */
public class CubeTransformer extends PageTransformer {
    private float maxRotation = 90.0f;

    public CubeTransformer() {
    }

    /**
     * Clears the turn on far pages, so a page left turned comes back flat.
     */
    @Override
    public void transformOffscreen(View view, float position) {
        view.setRotationY(0);
    }

    /**
     * The left page turns about its right edge: -0.5 gives -45 degrees.
     */
    @Override
    public void transformLeft(View view, float position) {
        view.setPivotX(view.getMeasuredWidth());
        view.setPivotY(view.getMeasuredHeight() * 0.5f);
        view.setRotationY(maxRotation * position);
    }

    /**
     * The right page turns about its left edge: 0.5 gives 45 degrees.
     */
    @Override
    public void transformRight(View view, float position) {
        view.setPivotX(0);
        view.setPivotY(view.getMeasuredHeight() * 0.5f);
        view.setRotationY(maxRotation * position);
    }
}
