/*
 * Wraps a response with an int result, a message and a nested DataBean holding two strings.
 * Callers read the outer result and then data, which stays null if never set.
 */
package com.dalrevel.cn.mvp.model.entity.me;

public class BindYGInfoBean {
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
     * A static nested class, so it can be built on its own without an outer instance, as
     * reflective parsers require.
     */
    public static class DataBean {
        private String dpfeerate;
        private String nodecode;

        public String getDpfeerate() {
            return this.dpfeerate;
        }

        public String getNodecode() {
            return this.nodecode;
        }

        public void setDpfeerate(String dpfeerate) {
            this.dpfeerate = dpfeerate;
        }

        public void setNodecode(String nodecode) {
            this.nodecode = nodecode;
        }
    }
}
