/*
 * Concrete binding for an item with an icon, a name text and an edit image inside a root
 * FrameLayout. It maps the inflated tree into four slots, passes three of them to the superclass
 * and keeps the root itself. The pending-flag methods only record whether a rebind was requested,
 * because nothing is bound to the views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class EditableItemBinding extends IconTextLayout {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    private long pendingFlags = -1L;
    private final android.widget.FrameLayout rootLayout;

    static {
        viewIdMap.put(R.id.iv_icon, 0x1);
        viewIdMap.put(R.id.tv_name, 0x2);
        viewIdMap.put(R.id.iv_edit, 0x3);
    }

    public EditableItemBinding(DataBindingComponent strong, View root) {
        this(strong, root, mapBindings(strong, root, 4, includes, viewIdMap));
    }

    private EditableItemBinding(DataBindingComponent strong, View root, Object[] bindings) {
        // Arguments go in alphabetical id order: iv_edit (slot 3), then iv_icon (slot 1), then
        // tv_name (slot 2).
        super(strong, root, 0,
            (android.widget.ImageView)bindings[3],
            (android.widget.ImageView)bindings[1],
            (android.widget.TextView)bindings[2]);
        // Slot 0 is the root, kept here because this call does not hand it to the superclass.
        this.rootLayout = (android.widget.FrameLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 0x1L;
        }
        requestRebind();
    }
}
