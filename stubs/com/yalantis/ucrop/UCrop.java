// Stand-in for UCrop (not served by Maven Central): only the members this app calls.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Crops one image from a source URI into a destination URI. This stand-in has no crop screen:
 * start() crops at once, centred, to the aspect ratio set with withAspectRatio (the whole image
 * when none is set), and reports to
 * fragment.onActivityResult(requestCode, RESULT_OK, data) with getOutput(data) = destination,
 * or RESULT_ERROR when the image could not be read or written.
 */
public final class UCrop {
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    public static final int RESULT_ERROR = 96;
    private static final int DEFAULT_MAX_SIDE = 4096;

    private final Uri source;
    private final Uri destination;
    private final ArrayList<String> dataSource;
    private Options options = new Options();
    private UCropImageEngine imageEngine;

    private UCrop(Uri source, Uri destination, ArrayList<String> dataSource) {
        this.source = source;
        this.destination = destination;
        this.dataSource = dataSource == null ? new ArrayList<>() : dataSource;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    public UCrop withOptions(Options options) {
        if (options != null) {
            this.options = options;
        }
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
        this.imageEngine = engine;
    }

    /** The cropped file's URI in a crop result. */
    public static Uri getOutput(Intent result) {
        return result == null ? null : result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** Crops now and reports to fragment.onActivityResult (see the class comment). */
    public void start(Context context, Fragment fragment, int requestCode) {
        int maxW = DEFAULT_MAX_SIDE;
        int maxH = DEFAULT_MAX_SIDE;
        String mime = context.getContentResolver().getType(source);
        if (mime != null && options.skipCropMimeTypes.contains(mime)) {
            // Types the options leave alone are handed on as they are.
            report(fragment, requestCode, copy(context) ? destination : null, 0, 0);
            return;
        }
        if (imageEngine != null) {
            imageEngine.loadImage(context, source, maxW, maxH,
                    bitmap -> finish(context, fragment, requestCode, bitmap != null ? bitmap : decode(context, maxW, maxH), mime));
        } else {
            finish(context, fragment, requestCode, decode(context, maxW, maxH), mime);
        }
    }

    private void finish(Context context, Fragment fragment, int requestCode, Bitmap bitmap, String mime) {
        if (bitmap == null) {
            report(fragment, requestCode, null, 0, 0);
            return;
        }
        Bitmap cropped = cropCentre(bitmap);
        Uri output = outputUri();
        // The stub picks PNG when the source type or the output name says PNG, and JPEG at quality
        // 90 otherwise. The library instead uses the compression format set in its options, which
        // is JPEG by default.
        boolean png = "image/png".equals(mime) || String.valueOf(output.getPath()).endsWith(".png");
        boolean written = false;
        try (OutputStream out = open(context, output)) {
            if (out != null) {
                written = cropped.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (Exception ignored) {
            written = false;
        }
        report(fragment, requestCode, written ? output : null, cropped.getWidth(), cropped.getHeight());
    }

    /** The destination, moved into the options' output folder when one is set. */
    private Uri outputUri() {
        String dir = options.cropOutputPathDir;
        String name = destination.getLastPathSegment();
        if (dir == null || dir.isEmpty() || name == null) {
            return destination;
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return destination;
        }
        return Uri.fromFile(new File(folder, name));
    }

    /** The largest centred part of the bitmap with the options' aspect ratio. */
    private Bitmap cropCentre(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (options.aspectRatioX <= 0 || options.aspectRatioY <= 0) {
            return bitmap;
        }
        // Unlike the library, whose crop screen lets the user place the crop frame, this stub
        // always takes the centred area. For example, 4000x3000 with ratio 1:1 gives ch = 4000,
        // which is more than 3000, so ch = 3000 and cw = 3000, and the crop starts at (500, 0).
        float ratio = options.aspectRatioX / options.aspectRatioY;
        int cw = w;
        int ch = Math.round(w / ratio);
        if (ch > h) {
            ch = h;
            cw = Math.round(h * ratio);
        }
        cw = Math.max(1, Math.min(cw, w));
        ch = Math.max(1, Math.min(ch, h));
        if (cw == w && ch == h) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
    }

    private Bitmap decode(Context context, int maxW, int maxH) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(source)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = 1;
            while (bounds.outWidth / (opts.inSampleSize * 2) >= maxW || bounds.outHeight / (opts.inSampleSize * 2) >= maxH) {
                opts.inSampleSize *= 2;
            }
            try (InputStream in = context.getContentResolver().openInputStream(source)) {
                return BitmapFactory.decodeStream(in, null, opts);
            }
        } catch (Exception e) {
            return null;
        }
    }

    private boolean copy(Context context) {
        try (InputStream in = context.getContentResolver().openInputStream(source);
             OutputStream out = open(context, destination)) {
            if (in == null || out == null) {
                return false;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @SuppressWarnings("deprecation")
    /** A file the crop writes: a file URI straight to the file, others through the content resolver. */
    private static OutputStream open(Context context, Uri uri) throws java.io.IOException {
        return "file".equals(uri.getScheme()) ? new java.io.FileOutputStream(uri.getPath())
                : context.getContentResolver().openOutputStream(uri);
    }

    private static void report(Fragment fragment, int requestCode, Uri output, int width, int height) {
        Intent data = new Intent();
        if (output != null) {
            data.putExtra(EXTRA_OUTPUT_URI, output);
            data.putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, width);
            data.putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, height);
        }
        int resultCode = output != null ? Activity.RESULT_OK : RESULT_ERROR;
        // Posted, as a result from a crop screen would arrive after start() returned.
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(requestCode, resultCode, data));
    }

    /** How a crop is made. Settings about the crop screen's look are kept and have no effect here. */
    public static final class Options {
        float aspectRatioX;
        float aspectRatioY;
        final List<String> skipCropMimeTypes = new ArrayList<>();
        private String cropOutputPathDir;
        private boolean hideBottomControls;
        private boolean freeStyleCropEnabled;
        private boolean showCropFrame = true;
        private boolean showCropGrid = true;
        private boolean circleDimmedLayer;
        private boolean cropDragSmoothToCenter;
        private boolean forbidCropGifWebp;
        private boolean forbidSkipMultipleCrop;
        private boolean darkStatusBarBlack;
        private float maxScaleMultiplier = 10f;
        private int statusBarColor;
        private int toolbarColor;
        private int toolbarWidgetColor;

        public void withAspectRatio(float x, float y) {
            this.aspectRatioX = x;
            this.aspectRatioY = y;
        }

        /** Images of these types are handed on uncropped. */
        public void setSkipCropMimeType(String... mimeTypes) {
            if (mimeTypes != null) {
                skipCropMimeTypes.addAll(Arrays.asList(mimeTypes));
            }
        }

        /** Folder the crop is written to (under the destination's file name) instead of the destination's. */
        public void setCropOutputPathDir(String dir) {
            this.cropOutputPathDir = dir;
        }

        public void setHideBottomControls(boolean hide) {
            this.hideBottomControls = hide;
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            this.freeStyleCropEnabled = enabled;
        }

        public void setShowCropFrame(boolean show) {
            this.showCropFrame = show;
        }

        public void setShowCropGrid(boolean show) {
            this.showCropGrid = show;
        }

        public void setCircleDimmedLayer(boolean circle) {
            this.circleDimmedLayer = circle;
        }

        public void isCropDragSmoothToCenter(boolean smooth) {
            this.cropDragSmoothToCenter = smooth;
        }

        public void isForbidCropGifWebp(boolean forbid) {
            this.forbidCropGifWebp = forbid;
            if (forbid) {
                for (String type : new String[]{"image/gif", "image/webp"}) {
                    if (!skipCropMimeTypes.contains(type)) {
                        skipCropMimeTypes.add(type);
                    }
                }
            }
        }

        public void isForbidSkipMultipleCrop(boolean forbid) {
            this.forbidSkipMultipleCrop = forbid;
        }

        public void isDarkStatusBarBlack(boolean dark) {
            this.darkStatusBarBlack = dark;
        }

        public void setMaxScaleMultiplier(float multiplier) {
            this.maxScaleMultiplier = multiplier;
        }

        public void setStatusBarColor(int color) {
            this.statusBarColor = color;
        }

        public void setToolbarColor(int color) {
            this.toolbarColor = color;
        }

        public void setToolbarWidgetColor(int color) {
            this.toolbarWidgetColor = color;
        }
    }
}
