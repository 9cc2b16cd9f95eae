/*
 * Carries a user's card details (node code, mobile number, email, picture and node name) as five
 * string fields with plain getters and setters. There is no constructor logic or validation, so
 * every field stays null until it is set. Unlike the pay bean, this class does not implement
 * Serializable.
 */
package com.dalrevel.cn.mvp.model.entity.user;

/**
 * Describe ：用户名片信息
 */
public class UserBaseInfo {

    private String nodecode;
    private String mobileno;
    private String email;
    private String pic;
    private String nodename;


    public String getNodecode() {
        return nodecode;
    }

    public void setNodecode(String nodecode) {
        this.nodecode = nodecode;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getNodename() {
        return nodename;
    }

    public void setNodename(String nodename) {
        this.nodename = nodename;
    }
}
