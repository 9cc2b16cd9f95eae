/*
 * Maps a LinearLayout-rooted item layout onto the HeaderBinding constructor. The layout
 * contributes one ImageButton, two ImageViews, three TextViews and a plain View. mapBindings fills
 * an eight-slot array, and the private constructor casts each slot in the superclass's order. It
 * then clears the root's tag and calls invalidateAll. A dirty flag guarded by the instance lock
 * records whether a pass is pending, and the pass only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class MessageItemBinding extends HeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view ids mapped to their index in the bindings array
    static {
        // Slot indices run from 1 to 7; 0 is the root. A new id needs the next free index and a
        // larger array size in mapBindings.
        sViewsWithIds.put(R.id.iv_select, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.v_red, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_message, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.iv_delete, 7);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The value -1L keeps the binding pending until the first executeBindings, even before
     * invalidateAll writes 0x1.
     */
    private long dirtyFlags = -1L;

    public MessageItemBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count of 8 is seven id entries plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is cast only to View, so it accepts any view type. The other casts throw if the
        // layout changes the type.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (View) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting one bit is enough, because hasPendingBindings only tests for nonzero.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written; the pass ends as soon as the flag is zero.
            this.dirtyFlags = 0;
        }
    }
}
