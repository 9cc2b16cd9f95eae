/*
 * Sends a picked picture to UCrop and gives UCrop an image loader backed by Glide. onStartCrop
 * sets the options, attaches the loader and then launches the crop screen. The loader has two
 * paths: one puts a small image straight into an ImageView, and the other decodes a bitmap of
 * bounded size and passes it to a callback.
 */
package engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.util.ArrayList;

import app.util2.ContextUtils;

/**
 * Crops a picked picture with UCrop (free style, frame and grid shown); GIF and WebP are not
 * cropped. The crop's pictures are loaded with Glide. The result goes back to the picker's
 * fragment under requestCode.
 */
public class ImageCropEngine implements CropFileEngine {

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.isForbidCropGifWebp(true);
        UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
        uCrop.withOptions(options);
        // Set before start(), so the crop launched below already has this loader.
        uCrop.setImageEngine(new UCropImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                // Skips the load when ContextUtils reports the context as invalid, so Glide.with
                // is never called on a destroyed activity, which Glide rejects.
                if (ContextUtils.isContextValid(context)) {
                    // A fixed request of 180 by 180 pixels keeps these loads small, whatever the
                    // source size.
                    Glide.with(context).load(url).override(180, 180).into(imageView);
                }
            }

            @Override
            public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                // Decodes to a bitmap no larger than maxWidth by maxHeight and delivers it to the
                // target below rather than to a view.
                Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // When call is null, the decoded bitmap is simply dropped.
                                if (call != null) {
                                    call.onCall(resource);
                                }
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                                // Clearing the target reports null, so the listener must accept a
                                // null bitmap.
                                if (call != null) {
                                    call.onCall(null);
                                }
                            }
                        });
            }
        });
        // The result returns to the fragment under requestCode; requireActivity throws if the
        // fragment is not attached.
        uCrop.start(fragment.requireActivity(), fragment, requestCode);
    }
}
