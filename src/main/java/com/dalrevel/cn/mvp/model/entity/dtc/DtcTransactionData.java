/*
 * Serializable container for a list of transactions tied to one address and symbol, together with
 * a date range, a type and two cursor strings, cursor_current and cursor_next. The class does no
 * paging or filtering itself; it only stores the cursors and dates next to the list, and every
 * accessor reads or writes one field with no checks.
 */
package com.dalrevel.cn.mvp.model.entity.dtc;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class DtcTransactionData implements Serializable {

    private String address;
    private String symbol;
    private String dateStart;
    private String dateEnd;
    private String type;
    private String cursor_current;
    private String cursor_next;
    /**
     * Stays null until set, and null is a different state from an empty list, so callers should
     * check before iterating.
     */
    private List<TransactionsBean> transactions;

    public String getAddress() {
        return address;
    }

    public String getCursor_current() {
        return cursor_current;
    }

    public String getCursor_next() {
        return cursor_next;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public String getDateStart() {
        return dateStart;
    }

    public String getSymbol() {
        return symbol;
    }

    /**
     * Returns the stored list itself, so changes made by a caller are seen by every holder of this
     * object.
     */
    public List<TransactionsBean> getTransactions() {
        return transactions;
    }

    public String getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCursor_current(String cursor_current) {
        this.cursor_current = cursor_current;
    }

    public void setCursor_next(String cursor_next) {
        this.cursor_next = cursor_next;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    public void setDateStart(String dateStart) {
        this.dateStart = dateStart;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTransactions(List<TransactionsBean> transactions) {
        this.transactions = transactions;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * Must be Serializable too, since Java serialization of the outer object walks the
     * transactions list and fails with NotSerializableException on any element that is not.
     */
    public static class TransactionsBean implements Serializable {
        /**
         * BigDecimal keeps amounts exact, so a value like 0.1 is not turned into the binary
         * approximation a double would hold.
         */
        private BigDecimal amount;
        private String browser;
        /**
         * A long that stays 0 when unset; the class does not fix its unit.
         */
        private long created_at;
        /**
         * Defaults to false and changes only through setShowTime.
         */
        private boolean showTime;
        private String state;
        private String tx_hash;
        private String type;

        public BigDecimal getAmount() {
            return amount;
        }

        public String getBrowser() {
            return browser;
        }

        public long getCreated_at() {
            return created_at;
        }

        public String getState() {
            return state;
        }

        public String getTx_hash() {
            return tx_hash;
        }

        public String getType() {
            return type;
        }

        public boolean isShowTime() {
            return showTime;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public void setBrowser(String browser) {
            this.browser = browser;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setShowTime(boolean showTime) {
            this.showTime = showTime;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setTx_hash(String tx_hash) {
            this.tx_hash = tx_hash;
        }

        public void setType(String type) {
            this.type = type;
        }

    }
}
