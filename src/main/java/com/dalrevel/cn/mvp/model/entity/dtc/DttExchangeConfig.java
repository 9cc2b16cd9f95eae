/*
 * Fastjson-mapped config with an id, a creation time and three amounts kept as strings under the
 * @JSONField keys.
 */
package com.dalrevel.cn.mvp.model.entity.dtc;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class DttExchangeConfig implements Serializable {
    /**
     * amount, maxAmount and rate are left as text, so callers parse them, for example with new
     * BigDecimal(rate); a null or non-numeric value fails there, not when the JSON is read.
     */
    @JSONField(name = "amount")
    private String amount;
    @JSONField(name = "createTime")
    private String createTime;
    /**
     * id is a primitive long, so a missing key leaves it at 0.
     */
    @JSONField(name = "id")
    private long id;
    @JSONField(name = "maxAmount")
    private String maxAmount;
    @JSONField(name = "rate")
    private String rate;

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getId() {
        return id;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public String getRate() {
        return rate;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
