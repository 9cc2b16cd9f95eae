/*
 * Serializable holder pairing an address string with a coin type string, read and written through
 * plain accessors.
 */
package com.dalrevel.cn.mvp.model.entity.dtc;

import java.io.Serializable;

public class ChainTokenDto implements Serializable {
    private String address;
    public String coinType;

    public String getAddress() {
        return address;
    }

    public String getCoinType() {
        return coinType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    @Override
    public String toString() {
        // The text starts with TokenBean rather than this class name, so log searches must use
        // that prefix.
        return "TokenBean{" +
                "address='" + address + '\'' +
                ", coinType='" + coinType + '\'' +
                '}';
    }
}
