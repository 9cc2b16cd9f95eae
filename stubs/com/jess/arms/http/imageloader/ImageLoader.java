// Stand-in for MVPArms (me.jessyan:arms), not served here: only the members this app calls.
package com.jess.arms.http.imageloader;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.utils.Preconditions;

/** Loads images through its strategy (AppComponent.imageLoader() uses Glide). */
public final class ImageLoader {

    @SuppressWarnings("rawtypes")
    private final BaseImageLoaderStrategy mStrategy;

    public ImageLoader(@NonNull BaseImageLoaderStrategy<?> strategy) {
        this.mStrategy = Preconditions.checkNotNull(strategy, "strategy == null");
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void loadImage(@Nullable Context context, @Nullable T config) {
        mStrategy.loadImage(context, config);
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void clear(@Nullable Context context, @Nullable T config) {
        mStrategy.clear(context, config);
    }
}
