/*
 * Wraps one recognition result in a nested identcardinfo object. The result carries the card side
 * along with the name, number, birthday, address and expiry date read from it. Only getters are
 * declared, so nothing here sets the values.
 */
package com.dalrevel.cn.mvp.model.entity.card;

/**
 * Result of recognising an identity card picture: the fields read from the front or back side.
 */
public class IdentCardInfoBean {

    /**
     * Stays null until the field is filled, so callers should check it before reading the nested
     * values.
     */
    private IdentCardInfo identcardinfo;

    public IdentCardInfo getIdentcardinfo() {
        return identcardinfo;
    }

    /**
     * A static nested class, so instances do not hold a reference to an enclosing
     * IdentCardInfoBean.
     */
    public static class IdentCardInfo {
        /**
         * "front" or "back".
         */
        private String side;
        private String name;
        private String id_card_number;
        private String birthday;
        private String address;
        /**
         * Like the other fields here, this is kept as a raw String, with no date parsing or
         * checks.
         */
        private String idexpirydate;

        public String getSide() {
            return side;
        }

        public String getName() {
            return name;
        }

        public String getId_card_number() {
            return id_card_number;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getAddress() {
            return address;
        }

        public String getIdexpirydate() {
            return idexpirydate;
        }
    }
}
