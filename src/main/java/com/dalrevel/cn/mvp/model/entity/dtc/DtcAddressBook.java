package com.dalrevel.cn.mvp.model.entity.dtc;

/**
 * One saved address of the user's address book (getDtcAddressList).
 */
public class DtcAddressBook {

    private int id;
    private String name;
    private String address;
    /**
     * Network code of the address, e.g. "TRC20"; read directly when the book is filtered.
     */
    public String network;
    private String remarks;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getNetwork() {
        return network;
    }

    public String getRemarks() {
        return remarks;
    }
}
