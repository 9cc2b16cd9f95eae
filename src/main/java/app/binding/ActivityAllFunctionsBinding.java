/*
 * Wraps the inflated all-functions layout. The public constructor has mapBindings gather the root,
 * nine views found by id and the included rollback item's binding into an 11-slot array, and the
 * private constructor hands slots 1 to 10 to the base class in order. The include is attached as a
 * contained binding, so invalidating this binding, asking whether it has pending work and running
 * a pass all reach the include as well. With no layout variables, a pass here only clears the
 * dirty flag and then runs the include's own pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

/**
 * Binding for layout activity_all_functions; no layout variables. The rollback button is the
 * included item_all_functions_item, bound as its own layout.
 */
public class ActivityAllFunctionsBinding extends AllFunctionsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Sized 11 to match the array mapBindings fills; only the root's slot 0 carries an include
        // entry.
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        // The root (slot 0) includes the rollback item, whose binding lands in slot 4.
        INCLUDES.setIncludes(0,
                new String[]{"item_all_functions_item"},
                new int[]{4},
                new int[]{R.layout.item_all_functions_item});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.fl_home_functions, 1);
        VIEWS_WITH_IDS.put(R.id.fl_home, 2);
        VIEWS_WITH_IDS.put(R.id.iv_show, 3);
        // Slot 4 is skipped in this map because it holds the include's binding object, not a plain
        // view.
        VIEWS_WITH_IDS.put(R.id.rv_functions, 5);
        VIEWS_WITH_IDS.put(R.id.rv_home, 6);
        VIEWS_WITH_IDS.put(R.id.rv_rollback, 7);
        VIEWS_WITH_IDS.put(R.id.tv_retract, 8);
        VIEWS_WITH_IDS.put(R.id.tv_edit, 9);
        VIEWS_WITH_IDS.put(R.id.tv_title, 10);
    }

    private final android.widget.LinearLayout rootLayout;

    /**
     * The field starts at -1, with every bit set, and the constructor's invalidateAll then narrows
     * it to 0x1.
     */
    private long dirtyFlags = -1L;

    public ActivityAllFunctionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityAllFunctionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot N is parameter N of AllFunctionsBaseBinding's constructor.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (app.binding.IconTextLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
        );
        // Links the include to this binding so that its rebind requests go through this one; it
        // needs the toolbar field that super() has just stored.
        setContainedBinding(toolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Cascades a full invalidation to the rollback item so both bindings are redrawn.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending work for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout declares no variables: a pass only clears the flags.
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the include's pending pass in the same pass as this one.
        executeBindingsOn(toolbar);
    }
}
