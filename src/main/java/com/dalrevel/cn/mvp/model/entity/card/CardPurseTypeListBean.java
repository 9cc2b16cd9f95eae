/*
 * Models a reply envelope of result code, message and data payload. The payload, UcardPursebean,
 * holds a BigDecimal minimum amount and a list of TypeListDataBean purse entries. All three types
 * are getter/setter holders with no checks, so a reader walks from getData() to getPurse() and
 * then reads each entry's fields. The nested types are static and Serializable, so they can be
 * built and serialized on their own.
 */
package com.dalrevel.cn.mvp.model.entity.card;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class CardPurseTypeListBean implements Serializable {

    private UcardPursebean data;
    private String message;
    /**
     * The result is an int that defaults to 0 when absent. No codes are defined in this class, so
     * its meaning lives with the caller.
     */
    private int result;

    public UcardPursebean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }

    public void setData(UcardPursebean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public static class UcardPursebean implements Serializable{

        /**
         * The minamount is a BigDecimal, while each entry's balance is a double. Comparing them
         * needs a conversion such as BigDecimal.valueOf(balance). After that, use compareTo rather
         * than equals, because 2.0 and 2.00 compare as 0 but are not equal.
         */
        private BigDecimal minamount;
        private List<TypeListDataBean> purse;

        public BigDecimal getMinamount() {
            return minamount;
        }

        /**
         * Returns the stored list reference, which is null if no purse list was set, so check it
         * before iterating.
         */
        public List<TypeListDataBean> getPurse() {
            return purse;
        }

        public void setMinamount(BigDecimal minamount) {
            this.minamount = minamount;
        }

        public void setPurse(List<TypeListDataBean> purse) {
            this.purse = purse;
        }
    }

    public static class TypeListDataBean implements Serializable{

        /**
         * The balance (a double) and balanceformat (a String) are set separately. Changing balance
         * does not regenerate the formatted text.
         */
        private double balance;
        private String balanceformat;
        private String balanceshowname;
        /**
         * The freeze value is set independently of balance, and nothing in this class combines the
         * two.
         */
        private double freeze;
        /**
         * The id, purseid, pursetype, pursetypeid and purseunit fields are ints, and each reads 0
         * when unset.
         */
        private int id;
        private String operation;
        private int purseid;
        private String pursename;
        private String pursepic;
        private int pursetype;
        private int pursetypeid;
        private String pursetypename;
        private String pursetypepic;
        private int purseunit;
        private String purseunitname;

        public double getBalance() {
            return balance;
        }

        public String getBalanceformat() {
            return balanceformat;
        }

        public String getBalanceshowname() {
            return balanceshowname;
        }

        public double getFreeze() {
            return freeze;
        }

        public int getId() {
            return id;
        }

        public String getOperation() {
            return operation;
        }

        public int getPurseid() {
            return purseid;
        }

        public String getPursename() {
            return pursename;
        }

        public String getPursepic() {
            return pursepic;
        }

        public int getPursetype() {
            return pursetype;
        }

        public int getPursetypeid() {
            return pursetypeid;
        }

        public String getPursetypename() {
            return pursetypename;
        }

        public String getPursetypepic() {
            return pursetypepic;
        }

        public int getPurseunit() {
            return purseunit;
        }

        public String getPurseunitname() {
            return purseunitname;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public void setBalanceformat(String balanceformat) {
            this.balanceformat = balanceformat;
        }

        public void setBalanceshowname(String balanceshowname) {
            this.balanceshowname = balanceshowname;
        }

        public void setFreeze(double freeze) {
            this.freeze = freeze;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }

        public void setPurseid(int purseid) {
            this.purseid = purseid;
        }

        public void setPursename(String pursename) {
            this.pursename = pursename;
        }

        public void setPursepic(String pursepic) {
            this.pursepic = pursepic;
        }

        public void setPursetype(int pursetype) {
            this.pursetype = pursetype;
        }

        public void setPursetypeid(int pursetypeid) {
            this.pursetypeid = pursetypeid;
        }

        public void setPursetypename(String pursetypename) {
            this.pursetypename = pursetypename;
        }

        public void setPursetypepic(String pursetypepic) {
            this.pursetypepic = pursetypepic;
        }

        public void setPurseunit(int purseunit) {
            this.purseunit = purseunit;
        }

        public void setPurseunitname(String purseunitname) {
            this.purseunitname = purseunitname;
        }
    }
}
