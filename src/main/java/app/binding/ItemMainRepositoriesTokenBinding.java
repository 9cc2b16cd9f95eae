/*
 * Data binding for a list item layout that declares no variables. The public constructor maps the
 * inflated tree into seven slots, passes slots 1 to 6 to ListItemBinding as its views, and keeps
 * slot 0, the root LinearLayout, for itself. A single dirty bit stands for every pending change:
 * invalidateAll sets it and asks for a rebind, hasPendingBindings reports it, and executeBindings
 * clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

/**
 * Binding for layout item_main_repositories_token; no layout variables.
 */
public class ItemMainRepositoriesTokenBinding extends ListItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        // Left empty, so all seven views are found by their binding tags and none by id.
        VIEWS_WITH_IDS = new SparseIntArray();
    }

    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts with all bits set, so a new binding counts as pending; invalidateAll then narrows it
     * to bit 0x1.
     */
    private long dirtyFlags = -1L;

    public ItemMainRepositoriesTokenBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the slot count, one per tagged view, so bindings holds indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private ItemMainRepositoriesTokenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot N of the layout (tag binding_N) is parameter N of ListItemBinding's constructor.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already read the root's binding tag, so it is cleared here; setRootTag
        // then marks the root view as belonging to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the binding reports pending work until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout declares no variables: a pass only clears the flags.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
