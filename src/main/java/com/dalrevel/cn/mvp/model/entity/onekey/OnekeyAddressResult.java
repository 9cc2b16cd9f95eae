/*
 * Plain holder for one address record with its path, connection id, shard data, owner and naming
 * fields. It has no mapping annotations and no logic beyond getters and setters. It offers a
 * no-arg constructor and an all-fields constructor, and id is a public Long that can also be
 * written directly.
 */
package com.dalrevel.cn.mvp.model.entity.onekey;

public class OnekeyAddressResult {

    /**
     * addresses is a single String, not a collection.
     */
    private String addresses;
    private String path;
    private String connectId;
    private String shard;
    private String shard_nonce;
    private String type;
    private String user_id;
    private String oneKeyName;
    private String nodecode;
    private String name;

    public OnekeyAddressResult() {
    }

    /**
     * Arguments are positional and mostly Strings, so callers must follow this exact order: id,
     * nodecode, name, addresses, path, connectId, shard, shard_nonce, user_id, oneKeyName, then
     * type last. Swapping two Strings compiles and silently stores wrong values.
     */
    public OnekeyAddressResult(Long id, String nodecode, String name, String addresses, String path, String connectId, String shard, String shard_nonce, String user_id, String oneKeyName, String type) {
        this.id = id;
        this.nodecode = nodecode;
        this.name = name;
        this.addresses = addresses;
        this.path = path;
        this.connectId = connectId;
        this.shard = shard;
        this.shard_nonce = shard_nonce;
        this.user_id = user_id;
        this.oneKeyName = oneKeyName;
        this.type = type;
    }

    public String getNodecode() {
        return nodecode;
    }

    public void setNodecode(String nodecode) {
        this.nodecode = nodecode;
    }

    public String getAddresses() {
        return addresses;
    }

    public void setAddresses(String addresses) {
        this.addresses = addresses;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getConnectId() {
        return connectId;
    }

    public void setConnectId(String connectId) {
        this.connectId = connectId;
    }

    /**
     * Boxed Long, so an object built with the no-arg constructor has a null id until setId or
     * direct assignment.
     */
    public Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getShard() {
        return shard;
    }

    public void setShard(String shard) {
        this.shard = shard;
    }

    public String getShard_nonce() {
        return shard_nonce;
    }

    public void setShard_nonce(String shard_nonce) {
        this.shard_nonce = shard_nonce;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getOneKeyName() {
        return oneKeyName;
    }

    public void setOneKeyName(String oneKeyName) {
        this.oneKeyName = oneKeyName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
