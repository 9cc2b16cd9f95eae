/*
 * Carries a set of card-level settings (fees, a top-up rate, purse references, URLs and a
 * certificate type) together with a list of CardInfo entries, each with its own balance, status
 * and apply id. Every member is a plain field with a getter and setter, so nothing is computed or
 * checked here; values go in through the setters and come back out unchanged. Both classes
 * implement Serializable without a serialVersionUID, so the runtime derives one from the class
 * shape, and adding or renaming a field makes copies serialized earlier unreadable.
 */
package com.dalrevel.cn.mvp.model.entity.card;

import java.io.Serializable;
import java.util.ArrayList;

public class CardListInfoBean implements Serializable {
    private double ucardannualfee ; //普卡年费
    private String ucardannualfeepurseinfo ;
    private String ucardapplycerttype ;
    /**
     * The application fee is held twice, as this double and as text in ucardapplyfeestr. Their
     * setters are independent, so updating one never changes the other.
     */
    private double ucardapplyfee ;
    private String ucardapplyfeepurseinfo ;
    /**
     * This int id sits beside the ucardapplyfeepurseinfo string, and nothing ties the two
     * together. When never set, the id reads 0 and the string reads null.
     */
    private int ucardapplyfeepurseinfoid ;
    private String ucardapplyfeestr ;
    private String ucarddescriptionurl ;
    private String ucardimgurl ;
    private ArrayList<CardInfo> ucardlist ;//普卡List
    private double ucardtopupfeerate ;//充值手续费率

    /**
     * Defaults to false when never set. It is the only boolean here, so its getter is
     * isCheckbalance rather than a get-prefixed name.
     */
    private boolean checkbalance ;


    public double getUcardannualfee() {
        return ucardannualfee;
    }

    public String getUcardannualfeepurseinfo() {
        return ucardannualfeepurseinfo;
    }

    public String getUcardapplycerttype() {
        return ucardapplycerttype;
    }

    public double getUcardapplyfee() {
        return ucardapplyfee;
    }

    public String getUcardapplyfeepurseinfo() {
        return ucardapplyfeepurseinfo;
    }

    public int getUcardapplyfeepurseinfoid() {
        return ucardapplyfeepurseinfoid;
    }

    public String getUcardapplyfeestr() {
        return ucardapplyfeestr;
    }

    public String getUcarddescriptionurl() {
        return ucarddescriptionurl;
    }

    public String getUcardimgurl() {
        return ucardimgurl;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in this bean.
     * It is null until setUcardlist is called.
     */
    public ArrayList<CardInfo> getUcardlist() {
        return ucardlist;
    }

    public double getUcardtopupfeerate() {
        return ucardtopupfeerate;
    }

    public boolean isCheckbalance() {
        return checkbalance;
    }

    public void setCheckbalance(boolean checkbalance) {
        this.checkbalance = checkbalance;
    }

    public void setUcardannualfee(double ucardannualfee) {
        this.ucardannualfee = ucardannualfee;
    }

    public void setUcardannualfeepurseinfo(String ucardannualfeepurseinfo) {
        this.ucardannualfeepurseinfo = ucardannualfeepurseinfo;
    }

    public void setUcardapplycerttype(String ucardapplycerttype) {
        this.ucardapplycerttype = ucardapplycerttype;
    }

    public void setUcardapplyfee(double ucardapplyfee) {
        this.ucardapplyfee = ucardapplyfee;
    }

    public void setUcardapplyfeepurseinfo(String ucardapplyfeepurseinfo) {
        this.ucardapplyfeepurseinfo = ucardapplyfeepurseinfo;
    }

    public void setUcardapplyfeepurseinfoid(int ucardapplyfeepurseinfoid) {
        this.ucardapplyfeepurseinfoid = ucardapplyfeepurseinfoid;
    }

    public void setUcardapplyfeestr(String ucardapplyfeestr) {
        this.ucardapplyfeestr = ucardapplyfeestr;
    }

    public void setUcarddescriptionurl(String ucarddescriptionurl) {
        this.ucarddescriptionurl = ucarddescriptionurl;
    }

    public void setUcardimgurl(String ucardimgurl) {
        this.ucardimgurl = ucardimgurl;
    }

    public void setUcardlist(ArrayList<CardInfo> ucardlist) {
        this.ucardlist = ucardlist;
    }

    public void setUcardtopupfeerate(double ucardtopupfeerate) {
        this.ucardtopupfeerate = ucardtopupfeerate;
    }

    /**
     * Static nested, so a CardInfo can be created without an enclosing CardListInfoBean. It must
     * stay Serializable because the outer bean's list holds it.
     */
    public static class CardInfo implements Serializable {
        private String applyfailreason  ;
        private int applyid  ;
        /**
         * The balance is a double, so sums of balances carry binary rounding; for example, 0.1 +
         * 0.2 yields 0.30000000000000004.
         */
        private double balance  ;
        private String cardnumber  ;
        /**
         * The status is a bare int with no constants defined here. An unset status and a real
         * status of 0 both read 0, so the two cannot be told apart.
         */
        private int status  ;

        public String getApplyfailreason() {
            return applyfailreason;
        }

        public int getApplyid() {
            return applyid;
        }

        public double getBalance() {
            return balance;
        }

        public String getCardnumber() {
            return cardnumber;
        }

        public int getStatus() {
            return status;
        }

        public void setApplyfailreason(String applyfailreason) {
            this.applyfailreason = applyfailreason;
        }

        public void setApplyid(int applyid) {
            this.applyid = applyid;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public void setCardnumber(String cardnumber) {
            this.cardnumber = cardnumber;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
