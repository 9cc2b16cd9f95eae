// Stand-in for PictureSelector (not served by Maven Central): only the members this app calls.
package com.luck.picture.lib.style;

/** The picker's look: title bar, bottom bar and main list. Never hands back null parts. */
public class PictureSelectorStyle {
    private TitleBarStyle titleBarStyle = new TitleBarStyle();
    private BottomNavBarStyle bottomBarStyle = new BottomNavBarStyle();
    private SelectMainStyle selectMainStyle = new SelectMainStyle();

    public TitleBarStyle getTitleBarStyle() {
        return titleBarStyle;
    }

    public void setTitleBarStyle(TitleBarStyle titleBarStyle) {
        this.titleBarStyle = titleBarStyle == null ? new TitleBarStyle() : titleBarStyle;
    }

    public void setBottomBarStyle(BottomNavBarStyle bottomBarStyle) {
        this.bottomBarStyle = bottomBarStyle == null ? new BottomNavBarStyle() : bottomBarStyle;
    }

    public SelectMainStyle getSelectMainStyle() {
        return selectMainStyle;
    }

    public void setSelectMainStyle(SelectMainStyle selectMainStyle) {
        this.selectMainStyle = selectMainStyle == null ? new SelectMainStyle() : selectMainStyle;
    }
}
