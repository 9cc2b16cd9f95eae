/*
 * Binds a wallet details layout with a top bar, countdown and quantity texts, a QR image, a Lottie
 * animation and a swap tip, all found by id. The root at slot 0 goes to the superclass as a
 * LinearLayout rather than into a field here.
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

import com.airbnb.lottie.LottieAnimationView;
import com.qmuiteam.qmui.widget.QMUITopBar;

import com.dalrevel.cn.R;

public class WalletDetailsBinding extends LoadingBinding3 {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.parentLayout, 2);
        sViewsWithIds.put(R.id.walletDetails, 3);
        sViewsWithIds.put(R.id.countdown, 4);
        sViewsWithIds.put(R.id.quantity, 5);
        sViewsWithIds.put(R.id.qrCode, 6);
        sViewsWithIds.put(R.id.animationView, 7);
        sViewsWithIds.put(R.id.swapTip, 8);
    }
    private long mDirtyFlags = -1L;

    public WalletDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root in slot 0 and the eight ids above in 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WalletDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 7, the animation view, and the sixth is the root slot 0.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[7]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[8]
            , (QMUITopBar) bindings[1]
            , (TextView) bindings[3]
            );
        // Clears the tag on the inherited llBottom view before setRootTag links this binding to
        // root.
        this.llBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
