// Stand-in for PictureSelector (not served by Maven Central): only the members this app calls.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/** Loads a picked file (path or content URI string) into an ImageView. */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
