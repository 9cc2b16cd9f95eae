/*
 * Stores an id and six text fields about a charge: its name, the charge value, a minimum amount
 * and three remark or description strings. Its toString prints all seven.
 */
package com.dalrevel.cn.mvp.model.entity;

public class TransferExplainBean {

    /**
     * Named with a capital I, so setId can assign it without this., because the parameter id
     * differs only in case.
     */
    private int Id;
    private String chargeName;
    private String charge;
    private String minamount;
    private String chargeremarks;
    private String remarks;
    private String description;

    public String getCharge() {
        return charge;
    }

    public String getChargeName() {
        return chargeName;
    }

    public String getChargeremarks() {
        return chargeremarks;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return Id;
    }

    public String getMinamount() {
        return minamount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public void setChargeremarks(String chargeremarks) {
        this.chargeremarks = chargeremarks;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setMinamount(String minamount) {
        this.minamount = minamount;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Builds TransferExplainBean{field=value, ...}, where Id prints bare and each String is
     * wrapped in single quotes. A null String prints as 'null': Id 3 with only charge "0.5" set
     * gives TransferExplainBean{Id=3, chargeName='null', charge='0.5', ...}.
     */
    @Override
    public String toString() {
        return "TransferExplainBean{" +
                "Id=" + Id +
                ", chargeName='" + chargeName + '\'' +
                ", charge='" + charge + '\'' +
                ", minamount='" + minamount + '\'' +
                ", chargeremarks='" + chargeremarks + '\'' +
                ", remarks='" + remarks + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
