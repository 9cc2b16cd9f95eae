package widget;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ProgressBar;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * The app's loading dialog in its Kotlin form: a QMUI tip dialog showing a spinner. The action
 * given to it runs when the user closes (cancels) the dialog.
 */
public class LoadingDialog extends QMUITipDialog {

    public LoadingDialog(Context context, final Runnable onClose) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (onClose != null) {
                    onClose.run();
                }
            }
        });
    }
}
