/*
 * Abstract base that keeps one TextView in a public final field after handing the component, root
 * and local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a pop-up holding one text.
 */
public abstract class TitleBinding extends ViewDataBinding {
    public final TextView titleText;

    protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
