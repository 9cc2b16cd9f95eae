/*
 * Binds a URL list item onto BillBaseBinding. Six ids (icon, details layout, name and details
 * text, add layout and add icon) map to slots 1 to 6, and mapBindings fills a 7-slot array with
 * the root LinearLayout in slot 0. The constructor passes the slots to the base in the base's own
 * order and then marks the binding dirty. executeBindings only clears that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class UrlItemBinding extends BillBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> index in the bindings array
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.urlIconIv, 1);
        sViewsWithIds.put(R.id.urlDetailsLayout, 2);
        sViewsWithIds.put(R.id.urlNameTv, 3);
        sViewsWithIds.put(R.id.urlDetailsTv, 4);
        sViewsWithIds.put(R.id.addUrlLayout, 5);
        sViewsWithIds.put(R.id.addUrlIv, 6);
    }

    private long dirtyFlags = -1;

    public UrlItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is six mapped ids plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private UrlItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base's parameter order: slot 6 from R.id.addUrlIv comes first,
        // then slot 5 from R.id.addUrlLayout, then the root from slot 0, and so on. Each cast must
        // match the layout's view type.
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (RelativeLayout) bindings[5]
                , (LinearLayout) bindings[0]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
        );

        // contentLayout is inherited from BillBaseBinding. Its tag is cleared before setRootTag
        // attaches this binding to the root view.
        contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
            // The flag is nonzero only between invalidateAll and the next executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


}
