/*
 * Serializable answer to a transfer-fee check. can_pay says whether payment is possible, balances
 * holds a TOKEN and a DTT entry of one type, and fees holds a TOKEN and a DTT entry with fewer
 * fields. No field carries a mapping annotation, so a reflective JSON mapper can match keys only
 * through field or accessor names, including the underscores and capitals. All nested types are
 * static and Serializable, so the whole tree serializes together.
 */
package com.dalrevel.cn.mvp.model.entity.pay;

import java.io.Serializable;

public class TransferFee implements Serializable {

    /**
     * A primitive boolean, so an absent value reads as false through isCan_pay.
     */
    private boolean can_pay;
    private BalancesBean balances;
    private FeesBean fees;

    public BalancesBean getBalances() {
        return balances;
    }

    public FeesBean getFees() {
        return fees;
    }

    public boolean isCan_pay() {
        return can_pay;
    }

    public void setBalances(BalancesBean balances) {
        this.balances = balances;
    }

    public void setCan_pay(boolean can_pay) {
        this.can_pay = can_pay;
    }

    public void setFees(FeesBean fees) {
        this.fees = fees;
    }

    /**
     * Both fields share TOKENBean, so the same getters read either entry, and either may be null
     * when its key is missing.
     */
    public static class BalancesBean implements Serializable {

        private TOKENBean TOKEN;
        private TOKENBean DTT;

        public TOKENBean getDTT() {
            return DTT;
        }

        public TOKENBean getTOKEN() {
            return TOKEN;
        }

        public void setDTT(TOKENBean DTT) {
            this.DTT = DTT;
        }

        public void setTOKEN(TOKENBean TOKEN) {
            this.TOKEN = TOKEN;
        }

        /**
         * amount and amount_string are both text. decimals, burnRate and transferFeeRate are ints
         * that default to 0 when absent, and nothing here applies them to amount.
         */
        public static class TOKENBean implements Serializable {

            private String symbol;
            private String amount;
            private String amount_string;
            private int decimals;
            private int burnRate;
            private int transferFeeRate;

            public String getAmount() {
                return amount;
            }

            public String getAmount_string() {
                return amount_string;
            }

            public int getBurnRate() {
                return burnRate;
            }

            public int getDecimals() {
                return decimals;
            }

            public String getSymbol() {
                return symbol;
            }

            public int getTransferFeeRate() {
                return transferFeeRate;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setAmount_string(String amount_string) {
                this.amount_string = amount_string;
            }

            public void setBurnRate(int burnRate) {
                this.burnRate = burnRate;
            }

            public void setDecimals(int decimals) {
                this.decimals = decimals;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            public void setTransferFeeRate(int transferFeeRate) {
                this.transferFeeRate = transferFeeRate;
            }
        }
    }

    /**
     * Uses its own TOKENBeanX type, which drops decimals and the two rates and keeps only symbol,
     * amount and amount_string.
     */
    public static class FeesBean implements Serializable {

        private TOKENBeanX TOKEN;
        private TOKENBeanX DTT;

        public TOKENBeanX getDTT() {
            return DTT;
        }

        public TOKENBeanX getTOKEN() {
            return TOKEN;
        }

        public void setDTT(TOKENBeanX DTT) {
            this.DTT = DTT;
        }

        public void setTOKEN(TOKENBeanX TOKEN) {
            this.TOKEN = TOKEN;
        }

        /**
         * Holds text only, so any sum of a fee and a balance needs both amounts parsed by the
         * caller.
         */
        public static class TOKENBeanX implements Serializable {

            private String symbol;
            private String amount;
            private String amount_string;

            public String getAmount() {
                return amount;
            }

            public String getAmount_string() {
                return amount_string;
            }

            public String getSymbol() {
                return symbol;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setAmount_string(String amount_string) {
                this.amount_string = amount_string;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }
        }
    }
}
