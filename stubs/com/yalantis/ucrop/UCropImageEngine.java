// Stand-in for UCrop (not served by Maven Central): only the members this app calls.
package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

/** Loads pictures for the crop: a thumbnail into a view, and the bitmap to crop. */
public interface UCropImageEngine {
    void loadImage(Context context, String url, ImageView imageView);

    /** Loads url at most maxWidth x maxHeight and calls back with it (null when it failed). */
    void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call);

    interface OnCallbackListener<T> {
        void onCall(T data);
    }
}
