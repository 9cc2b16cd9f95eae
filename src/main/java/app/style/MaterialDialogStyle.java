/*
 * Supplies a DialogX style. Each override returns a new settings object for bottom menus, wait
 * tips or pop tips, and each settings method returns resource ids or fixed values, picked by the
 * lightTheme flag where the method checks it. The settings classes are inner classes, so each
 * instance holds its enclosing MaterialDialogStyle. Their methods keep no state.
 */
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

public class MaterialDialogStyle extends DialogXStyle {
    
    /**
     * Returns a new instance on every call; nothing is cached.
     */
    public static MaterialDialogStyle create() {
        return new MaterialDialogStyle();
    }
    
    @Override
    public BottomDialogRes overrideBottomDialogRes() {
        return new MaterialBottomMenuSettings();
    }
    
    @Override
    public WaitTipRes overrideWaitTipRes() {
        return new MaterialWaitSettings();
    }
    
    @Override
    public PopTipSettings popTipSettings() {
        return new MaterialPopTipSettings();
    }

    /**
     * Returns null instead of a BlurBackgroundSetting for message dialogs.
     */
    @Override
    public BlurBackgroundSetting messageDialogBlurSettings() {
        return null;
    }

    /**
     * Bottom menu settings, where most methods pick between two fixed ids by a flag. For example,
     * overrideDialogLayout(true) gives layout_dialogx_bottom_material and false gives
     * layout_dialogx_bottom_material_dark.
     */
    public class MaterialBottomMenuSettings extends BottomDialogRes {
        
        @Override
        public int overrideDialogLayout(boolean lightTheme) {
            return lightTheme ? R.layout.layout_dialogx_bottom_material : R.layout.layout_dialogx_bottom_material_dark;
        }
        
        @Override
        public int overrideMultiSelectionImage(boolean lightTheme, boolean isMultiSelectFirst) {
            // Ignores lightTheme; only isMultiSelectFirst chooses between the multi-selection and
            // non-multi-select images.
            return isMultiSelectFirst ? R.mipmap.img_dialogx_bottom_menu_material_item_multi_selection : R.mipmap.img_dialogx_bottom_menu_material_item_non_multi_select;
        }
        
        @Override
        public int overrideSelectionImage(boolean lightTheme, boolean isMultiSelected) {
            // Also ignores lightTheme: isMultiSelected alone chooses the selected or non-selected
            // image.
            return isMultiSelected ? R.mipmap.img_dialogx_bottom_menu_material_item_selection : R.mipmap.img_dialogx_bottom_menu_material_item_non_select;
        }
        
        @Override
        public int overrideMenuTextColor(boolean lightTheme) {
            // Returns a color resource id: black90 for the light theme and white90 otherwise.
            return lightTheme ? R.color.black90 : R.color.white90;
        }
        
        @Override
        public int overrideSelectionMenuBackgroundColor(boolean lightTheme) {
            return 0;
        }
        
        @Override
        public int overrideMenuDividerDrawableRes(boolean lightTheme) {
            return lightTheme ? R.drawable.rect_dialogx_material_menu_split_divider : R.drawable.rect_dialogx_material_menu_split_divider_night;
        }
        
        @Override
        public int overrideMenuDividerHeight(boolean lightTheme) {
            return 1;
        }
        
        @Override
        public int overrideMenuItemLayout(boolean lightTheme, int position, int allLength, boolean selected) {
            // Returns 0 for every position, length and selection state.
            return 0;
        }
        
        @Override
        public boolean touchSlide() {
            return true;
        }
        
        @Override
        public boolean selectionImageTint(boolean lightTheme) {
            return false;
        }
    }

    /**
     * Wait tip settings: the same layout, layout_dialogx_wait, serves both themes.
     */
    public class MaterialWaitSettings extends WaitTipRes {
        @Override
        public int overrideWaitLayout(boolean lightTheme) {
            return R.layout.layout_dialogx_wait;
        }

        @Override
        public int overrideTextColorRes(boolean lightTheme) {
            // The light theme gets the white color and the dark theme the black one, the reverse
            // of the bottom menu's text colors.
            return lightTheme ? R.color.white : R.color.black;
        }

        @Override
        public int overrideBackgroundColorRes(boolean lightTheme) {
            return 0;
        }

        @Override
        public int overrideRadiusPx() {
            return -1;
        }

        /**
         * Creates a new ProgressView for the given context on each call. lightTheme is not used.
         */
        @Override
        public ProgressViewInterface overrideWaitView(Context context, boolean lightTheme) {
            return new ProgressView(context);
        }
    }

    /**
     * Pop tip settings: fixed enter and exit animations for both themes, a light or dark layout
     * chosen by lightTheme, icon tinting turned on, and ALIGN.BOTTOM placement.
     */
    public class MaterialPopTipSettings extends PopTipSettings {

        @Override
        public int enterAnimResId(boolean lightTheme) {
            return R.anim.anim_dialogx_default_enter;
        }

        @Override
        public int exitAnimResId(boolean lightTheme) {
            return R.anim.anim_dialogx_default_exit;
        }

        @Override
        public int layout(boolean lightTheme) {
            return lightTheme ? R.layout.layout_dialogx_poptip_material : R.layout.layout_dialogx_poptip_material_dark;
        }

        @Override
        public boolean tintIcon() {
            return true;
        }

        @Override
        public ALIGN align() {
            return ALIGN.BOTTOM;
        }

    }

}
