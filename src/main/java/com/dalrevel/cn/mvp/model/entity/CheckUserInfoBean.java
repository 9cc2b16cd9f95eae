/*
 * Response wrapper for a user-info check: a numeric result code, a message and a nested DataBean
 * with contact, node, identity and safety details. The Javadoc example shows a success response
 * with result 100; nothing here interprets the code, so callers compare it themselves. DataBean is
 * Serializable too, so the whole response can be serialized as one object.
 */
package com.dalrevel.cn.mvp.model.entity;

import java.io.Serializable;

public class CheckUserInfoBean implements Serializable {

    /**
     * message : success
     * result : 100
     */

    private DataBean data;
    private String message;
    /**
     * Defaults to 0 when the key is missing, which differs from the 100 shown in the example,
     * while message stays null.
     */
    private int result;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be built without an outer instance and holds no reference back to
     * the wrapper.
     */
    public static class DataBean  implements Serializable{
        /**
         * imgurl : format_png/YzkwYmUzYzljZmZhNDIwMA
         * isopen : true
         * issafeuser : true
         * nowidentitytype : 0
         * safetip : 您的交易还是比较安全的
         * searchidentitytype : 1
         * transfermaxamount : 0.09
         */

        private String email;
        /**
         * Contact and node values each come as two strings, the plain-named one and a
         * noencry-suffixed partner; this class stores both as given and never derives one from the
         * other.
         */
        private String emailnoencry;
        private String imgurl;
        /**
         * A boolean field named isopen yields the accessors isIsopen and setIsopen; renaming the
         * field changes both accessor names.
         */
        private boolean isopen;
        private boolean issafeuser;
        private String mobileno;
        private String mobilenonoencry;
        private String nodecode;
        private String nodecodenoencry;
        private String nodename;
        /**
         * Identity types are opaque ints defaulting to 0; the example shows the current type as 0
         * and the searched type as 1.
         */
        private int nowidentitytype;
        private String openurl;
        private String safetip;
        private int searchidentitytype;
        /**
         * Stored as a binary double, so a value such as 0.09 is held approximately, and an exact
         * comparison against a typed amount can miss by a tiny fraction.
         */
        private double transfermaxamount;

        public String getEmail() {
            return email;
        }

        public String getEmailnoencry() {
            return emailnoencry;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getMobileno() {
            return mobileno;
        }

        public String getMobilenonoencry() {
            return mobilenonoencry;
        }

        public String getNodecode() {
            return nodecode;
        }

        public String getNodecodenoencry() {
            return nodecodenoencry;
        }

        public String getNodename() {
            return nodename;
        }

        public int getNowidentitytype() {
            return nowidentitytype;
        }

        public String getOpenurl() {
            return openurl;
        }

        public String getSafetip() {
            return safetip;
        }

        public int getSearchidentitytype() {
            return searchidentitytype;
        }

        public double getTransfermaxamount() {
            return transfermaxamount;
        }

        public boolean isIsopen() {
            return isopen;
        }

        public boolean isIssafeuser() {
            return issafeuser;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEmailnoencry(String emailnoencry) {
            this.emailnoencry = emailnoencry;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public void setIsopen(boolean isopen) {
            this.isopen = isopen;
        }

        public void setIssafeuser(boolean issafeuser) {
            this.issafeuser = issafeuser;
        }

        public void setMobileno(String mobileno) {
            this.mobileno = mobileno;
        }

        public void setMobilenonoencry(String mobilenonoencry) {
            this.mobilenonoencry = mobilenonoencry;
        }

        public void setNodecode(String nodecode) {
            this.nodecode = nodecode;
        }

        public void setNodecodenoencry(String nodecodenoencry) {
            this.nodecodenoencry = nodecodenoencry;
        }

        public void setNodename(String nodename) {
            this.nodename = nodename;
        }

        public void setNowidentitytype(int nowidentitytype) {
            this.nowidentitytype = nowidentitytype;
        }

        public void setOpenurl(String openurl) {
            this.openurl = openurl;
        }

        public void setSafetip(String safetip) {
            this.safetip = safetip;
        }

        public void setSearchidentitytype(int searchidentitytype) {
            this.searchidentitytype = searchidentitytype;
        }

        public void setTransfermaxamount(double transfermaxamount) {
            this.transfermaxamount = transfermaxamount;
        }
    }
}
