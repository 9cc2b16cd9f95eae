/*
 * Pairs a unit name with a LostFee breakdown of four int charges; both are plain settable fields
 * and nothing here is computed.
 */
package com.dalrevel.cn.mvp.model.entity.card;

import java.io.Serializable;

public class CardLostInfoBean implements Serializable {
    private LostFee fee ;
    private String unitname ;

    public LostFee getFee() {
        return fee;
    }

    public String getUnitname() {
        return unitname;
    }

    public void setFee(LostFee fee) {
        this.fee = fee;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    /**
     * A non-static inner class, so each LostFee keeps a hidden reference to its enclosing
     * CardLostInfoBean. It is built as outer.new LostFee(), and Java serialization writes that
     * outer bean along with it.
     */
    public class LostFee implements Serializable {
        private int lockfee ;
        private int logisticsfee ;
        /**
         * The total is stored, not summed from lockfee, logisticsfee and ucardfee, so changing the
         * parts leaves total as it was.
         */
        private int total ;
        private int ucardfee ;

        public int getLockfee() {
            return lockfee;
        }

        public int getLogisticsfee() {
            return logisticsfee;
        }

        public int getTotal() {
            return total;
        }

        public int getUcardfee() {
            return ucardfee;
        }

        public void setLockfee(int lockfee) {
            this.lockfee = lockfee;
        }

        public void setLogisticsfee(int logisticsfee) {
            this.logisticsfee = logisticsfee;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setUcardfee(int ucardfee) {
            this.ucardfee = ucardfee;
        }
    }
}
