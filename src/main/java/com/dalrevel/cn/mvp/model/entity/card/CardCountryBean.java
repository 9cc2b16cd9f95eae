package com.dalrevel.cn.mvp.model.entity.card;

import ui.index.PinyinIndexBean;

/**
 * A country of the card KYC country list (code.json): code, display name, locale, flag drawable
 * and ISO country. Indexed by its name.
 */
public class CardCountryBean extends PinyinIndexBean {

    private String code;
    private String name;
    private String locale;
    private int flag;
    private String country;

    public CardCountryBean(String code, String name, String locale, int flag, String country) {
        this.code = code;
        this.name = name;
        this.locale = locale;
        this.flag = flag;
        this.country = country;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getLocale() {
        return locale;
    }

    public int getFlag() {
        return flag;
    }

    public String getCountry() {
        return country;
    }

    @Override
    public String getTarget() {
        return name;
    }
}
