/*
 * Wraps a response of result code, message and a DataBean that holds a code string and a list of
 * PurseinfoBean entries, each with a name, unit and double balance. Data is read from the outer
 * wrapper down: getData, then getPurseinfo, then each entry's fields. Any of these links may be
 * null if its part was never set.
 */
package com.dalrevel.cn.mvp.model.entity.me;

import java.util.List;

public class BindYGPrepareBean {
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
        private String nodecode;
        /**
         * The getter returns the stored list, not a copy, so callers that modify it change this
         * bean.
         */
        private List<PurseinfoBean> purseinfo;

        public String getNodecode() {
            return this.nodecode;
        }

        public List<PurseinfoBean> getPurseinfo() {
            return this.purseinfo;
        }

        public void setNodecode(String nodecode) {
            this.nodecode = nodecode;
        }

        public void setPurseinfo(List<PurseinfoBean> purseinfo) {
            this.purseinfo = purseinfo;
        }

        public static class PurseinfoBean {
            /**
             * A double, so decimal balances such as 0.1 are held only approximately; display code
             * should round when formatting.
             */
            private double balance;
            private String pursename;
            private String purseunit;

            public double getBalance() {
                return this.balance;
            }

            public String getPursename() {
                return this.pursename;
            }

            public String getPurseunit() {
                return this.purseunit;
            }

            public void setBalance(double balance) {
                this.balance = balance;
            }

            public void setPursename(String pursename) {
                this.pursename = pursename;
            }

            public void setPurseunit(String purseunit) {
                this.purseunit = purseunit;
            }
        }
    }
}
