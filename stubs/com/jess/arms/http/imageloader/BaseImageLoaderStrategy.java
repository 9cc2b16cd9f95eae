// Stand-in for MVPArms (me.jessyan:arms), not served here: only the members this app calls.
package com.jess.arms.http.imageloader;

import android.content.Context;

import androidx.annotation.Nullable;

/** A way of loading images (Glide here). */
public interface BaseImageLoaderStrategy<T extends ImageConfig> {

    void loadImage(@Nullable Context ctx, @Nullable T config);

    void clear(@Nullable Context ctx, @Nullable T config);
}
