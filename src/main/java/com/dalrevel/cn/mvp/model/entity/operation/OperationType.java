/*
 * Maps integer operation codes 1 to 10 to constants, with Unknown holding 1000. getCode and
 * fromCode convert in each direction.
 */
package com.dalrevel.cn.mvp.model.entity.operation;

/**
 * 区块链操作枚举
 */
public enum OperationType {
    Restock(1),        // 补货
    Ship(2),           // 发货
    Transfer(3),       // 转账
    ShippingHistory(4), // 发货记录
    Recharge(5),       // 充值
    Swap(6),           // 兑换
    DepositCoins(7),   // 存币
    WithdrawCoins(8),  // 取币
    OnChain(9),        // 上链
    OffTheChain(10),   // 下链
    Unknown(1000);        // 未知类型

    private final int code;

    OperationType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * 根据代码获取枚举值
     */
    public static OperationType fromCode(int code) {
        // Returns the first constant in declaration order whose code matches. Inputs of 0, 11 or a
        // negative value return Unknown, so callers never receive null.
        for (OperationType type : OperationType.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return Unknown; // 默认返回未知类型
    }
}
