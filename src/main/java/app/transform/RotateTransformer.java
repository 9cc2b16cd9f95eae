/*
 * Tilts pages about their bottom centre by up to maxRotation degrees in proportion to position,
 * and sets offscreen pages back to upright.
 */
package app.transform;

import android.view.View;

public class RotateTransformer extends PageTransformer {
    private float maxRotation = 15.0f;

    public RotateTransformer() {
    }

    public void transformOffscreen(View view, float position) {
        int x = view.getMeasuredWidth();
        int y = view.getMeasuredHeight();

        view.setPivotX(x * 0.5f);
        view.setPivotY(y);
        view.setRotation(0);
    }

    public void transformLeft(View view, float position) {
        // At position -1 the page leans -15 degrees; at 0.5 it leans 7.5 degrees.
        float rotation = maxRotation * position;
        int x = view.getMeasuredWidth();
        int y = view.getMeasuredHeight();

        view.setPivotX(x * 0.5f);
        // A pivot at the full measured height makes the page swing from its bottom edge.
        view.setPivotY(y);

        view.setRotation(rotation);
    }

    public void transformRight(View view, float position) {
        // Both halves share one formula, and the sign of position sets the direction of the tilt.
        transformLeft(view, position);
    }
}
