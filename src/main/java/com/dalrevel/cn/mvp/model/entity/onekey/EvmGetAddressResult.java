package com.dalrevel.cn.mvp.model.entity.onekey;

/**
 * The hardware wallet's reply to evmGetAddress: success flag and the address with its path. The
 * payload type is also what the server returns when a hardware wallet is registered.
 */
public class EvmGetAddressResult {

    private boolean success;
    private EvmGetAddressBean payload;

    public boolean getSuccess() {
        return success;
    }

    public EvmGetAddressBean getPayload() {
        return payload;
    }

    public static class EvmGetAddressBean {
        private String address;
        private String path;

        public String getAddress() {
            return address;
        }

        public String getPath() {
            return path;
        }
    }
}
