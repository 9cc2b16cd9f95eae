/*
 * A mutable message row that pairs the six fields of MailsBean.DataBean with setters and adds a
 * select flag of its own. Nothing here links the two classes, so any copying between them is done
 * field by field elsewhere.
 */
package com.dalrevel.cn.mvp.model.me;

/**
 * A message as the message centre lists it: the message's fields plus whether it is selected in
 * edit mode.
 */
public class CustomMailsBean {

    private String title;
    private String content;
    private int hisid;
    /**
     * Kept as a raw int with no range check; setStatus accepts any value.
     */
    private int status;
    private String createtime;
    private String url;
    /**
     * A new instance starts with select false, so a row is unselected until setSelect(true) is
     * called.
     */
    private boolean select;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getHisid() {
        return hisid;
    }

    public void setHisid(int hisid) {
        this.hisid = hisid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
