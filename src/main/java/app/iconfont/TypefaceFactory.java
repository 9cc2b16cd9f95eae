/*
 * Produces the Typeface an IconSpec uses, given an Android Context.
 */
package app.iconfont;

import android.content.Context;
import android.graphics.Typeface;

public interface TypefaceFactory {

    Typeface createTypeface(Context context);

}
