/*
 * Carries a user's name, avatar and nodecode across Android components as an immutable Parcelable
 * whose three fields are set once, either by the public constructor or from a Parcel.
 */
package com.dalrevel.cn.mvp.model.entity.dapp;

import android.os.Parcel;
import android.os.Parcelable;

public class DappUserInfo implements Parcelable {
    /**
     * All three fields are public and final, so they are read directly and cannot change after
     * construction.
     */
    public final String name;
    public final String avator;
    public final String nodecode;

    /**
     * Reads the three strings in the same order writeToParcel writes them: name, avator, nodecode.
     */
    protected DappUserInfo(Parcel in) {
        name = in.readString();
        avator = in.readString();
        nodecode = in.readString();
    }

    public static final Creator<DappUserInfo> CREATOR = new Creator<DappUserInfo>() {
        @Override
        public DappUserInfo createFromParcel(Parcel in) {
            return new DappUserInfo(in);
        }

        @Override
        public DappUserInfo[] newArray(int size) {
            return new DappUserInfo[size];
        }
    };

    public DappUserInfo( String name, String avator, String nodecode) {
        this.name = name;
        this.avator = avator;
        this.nodecode = nodecode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as "", so an object with a null name comes back from a Parcel
        // with name "" rather than null; the toString calls leave the String unchanged.
        dest.writeString((name==null?"":name).toString());
        dest.writeString((avator==null?"":avator).toString());
        dest.writeString((nodecode==null?"":nodecode).toString());
    }
}
