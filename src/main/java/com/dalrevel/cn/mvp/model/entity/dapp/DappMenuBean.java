package com.dalrevel.cn.mvp.model.entity.dapp;

/**
 * One entry of the DApp page menu: its icon drawable and its name.
 */
public class DappMenuBean {

    private int iconResId;
    private String menuName;

    public DappMenuBean(int iconResId, String menuName) {
        this.iconResId = iconResId;
        this.menuName = menuName;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getMenuName() {
        return menuName;
    }
}
