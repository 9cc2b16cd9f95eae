/*
 * Groups an address with a list of PublicChainTransaction entries and the cursor_current and
 * cursor_next strings. Unlike PublicChainTransaction, its fields have no @SerializedName. Under
 * Gson's default naming, the field names themselves, underscores included, act as the JSON keys,
 * so renaming one changes the wire format.
 */
package com.dalrevel.cn.mvp.model.entity.dtc;

import java.io.Serializable;
import java.util.List;

public class PublicChainTransactions implements Serializable {

    private String address;
    private String cursor_current;
    private String cursor_next;
    /**
     * Package-private, so code in the same package can skip the accessors. The list is null until
     * set and is returned as held, not copied.
     */
    List<PublicChainTransaction> transactions;

    public String getAddress() {
        return address;
    }

    public String getCursor_current() {
        return cursor_current;
    }

    public String getCursor_next() {
        return cursor_next;
    }

    public List<PublicChainTransaction> getTransactions() {
        return transactions;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCursor_current(String cursor_current) {
        this.cursor_current = cursor_current;
    }

    public void setCursor_next(String cursor_next) {
        this.cursor_next = cursor_next;
    }

    public void setTransactions(List<PublicChainTransaction> transactions) {
        this.transactions = transactions;
    }
}
