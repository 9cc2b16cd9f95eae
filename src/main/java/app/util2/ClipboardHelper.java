/*
 * Lazily created singleton that reads and writes plain text on the system clipboard; a null
 * context makes either call do nothing.
 */
package app.util2;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class ClipboardHelper {
    private static ClipboardHelper instance;

    public static ClipboardHelper getInstance() {
        if (instance == null) {
            instance = new ClipboardHelper();
        }
        return instance;
    }

    public String getClipboardText(Context context) {
        if(null==context)return "";
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads only the first item of the primary clip.
        if (clipboard != null && clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0) {
            CharSequence clipText = clipboard.getPrimaryClip().getItemAt(0).getText();
            String copiedText = clipText == null ? "" : clipText.toString();
            if (!TextUtils.isEmpty(copiedText)){
                return copiedText;
            }
        }
        // The result is an empty string, never null, when there is no clip, no item, or the item's
        // text is null or empty.
        return "";
    }

    public void copyToClipboard(Context context,String text) {
        if(null==context)return;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                // Replaces the primary clip. Exceptions are printed and swallowed, so the caller
                // gets no sign of failure.
                clipboard.setText(text);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
}
