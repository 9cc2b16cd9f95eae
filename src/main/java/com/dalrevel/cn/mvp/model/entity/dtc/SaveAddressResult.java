/*
 * Holds a saved address entry, an id plus four String fields. It is built either empty or all at
 * once through the five-argument constructor. Unlike its sibling entities, it does not implement
 * Serializable.
 */
package com.dalrevel.cn.mvp.model.entity.dtc;

public class SaveAddressResult {


    /**
     * Public and also reachable through getId and setId, so code can write it directly. Being a
     * Long, it can be null.
     */
    public Long id;

    private String addresses;
    private String remark;
    private String title;
    private String nodecode;

    public SaveAddressResult() {
    }

    /**
     * Parameters come in the order id, nodecode, title, addresses, remark, which is not the field
     * order. Four of them are Strings, so swapping two still compiles.
     */
    public SaveAddressResult(Long id, String nodecode, String title, String addresses, String remark) {
        this.id = id;
        this.nodecode = nodecode;
        this.title = title;
        this.addresses = addresses;
        this.remark = remark;
    }

    public String getAddresses() {
        return addresses;
    }

    public Long getId() {
        return id;
    }

    public String getNodecode() {
        return nodecode;
    }

    public String getRemark() {
        return remark;
    }

    public String getTitle() {
        return title;
    }

    public void setAddresses(String addresses) {
        this.addresses = addresses;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNodecode(String nodecode) {
        this.nodecode = nodecode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
