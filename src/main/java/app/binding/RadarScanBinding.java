/*
 * Binds a scan screen under a LinearLayout root: a back icon, a link block with a tips icon and
 * text, a scan block holding a RadarScanView, and a RecyclerView. The public constructor maps
 * eight slots. The private one hands seven of them to RadarScanLayout and keeps the root in
 * mRootLayout. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under this
 * object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.cn.view.RadarScanView;

import com.dalrevel.cn.R;

public class RadarScanBinding extends RadarScanLayout {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.fl_link, 2);
        sViewsWithIds.put(R.id.iv_tips, 3);
        sViewsWithIds.put(R.id.tv_link, 4);
        sViewsWithIds.put(R.id.fl_scan, 5);
        sViewsWithIds.put(R.id.radar_view, 6);
        sViewsWithIds.put(R.id.rv_ble, 7);
    }
    private long mDirtyFlags = -1L;
    private final LinearLayout mRootLayout;

    public RadarScanBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus ids 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RadarScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // RadarScanLayout fields by slot: linkLayout 2, scanLayout 5, backImage 1, tipsImage 3,
        // radarView 6, bleList 7 and linkText 4.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (RadarScanView) bindings[6]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[4]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind does not hold this binding's
        // monitor.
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
    protected void executeBindings() {
        // No variables or expressions exist, so no view is touched here; the rebind only marks the
        // binding clean.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
