/*
 * Plain holder for one bank account entry: account name, numeric id, bank name and address, card
 * number, phone and image strings. It has no JSON annotations, so any mapping relies on field or
 * accessor names.
 */
package com.dalrevel.cn.mvp.model.entity.me;

public class BankListBean {
    private String accountname;
    /**
     * The field and its accessors are spelled bankaccoutid, so any JSON key or reflective lookup
     * must use that exact spelling.
     */
    private int bankaccoutid;
    private String bankaddress;
    private String bankname;
    /**
     * The card number is a String, so leading zeros and long digit runs survive unchanged.
     */
    private String cardno;
    private String logo;
    private String mobileno;
    private String pic;

    public String getAccountname() {
        return this.accountname;
    }

    public int getBankaccoutid() {
        return this.bankaccoutid;
    }

    public String getBankaddress() {
        return this.bankaddress;
    }

    public String getBankname() {
        return this.bankname;
    }

    public String getCardno() {
        return this.cardno;
    }

    public String getLogo() {
        return this.logo;
    }

    public String getMobileno() {
        return this.mobileno;
    }

    public String getPic() {
        return this.pic;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    public void setBankaccoutid(int bankaccoutid) {
        this.bankaccoutid = bankaccoutid;
    }

    public void setBankaddress(String bankaddress) {
        this.bankaddress = bankaddress;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
