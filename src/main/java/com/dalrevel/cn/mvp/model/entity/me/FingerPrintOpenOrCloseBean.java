package com.dalrevel.cn.mvp.model.entity.me;

/**
 * Reply to switching fingerprint payment or login on: result above 0 is success, and data holds
 * the key encrypted with the user's RSA public key.
 */
public class FingerPrintOpenOrCloseBean {
    private DataBean data;
    private String message;
    private int result;

    public DataBean getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public int getResult() {
        return this.result;
    }

    public static class DataBean {
        private String privatekey;

        public String getPrivatekey() {
            return this.privatekey;
        }
    }
}
