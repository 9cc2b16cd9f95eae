package picker;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a picked file (usually a content URI) into the app's own "Sandbox" folder under its
 * external files directory (the cache when there is none), so later steps can read it as a plain
 * file. Answers (srcPath, copied path), or (srcPath, null) when the source can't be read.
 */
public class SandboxFileEngineImpl implements UriToFileTransformEngine {

    @Override
    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
        String result = null;
        try {
            result = copy(context, srcPath, mineType);
        } catch (IOException | RuntimeException e) {
            result = null;
        }
        if (call != null) {
            call.onCallback(srcPath, result);
        }
    }

    private static String copy(Context context, String srcPath, String mimeType) throws IOException {
        Uri uri = srcPath.startsWith("content:") || srcPath.startsWith("file:")
                ? Uri.parse(srcPath) : Uri.fromFile(new File(srcPath));
        File base = context.getExternalFilesDir("");
        File dir = new File(base != null ? base : context.getCacheDir(), "Sandbox");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        String extension = mimeType == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        File out = new File(dir, "SB_" + System.currentTimeMillis() + "_" + Math.abs(srcPath.hashCode())
                + (extension == null ? "" : "." + extension));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
        }
        return out.getAbsolutePath();
    }
}
