package app.util2;

import java.math.BigDecimal;

public class BigDecimalChecks {
    /**
     * 判断金额加手续费是否小于或等于指定上限。
     *
     * @param limit  上限值
     * @param amount  金额
     * @param fee 手续费
     * @return 如果 amount + fee <= limit，则返回 true，否则返回 false。
     */
    public static boolean isWithinLimit(BigDecimal limit, BigDecimal amount, BigDecimal fee) {
        if (limit == null || amount == null || fee == null) {
            throw new IllegalArgumentException("Input values cannot be null");
        }
        // compareTo ignores scale, so 10.0 and 10.00 compare equal. A sum exactly equal to the
        // limit passes.
        return amount.add(fee).compareTo(limit) <= 0;
    }
}
