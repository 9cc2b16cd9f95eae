/*
 * Describes one swap entry and is listed inside SwapHistoryResult. It holds input and output
 * amounts as BigDecimal with their symbols, a success flag, a long timestamp, a browser string and
 * a hash. The amounts stay exact decimals, but nothing here scales or formats them.
 */
package com.dalrevel.cn.mvp.model.entity.dtc;

import java.io.Serializable;
import java.math.BigDecimal;

public class SwapHistoryBean implements Serializable {

    private String browser;
    private BigDecimal input_amount;
    private String input_symbol;
    private BigDecimal output_amount;
    private String output_symbol;
    /**
     * Primitive, so an entry whose data leaves it out reads as false.
     */
    private boolean success;
    /**
     * Primitive long, 0 when never set; this class does not fix its unit.
     */
    private long swapped_at;
    private String txhash;

    /**
     * Unlike the other fields it is camelCase and is read through isShowTime. It starts false and
     * changes only through setShowTime.
     */
    private boolean showTime;


    public String getBrowser() {
        return browser;
    }

    public BigDecimal getInput_amount() {
        return input_amount;
    }

    public String getInput_symbol() {
        return input_symbol;
    }

    public BigDecimal getOutput_amount() {
        return output_amount;
    }

    public String getOutput_symbol() {
        return output_symbol;
    }

    public long getSwapped_at() {
        return swapped_at;
    }

    public String getTxhash() {
        return txhash;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setBrowser(String browser) {
        this.browser = browser;
    }

    public void setInput_amount(BigDecimal input_amount) {
        this.input_amount = input_amount;
    }

    public void setInput_symbol(String input_symbol) {
        this.input_symbol = input_symbol;
    }

    public void setOutput_amount(BigDecimal output_amount) {
        this.output_amount = output_amount;
    }

    public void setOutput_symbol(String output_symbol) {
        this.output_symbol = output_symbol;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setSwapped_at(long swapped_at) {
        this.swapped_at = swapped_at;
    }

    public void setTxhash(String txhash) {
        this.txhash = txhash;
    }
}
