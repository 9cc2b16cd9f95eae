package com.dalrevel.cn.mvp.model.entity.dtc;

/**
 * A network that an address book entry can be saved under (from the stored configuration).
 */
public class DtcAddressBookNetWork {

    private int id;
    private String abridge;
    private String name;
    private String icon;

    public int getId() {
        return id;
    }

    public String getAbridge() {
        return abridge;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
