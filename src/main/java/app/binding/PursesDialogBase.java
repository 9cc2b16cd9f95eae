/*
 * Holds final handles to a close image and a linear container, which PursesDialogBinding resolves
 * from its layout and passes in once through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class PursesDialogBase extends ViewDataBinding {
    public final ImageView ivClose;
    public final LinearLayout llPurses;

    protected PursesDialogBase(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivClose, LinearLayout llPurses) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.llPurses = llPurses;
    }
}
