/*
 * Pairs an id with a host and a nodecode as a plain record with a public id field and accessors
 * for each value.
 */
package com.dalrevel.cn.mvp.model.entity.dapp;

public class AuthorizeUeDapp {
    public Long id;
    private String nodecode;
    private String host;

    /**
     * Takes host before nodecode; both are Strings, so passing them in the wrong order compiles
     * but swaps the stored values.
     */
    public AuthorizeUeDapp(Long id, String host, String nodecode) {
        this.id = id;
        this.host = host;
        this.nodecode = nodecode;
    }

    public AuthorizeUeDapp() {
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


    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }
}
