// Stand-in for Huawei HMS Scan Kit (not served by Maven Central): only the members this app calls.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR codes are made with ZXing. Scanning needs a camera, a device this host does not have:
 * startScan opens nothing and no result comes back.
 */
public final class ScanUtil {
    private static final String TAG = "ScanUtil";

    private ScanUtil() {
    }

    /** Camera scanning: plain stand-in, no camera here, so no scan screen opens and no result returns. */
    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        Log.w(TAG, "no camera scanner on this host; scan request " + requestCode + " not started");
        return 1;
    }

    /** Draws content as a code of the given format into a width x height bitmap. */
    public static Bitmap buildBitmap(String content, int format, int width, int height,
                                     HmsBuildBitmapOption option) throws WriterException {
        if (content == null || content.isEmpty()) {
            throw new WriterException("content is empty");
        }
        if (width <= 0 || height <= 0) {
            throw new WriterException("width and height must be positive");
        }
        if (format != HmsScanBase.QRCODE_SCAN_TYPE) {
            throw new WriterException("unsupported format " + format);
        }
        HmsBuildBitmapOption opt = option != null ? option : new HmsBuildBitmapOption.Creator().create();
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, Math.max(0, opt.getBitmapMargin()));
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (com.google.zxing.WriterException | IllegalArgumentException e) {
            throw new WriterException(e.getMessage(), e);
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        int on = opt.getBitmapColor();
        int off = opt.getBitmapBackgroundColor();
        for (int y = 0; y < h; y++) {
            int row = y * w;
            for (int x = 0; x < w; x++) {
                pixels[row + x] = matrix.get(x, y) ? on : off;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
