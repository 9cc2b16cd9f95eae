/*
 * Holds non-null references to a confirmation dialog's close icon and its cancel, confirm, tips
 * and title texts; the protected constructor forwards the component, root and local field count to
 * ViewDataBinding and then stores each view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView tipsText;
    @NonNull
    public final TextView titleText;

    /**
     * Four TextView parameters come in a row, so their order alone decides which view becomes
     * which field.
     */
    protected ConfirmDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeIcon
        , TextView cancelText
        , TextView confirmText
        , TextView tipsText
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.tipsText = tipsText;
        this.titleText = titleText;
    }



}
