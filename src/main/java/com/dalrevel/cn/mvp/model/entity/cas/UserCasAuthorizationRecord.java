/*
 * Links an id to a casid and nodeCode as a simple record with a public id field and accessors for
 * all three values.
 */
package com.dalrevel.cn.mvp.model.entity.cas;

public class UserCasAuthorizationRecord {
    public Long id;
    private String nodeCode;
    private String casid;

    /**
     * The arguments come in the order id, casid, nodeCode, which is not the order the fields are
     * declared, so callers must pass casid before nodeCode.
     */
    public UserCasAuthorizationRecord(Long id, String casid, String nodeCode) {
        this.id = id;
        this.nodeCode = nodeCode;
        this.casid = casid;
    }

    public UserCasAuthorizationRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public String getCasid() {
        return casid;
    }

    public void setCasid(String casid) {
        this.casid = casid;
    }
}
