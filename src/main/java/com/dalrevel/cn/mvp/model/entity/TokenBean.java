/*
 * Carries a result code, a message and a DataBean of session strings plus one boolean. The strings
 * are access and refresh tokens, a node code, contact fields and key strings. isSuccess is the
 * only logic: it reads result, so callers check it before using data. Nothing here encrypts,
 * decodes or validates the key strings; they are stored and returned exactly as given.
 */
package com.dalrevel.cn.mvp.model.entity;

public class TokenBean {

    private DataBean data;
    private String message;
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

    /**
     * Any positive result counts as success: result 1 or 200 gives true, while 0 and -1 give
     * false. A response whose result was never set (default 0) therefore reads as failure.
     */
    public boolean isSuccess(){
        return result > 0;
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
     * Static nested, so it can be created on its own; every String field is null and ispaypwdnull
     * is false until set.
     */
    public static class DataBean {
        private String accesstoken;
        private String refreshtoken;
        private String nodecode;
        private String mobileno;
        private String email;
        private String rsa_privatekey;
        private String rsa_publickey;
        private String aeskey;
        private String serverpublickey;
        /**
         * The only non-String field here; under the boolean is-prefix rule its getter is named
         * isIspaypwdnull.
         */
        private boolean ispaypwdnull;

        public String getAccesstoken() {
            return accesstoken;
        }

        public String getAeskey() {
            return aeskey;
        }

        public String getEmail() {
            return email;
        }

        public String getMobileno() {
            return mobileno;
        }

        public String getNodecode() {
            return nodecode;
        }

        public String getRefreshtoken() {
            return refreshtoken;
        }

        public String getRsa_privatekey() {
            return rsa_privatekey;
        }

        public String getRsa_publickey() {
            return rsa_publickey;
        }

        public String getServerpublickey() {
            return serverpublickey;
        }

        public boolean isIspaypwdnull() {
            return ispaypwdnull;
        }

        public void setAccesstoken(String accesstoken) {
            this.accesstoken = accesstoken;
        }

        public void setAeskey(String aeskey) {
            this.aeskey = aeskey;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setIspaypwdnull(boolean ispaypwdnull) {
            this.ispaypwdnull = ispaypwdnull;
        }

        public void setMobileno(String mobileno) {
            this.mobileno = mobileno;
        }

        public void setNodecode(String nodecode) {
            this.nodecode = nodecode;
        }

        public void setRefreshtoken(String refreshtoken) {
            this.refreshtoken = refreshtoken;
        }

        public void setRsa_privatekey(String rsa_privatekey) {
            this.rsa_privatekey = rsa_privatekey;
        }

        public void setRsa_publickey(String rsa_publickey) {
            this.rsa_publickey = rsa_publickey;
        }

        public void setServerpublickey(String serverpublickey) {
            this.serverpublickey = serverpublickey;
        }
    }
}
