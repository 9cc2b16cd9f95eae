package app.util2;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FeeCalculator {

    /**
     * 计算手续费
     */
    private static BigDecimal calcFee(BigDecimal amount, BigDecimal rate) {
        // Rounds the fee up to whole cents: 100.001 × 0.01 = 1.00001 becomes 1.01.
        return amount.multiply(rate).setScale(2, RoundingMode.UP);
    }


    /**
     * 返回能转账的最大金额
     */
    public static BigDecimal maxAmountAfterFee(BigDecimal balance, BigDecimal feeRate) {
        // A null balance or rate throws NullPointerException here.
        if (balance.compareTo(BigDecimal.ZERO) < 0) {
            throw new IllegalArgumentException("账户余额不能为负数");
        }
        if (feeRate.compareTo(BigDecimal.ZERO) < 0) {
            throw new IllegalArgumentException("手续费比例不能为负数");
        }

        BigDecimal low = BigDecimal.ZERO;
        BigDecimal high = balance;
        BigDecimal epsilon = new BigDecimal("0.001"); // Adjust precision as needed

        // Binary search for the largest amount where amount plus its rounded-up fee still fits in
        // the balance. With balance 101 and rate 0.01, anything above 100 gets a 1.01 fee and
        // fails, so the result is 100.00.
        while (high.subtract(low).compareTo(epsilon) > 0) {
            BigDecimal mid = low.add(high).divide(new BigDecimal("2"), 10, RoundingMode.HALF_UP);
            BigDecimal fee = calcFee(mid, feeRate);
            if (mid.add(fee).compareTo(balance) <= 0) {
                low = mid;
            } else {
                high = mid;
            }
        }

        // Rounding down keeps the result no larger than low, so it still fits.
        // low only nears the largest amount from below (101 at 0.01 stops at 99.99...), so the cent
        // above it is taken when it fits.
        BigDecimal up = low.setScale(2, RoundingMode.UP);
        return up.add(calcFee(up, feeRate)).compareTo(balance) <= 0 ? up : low.setScale(2, RoundingMode.DOWN);
    }
}
