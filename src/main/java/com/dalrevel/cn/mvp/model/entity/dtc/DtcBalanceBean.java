/*
 * Gson-mapped balance response: an address, a symbol, a query time and a nested BalanceDTO with
 * the token's fee settings. BalanceDTO turns decimals into a cached power of ten and uses it, or
 * dttPer, in getHandlingFee to price a transfer, returning no less than minTransferFee. The
 * dividend cache is shared by getDividend and getHandlingFee, so whichever runs first fixes its
 * value.
 */
package com.dalrevel.cn.mvp.model.entity.dtc;

import com.google.gson.annotations.SerializedName;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dalrevel.cn.mvp.model.entity.DtcBalancesBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class DtcBalanceBean implements Serializable {

    @SerializedName("address")
    private String address;
    @SerializedName("balance")
    private BalanceDTO balance;
    @SerializedName("query_time")
    private String queryTime;
    @SerializedName("symbol")
    private String symbol;

    public String getAddress() {
        return address;
    }

    public BalanceDTO getBalance() {
        return balance;
    }

    public String getQueryTime() {
        return queryTime;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBalance(BalanceDTO balance) {
        this.balance = balance;
    }

    public void setQueryTime(String queryTime) {
        this.queryTime = queryTime;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public static class BalanceDTO implements Serializable {

        @SerializedName("isDtt")
        private Boolean isDtt;
        @SerializedName("isMoveable")
        private Boolean isMoveable;
        @SerializedName("symbol")
        private String symbol;
        @SerializedName("decimals")
        private Integer decimals;
        @SerializedName("minTransferFee")
        private BigDecimal minTransferFee;
        @SerializedName("transferFeeRate")
        private BigDecimal transferFeeRate;
        @SerializedName("dttPer")
        private BigDecimal dttPer;
        @SerializedName("amount")
        private String  amount;

        /**
         * The JSON key is AmountString with a capital A, unlike the field name, and Gson parses it
         * straight into a BigDecimal.
         */
        @SerializedName("AmountString")
        private BigDecimal  amountString;

        // 10^decimals, computed lazily
        private BigDecimal dividend;
        /**
         * Holds the last fee computed by getHandlingFee before the minimum is applied, or
         * minTransferFee after a failure; it has no getter.
         */
        private BigDecimal handlingFee;

        public String getAmount() {
            return amount;
        }

        public BigDecimal getAmountString() {
            return amountString;
        }

        public Integer getDecimals() {
            return decimals;
        }

        /**
         * When ObjectUtils.isEmpty(dividend) holds, dividend is rebuilt from decimals. decimals must be set,
         * because a null Integer fails on unboxing. For example, decimals 6 gives 1000000.
         */
        public BigDecimal getDividend() {
            if (ObjectUtils.isEmpty(dividend)) {
                // Math.pow returns a double, but powers of ten up to 10^22 are exact doubles, so
                // decimals 18 yields exactly 1000000000000000000. Once set, dividend is not
                // rebuilt when setDecimals changes decimals.
                dividend = new BigDecimal(Math.pow(10, decimals));
            }
            return dividend;
        }

        public BigDecimal getDttPer() {
            return dttPer;
        }

        /**
         * Turns an amount into a fee rounded down to six places, falling back to minTransferFee
         * when the computed value is not larger or when a step throws.
         */
        public BigDecimal getHandlingFee(BigDecimal bigDecimal) {
            try {
                if (ObjectUtils.isEmpty(dividend)) {
                    dividend = new BigDecimal(Math.pow(10, decimals));
                }
                if ("DTT".equals(symbol)) {
                    // For DTT the fee is amount times transferFeeRate times 10^decimals: amount
                    // 100, rate 0.001 and decimals 6 give 100000, which beats a minimum of 5 and
                    // returns 100000.000000.
                    handlingFee = bigDecimal.multiply(transferFeeRate).multiply(dividend);
                    if (handlingFee.compareTo(minTransferFee) > 0) {
                        // RoundingMode.DOWN truncates toward zero, so 0.1234569 becomes 0.123456.
                        return handlingFee.setScale(6, RoundingMode.DOWN);
                    } else {
                        return minTransferFee.setScale(6, RoundingMode.DOWN);
                    }
                } else {
                    // Other symbols scale by dttPer instead: amount 100, rate 0.001 and dttPer 2
                    // give 0.2, and with minTransferFee 0.5 the method returns 0.500000; a tie
                    // also returns the minimum, which has the same value.
                    handlingFee = bigDecimal.multiply(transferFeeRate).multiply(dttPer);
                    if (handlingFee.compareTo(minTransferFee) > 0) {
                        return handlingFee.setScale(6, RoundingMode.DOWN);
                    } else {
                        return minTransferFee.setScale(6, RoundingMode.DOWN);
                    }
                }
            } catch (Exception e) {
                // A null decimals, transferFeeRate, dttPer or argument lands here through
                // NullPointerException; a null minTransferFee makes this fallback throw out of the
                // method.
                e.printStackTrace();
                // The log tag comes from DtcBalancesBean, a different class, so filter logs by
                // that name.
                LogUtils.eTag(DtcBalancesBean.class.getSimpleName(), "转换金额出错", e.getMessage());
                handlingFee = minTransferFee;
                return handlingFee.setScale(6, RoundingMode.DOWN);
            }

        }

        public Boolean getIsDtt() {
            return isDtt;
        }

        public Boolean getIsMoveable() {
            return isMoveable;
        }

        public BigDecimal getMinTransferFee() {
            return minTransferFee;
        }

        public String getSymbol() {
            return symbol;
        }

        public BigDecimal getTransferFeeRate() {
            return transferFeeRate;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAmountString(BigDecimal amountString) {
            this.amountString = amountString;
        }

        public void setDecimals(Integer decimals) {
            this.decimals = decimals;
        }

        public void setDttPer(BigDecimal dttPer) {
            this.dttPer = dttPer;
        }

        public void setIsDtt(Boolean isDtt) {
            this.isDtt = isDtt;
        }

        public void setIsMoveable(Boolean isMoveable) {
            this.isMoveable = isMoveable;
        }

        public void setMinTransferFee(BigDecimal minTransferFee) {
            this.minTransferFee = minTransferFee;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setTransferFeeRate(BigDecimal transferFeeRate) {
            this.transferFeeRate = transferFeeRate;
        }
    }
}
