/*
 * Builds the authorization screen's binding. The public constructor has mapBindings walk the
 * inflated tree into an 11-slot array, using the id-to-slot table filled in the static block. The
 * private constructor then casts the slots into the superclass's view fields and keeps slot 0 as
 * the root. No view values are set during binding, so dirtyFlags is the only state these methods
 * share.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

/*
 Binding for the authorization layout; holds the views of the layout that have an id.
  */
public class AuthorizationBinding extends TopBarBinding {

    // The layout has no included layouts.
    private static final ViewDataBinding.IncludedLayouts includes = null;

    // Maps view ids to their index in the bindings array.
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 1, and
     * executeBindings clears it to 0.
     */
    private long dirtyFlags = -1L;

    // Reference to the root layout RelativeLayout
    private final RelativeLayout rootLayout;

    static {
        // Slot numbers here must stay below 11, the array size passed to mapBindings.
        viewIds.put(R.id.topbar, 1);
        viewIds.put(R.id.authorizationLayout, 2);
        viewIds.put(R.id.appLogoTv, 3);
        viewIds.put(com.dalrevel.cn.R.id.line1, 4);
        viewIds.put(R.id.accountInfoLayout, 5);
        viewIds.put(R.id.ygLogoIv, 6);
        viewIds.put(R.id.accountInfoTv, 7);
        viewIds.put(R.id.switchAccountTv, 8);
        viewIds.put(R.id.explainTitleTv, 9);
        viewIds.put(R.id.appAuthorizationBtn, 10);

    }

    public AuthorizationBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                // 11 views in the layout, the root included
                mapBindings(bindingComponent, view, 11, includes, viewIds));
    }

    private AuthorizationBinding(DataBindingComponent bindingComponent, View view,
                                    Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order, so each cast must match the
        // view type in the layout or construction throws ClassCastException; for example slot 10,
        // appAuthorizationBtn, is passed third as a Button.
        super(bindingComponent, view, 0, (android.widget.RelativeLayout) bindings[5], (android.widget.TextView) bindings[7], (android.widget.Button) bindings[10], (android.widget.TextView) bindings[3], (android.widget.LinearLayout) bindings[2], (android.widget.TextView) bindings[9], (android.view.View) bindings[4], (android.widget.TextView) bindings[8], (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
                , (android.widget.ImageView) bindings[6]);
        // index 0 is the root view
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
