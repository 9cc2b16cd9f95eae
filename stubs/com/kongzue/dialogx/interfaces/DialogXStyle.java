// Stand-in for DialogX's DialogXStyle: the served DialogX 0.0.49 jar uses it but lacks it (0.0.47, 0.0.48 not on
// Maven Central); only the members the jar's own classes (MaterialStyle, the dialogs) and this app call.
package com.kongzue.dialogx.interfaces;

import android.content.Context;

/**
 * A dialog theme. Every answer of 0 (layout, animation, colour) or null (a settings object) means "use DialogX's
 * default", which is how the dialogs read it; a theme overrides only what it changes.
 */
public abstract class DialogXStyle {

    public int layout(boolean light) {
        return 0;
    }

    public int enterAnimResId() {
        return 0;
    }

    public int exitAnimResId() {
        return 0;
    }

    /** Button order of a vertical button box; null keeps the layout's own order. */
    public int[] verticalButtonOrder() {
        return null;
    }

    /** Button order of a horizontal button box; null keeps the layout's own order. */
    public int[] horizontalButtonOrder() {
        return null;
    }

    public int splitWidthPx() {
        return 1;
    }

    public int splitColorRes(boolean light) {
        return 0;
    }

    public BlurBackgroundSetting messageDialogBlurSettings() {
        return null;
    }

    public HorizontalButtonRes overrideHorizontalButtonRes() {
        return null;
    }

    public VerticalButtonRes overrideVerticalButtonRes() {
        return null;
    }

    public WaitTipRes overrideWaitTipRes() {
        return null;
    }

    public BottomDialogRes overrideBottomDialogRes() {
        return null;
    }

    public PopTipSettings popTipSettings() {
        return null;
    }

    public PopNotificationSettings popNotificationSettings() {
        return null;
    }

    public PopMenuSettings popMenuSettings() {
        return null;
    }

    /** Whether and how a dialog blurs what lies behind it. */
    public abstract static class BlurBackgroundSetting {

        public abstract boolean blurBackground();

        public abstract int blurForwardColorRes(boolean light);

        public abstract int blurBackgroundRoundRadiusPx();
    }

    public abstract class HorizontalButtonRes {

        public abstract int overrideHorizontalOkButtonBackgroundRes(int visibleButtonCount, boolean light);

        public abstract int overrideHorizontalCancelButtonBackgroundRes(int visibleButtonCount, boolean light);

        public abstract int overrideHorizontalOtherButtonBackgroundRes(int visibleButtonCount, boolean light);
    }

    public abstract class VerticalButtonRes {

        public abstract int overrideVerticalOkButtonBackgroundRes(int visibleButtonCount, boolean light);

        public abstract int overrideVerticalCancelButtonBackgroundRes(int visibleButtonCount, boolean light);

        public abstract int overrideVerticalOtherButtonBackgroundRes(int visibleButtonCount, boolean light);
    }

    /** Look of the wait / tip dialog. */
    public abstract class WaitTipRes {

        public boolean blurBackground() {
            return false;
        }

        public abstract int overrideWaitLayout(boolean light);

        public abstract int overrideRadiusPx();

        public abstract int overrideBackgroundColorRes(boolean light);

        public abstract int overrideTextColorRes(boolean light);

        public abstract ProgressViewInterface overrideWaitView(Context context, boolean light);
    }

    /** Look of the bottom dialog and bottom menu. */
    public abstract class BottomDialogRes {

        public abstract boolean touchSlide();

        public abstract int overrideDialogLayout(boolean light);

        public abstract int overrideMenuDividerDrawableRes(boolean light);

        public abstract int overrideMenuDividerHeight(boolean light);

        public abstract int overrideMenuTextColor(boolean light);

        /** Highest share of the screen the dialog may take; 0 keeps DialogX's default. */
        public float overrideBottomDialogMaxHeight() {
            return 0f;
        }

        public abstract int overrideMenuItemLayout(boolean light, int index, int size, boolean isContentVisibility);

        public abstract int overrideSelectionMenuBackgroundColor(boolean light);

        public abstract boolean selectionImageTint(boolean light);

        public abstract int overrideSelectionImage(boolean light, boolean isSelected);

        public abstract int overrideMultiSelectionImage(boolean light, boolean isSelected);
    }

    /** Look of the pop menu. */
    public abstract class PopMenuSettings {

        public abstract int layout(boolean light);

        public abstract BlurBackgroundSetting blurBackgroundSettings();

        public abstract int backgroundMaskColorRes();

        public abstract int overrideMenuDividerDrawableRes(boolean light);

        public abstract int overrideMenuDividerHeight(boolean light);

        public abstract int overrideMenuTextColor(boolean light);

        public abstract int overrideMenuItemLayoutRes(boolean light);

        public abstract int overrideMenuItemBackgroundRes(boolean light, int index, int size, boolean isContentVisibility);

        public abstract int overrideSelectionMenuBackgroundColor(boolean light);

        public abstract boolean selectionImageTint(boolean light);

        public abstract int paddingVertical();
    }

    /** Look and place of the pop tip (a toast-like bar). */
    public abstract static class PopTipSettings {

        public enum ALIGN {
            CENTER, TOP, BOTTOM, TOP_INSIDE, BOTTOM_INSIDE
        }

        public abstract int layout(boolean light);

        public abstract ALIGN align();

        public abstract int enterAnimResId(boolean light);

        public abstract int exitAnimResId(boolean light);

        public abstract boolean tintIcon();

        /** Icons for the success/warning/error tips; 0 keeps DialogX's own. */
        public int defaultIconSuccess() {
            return 0;
        }

        public int defaultIconWarning() {
            return 0;
        }

        public int defaultIconError() {
            return 0;
        }
    }

    /** Look and place of the pop notification. */
    public abstract static class PopNotificationSettings {

        public enum ALIGN {
            CENTER, TOP, BOTTOM, TOP_INSIDE, BOTTOM_INSIDE
        }

        public abstract int layout(boolean light);

        public abstract ALIGN align();

        public abstract int enterAnimResId(boolean light);

        public abstract int exitAnimResId(boolean light);

        public abstract boolean tintIcon();

        public BlurBackgroundSetting blurBackgroundSettings() {
            return null;
        }

        public int defaultIconSuccess() {
            return 0;
        }

        public int defaultIconWarning() {
            return 0;
        }

        public int defaultIconError() {
            return 0;
        }
    }
}
