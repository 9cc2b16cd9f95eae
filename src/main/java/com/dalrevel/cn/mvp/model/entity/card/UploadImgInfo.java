/*
 * Holds the stored image addresses and the text fields read from an identity-document image, all
 * as Strings with plain getters and setters. Nothing is parsed or checked, so dates, gender and
 * the document number stay exactly as received, and any of them may be null.
 */
package com.dalrevel.cn.mvp.model.entity.card;

import java.io.Serializable;

public class UploadImgInfo implements Serializable {
    private String address; //读取的文字信息： 地址
    /**
     * The birthday and valid_date values are text, so parse them before comparing them or
     * computing an age or expiry.
     */
    private String birthday; //读取的文字信息： 出身日
    /**
     * The fullurl and url fields are independent, and each setter touches only its own field, so a
     * caller must not assume one is set because the other is.
     */
    private String fullurl; //图片实体地址
    private String gender; //读取的文字信息： 性别
    /**
     * A String keeps any leading zeros or letters that a number type would lose. The underscores
     * in names like id_card_number carry into accessors such as getId_card_number, so anything
     * that goes by these names must follow a rename.
     */
    private String id_card_number; //读取的文字信息： 卡号
    private String issued_by; //读取的文字信息： 发行者
    private String legality; //读取的文字信息： 法律
    private String name; //读取的文字信息： 名字
    private String race; //读取的文字信息： 族名
    private String side; //读取的文字信息： 入力した身份証人物像の表裏
    private String type; //读取的文字信息： 入力した身份証明書種類
    private String url; //图片实体地址
    private String valid_date; //读取的文字信息： 有効期限

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getFullurl() {
        return fullurl;
    }

    public String getGender() {
        return gender;
    }

    public String getId_card_number() {
        return id_card_number;
    }

    public String getIssued_by() {
        return issued_by;
    }

    public String getLegality() {
        return legality;
    }

    public String getName() {
        return name;
    }

    public String getRace() {
        return race;
    }

    public String getSide() {
        return side;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getValid_date() {
        return valid_date;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setFullurl(String fullurl) {
        this.fullurl = fullurl;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId_card_number(String id_card_number) {
        this.id_card_number = id_card_number;
    }

    public void setIssued_by(String issued_by) {
        this.issued_by = issued_by;
    }

    public void setLegality(String legality) {
        this.legality = legality;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRace(String race) {
        this.race = race;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValid_date(String valid_date) {
        this.valid_date = valid_date;
    }
}
