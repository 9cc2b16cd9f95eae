/*
 * Binds a dialog's title, close icon, time, content, detail and confirm views, under a
 * LinearLayout root, to superclass fields. mapBindings fills a seven-slot array once, the private
 * constructor casts and forwards it, and after that the dirty flag only switches between
 * invalidateAll and executeBindings without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.dalrevel.cn.R;

public class DetailDialogBinding extends ItemTokenBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids start at 1 because slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.tv_detail, 5);
        sViewsWithIds.put(R.id.tv_confirm, 6);
    }
    // views
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public DetailDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DetailDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order: the ImageView from slot 2 comes first, then the TextViews from slots
        // 6, 4, 5, 3 and 1, so the title in slot 1 is the last argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first rebind as soon as the fields are set.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // Stays true from construction until executeBindings first runs, because
                // dirtyFlags starts at -1 and invalidateAll then sets it to 0x1.
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


}
