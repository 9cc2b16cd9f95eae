/*
 * Maps a LinearLayout-rooted layout with one ImageView and eight TextViews onto the StatsBinding
 * constructor. mapBindings fills a ten-slot array from the id table. The private constructor casts
 * each slot in the superclass's argument order, clears the root's tag and requests a first pass. A
 * lock-guarded dirty flag tracks whether a pass is pending, and executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class LanguageSelectBinding extends StatsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view ids mapped to their index in the bindings array
    static {
        // The indices 1 to 9 must stay distinct and below the size given to mapBindings; slot 0
        // belongs to the root.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_simplified, 2);
        sViewsWithIds.put(R.id.tv_traditional, 3);
        sViewsWithIds.put(R.id.tv_english, 4);
        sViewsWithIds.put(R.id.tv_russian, 5);
        sViewsWithIds.put(R.id.tv_korean, 6);
        sViewsWithIds.put(R.id.tv_vietnam, 7);
        sViewsWithIds.put(R.id.tv_japanese, 8);
        sViewsWithIds.put(R.id.tv_confirm, 9);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The value -1L makes hasPendingBindings true from the moment the object exists, before
     * invalidateAll replaces it with 0x1.
     */
    private long dirtyFlags = -1L;

    public LanguageSelectBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array size is 10: nine id entries plus the root slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LanguageSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow StatsBinding's parameter order, not slot order. For example, slot 9
        // comes second and slot 2 comes seventh.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must follow the field assignments and setRootTag, because it schedules a pass over this
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read happens under the same lock that invalidateAll and executeBindings use, so
            // a flag set on another thread is seen.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; after it, hasPendingBindings returns false
            // until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
}
