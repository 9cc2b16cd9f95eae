/*
 * Concrete binding for a filter layout under a root LinearLayout. It holds a close icon, five
 * option frames each with an icon, a time-slot text, and reset and confirm texts. The static map
 * assigns slots 1 to 14. The constructor maps the inflated tree into 15 slots, hands 14 to the
 * superclass and keeps the root. The flag methods track only whether a rebind is pending.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class TimeFilterBinding extends GridItemLayout {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    /**
     * The initial all-ones value is replaced by 1 in the constructor's invalidateAll call before
     * the constructor returns.
     */
    private long pendingFlags = -1L;
    private final android.widget.LinearLayout rootLayout;

    static {
        viewIdMap.put(R.id.iv_close, 0x1);
        viewIdMap.put(R.id.fl_all, 0x2);
        viewIdMap.put(R.id.iv_all, 0x3);
        viewIdMap.put(R.id.fl_7_days, 0x4);
        viewIdMap.put(R.id.iv_7_days, 0x5);
        viewIdMap.put(R.id.fl_30_days, 0x6);
        viewIdMap.put(R.id.iv_30_days, 0x7);
        viewIdMap.put(R.id.fl_6_months, 0x8);
        viewIdMap.put(R.id.iv_6_months, 0x9);
        viewIdMap.put(R.id.fl_time_slot, 0xa);
        viewIdMap.put(R.id.iv_time_slot, 0xb);
        viewIdMap.put(R.id.tv_time_slot, 0xc);
        viewIdMap.put(R.id.tv_reset, 0xd);
        viewIdMap.put(R.id.tv_confirm, 0xe);
    }

    public TimeFilterBinding(DataBindingComponent strong, View root) {
        // Fifteen slots: the root at 0 and the 14 mapped ids at 1 to 14 (0xe).
        this(strong, root, mapBindings(strong, root, 15, includes, viewIdMap));
    }

    private TimeFilterBinding(DataBindingComponent strong, View root, Object[] bindings) {
        // Arguments are grouped as frames, images, then texts, each group in alphabetical id
        // order. For example, fl_all is slot 2 and comes fourth, after fl_30_days, fl_6_months and
        // fl_7_days, while iv_close, at slot 1, is the fifth image.
        super(strong, root, 0,
            (android.widget.FrameLayout)bindings[6],
            (android.widget.FrameLayout)bindings[8],
            (android.widget.FrameLayout)bindings[4],
            (android.widget.FrameLayout)bindings[2],
            (android.widget.FrameLayout)bindings[10],
            (android.widget.ImageView)bindings[7],
            (android.widget.ImageView)bindings[9],
            (android.widget.ImageView)bindings[5],
            (android.widget.ImageView)bindings[3],
            (android.widget.ImageView)bindings[1],
            (android.widget.ImageView)bindings[11],
            (android.widget.TextView)bindings[14],
            (android.widget.TextView)bindings[13],
            (android.widget.TextView)bindings[12]);
        this.rootLayout = (android.widget.LinearLayout)bindings[0];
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
