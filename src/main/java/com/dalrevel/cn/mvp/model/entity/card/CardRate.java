/*
 * Reply envelope holding a result code, a message and a list of CardRateDataBean rows. Each row
 * pairs an int currencytype and infoid with a double rate and a display unit name, all as plain
 * getter/setter fields.
 */
package com.dalrevel.cn.mvp.model.entity.card;

import java.io.Serializable;
import java.util.List;

public class CardRate implements Serializable {

    private String message;
    private int result;
    private List<CardRateDataBean> data;

    /**
     * Returns the stored list, not a copy; it is null when no data was set.
     */
    public List<CardRateDataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }

    public void setData(List<CardRateDataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public static class CardRateDataBean implements Serializable {

        private int currencytype;
        private int infoid;
        /**
         * The rate is a double with no scale fixed in this class. Callers must agree on whether it
         * is a fraction or a percentage before multiplying by it.
         */
        private double rate;
        private String showunitname;

        public int getCurrencytype() {
            return currencytype;
        }

        public int getInfoid() {
            return infoid;
        }

        public double getRate() {
            return rate;
        }

        public String getShowunitname() {
            return showunitname;
        }

        public void setCurrencytype(int currencytype) {
            this.currencytype = currencytype;
        }

        public void setInfoid(int infoid) {
            this.infoid = infoid;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public void setShowunitname(String showunitname) {
            this.showunitname = showunitname;
        }
    }
}
