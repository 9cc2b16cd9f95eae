/*
 * Lets the left page scroll away normally, while pages on the right are held in place so the
 * incoming page is revealed under it.
 */
package app.transform;

import android.view.View;

public class StackTransformer extends PageTransformer {

    public StackTransformer() {
    }

    @Override
    public void transformOffscreen(View page, float position) {

    }

    @Override
    public void transformLeft(View page, float position) {

    }

    @Override
    public void transformRight(View page, float position) {
        // Offsetting by width * position cancels the pager's scroll exactly.
        page.setTranslationX(-page.getWidth() * position);
    }

}
