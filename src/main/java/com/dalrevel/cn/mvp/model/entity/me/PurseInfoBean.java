/*
 * Wraps a response of int result, message and a DataBean of five strings. The strings describe a
 * balance and a frozen amount, each in a raw and a formatted form, plus a transaction amount.
 * Callers reach the values through getData, which is null if never set.
 */
package com.dalrevel.cn.mvp.model.entity.me;

public class PurseInfoBean {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public static class DataBean {
        /**
         * Amounts are Strings, so they keep their text exactly; arithmetic needs new
         * BigDecimal(balance), which throws NumberFormatException on non-numeric text.
         */
        private String balance;
        /**
         * The formatted variants are separate fields with no link to the raw ones, so updating
         * balance does not change balanceformat.
         */
        private String balanceformat;
        private String freezevalue;
        private String freezevalueformat;
        private String transactionamount;

        public String getBalance() {
            return this.balance;
        }

        public String getBalanceformat() {
            return this.balanceformat;
        }

        public String getFreezevalue() {
            return this.freezevalue;
        }

        public String getFreezevalueformat() {
            return this.freezevalueformat;
        }

        public String getTransactionamount() {
            return this.transactionamount;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setBalanceformat(String balanceformat) {
            this.balanceformat = balanceformat;
        }

        public void setFreezevalue(String freezevalue) {
            this.freezevalue = freezevalue;
        }

        public void setFreezevalueformat(String freezevalueformat) {
            this.freezevalueformat = freezevalueformat;
        }

        public void setTransactionamount(String transactionamount) {
            this.transactionamount = transactionamount;
        }
    }
}
