/*
 * Reply envelope carrying a result code, a message and a list of TransactionDataBean rows. Each
 * row is eleven String fields with getters and setters, so no amount or timestamp is parsed here
 * and callers convert values themselves. The nested type is static and Serializable. It has the
 * same field names as CardTransactionResultBean, except that it has no statusstr.
 */
package com.dalrevel.cn.mvp.model.entity.card;

import java.io.Serializable;
import java.util.List;

public class CardTransactionBean implements Serializable {

    private String message;
    private int result;
    /**
     * Stays null until setData runs, and getData hands back that same list instance.
     */
    private List<TransactionDataBean> data;

    public List<TransactionDataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }

    public void setData(List<TransactionDataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public static class TransactionDataBean implements Serializable {

        /**
         * The amount is text. Arithmetic needs a parse such as new BigDecimal(amount), which
         * throws NumberFormatException for text that is not a number and NullPointerException for
         * null.
         */
        private String amount;
        private String cardaccountid;
        private String cardembossedname;
        private String cardid;
        /**
         * Held as a String, so leading zeros, as in "0042", survive where an int would drop them.
         */
        private String cardlast4;
        /**
         * Kept as received text. Sorting by it as a String only matches time order if every value
         * shares one fixed-width format.
         */
        private String createdat;
        private String currency;
        private String description;
        private String entrytype;
        private String intent;
        private String status;

        public String getAmount() {
            return amount;
        }

        public String getCardaccountid() {
            return cardaccountid;
        }

        public String getCardembossedname() {
            return cardembossedname;
        }

        public String getCardid() {
            return cardid;
        }

        public String getCardlast4() {
            return cardlast4;
        }

        public String getCreatedat() {
            return createdat;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDescription() {
            return description;
        }

        public String getEntrytype() {
            return entrytype;
        }

        public String getIntent() {
            return intent;
        }

        public String getStatus() {
            return status;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCardaccountid(String cardaccountid) {
            this.cardaccountid = cardaccountid;
        }

        public void setCardembossedname(String cardembossedname) {
            this.cardembossedname = cardembossedname;
        }

        public void setCardid(String cardid) {
            this.cardid = cardid;
        }

        public void setCardlast4(String cardlast4) {
            this.cardlast4 = cardlast4;
        }

        public void setCreatedat(String createdat) {
            this.createdat = createdat;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEntrytype(String entrytype) {
            this.entrytype = entrytype;
        }

        public void setIntent(String intent) {
            this.intent = intent;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
