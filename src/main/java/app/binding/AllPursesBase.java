/*
 * Holds typed, final handles to four views of one layout; a concrete binding subclass locates them
 * and passes them in once through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AllPursesBase extends ViewDataBinding {
    public final FrameLayout flAll;
    public final ImageView ivAll;
    public final ImageView ivClose;
    public final LinearLayout llPurses;

    /**
     * Parameters run in alphabetical order of field name, not layout order, and ivAll and ivClose
     * share a type, so swapping those two still compiles.
     */
    protected AllPursesBase(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flAll, ImageView ivAll, ImageView ivClose, LinearLayout llPurses) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAll = flAll;
        this.ivAll = ivAll;
        this.ivClose = ivClose;
        this.llPurses = llPurses;
    }
}
