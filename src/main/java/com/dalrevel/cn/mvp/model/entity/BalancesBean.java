/*
 * Models one token balance: the raw amount, the token's decimals and fee settings, and display and
 * list flags. getBalance and getDividend turn the raw amount into a display balance by dividing it
 * by 10^decimals and store both results in fields. getHandlingFee and getPublicChainFee work out
 * fees from an amount the caller passes in. Identity rests on symbol alone, so two beans for the
 * same token are equal whatever their amounts.
 */
package com.dalrevel.cn.mvp.model.entity;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.LogUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Objects;

public class BalancesBean implements Serializable {
    /**
     * Fixed at 1, and changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Public and boxed, so it can be null and can be set directly as well as through setAutoid.
     */
    public Long autoid;

    /**
     * 展示的 币  币名
     */
    private String symbol;

    /**
     * TOKEN精度
     */
    private int decimals;

    /**
     * 查询的总额
     */
    private BigDecimal amount;
    /**
     * Multiplier for the public chain fee and for the handling fee of every symbol except DTT.
     */
    private BigDecimal dttPer;


    /**
     * transferFeeRate and minTransferFee feed getHandlingFee, and publicizeFeeRate feeds
     * getPublicChainFee.
     */
    private BigDecimal transferFeeRate;
    private BigDecimal publicizeFeeRate;
    private BigDecimal minTransferFee;
    /**
     * Cache for getBalance, returned as is once it is non-null.
     */
    private BigDecimal balance;

    /**
     * Divisor for amount, filled lazily with 10^decimals when null.
     */
    private BigDecimal dividend;

    /**
     * 是否显示输入账户
     */
    private boolean isNeedShard;

    /**
     * 查询接口出来的账户余额
     */
    private String AmountString;

    /**
     * 出块节点名称
     */
    private String nodeCode;

    /**
     * 公链资产图片
     */
    private String iconImage;
    /**
     * 是否可流动
     */
    private int isMoveableV2;

    /**
     * 是否显示添加列表页面
     */
    private boolean userListEnable;

    private boolean userListSelected;


    /**
     * 在添加列表中顺序
     */
    private String userListPosition;

    /**
     * Holds the last fee worked out by getPublicChainFee(BigDecimal) before truncation, or
     * whatever setPublicChainFee stored.
     */
    private BigDecimal publicChainFee;

    public BalancesBean() {
    }

    /**
     * Sets every field except publicNetworks, which stays null until setPublicNetworks is called.
     */
    public BalancesBean(Long autoid, String symbol, int decimals, BigDecimal amount, BigDecimal dttPer, BigDecimal transferFeeRate, BigDecimal publicizeFeeRate, BigDecimal minTransferFee, BigDecimal balance, BigDecimal dividend, boolean isNeedShard, String amountString, String nodeCode, String iconImage, int isMoveableV2, boolean userListEnable, boolean userListSelected, String userListPosition, BigDecimal publicChainFee) {
        this.autoid = autoid;
        this.symbol = symbol;
        this.decimals = decimals;
        this.amount = amount;
        this.dttPer = dttPer;
        this.transferFeeRate = transferFeeRate;
        this.publicizeFeeRate = publicizeFeeRate;
        this.minTransferFee = minTransferFee;
        this.balance = balance;
        this.dividend = dividend;
        this.isNeedShard = isNeedShard;
        AmountString = amountString;
        this.nodeCode = nodeCode;
        this.iconImage = iconImage;
        this.isMoveableV2 = isMoveableV2;
        this.userListEnable = userListEnable;
        this.userListSelected = userListSelected;
        this.userListPosition = userListPosition;
        this.publicChainFee = publicChainFee;
    }

    // 不参与比较
    private ArrayList<ChainNetworkBean> publicNetworks;

    public int getIsMoveableV2() {
        return isMoveableV2;
    }

    public void setIsMoveableV2(int isMoveableV2) {
        this.isMoveableV2 = isMoveableV2;
    }

    public String getUserListPosition() {
        return userListPosition;
    }

