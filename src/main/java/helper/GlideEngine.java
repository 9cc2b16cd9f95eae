package helper;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

import app.util2.ContextUtils;

/**
 * The picture picker's image loader: loads a picked file (a path or a content URI string) with
 * Glide, skipping contexts whose activity is already gone. One shared instance.
 */
public final class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ContextUtils.isContextValid(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }
}
