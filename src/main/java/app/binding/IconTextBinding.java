package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a state tips dialog: the close icon, the state icon and the tips text.
 */
public abstract class IconTextBinding extends ViewDataBinding {
    public final ImageView ivClose;
    public final ImageView ivState;
    public final TextView tvTips;

    protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivClose,
            ImageView ivState,
            TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivState = ivState;
        this.tvTips = tvTips;
    }
}
