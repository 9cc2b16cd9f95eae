/*
 * Binds a layout of a root LinearLayout, a MagicIndicator, a quick text and a ViewPager to
 * IndicatorBaseBinding, with no data variables. mapBindings fills four slots, the root at 0 and
 * the three id views at 1 to 3, and the private constructor passes them to the superclass in slot
 * order. The dirty flag is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import com.dalrevel.cn.R;

public class IndicatorBinding extends IndicatorBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.magic_indicator, 1);
        sViewsWithIds.put(R.id.quick, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    private long mDirtyFlags = -1;

    public IndicatorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to the superclass as rootLayout, so this class keeps no root field of its
        // own.
        super(bindingComponent, root, 0 , (LinearLayout) bindings[0]
            , (MagicIndicator) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (ViewPager) bindings[3]
            );

        // Works on the inherited rootLayout, which the superclass constructor has just set from
        // slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
