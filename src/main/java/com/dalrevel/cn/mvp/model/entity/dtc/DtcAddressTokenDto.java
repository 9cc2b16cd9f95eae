/*
 * Serializable holder of a status, a user_id and a list of address strings, exposed through plain
 * accessors.
 */
package com.dalrevel.cn.mvp.model.entity.dtc;

import java.io.Serializable;
import java.util.ArrayList;

public class DtcAddressTokenDto implements Serializable {
    private String status;
    private String user_id;
    private ArrayList<String> addresses;

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show in this object; null
     * until set.
     */
    public ArrayList<String> getAddresses() {
        return addresses;
    }

    public String getStatus() {
        return status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAddresses(ArrayList<String> addresses) {
        this.addresses = addresses;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
