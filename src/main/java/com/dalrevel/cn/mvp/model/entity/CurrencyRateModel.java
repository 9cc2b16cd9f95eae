/*
 * Holds two exchange rates as strings, null until set; any arithmetic needs parsing first, which
 * this class does not do.
 */
package com.dalrevel.cn.mvp.model.entity;

public class CurrencyRateModel {
    private String cnvrate;
    private String dosrate;

    public String getCnvrate() {
        return cnvrate;
    }

    public String getDosrate() {
        return dosrate;
    }

    public void setCnvrate(String cnvrate) {
        this.cnvrate = cnvrate;
    }

    public void setDosrate(String dosrate) {
        this.dosrate = dosrate;
    }
}
