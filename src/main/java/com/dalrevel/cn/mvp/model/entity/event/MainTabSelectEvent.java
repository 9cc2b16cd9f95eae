package com.dalrevel.cn.mvp.model.entity.event;

/**
 * Posted when the main screen switches tabs; carries the index of the tab now shown.
 */
public class MainTabSelectEvent {

    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
