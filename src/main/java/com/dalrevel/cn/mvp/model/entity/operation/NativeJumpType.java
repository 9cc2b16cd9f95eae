package com.dalrevel.cn.mvp.model.entity.operation;

/**
 * 本地跳转关联类型
 */
public enum NativeJumpType {
    /**
     * Constants are not listed in code order. Order only matters if two codes collide, because
     * fromCode returns the first match.
     */
    DTCTransfer(8),       // DTC转账
    DTCReceive(9),        // DTC收款
    DTCSwap(10),       // DTC闪兑
    Quota(1),     // 闪兑账户
    DTCRecharge(11),   // DTC充币
    Withdrawal(18),     // 提现
    PublicChain(2),        // 公链
    Downlink(3),      // 下行
    Scan(21),    //扫一扫
    TokenPurchase(23),    //代币购买
    Barter(24),    //以货易货
    UeSwap(25),    //ue交换
    AssetSynchronization(26),    //资产同步
    BankCard(27),    //银行卡
    CAS(31),                // CAS
    PLEDGE(4),                // 质押
    MASTERCARD(39),                // 加密信用及借贷
    MESSAGECENTER(40),                // 消息中心
    SECURITYSETTING(41),                // 安全设置
    ReceivingAddress(42),                // 收款地址
    Unknown(1000);        // 未知类型

    private final int code;

    NativeJumpType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * 根据代码获取枚举值
     */
    public static NativeJumpType fromCode(int code) {
        // No constant has code 0 or codes such as 5–7, so those values fall through to Unknown.
        // Each call copies the values() array.
        for (NativeJumpType type : NativeJumpType.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return Unknown; // 默认返回未知类型
    }
}
