/*
 * Wraps a response of int result, message text and a DataBean of five strings, including a count,
 * lock values and two order numbers. Readers go through getData first, which is null if never set.
 */
package com.dalrevel.cn.mvp.model.entity.me;

public class MsgMeBean {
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

    /**
     * A static nested type, so a parser can create it without a MsgMeBean instance.
     */
    public static class DataBean {
        /**
         * The count and lock values are Strings, so numeric comparison needs Integer.parseInt,
         * which throws NumberFormatException on null or non-numeric text.
         */
        private String errorcount;
        private String hourlock;
        private String minutelock;
        /**
         * Two separate order number fields are kept; this class does not link or compare them.
         */
        private String orderno;
        private String ordernoue;

        public String getErrorcount() {
            return this.errorcount;
        }

        public String getHourlock() {
            return this.hourlock;
        }

        public String getMinutelock() {
            return this.minutelock;
        }

        public String getOrderno() {
            return this.orderno;
        }

        public String getOrdernoue() {
            return this.ordernoue;
        }

        public void setErrorcount(String errorcount) {
            this.errorcount = errorcount;
        }

        public void setHourlock(String hourlock) {
            this.hourlock = hourlock;
        }

        public void setMinutelock(String minutelock) {
            this.minutelock = minutelock;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public void setOrdernoue(String ordernoue) {
            this.ordernoue = ordernoue;
        }
    }
}
