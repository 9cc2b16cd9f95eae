/*
 * Serializable holder of an operation type, an order number and a pay code, all filled by the only
 * constructor.
 */
package com.dalrevel.cn.mvp.model.entity.pay;

import java.io.Serializable;

public class UePayBean implements Serializable {
    private String orderno;
    private String optype;
    private String paycode;

    /**
     * Parameter order is optype, orderno, paycode, which differs from the field order. All three
     * are Strings, so a swap compiles unnoticed.
     */
    public UePayBean(String optype, String orderno, String paycode) {
        this.optype = optype;
        this.orderno = orderno;
        this.paycode = paycode;
    }

    public String getOptype() {
        return optype;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getPaycode() {
        return paycode;
    }

    public void setOptype(String optype) {
        this.optype = optype;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setPaycode(String paycode) {
        this.paycode = paycode;
    }
}
