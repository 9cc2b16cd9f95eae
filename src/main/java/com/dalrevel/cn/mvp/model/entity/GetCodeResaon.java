/*
 * Holds string codes in public static fields, one per named purpose such as register, login or a
 * password change.
 */
package com.dalrevel.cn.mvp.model.entity;

public class GetCodeResaon {

    /**
     * The values are Strings, so compare them with equals and not with ==.
     */
    public static String register = "1"; //sgin up
    public static String forgetPassword = "2";    // forget psw
    public static String login = "3";    // login
    public static String changeLoginPassword = "100";    // update password
    public static String changePaymentPassword = "101";    //update payment psw
    public static String ChangeMobileNumberOldMobile = "102";
    public static String ChangeMobileNumberNewMobile = "103";
    public static String unsafePaymentEnvironment = "104";
    public static String unsafeCardEnvironment = "203";

}
