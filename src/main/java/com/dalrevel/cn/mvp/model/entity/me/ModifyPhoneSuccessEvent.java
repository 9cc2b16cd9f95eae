package com.dalrevel.cn.mvp.model.entity.me;

/**
 * Posted when the account's phone number or e-mail was changed; carries the new one.
 */
public class ModifyPhoneSuccessEvent {

    private final String phone;

    public ModifyPhoneSuccessEvent(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
