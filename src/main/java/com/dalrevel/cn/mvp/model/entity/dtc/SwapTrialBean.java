/*
 * Holds a swap quote: amounts, symbols, fees, rates, and two BalancesBean references for the two
 * sides. getMin_output_amountShow turns the raw min_output_amount into a display value by dividing
 * by getDividend. getDividend caches 10 to the power of output_symbol_decimals on first use. Set
 * output_symbol_decimals before the first getDividend call, because the cached divisor is never
 * recomputed afterwards.
 */
package com.dalrevel.cn.mvp.model.entity.dtc;

import app.util2.CheckUtils;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class SwapTrialBean implements Serializable {

    private BigDecimal gas_fee;
    private BigDecimal input_amount;
    private String     input_symbol;
    private BigDecimal min_output_amount;
    private String     output_symbol;
    private int        output_symbol_decimals;
    private String     pair;
    /**
     * price_loss, slippage, tx_fee_rate and market_impact are floats, unlike the BigDecimal
     * amounts, so they carry binary rounding.
     */
    private float      price_loss;
    private float      slippage;
    private BigDecimal         tx_fee;
    private float      tx_fee_rate;
    private float market_impact;
    /**
     * Null until getDividend fills it or setDividend supplies a value. A supplied value takes
     * precedence over the one derived from the decimals.
     */
    private BigDecimal dividend;

    /**
     * Package-private and not part of the numeric quote; nothing inside this class reads either
     * reference.
     */
    BalancesBean fromBalancesBean;
    BalancesBean toBalancesBean;

    /**
     * Computes the divisor only while CheckUtils.isNull(dividend) holds, then returns the cached
     * value. Math.pow works in double, which is exact for powers of ten up to 10^22, so 18
     * decimals gives exactly 1000000000000000000.
     */
    public BigDecimal getDividend() {
        if (CheckUtils.isNull(dividend)) {
            // 10 ^ decimals of the output symbol
            dividend = new BigDecimal(Math.pow(10, output_symbol_decimals));
        }
        return dividend;
    }

    public BalancesBean getFromBalancesBean() {
        return fromBalancesBean;
    }

    public BigDecimal getGas_fee() {
        return gas_fee;
    }

    public BigDecimal getInput_amount() {
        return input_amount;
    }

    public String getInput_symbol() {
        return input_symbol;
    }

    public float getMarket_impact() {
        return market_impact;
    }

    public BigDecimal getMin_output_amount() {
        return min_output_amount;
    }

    /**
     * With 18 decimals the result is divided and cut to 6 places: 1234567890123456789 becomes
     * 1.234567 under RoundingMode.DOWN. Other decimal counts divide with no scale set, so 2500000
     * over 10^6 gives 2.5. With the computed power-of-ten divisor, the exact divide always
     * terminates. A divisor of 3 supplied through setDividend would make divide throw
     * ArithmeticException, and a null min_output_amount throws NullPointerException.
     */
    public BigDecimal getMin_output_amountShow() {
        if (CheckUtils.isPositive(output_symbol_decimals) && output_symbol_decimals == 18) {
            return min_output_amount
                    .divide(getDividend())
                    .setScale(6, RoundingMode.DOWN);
        } else {
            return min_output_amount
                    .divide(getDividend());
        }
    }

    public String getOutput_symbol() {
        return output_symbol;
    }

    public int getOutput_symbol_decimals() {
        return output_symbol_decimals;
    }

    public String getPair() {
        return pair;
    }

    public float getPrice_loss() {
        return price_loss;
    }

    public float getSlippage() {
        return slippage;
    }

    public BalancesBean getToBalancesBean() {
        return toBalancesBean;
    }

    public BigDecimal getTx_fee() {
        return tx_fee;
    }

    public float getTx_fee_rate() {
        return tx_fee_rate;
    }

    public void setDividend(BigDecimal dividend) {
        this.dividend = dividend;
    }

    public void setFromBalancesBean(BalancesBean fromBalancesBean) {
        this.fromBalancesBean = fromBalancesBean;
    }

    public void setGas_fee(BigDecimal gas_fee) {
        this.gas_fee = gas_fee;
    }

    public void setInput_amount(BigDecimal input_amount) {
        this.input_amount = input_amount;
    }

    public void setInput_symbol(String input_symbol) {
        this.input_symbol = input_symbol;
    }

    public void setMarket_impact(float market_impact) {
        this.market_impact = market_impact;
    }

    public void setMin_output_amount(BigDecimal min_output_amount) {
        this.min_output_amount = min_output_amount;
    }

    public void setOutput_symbol(String output_symbol) {
        this.output_symbol = output_symbol;
    }

    public void setOutput_symbol_decimals(int output_symbol_decimals) {
        this.output_symbol_decimals = output_symbol_decimals;
    }

    public void setPair(String pair) {
        this.pair = pair;
    }

    public void setPrice_loss(float price_loss) {
        this.price_loss = price_loss;
    }

    public void setSlippage(float slippage) {
        this.slippage = slippage;
    }

    public void setToBalancesBean(BalancesBean toBalancesBean) {
        this.toBalancesBean = toBalancesBean;
    }

    public void setTx_fee(BigDecimal tx_fee) {
        this.tx_fee = tx_fee;
    }

    public void setTx_fee_rate(float tx_fee_rate) {
        this.tx_fee_rate = tx_fee_rate;
    }
}
