/*
 * Holds an error count, hour and minute lock values and two order numbers, all as Strings with
 * plain accessors. OpenNoSecretResult has the same five fields.
 */
package com.dalrevel.cn.mvp.model.entity;

import java.io.Serializable;

public class MsgBean implements Serializable {

    /**
     * Kept as text, so a caller that wants a count must parse it, and Integer.parseInt throws on
     * null or on non-digit text.
     */
    private String errorcount;
    private String hourlock;
    private String minutelock;
    private String orderno;
    private String ordernoue;

    public String getErrorcount() {
        return errorcount;
    }

    public String getHourlock() {
        return hourlock;
    }

    public String getMinutelock() {
        return minutelock;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getOrdernoue() {
        return ordernoue;
    }

    public void setErrorcount(String errorcount) {
        this.errorcount = errorcount;
    }

    public void setHourlock(String hourlock) {
        this.hourlock = hourlock;
    }

    public void setMinutelock(String minutelock) {
        this.minutelock = minutelock;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setOrdernoue(String ordernoue) {
        this.ordernoue = ordernoue;
    }
}
