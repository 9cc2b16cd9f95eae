/*
 * Handles the sources one at a time, in order, and answers each with its URI string as the key.
 * compress first measures the byte count, then reads only the image bounds, picks a power-of-two
 * sample size, decodes, and writes the JPEG under cache/compress. Any null return or caught
 * exception leaves that source's result null.
 */
package picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Compresses picked images before upload: each image is scaled down (by powers of two) until its
 * longer side is at most MAX_SIDE and written as a JPEG into the cache. Images smaller than
 * MIN_BYTES are left as they are (the callback then gets a null path). Every source is answered
 * exactly once, with the key it was given.
 */
public class ImageCompressEngine implements CompressFileEngine {

    private static final int MAX_SIDE = 1920;
    private static final long MIN_BYTES = 100 * 1024;
    private static final int QUALITY = 80;

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        for (Uri uri : source) {
            String result = null;
            // An IOException or RuntimeException from one image is swallowed, so the loop goes on
            // to the next source.
            try {
                result = compress(context, uri);
            } catch (IOException | RuntimeException e) {
                // The source stays as it is.
            }
            if (call != null) {
                call.onCallback(uri.toString(), result);
            }
        }
    }

    private static String compress(Context context, Uri uri) throws IOException {
        // Small sources are never decoded. size stops counting once it reaches MIN_BYTES, so this
        // comparison is all its figure is good for.
        if (size(context, uri) < MIN_BYTES) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // For example, with 4000x3000: 4000/1=4000 and 4000/2=2000 are both above 1920, and
        // 4000/4=1000 is not, so inSampleSize is 4 and the image decodes at about 1000x750.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "compress");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The name joins the current millisecond with the URI hash, so two sources written in the
        // same millisecond clash only if their hashes match.
        File out = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } finally {
            // Recycled in finally so the bitmap's memory is released even if writing the file
            // throws.
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }

    private static long size(Context context, Uri uri) throws IOException {
        // A file URI is measured from its path, without opening a stream.
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return new File(uri.getPath()).length();
        }
        long total = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // A null stream counts as zero bytes, so compress returns null for that source.
            if (in == null) {
                return 0;
            }
            int n;
            // Reading stops at MIN_BYTES, so large content URIs are not read through just to be
            // measured.
            while ((n = in.read(buffer)) > 0) {
                total += n;
                if (total >= MIN_BYTES) {
                    break;
                }
            }
        }
        return total;
    }
}
