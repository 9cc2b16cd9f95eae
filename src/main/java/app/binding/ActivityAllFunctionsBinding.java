package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

/**
 * Binding for layout activity_all_functions; the item row it includes is bound as its own layout.
 */
public class ActivityAllFunctionsBinding extends HomeBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        // The root (slot 0) includes the layouts whose bindings land in slots 5.
        INCLUDES.setIncludes(0,
                new String[]{"item_all_functions_item"},
                new int[]{5},
                new int[]{R.layout.item_all_functions_item});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.iv_back, 3);
        VIEWS_WITH_IDS.put(R.id.iv_show, 4);
        VIEWS_WITH_IDS.put(R.id.tv_edit, 11);
    }

    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public ActivityAllFunctionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityAllFunctionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot N of the layout (tag binding_N) is parameter N of HomeBinding's constructor.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (app.binding.IconTextLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
        );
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
        executeBindingsOn(toolbar);
    }
}
