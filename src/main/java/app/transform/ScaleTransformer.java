/*
 * Shrinks only the height of pages that are off centre, and never below 90 percent.
 */
package app.transform;

import android.view.View;

public class ScaleTransformer extends PageTransformer{
    public ScaleTransformer() {
    }

    @Override
    public void transformOffscreen(View page, float position) {
        page.setScaleY(0.9f);
    }

    @Override
    public void transformLeft(View page, float position) {
        // 1 - |position| drops under 0.9 once position leaves [-0.1, 0.1]; at -0.05 the scale is
        // 0.95.
        page.setScaleY(Math.max(0.9f, 1 - Math.abs(position)));
    }

    @Override
    public void transformRight(View page, float position) {
        page.setScaleY(Math.max(0.9f, 1 - Math.abs(position)));
    }
}
