/*
 * Connects a fixed view tree of thirteen id-marked views to the fields of ProfileBaseBinding, with
 * no data expressions to evaluate. The static table gives each view id a slot. The public
 * constructor has the library fill a slot array from the root, and the private one casts each slot
 * and hands it to the parent. One dirty-flag long, guarded by the instance lock, is set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class AboutBindingImpl extends ProfileBaseBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 13 here must match the array positions the private constructor reads. Slot 0 is
     * absent because that constructor reads it as the root ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.dalrevel.cn.R.id.scrollView, 2);
        sViewsWithIds.put(com.dalrevel.cn.R.id.image, 3);
        sViewsWithIds.put(com.dalrevel.cn.R.id.app_logo_image, 4);
        sViewsWithIds.put(com.dalrevel.cn.R.id.text_view_hint, 5);
        sViewsWithIds.put(com.dalrevel.cn.R.id.text_view_other_app_name, 6);
        sViewsWithIds.put(com.dalrevel.cn.R.id.text_view_other_app_account, 7);
        sViewsWithIds.put(com.dalrevel.cn.R.id.text_view_me_app_name, 8);
        sViewsWithIds.put(com.dalrevel.cn.R.id.text_view_me_app_account, 9);
        sViewsWithIds.put(com.dalrevel.cn.R.id.bottom, 10);
        sViewsWithIds.put(com.dalrevel.cn.R.id.check_box, 11);
        sViewsWithIds.put(com.dalrevel.cn.R.id.text_view_maku_agreement, 12);
        sViewsWithIds.put(com.dalrevel.cn.R.id.btn_ok, 13);
    }

    /**
     * -1L has every bit set. The constructor's invalidateAll then narrows it to 0x1L, so the
     * binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public AboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 14 is the highest mapped slot, 13, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // app_logo_image sits in slot 4 but is passed first as a QMUIRadiusImageView, and btn_ok's
        // slot 13 becomes the Button. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Button) bindings[13]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
            );
        // Clears the tag on the parent's contentLayout view, which the binding layout uses during
        // view lookup.
        this.contentLayout.setTag(null);
        // Ties this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind pass.
        invalidateAll();
    }

    /**
     * There are no expressions to apply, so a pass only resets the flags to 0, and
     * hasPendingBindings returns false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
