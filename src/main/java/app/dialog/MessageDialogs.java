/*
 * Shows a two-action QMUI message dialog in a single call. The positive action is added before the
 * negative one, and both listeners are passed through unchanged. The title is turned into a String
 * with toString, so a null title throws before anything is shown.
 */
package app.dialog;

import android.content.Context;

public class MessageDialogs {



    public static void showMessageDialog(Context context,
                                         CharSequence title,
                                         CharSequence message,
                                         CharSequence positiveText,
                                         CharSequence negativeText ,
                                                com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener positive,
                                                com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener negative) {
        new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder(context)
                .setTitle(title.toString())
                .setMessage(message)
                .addAction(positiveText
                ,positive)
                .addAction(negativeText,negative )
                .show();
    }
}
