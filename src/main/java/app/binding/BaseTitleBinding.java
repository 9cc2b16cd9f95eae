/*
 * Supplies a single final titleTv field, which a concrete data binding subclass fills with its
 * layout's title TextView when it calls this constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTitleBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleTv;

    protected BaseTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
    }
}
