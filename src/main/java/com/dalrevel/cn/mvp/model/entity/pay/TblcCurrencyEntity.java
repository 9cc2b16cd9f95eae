/*
 * fastjson-mapped pair of a currency id and its exchange rate, with a toString that prints both.
 */
package com.dalrevel.cn.mvp.model.entity.pay;

import com.alibaba.fastjson.annotation.JSONField;

public class TblcCurrencyEntity {

    @JSONField(name = "currencyid")
    private int currencyid;
    /**
     * A primitive double, so a missing key leaves 0.0, just as a missing currencyid leaves 0.
     * Multiplying by an unset rate yields 0 rather than failing.
     */
    @JSONField(name = "exchangerate")
    private double exchangerate;

    public int getCurrencyid() {
        return currencyid;
    }

    public double getExchangerate() {
        return exchangerate;
    }

    public void setCurrencyid(int currencyid) {
        this.currencyid = currencyid;
    }

    public void setExchangerate(double exchangerate) {
        this.exchangerate = exchangerate;
    }

    @Override
    public String toString() {
        return "TblcCurrencyEntity{" +
                "currencyid=" + currencyid +
                ", exchangerate=" + exchangerate +
                '}';
    }


}
