// Stand-in for PictureSelector (not served by Maven Central): only the members this app calls.
package com.luck.picture.lib.style;

/** Look of the picker's main list and its select marks. */
public class SelectMainStyle {
    private int statusBarColor;
    private boolean darkStatusBarBlack;
    private int selectNormalTextColor;
    private int selectTextColor;
    private int previewSelectBackground;
    private int selectBackground;
    private int selectTextResId;
    private int mainListBackgroundColor;

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public void setStatusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    public boolean isDarkStatusBarBlack() {
        return darkStatusBarBlack;
    }

    public void setDarkStatusBarBlack(boolean darkStatusBarBlack) {
        this.darkStatusBarBlack = darkStatusBarBlack;
    }

    public void setSelectNormalTextColor(int color) {
        this.selectNormalTextColor = color;
    }

    public void setSelectTextColor(int color) {
        this.selectTextColor = color;
    }

    public void setPreviewSelectBackground(int drawableRes) {
        this.previewSelectBackground = drawableRes;
    }

    public void setSelectBackground(int drawableRes) {
        this.selectBackground = drawableRes;
    }

    /** Text of the done button, as a string resource. */
    public void setSelectText(int stringRes) {
        this.selectTextResId = stringRes;
    }

    public void setMainListBackgroundColor(int color) {
        this.mainListBackgroundColor = color;
    }
}
