// Stand-in for PictureSelector (not served by Maven Central): only the members this app calls.
package com.luck.picture.lib.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.MediaExtraInfo;

import java.io.InputStream;

/** Reads sizes from media files given as a file path or a content URI string. */
public final class MediaUtils {
    private MediaUtils() {
    }

    /** Width and height of an image; zeros when it can't be read. */
    public static MediaExtraInfo getImageSize(Context context, String path) {
        MediaExtraInfo info = new MediaExtraInfo();
        if (path == null) {
            return info;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            if (PictureMimeType.isContent(path)) {
                try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path))) {
                    BitmapFactory.decodeStream(in, null, options);
                }
            } else {
                BitmapFactory.decodeFile(stripFileScheme(path), options);
            }
        } catch (Exception ignored) {
            return info;
        }
        info.setWidth(Math.max(0, options.outWidth));
        info.setHeight(Math.max(0, options.outHeight));
        return info;
    }

    /** Width, height and length of a video; zeros when it can't be read. */
    public static MediaExtraInfo getVideoSize(Context context, String path) {
        MediaExtraInfo info = new MediaExtraInfo();
        if (path == null) {
            return info;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (PictureMimeType.isContent(path)) {
                retriever.setDataSource(context, Uri.parse(path));
            } else {
                retriever.setDataSource(stripFileScheme(path));
            }
            int width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int rotation = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            if (rotation == 90 || rotation == 270) {
                int t = width;
                width = height;
                height = t;
            }
            info.setWidth(width);
            info.setHeight(height);
            info.setDuration(parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
        } catch (RuntimeException ignored) {
            // unreadable: zeros
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
        return info;
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String stripFileScheme(String path) {
        return path.startsWith("file://") ? Uri.parse(path).getPath() : path;
    }
}
