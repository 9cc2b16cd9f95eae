/*
 * Abstract base holding five views of a list dialog in public final fields for callers to read
 * directly. Its constructor forwards the component, root and local field count to ViewDataBinding
 * and stores each view argument unchanged. A concrete subclass must pass its mapped views in this
 * parameter order, because the three layout-typed and view-typed neighbours would not be caught by
 * the compiler if swapped between equal types.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a list dialog: the progress frame, the close icon, the list container, the progress
 * bar and the title.
 */
public abstract class LoadingBinding extends ViewDataBinding {
    public final FrameLayout flProgress;
    public final ImageView iconImage;
    public final LinearLayout contentLayout;
    public final ProgressBar progressBar;
    public final TextView messageText;

    protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flProgress,
            ImageView iconImage,
            LinearLayout contentLayout,
            ProgressBar progressBar,
            TextView messageText) {
        // The views are assigned only after ViewDataBinding is set up, and the fields stay fixed
        // for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.flProgress = flProgress;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }
}
