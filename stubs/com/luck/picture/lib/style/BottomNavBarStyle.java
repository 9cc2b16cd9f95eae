// Stand-in for PictureSelector (not served by Maven Central): only the members this app calls.
package com.luck.picture.lib.style;

/** Look of the picker's bottom bar. */
public class BottomNavBarStyle {
    /**
     * Nothing in this stub reads these fields back, unlike PictureSelector, whose bottom bar is
     * drawn with them.
     */
    private int bottomNavBarBackgroundColor;
    private int bottomPreviewSelectTextColor;
    private int bottomPreviewNormalTextColor;
    private boolean completeCountTips = true;
    private int bottomEditorTextColor;
    private int bottomOriginalTextColor;

    public void setBottomNavBarBackgroundColor(int color) {
        this.bottomNavBarBackgroundColor = color;
    }

    public void setBottomPreviewSelectTextColor(int color) {
        this.bottomPreviewSelectTextColor = color;
    }

    public void setBottomPreviewNormalTextColor(int color) {
        this.bottomPreviewNormalTextColor = color;
    }

    public void setCompleteCountTips(boolean completeCountTips) {
        this.completeCountTips = completeCountTips;
    }

    public void setBottomEditorTextColor(int color) {
        this.bottomEditorTextColor = color;
    }

    public void setBottomOriginalTextColor(int color) {
        this.bottomOriginalTextColor = color;
    }
}
