package com.dalrevel.cn.mvp.model.entity;

import ui.index.PinyinIndexBean;

/**
 * A dialling country read from code.json: numeric calling code, display name, locale and flag
 * drawable. Indexed by its name in the country picker.
 */
public class CountryBean extends PinyinIndexBean {

    /**
     * Calling code, e.g. 86; read directly by the login and register screens.
     */
    public int code;
    private String name;
    private String locale;
    private int flag;

    public CountryBean(int code, String name, String locale, int flag) {
        this.code = code;
        this.name = name;
        this.locale = locale;
        this.flag = flag;
    }

    public int getCode() {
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

    @Override
    public String getTarget() {
        return name;
    }
}
