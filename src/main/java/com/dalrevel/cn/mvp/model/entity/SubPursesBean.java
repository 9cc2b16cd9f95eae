/*
 * Wraps a result code, a message and a list of DataBean entries, each holding one purse's balance,
 * freeze value, code, id, name and type id. The wrapper does no checking: result is 0 and data is
 * null until they are set, and the getter returns the stored list itself.
 */
package com.dalrevel.cn.mvp.model.entity;

import java.math.BigDecimal;
import java.util.List;

public class SubPursesBean {

    private String message;
    private List<DataBean> data;
    private int result;

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be built with new SubPursesBean.DataBean() without an outer
     * instance, unlike the inner classes of PurseHistoryBean.
     */
    public static class DataBean {
        /**
         * balance and freeze are BigDecimal, so callers can combine them exactly; for example, new
         * BigDecimal("10.50").subtract(new BigDecimal("0.25")) gives 10.25 with no binary
         * rounding.
         */
        private BigDecimal balance;
        private BigDecimal freeze;
        private String pursecode;
        private int purseid;
        private String pursename;
        private int typeid;

        public BigDecimal getBalance() {
            return balance;
        }

        public BigDecimal getFreeze() {
            return freeze;
        }

        public String getPursecode() {
            return pursecode;
        }

        public int getPurseid() {
            return purseid;
        }

        public String getPursename() {
            return pursename;
        }

        public int getTypeid() {
            return typeid;
        }

        public void setBalance(BigDecimal balance) {
            this.balance = balance;
        }

        public void setFreeze(BigDecimal freeze) {
            this.freeze = freeze;
        }

        public void setPursecode(String pursecode) {
            this.pursecode = pursecode;
        }

        public void setPurseid(int purseid) {
            this.purseid = purseid;
        }

        public void setPursename(String pursename) {
            this.pursename = pursename;
        }

        public void setTypeid(int typeid) {
            this.typeid = typeid;
        }
    }

}
