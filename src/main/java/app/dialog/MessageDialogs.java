package app.dialog;

import android.content.Context;

public class MessageDialogs {



    /**
     * title must not be null, because toString is called on it. The message and button texts are
     * passed on unchanged, with each handler paired with its button text.
     */
    public static void showMessageDialog(Context context,
                                         CharSequence title,
                                         CharSequence message,
                                         CharSequence positiveText,
                                         CharSequence negativeText ,
                                                com.qmuiteam.qmui.widget.dialog.b_2.b_3 positive,
                                                com.qmuiteam.qmui.widget.dialog.b_2.b_3 negative) {
        new com.qmuiteam.qmui.widget.dialog.a_2.b_2(context)
                .s(title.toString())
                .v(message)
                .f(positiveText
                ,positive)
                .f(negativeText,negative )
                .t();
    }
}
