/*
 * Holds one table row for a purchase detail: quantity, period, currency unit, type and an int
 * state, all set and read through plain accessors. Unlike most beans here, it does not implement
 * Serializable.
 */
package com.dalrevel.cn.mvp.model.entity;

public class PurchaseDetailTableModel {
    /**
     * 申购数量
     */
    private String quantity;
    /**
     * period  期
     */
    private String time;
    /**
     * 单位
     */
    private String currencyUnit;
    /**
     * 类型
     */
    private String type;

    /**
     *  1已到期 0未到期
     */
    private int stateDra;

    public String getCurrencyUnit() {
        return currencyUnit;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * A new row reads 0 until setStateDra is called, and nothing here checks the value against the
     * two listed states.
     */
    public int getStateDra() {
        return stateDra;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setStateDra(int stateDra) {
        this.stateDra = stateDra;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }
}
