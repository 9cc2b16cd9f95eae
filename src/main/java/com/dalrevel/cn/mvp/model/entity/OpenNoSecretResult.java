/*
 * Holds the same five String fields as MsgBean: an error count, an hour lock, a minute lock and
 * two order numbers. It has an explicit no-argument constructor and plain accessors.
 */
package com.dalrevel.cn.mvp.model.entity;

import java.io.Serializable;

public class OpenNoSecretResult implements Serializable {
    /**
     * Every value is text, and a missing key leaves null, so check for null before parsing or
     * comparing.
     */
    private String errorcount;
    private String hourlock;
    private String minutelock;
    private String orderno;
    private String ordernoue;

    public OpenNoSecretResult() {
    }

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
