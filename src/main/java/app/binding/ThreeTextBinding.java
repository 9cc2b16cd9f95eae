/*
 * Abstract base holding a close icon and three texts of a tips dialog in public final fields. The
 * constructor passes the component, root and local field count to ViewDataBinding and stores each
 * view unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a tips dialog: the close icon, the confirm text, the message and the title.
 */
public abstract class ThreeTextBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView tvTitle;

    protected ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImage,
            TextView firstText,
            TextView secondText,
            TextView tvTitle) {
        // The three TextView parameters share a type, so a subclass that passes them out of order
        // still compiles but fills the wrong fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.tvTitle = tvTitle;
    }
}
