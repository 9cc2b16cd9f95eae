/*
 * Records an id together with a host, an address and a nodecode, and gives both public and
 * accessor access to id and accessor access to the rest.
 */
package com.dalrevel.cn.mvp.model.entity.dapp;

public class AuthorizeDapp {
    public Long id;
    private String nodecode;
    private String address;
    private String host;

    public AuthorizeDapp() {
    }

    /**
     * The argument order is id, host, address, nodecode, which is the reverse of the field order
     * after id. Swapping two String arguments compiles without error but stores the wrong values.
     */
    public AuthorizeDapp(Long id, String host, String address, String nodecode) {
        this.id = id;
        this.host = host;
        this.address = address;
        this.nodecode = nodecode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNodecode() {
        return nodecode;
    }

    public void setNodecode(String nodecode) {
        this.nodecode = nodecode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }
}