    public void setUserListPosition(String userListPosition) {
        this.userListPosition = userListPosition;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public String getIconImage() {
        return iconImage;
    }

    public void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }

    public Long getAutoid() {
        return autoid;
    }

    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BalancesBean bean = (BalancesBean) o;
        return Objects.equals(symbol, bean.symbol);
    }

    @Override
    public int hashCode() {
        return Objects.hash(symbol);
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public int getDecimals() {
        return decimals;
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getDttPer() {
        return dttPer;
    }

    public void setDttPer(BigDecimal dttPer) {
        this.dttPer = dttPer;
    }

    public BigDecimal getTransferFeeRate() {
        return transferFeeRate;
    }

    public void setTransferFeeRate(BigDecimal transferFeeRate) {
        this.transferFeeRate = transferFeeRate;
    }

    public BigDecimal getPublicizeFeeRate() {
        return publicizeFeeRate;
    }

    public void setPublicizeFeeRate(BigDecimal publicizeFeeRate) {
        this.publicizeFeeRate = publicizeFeeRate;
    }

    public BigDecimal getMinTransferFee() {
        return minTransferFee;
    }

    public void setMinTransferFee(BigDecimal minTransferFee) {
        this.minTransferFee = minTransferFee;
    }

    /**
     * When ObjectUtils.isNotEmpty(balance) holds, the cached value is returned. Otherwise balance = amount /
     * dividend, with dividend falling back to 10^decimals; for example amount 1500000 with
     * decimals 6 gives 1.5. The result is cached, so a later setAmount has no effect until
     * setBalance changes it.
     */
    public BigDecimal getBalance() {
        if (ObjectUtils.isNotEmpty(balance))
            return balance;

        try {
            if (ObjectUtils.isNotEmpty(amount)) {
                if (ObjectUtils.isEmpty(dividend)) {
                    // Stored in the dividend field, so a later setDecimals does not change it, and
                    // getDividend and getHandlingFee reuse the stored value.
                    dividend = new BigDecimal(Math.pow(10, decimals));
                }

                // DECIMAL128 rounds a non-terminating quotient, for example with a dividend of 3,
                // to 34 digits. A zero dividend still throws, and the catch then returns 0 without
                // caching it.
                balance = amount.divide(dividend, MathContext.DECIMAL128);
                LogUtils.eTag(DtcBalancesBean.class.getSimpleName(), balance);
            } else {
                balance = new BigDecimal(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.eTag(DtcBalancesBean.class.getSimpleName(), "转换金额出错", e.getMessage());
            return new BigDecimal(0);
        }

        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public BigDecimal getDividend() {
        // Same lazy fill as in getBalance: decimals 18 gives 10^18, computed as a double and then
        // kept in the field.
        if (ObjectUtils.isEmpty(dividend)) {
            dividend = new BigDecimal(Math.pow(10, decimals));
        }
        return dividend;
    }

    public void setDividend(BigDecimal dividend) {
        this.dividend = dividend;
    }

    /**
     * getIsNeedShard/setIsNeedShard and isNeedShard/setNeedShard read and write the same field.
     */
    public boolean getIsNeedShard() {
        return isNeedShard;
    }

    public void setIsNeedShard(boolean isNeedShard) {
        this.isNeedShard = isNeedShard;
    }

    public boolean isNeedShard() {
        return isNeedShard;
    }

    public void setNeedShard(boolean isNeedShard) {
        this.isNeedShard = isNeedShard;
    }

    public String getAmountString() {
        return AmountString;
    }

    public void setAmountString(String amountString) {
        AmountString = amountString;
    }

    public ArrayList<ChainNetworkBean> getPublicNetworks() {
        return publicNetworks;
    }

    public void setPublicNetworks(ArrayList<ChainNetworkBean> publicNetworks) {
        this.publicNetworks = publicNetworks;
    }

    public boolean isUserListEnable() {
        return userListEnable;
    }

    /**
     * Returns the same value as isUserListEnable under a get-style name.
     */
    public boolean getUserListEnable() {
        return userListEnable;
    }

    public void setUserListEnable(boolean userListEnable) {
        this.userListEnable = userListEnable;
    }

    public boolean isUserListSelected() {
        return userListSelected;
    }

    public boolean getUserListSelected() {
        return userListSelected;
    }

    public void setUserListSelected(boolean userListSelected) {
        this.userListSelected = userListSelected;
    }

    /**
     *
     * @param balance 显示的余额
     * @return 精确到6位小数的显示 余额
     */
    public BigDecimal getBalanceShow(BigDecimal balance){
        // Truncates toward zero, so 1.2345678 becomes 1.234567 and -1.2345678 becomes -1.234567.
        // It uses only the argument, not this bean's balance, and a null argument throws.
        return balance.setScale(6, RoundingMode.DOWN);
    }

    /**
     * The fee is amount × transferFeeRate × a factor, with minTransferFee as the floor, truncated
     * to 6 places. For a non-DTT token with amount 100, rate 0.001 and dttPer 2, the product is
     * 0.2, so a minTransferFee of 0.5 wins and 0.500000 is returned. With a minTransferFee of 0.1
     * it returns 0.200000.
     */
    public BigDecimal getHandlingFee(BigDecimal transferAmount){
        try {
            // May fill the dividend cache here, which getBalance then reuses.
            if (ObjectUtils.isEmpty(dividend)) {
                dividend = new BigDecimal(Math.pow(10, decimals));
            }

            // Only the exact symbol DTT multiplies by dividend (10^decimals), and every other
            // symbol, null included, multiplies by dttPer.
            if ("DTT".equals(symbol)) {
                //直接计算转账手续费
                BigDecimal handlingFee = transferAmount.multiply(transferFeeRate).multiply(dividend);

                // The test is strictly greater, so an equal fee takes the minTransferFee branch,
                // which gives the same value.
                if (handlingFee.compareTo(minTransferFee) > 0) {
                    return handlingFee.setScale(6, RoundingMode.DOWN);
                } else {
                    return minTransferFee.setScale(6, RoundingMode.DOWN);
                }
            } else {
                BigDecimal handlingFee = transferAmount.multiply(transferFeeRate).multiply(dttPer);

                if (handlingFee.compareTo(minTransferFee) > 0) {
                    return handlingFee.setScale(6, RoundingMode.DOWN);
                } else {
                    return minTransferFee.setScale(6, RoundingMode.DOWN);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.eTag(DtcBalancesBean.class.getSimpleName(), "转换金额出错", e.getMessage());
            // An exception such as a null rate drops back to the minimum fee.
            return minTransferFee.setScale(6, RoundingMode.DOWN);
        }
    }

    public BigDecimal getPublicChainFee() {
        return publicChainFee;
    }

    public void setPublicChainFee(BigDecimal publicChainFee) {
        this.publicChainFee = publicChainFee;
    }

    /**
     * @param transferAmount 锁定数量
     * @return 锁定费
     */
    public BigDecimal getPublicChainFee(BigDecimal transferAmount){
        // Returns amount × publicizeFeeRate × dttPer truncated to 6 places, and stores the
        // untruncated value in publicChainFee. On failure it returns the last stored fee. If none
        // was stored, it returns zero.
        try{
            // dttPer applies here whatever the symbol, unlike in getHandlingFee; amount 100, rate
            // 0.01 and dttPer 2 give 2.000000.
            BigDecimal handingFee = transferAmount.multiply(publicizeFeeRate).multiply(dttPer);
            // Stored before truncation, so getPublicChainFee() afterwards returns the
            // full-precision value.
            publicChainFee = handingFee;
            return handingFee.setScale(6, RoundingMode.DOWN);
        }catch (Exception e) {
            e.printStackTrace();
            LogUtils.eTag(DtcBalancesBean.class.getSimpleName(), "转换金额出错", e.getMessage());
            return (publicChainFee == null ? BigDecimal.ZERO : publicChainFee).setScale(6, RoundingMode.DOWN);
        }
    }
}
