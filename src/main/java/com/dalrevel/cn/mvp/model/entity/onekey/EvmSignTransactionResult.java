package com.dalrevel.cn.mvp.model.entity.onekey;

/**
 * The hardware wallet's reply to evmSignTransaction: success flag and the signature parts r, s, v,
 * or an error text.
 */
public class EvmSignTransactionResult {

    private boolean success;
    private Payload payload;

    public boolean getSuccess() {
        return success;
    }

    public Payload getPayload() {
        return payload;
    }

    public static class Payload {
        private String r;
        private String s;
        private String v;
        private String error;

        public String getR() {
            return r;
        }

        public String getS() {
            return s;
        }

        public String getV() {
            return v;
        }

        public String getError() {
            return error;
        }
    }
}
