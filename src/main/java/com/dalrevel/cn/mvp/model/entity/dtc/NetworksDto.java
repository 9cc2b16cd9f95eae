/*
 * Holds one network entry with seven fields, read from JSON by fastjson and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must list the fields in the
 * same order, and CREATOR exposes that constructor to the framework. Unlike CoinDto, mainCoinType
 * is an int here and decimals is a String, so values copied between the two types need conversion.
 */
package com.dalrevel.cn.mvp.model.entity.dtc;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class NetworksDto implements Parcelable {

    @JSONField(name = "name")
    private String name;
    @JSONField(name = "coinType")
    private String coinType;
    /**
     * As an int, a missing mainCoinType key leaves 0 after parsing.
     */
    @JSONField(name = "mainCoinType")
    private int mainCoinType;
    /**
     * decimals is text, so a caller needs Integer.parseInt before using it in arithmetic, and a
     * null or non-numeric value throws there.
     */
    @JSONField(name = "decimals")
    private String decimals;
    @JSONField(name = "logo")
    private String logo;
    @JSONField(name = "token")
    private String token;
    @JSONField(name = "coinName")
    private String coinName;

    /**
     * Reads follow the write order in writeToParcel: string, string, int, then four strings;
     * changing one side alone shifts every later field.
     */
    protected NetworksDto(Parcel in) {
        name = in.readString();
        coinType = in.readString();
        mainCoinType = in.readInt();
        decimals = in.readString();
        logo = in.readString();
        token = in.readString();
        coinName = in.readString();
    }

    public static final Creator<NetworksDto> CREATOR = new Creator<NetworksDto>() {
        @Override
        public NetworksDto createFromParcel(Parcel in) {
            return new NetworksDto(in);
        }

        @Override
        public NetworksDto[] newArray(int size) {
            return new NetworksDto[size];
        }
    };

    public String getCoinName() {
        return coinName;
    }

    public String getCoinType() {
        return coinType;
    }

    public String getDecimals() {
        return decimals;
    }

    public String getLogo() {
        return logo;
    }

    public int getMainCoinType() {
        return mainCoinType;
    }

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public void setDecimals(String decimals) {
        this.decimals = decimals;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMainCoinType(int mainCoinType) {
        this.mainCoinType = mainCoinType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Public no-arg constructor for fastjson; the all-args one below fills every field in
     * declaration order.
     */
    public NetworksDto() {
    }

    public NetworksDto(String name, String coinType, int mainCoinType, String decimals, String logo, String token, String coinName) {
        this.name = name;
        this.coinType = coinType;
        this.mainCoinType = mainCoinType;
        this.decimals = decimals;
        this.logo = logo;
        this.token = token;
        this.coinName = coinName;
    }

    @Override
    public String toString() {
        // Includes all seven fields, with string values quoted and mainCoinType bare, so a null
        // string prints as 'null'.
        return "NetworksDto{" +
                "name='" + name + '\'' +
                ", coinType='" + coinType + '\'' +
                ", mainCoinType=" + mainCoinType +
                ", decimals='" + decimals + '\'' +
                ", logo='" + logo + '\'' +
                ", token='" + token + '\'' +
                ", coinName='" + coinName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero marks that no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(coinType);
        dest.writeInt(mainCoinType);
        dest.writeString(decimals);
        dest.writeString(logo);
        dest.writeString(token);
        dest.writeString(coinName);
    }
}
