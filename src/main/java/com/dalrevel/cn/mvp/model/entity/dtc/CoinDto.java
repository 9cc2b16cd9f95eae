/*
 * Holds one coin record with sixteen fields, read from JSON by fastjson through the @JSONField
 * keys and passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor form a pair: each writes or reads the same fields in the same order, and CREATOR
 * hands that constructor to the framework. Getters and setters copy values with no checks, so
 * nulls and out-of-range numbers pass through unchanged.
 */
package com.dalrevel.cn.mvp.model.entity.dtc;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class CoinDto implements Parcelable {

    @JSONField(name = "id")
    private long id;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "coinType")
    private String coinType;
    @JSONField(name = "mainCoinType")
    private String mainCoinType;
    @JSONField(name = "decimals")
    private int decimals;
    @JSONField(name = "url")
    private String url;
    @JSONField(name = "isC")
    private int isC;
    @JSONField(name = "isW")
    private int isW;
    @JSONField(name = "logo")
    private String logo;
    @JSONField(name = "coinName")
    private String coinName;
    @JSONField(name = "fee")
    private String fee;
    @JSONField(name = "cType")
    private String cType;
    @JSONField(name = "wType")
    private String wType;
    @JSONField(name = "dtcName")
    private String dtcName;
    /**
     * amount is a float, so it keeps about seven significant digits; a value such as 1234567.89
     * comes back as 1234567.875.
     */
    @JSONField(name = "amount")
    private float amount;
    @JSONField(name = "remark")
    private String remark;

    /**
     * Reads must mirror writeToParcel exactly: Parcel data carries no field tags, so adding,
     * removing or reordering a field on one side only makes every later value misread.
     */
    protected CoinDto(Parcel in) {
        id = in.readLong();
        name = in.readString();
        coinType = in.readString();
        mainCoinType = in.readString();
        decimals = in.readInt();
        url = in.readString();
        isC = in.readInt();
        isW = in.readInt();
        logo = in.readString();
        coinName = in.readString();
        fee = in.readString();
        cType = in.readString();
        wType = in.readString();
        dtcName = in.readString();
        amount = in.readFloat();
        remark = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild CoinDto objects and arrays
     * from a Parcel; newArray only allocates slots, all null.
     */
    public static final Creator<CoinDto> CREATOR = new Creator<CoinDto>() {
        @Override
        public CoinDto createFromParcel(Parcel in) {
            return new CoinDto(in);
        }

        @Override
        public CoinDto[] newArray(int size) {
            return new CoinDto[size];
        }
    };

    public float getAmount() {
        return amount;

    }

    public String getCoinName() {
        return coinName;
    }

    public String getCoinType() {
        return coinType;
    }

    public int getDecimals() {
        return decimals;
    }

    public String getDtcName() {
        return dtcName;
    }

    public String getFee() {
        return fee;
    }

    public long getId() {
        return id;
    }

    public int getIsC() {
        return isC;
    }

    public int getIsW() {
        return isW;
    }

    public String getLogo() {
        return logo;
    }

    public String getMainCoinType() {
        return mainCoinType;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getUrl() {
        return url;
    }

    public String getcType() {
        return cType;
    }

    public String getwType() {
        return wType;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    public void setDtcName(String dtcName) {
        this.dtcName = dtcName;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsC(int isC) {
        this.isC = isC;
    }

    public void setIsW(int isW) {
        this.isW = isW;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMainCoinType(String mainCoinType) {
        this.mainCoinType = mainCoinType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setcType(String cType) {
        this.cType = cType;
    }

    public void setwType(String wType) {
        this.wType = wType;
    }

    /**
     * Public no-arg constructor lets fastjson create an instance before filling fields; the Parcel
     * constructor is protected and is reached here through CREATOR.
     */
    public CoinDto() {
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here defines the layout the Parcel constructor reads back: long, three strings,
        // int, string, two ints, six strings, float, string.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.coinType);
        dest.writeString(this.mainCoinType);
        dest.writeInt(this.decimals);
        dest.writeString(this.url);
        dest.writeInt(this.isC);
        dest.writeInt(this.isW);
        dest.writeString(this.logo);
        dest.writeString(this.coinName);
        dest.writeString(this.fee);
        dest.writeString(this.cType);
        dest.writeString(this.wType);
        dest.writeString(this.dtcName);
        dest.writeFloat(this.amount);
        dest.writeString(this.remark);
    }
}
