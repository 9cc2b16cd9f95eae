/*
 * Binds a RelativeLayout root that holds a RecyclerView and an included layout whose own binding
 * is nested in this one. Invalidation, pending checks and execution are all forwarded to that
 * child, so both bindings refresh together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.dalrevel.cn.R;

public class DappListBinding extends ListBinding  {

    /**
     * Declares one include on the root (slot 0): the named layout is bound into slot 1, so
     * mapBindings places a binding object there, not a view. Three slots in total leave room for
     * the RecyclerView in slot 2.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"empty_view_dapp"}
            , new int[] {1}
            , new int[] {R.layout.empty_view_dapp});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rb_start, 2);
    }
    // views
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public DappListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DappListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observable local field, and setContainedBinding below ties
        // the included binding to this parent.
        super(bindingComponent, root, 1
            , (app.binding.AbnormalBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        setContainedBinding(listHeader);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
        // Runs the included binding's pending work after this binding's own flag is cleared.
        executeBindingsOn(listHeader);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flag is clear.
        if (listHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks this binding dirty with bit 0x2; the shown code never sets the low bit, since
            // one local field was declared.
            dirtyFlags = 0x2L;
        }
        listHeader.invalidateAll();
        requestRebind();
    }


}
