/*
 * Applies no transform at all, so pages slide with the pager's plain scrolling; the factory also
 * returns it for any unmatched type.
 */
package app.transform;

import android.view.View;

public class DefaultTransformer extends PageTransformer {
    public DefaultTransformer() {
    }

    @Override
    public void transformOffscreen(View page, float position) {

    }

    @Override
    public void transformLeft(View page, float position) {

    }

    @Override
    public void transformRight(View page, float position) {

    }

}
