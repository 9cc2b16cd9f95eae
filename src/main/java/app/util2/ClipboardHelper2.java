/*
 * Wraps the system ClipboardManager in a lazily created, process-wide singleton, so callers can
 * copy plain text without looking up the service each time.
 */
package app.util2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardHelper2 {
    private static volatile ClipboardHelper2 instance;
    private ClipboardManager clipboardManager;
    private Context appContext;

    private ClipboardHelper2(Context context) {
        appContext = context;
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * 获取单例（内部使用Application的Context）
     */
    public static ClipboardHelper2 getInstance(Context context) {
        if (instance == null) {
            synchronized (ClipboardHelper2.class) {
                if (instance == null) {
                    // Double-checked locking on the volatile field creates one instance. Only the
                    // application context is kept, and the context passed by any later call is
                    // ignored.
                    instance = new ClipboardHelper2(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * 复制纯文本到剪贴板
     */
    public void copyText(String label, String text) {
        ClipData clip = ClipData.newPlainText(label, text);
        clipboardManager.setPrimaryClip(clip);
    }
}
