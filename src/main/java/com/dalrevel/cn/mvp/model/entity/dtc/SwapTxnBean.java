package com.dalrevel.cn.mvp.model.entity.dtc;

import java.util.List;
import java.util.Map;

/**
 * The swap transactions prepared by the server (swapTxn) for a hardware wallet to sign, one
 * entry per transaction.
 */
public class SwapTxnBean {

    private List<TxnsBean> txns;

    public List<TxnsBean> getTxns() {
        return txns;
    }

    /**
     * One transaction to sign: the server's transaction object plus the signing device settings
     * that the app fills in before handing it to the wallet.
     */
    public static class TxnsBean {
        private Map<String, Object> transaction;
        /** The derivation path the wallet signs with; the server sets it and it goes on to the wallet. */
        private String path;
        private String connectId;
        private String deviceId;
        private boolean useEmptyPassphrase;

        public Map<String, Object> getTransaction() {
            return transaction;
        }

        public String getConnectId() {
            return connectId;
        }

        public void setConnectId(String connectId) {
            this.connectId = connectId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public boolean isUseEmptyPassphrase() {
            return useEmptyPassphrase;
        }

        public void setUseEmptyPassphrase(boolean useEmptyPassphrase) {
            this.useEmptyPassphrase = useEmptyPassphrase;
        }
    }
}
