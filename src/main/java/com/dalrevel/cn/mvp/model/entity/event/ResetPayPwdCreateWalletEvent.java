package com.dalrevel.cn.mvp.model.entity.event;

/**
 * Posted when the payment password was reset; carries the new payment password.
 */
public class ResetPayPwdCreateWalletEvent {

    private final String payPassword;

    public ResetPayPwdCreateWalletEvent(String payPassword) {
        this.payPassword = payPassword;
    }

    public String getPayPassword() {
        return payPassword;
    }
}
