/*
 * Holds a single card transaction as twelve String fields with getters and setters, and serves as
 * the element type of CardTransactionResult's list; nothing is parsed or validated, so amounts and
 * times stay text.
 */
package com.dalrevel.cn.mvp.model.entity.card;

import java.io.Serializable;

public class CardTransactionResultBean implements Serializable {
    /**
     * Compare amounts numerically only after parsing, since text comparison puts "10" before "9".
     */
    private String amount ;
    private String cardaccountid ;
    private String cardembossedname ;
    private String cardid ;
    private String cardlast4 ;
    /**
     * The creation time is text, so parse it before comparing times.
     */
    private String createdat ;
    private String currency ;//交易货币
    private String description ;
    private String entrytype ;
    private String intent ;
    private String status ;//交易状态
    /**
     * Kept separately from status, with its own setter. Changing status leaves statusstr
     * untouched, so set both together to keep them consistent.
     */
    private String statusstr ;

    public String getAmount() {
        return amount;
    }

    public String getCardaccountid() {
        return cardaccountid;
    }

    public String getCardembossedname() {
        return cardembossedname;
    }

    public String getCardid() {
        return cardid;
    }

    public String getCardlast4() {
        return cardlast4;
    }

    public String getCreatedat() {
        return createdat;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public String getEntrytype() {
        return entrytype;
    }

    public String getIntent() {
        return intent;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusstr() {
        return statusstr;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCardaccountid(String cardaccountid) {
        this.cardaccountid = cardaccountid;
    }

    public void setCardembossedname(String cardembossedname) {
        this.cardembossedname = cardembossedname;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public void setCardlast4(String cardlast4) {
        this.cardlast4 = cardlast4;
    }

    public void setCreatedat(String createdat) {
        this.createdat = createdat;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEntrytype(String entrytype) {
        this.entrytype = entrytype;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusstr(String statusstr) {
        this.statusstr = statusstr;
    }
}
