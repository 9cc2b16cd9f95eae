/*
 * Saves images to the gallery from three sources: a Bitmap, a URL and a Base64 string.
 * downloadImage and saveBase64Image first request media permission through PermissionRequester and
 * do their work in the granted callback. A downloaded file goes to saveImageFile, which copies it
 * into the public Pictures folder and broadcasts a media scan. A decoded Base64 bitmap goes
 * through MediaStore on Android 10 and later, or into a DCIM file before that. Each path reports
 * the outcome with a short toast.
 */
package app.util2;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.OutputStream;

import app.callback3.PermissionResultHandler;
import com.dalrevel.cn.R;

public class ImageSaver {

    /**
     * Built once when the class loads. It is used only by the pre-Android 10 branch of
     * saveBase64Image.
     */
    public static String dcimPath = Environment.getExternalStorageDirectory() + "/DCIM/";

    /**
     * Inserts a MediaStore row named displayName with a JPEG MIME type, then writes the bitmap
     * into it at quality 100. Exceptions while opening or writing the stream are caught, shown as
     * the failure toast, and give false.
     */
    public static boolean saveBitmapToGallery(Context context, Bitmap bitmap, String displayName) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        contentValues.put(MediaStore.Images.Media.DESCRIPTION, displayName);
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

        try {
            OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
            ToastUtils.showShort(context.getString(R.string.str_save_success));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(context.getString(R.string.str_save_fail));
            return false;
        }
    }

    public static void downloadImage(Context context, String imgUrl) {
        PermissionRequester.requestMediaPermission(new PermissionResultHandler(context) {
            @Override
            public void onPermissionsGranted() {
                // downloadOnly fetches the raw file into Glide's cache without decoding it.
                // preload starts the request with no view target, so the listener is the only
                // place the result arrives.
                Glide.with(context)
                        .downloadOnly()
                        .load(imgUrl)
                        .listener(new RequestListener<File>() {
                            @Override
                            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                ToastUtils.showShort("下载成功");
                                // The cached file is copied, not moved, by saveImageFile.
                                saveImageFile(context, resource.getAbsolutePath());
                                // Returning false lets Glide carry on with its normal handling
                                // after the listener.
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                ToastUtils.showShort("下载失败");
                                return false;
                            }
                        }).preload();
            }
        });
    }

    public static void saveBase64Image(Context context, String base64Data) {

        // The mount check runs before any permission request, so unmounted storage fails at once.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils.showShort(context.getResources().getString(R.string.str_save_fail));
            return;
        }

        PermissionRequester.requestMediaPermission(new PermissionResultHandler(context) {
            @Override
            public void onPermissionsGranted() {
                byte[] imageBytes;
                try {
                    // Malformed Base64 makes decode throw IllegalArgumentException, which is
                    // reported as a save failure.
                    imageBytes = Base64.decode(base64Data, Base64.DEFAULT);
                } catch (IllegalArgumentException e) {
                    ToastUtils.showShort(context.getResources().getString(R.string.str_save_fail));
                    return;
                }

                // decodeByteArray gives null for bytes it cannot decode as an image, and that case
                // leads to the else branch.
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                String msg;
                if (bitmap != null) {
                    // The path is computed on every version but is used only below Android 10.
                    String savePath = dcimPath + System.currentTimeMillis() + ".png";

                    // On Android 10 and later, saveBitmapToGallery shows its own toast and saves a
                    // JPEG under a .jpg name. Older versions write a PNG to DCIM and then
                    // broadcast a scan so the gallery lists it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        saveBitmapToGallery(context, bitmap, System.currentTimeMillis() + ".jpg");
                    } else {
                        if (ImageUtils.save(bitmap, savePath, Bitmap.CompressFormat.PNG)) {
                            msg = context.getResources().getString(R.string.str_save_success);
                            ToastUtils.showShort(msg);
                            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri contentUri = Uri.fromFile(new File(savePath));
                            scanIntent.setData(contentUri);
                            context.sendBroadcast(scanIntent);
                        } else {
                            msg = context.getString(R.string.str_save_fail);
                            ToastUtils.showShort(msg);
                        }
                    }
                } else {
                    msg = context.getResources().getString(R.string.str_save_fail);
                    ToastUtils.showShort(msg);
                }

            }
        });
    }

    /**
     * Writes to a new name, content_<millis>.png, in the directory given by PathUtils.getExternalPicturesPath(). A media scan
     * is broadcast only when FileUtils.copy reports success for the source and target paths.
     */
    public static void saveImageFile(Context context, String filePath) {
        String savePath = PathUtils.getExternalPicturesPath();
        File file = new File(savePath, "content_" + System.currentTimeMillis() + ".png");
        String msg;
        // No scan is broadcast when the copy fails.
        if (FileUtils.copy(filePath, file.getAbsolutePath())) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + file.getAbsolutePath())));
            msg = "图片保存到相册成功";

        } else {
            msg = "图片保存到相册失败";

        }
        ToastUtils.showShort(msg);
    }

}
