/*
 * Maps integer jump codes to constants. getCode returns the stored code and fromCode turns a code
 * back into its constant.
 */
package com.dalrevel.cn.mvp.model.entity.operation;

/**
 * 跳转类型枚举
 */
public enum JumpType {
    NONE(0),            // 无跳转动作
    Native(1),          // 本地跳转
    H5(2),              // H5
    CAS(3),             // CAS
    Dapp(4),            // Dapp
    Token(5),           // Token
    Unknown(1000);      // 未知类型

    private final int code;

    JumpType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * 根据代码获取枚举值
     */
    public static JumpType fromCode(int code) {
        // Linear scan over values(). A code that no constant owns, such as 6, falls through to
        // Unknown, and passing 1000 also returns Unknown.
        for (JumpType type : JumpType.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return Unknown; // 默认返回未知类型
    }
}
