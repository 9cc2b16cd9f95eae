/*
 * Describes one menu entry with several display strings, an int message field and a url string,
 * all stored and returned as given.
 */
package com.dalrevel.cn.mvp.model.entity.me;

public class MeItemBean {
    private String chName;
    private String errMsg;
    private String funName;
    /**
     * isDisplay and isValid are Strings, not booleans, so any test on them compares text, and a
     * null value must be handled separately.
     */
    private String isDisplay;
    private String isValid;
    private String logo;
    /**
     * message is an int here while errMsg holds the text; the int is 0 until set.
     */
    private int message;
    private String url;

    public String getChName() {
        return this.chName;
    }

    public String getErrMsg() {
        return this.errMsg;
    }

    public String getFunName() {
        return this.funName;
    }

    public String getIsDisplay() {
        return this.isDisplay;
    }

    public String getIsValid() {
        return this.isValid;
    }

    public String getLogo() {
        return this.logo;
    }

    public int getMessage() {
        return this.message;
    }

    public String getUrl() {
        return this.url;
    }

    public void setChName(String chName) {
        this.chName = chName;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setFunName(String funName) {
        this.funName = funName;
    }

    public void setIsDisplay(String isDisplay) {
        this.isDisplay = isDisplay;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
