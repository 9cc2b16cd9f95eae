/*
 * Keeps final handles to a RecyclerView and a TextView of one layout, supplied once by a binding
 * subclass; the two differ in type, so the constructor rejects a swapped pair at compile time.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBase extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView tvEmpty;

    protected ListBase(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
    }
}
