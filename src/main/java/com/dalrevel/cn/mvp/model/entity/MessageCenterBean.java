/*
 * Represents one message-center entry: server fields such as title, content, createtime, status
 * and typeid, plus two flags for a selection mode. A screen turns showSelect on to display check
 * boxes and uses isSelect to record which entries the user picked. Both flags start false.
 */
package com.dalrevel.cn.mvp.model.entity;

import java.io.Serializable;

public class MessageCenterBean implements Serializable {
    private String content;
    private String createtime;
    /**
     * An int, so an entry with no hisid reads 0.
     */
    private int hisid;
    private String icon;
    private String jumpurl;
    /**
     * status and typeid are kept as raw int codes, and nothing here maps them to meanings.
     */
    private int status;
    private String title;
    private int typeid;

    private boolean isSelect;//是否选中
    private boolean showSelect;//是否显示选择框

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getHisid() {
        return hisid;
    }

    public String getIcon() {
        return icon;
    }

    public String getJumpurl() {
        return jumpurl;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getTypeid() {
        return typeid;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isShowSelect() {
        return showSelect;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setHisid(int hisid) {
        this.hisid = hisid;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setJumpurl(String jumpurl) {
        this.jumpurl = jumpurl;
    }

    /**
     * Independent of showSelect: clearing showSelect leaves isSelect as it was.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShowSelect(boolean showSelect) {
        this.showSelect = showSelect;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }
}
