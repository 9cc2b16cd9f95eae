package app.style;

import android.content.Context;

import com.kongzue.dialogx.R;
import com.kongzue.dialogx.R;
import com.kongzue.dialogx.R;
import com.kongzue.dialogx.R;
import com.kongzue.dialogx.R;
import com.kongzue.dialogx.interfaces.DialogXStyle;
import com.kongzue.dialogx.interfaces.ProgressViewInterface;
import com.kongzue.dialogx.util.views.ProgressView;

/**
 * Provides one settings object for each dialog kind. Each getter builds a new instance on every
 * call, so callers cannot rely on getting the same object twice.
 */
public class MaterialDialogStyle extends DialogXStyle {
    
    /**
     * Keeps no shared state, so every call returns a separate style.
     */
    public static MaterialDialogStyle create() {
        return new MaterialDialogStyle();
    }
    
    @Override
    public b_2 b() {
        return new MaterialBottomMenuSettings();
    }
    
    @Override
    public c_2 c() {
        return new MaterialWaitSettings();
    }
    
    @Override
    public PopTipSettings d() {
        return new MaterialPopTipSettings();
    }

    /**
     * Always returns null, so any code reading this slot from this style must handle a missing
     * settings object.
     */
    @Override
    public a_2 a() {
        return null;
    }

    /**
     * This is an inner (non-static) class, so each instance keeps a reference to the
     * MaterialDialogStyle that created it.
     */
    public class MaterialBottomMenuSettings extends b_2 {
        
        @Override
        public int a(boolean lightTheme) {
            return lightTheme ? R.layout.layout_dialogx_bottom_material : R.layout.layout_dialogx_bottom_material_dark;
        }
        
        /**
         * Both themes get the same icon. Only the first-item multi-select flag chooses the
         * resource, and the same holds for g below.
         */
        @Override
        public int f(boolean lightTheme, boolean isMultiSelectFirst) {
            return isMultiSelectFirst ? R.mipmap.img_dialogx_bottom_menu_material_item_multi_selection : R.mipmap.img_dialogx_bottom_menu_material_item_non_multi_select;
        }
        
        @Override
        public int g(boolean lightTheme, boolean isMultiSelected) {
            return isMultiSelected ? R.mipmap.img_dialogx_bottom_menu_material_item_selection : R.mipmap.img_dialogx_bottom_menu_material_item_non_select;
        }
        
        @Override
        public int e(boolean lightTheme) {
            return lightTheme ? R.color.black90 : R.color.white90;
        }
        
        /**
         * Returns 0 for both themes.
         */
        @Override
        public int h(boolean lightTheme) {
            return 0;
        }
        
        @Override
        public int b(boolean lightTheme) {
            return lightTheme ? R.drawable.rect_dialogx_material_menu_split_divider : R.drawable.rect_dialogx_material_menu_split_divider_night;
        }
        
        @Override
        public int c(boolean lightTheme) {
            return 1;
        }
        
        /**
         * Returns 0 for every position, list length and selection state.
         */
        @Override
        public int d(boolean lightTheme, int position, int allLength, boolean selected) {
            return 0;
        }
        
        @Override
        public boolean j() {
            return true;
        }
        
        @Override
        public boolean i(boolean lightTheme) {
            return false;
        }
    }

    public class MaterialWaitSettings extends c_2 {
        @Override
        public int d(boolean lightTheme) {
            return R.layout.layout_dialogx_wait;
        }

        @Override
        public int c(boolean lightTheme) {
            return lightTheme ? R.color.white : R.color.black;
        }

        @Override
        public int a(boolean lightTheme) {
            return 0;
        }

        /**
         * Returns -1 regardless of theme or state.
         */
        @Override
        public int b() {
            return -1;
        }

        /**
         * Creates a new d_2 for the given context on each call. lightTheme is not used.
         */
        @Override
        public ProgressViewInterface e(Context context, boolean lightTheme) {
            ProgressView progressDialog = new ProgressView(context);
            return progressDialog;
        }
    }

    /**
     * PopTipSettings and ALIGN are not imported, so both resolve as member types inherited from
     * DialogXStyle.
     */
    public class MaterialPopTipSettings extends PopTipSettings {

        /**
         * Light and dark themes share the same enter and exit animations.
         */
        @Override
        public int b(boolean lightTheme) {
            return R.anim.anim_dialogx_default_enter;
        }

        @Override
        public int c(boolean lightTheme) {
            return R.anim.anim_dialogx_default_exit;
        }

        @Override
        public int d(boolean lightTheme) {
            return lightTheme ? R.layout.layout_dialogx_poptip_material : R.layout.layout_dialogx_poptip_material_dark;
        }

        @Override
        public boolean e() {
            return true;
        }

        @Override
        public ALIGN a() {
            return ALIGN.BOTTOM;
        }

    }

}
