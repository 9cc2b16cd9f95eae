package image.icon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The ImageLoader callback used when the app sets none: the picture is loaded with Glide, and the
 * placeholder (also shown on failure) is the default person icon.
 */
public abstract class AbstractCallback implements ImageLoader.Callback {

    @Override
    public void onImageLoaded(ImageView view, Uri uri, Drawable placeholder, String tag) {
        Glide.with(view.getContext())
                .load(uri)
                .placeholder(placeholder)
                .error(placeholder)
                .into(view);
    }

    @Override
    public Drawable createPlaceholder(Context context, String tag) {
        return PersonIconFactory.createPersonIcon(context);
    }
}
