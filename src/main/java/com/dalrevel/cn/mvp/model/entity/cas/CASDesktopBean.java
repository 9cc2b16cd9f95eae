/*
 * Describes one desktop entry (title, logo, URLs, flags and counters) that can be passed between
 * Android components as a Parcelable and sorted with the most popular entry first. writeToParcel
 * and the Parcel constructor must handle the same fields in the same order, because a Parcel
 * carries values by position only. resId and isAdd are held only in memory and are never written
 * to a Parcel. compareTo orders entries by hottotal alone.
 */
package com.dalrevel.cn.mvp.model.entity.cas;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The natural order uses hottotal only, so two entries with equal totals compare as 0 even when
 * all their other fields differ.
 */
public class CASDesktopBean implements Parcelable ,Comparable<CASDesktopBean>{

    private int id;
    private String logo;
    private String title;
    private String introduction;
    private int isaddhome;
    private String homeurl;
    private String startappident;
    private int isbindaccount;
    private String loginurl;
    private int hottotal;
    private int recommendtotal;
    private String sid;
    private String company;
    /**
     * templateinfo is only read from a Parcel and written back to one; no method here exposes or
     * changes it.
     */
    private String templateinfo;
    /**
     * resId and isAdd are not parcelled, so a copy made through CREATOR always has resId 0 and
     * isAdd false, whatever the source held.
     */
    private int resId;
    private boolean isAdd;

    /**
     * Leaves every int at 0, isAdd false and every String null; the fields are then filled through
     * the setters.
     */
    public CASDesktopBean() {
    }

    /**
     * Reads must follow writeToParcel's order exactly: id, logo, title, introduction, isaddhome,
     * homeurl, startappident, isbindaccount, loginurl, hottotal, recommendtotal, sid, company,
     * templateinfo. Moving one read shifts every later value into the wrong field.
     */
    protected CASDesktopBean(Parcel in) {
        id = in.readInt();
        logo = in.readString();
        title = in.readString();
        introduction = in.readString();
        isaddhome = in.readInt();
        homeurl = in.readString();
        startappident = in.readString();
        isbindaccount = in.readInt();
        loginurl = in.readString();
        hottotal = in.readInt();
        recommendtotal = in.readInt();
        sid = in.readString();
        company = in.readString();
        templateinfo = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel and to size arrays of them, for
     * example when they are sent in an Intent.
     */
    public static final Creator<CASDesktopBean> CREATOR = new Creator<CASDesktopBean>() {
        @Override
        public CASDesktopBean createFromParcel(Parcel in) {
            return new CASDesktopBean(in);
        }

        @Override
        public CASDesktopBean[] newArray(int size) {
            return new CASDesktopBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }



    public void setTitle(String title) {
        this.title = title;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public boolean isAdd() {
        return isAdd;
    }

    /**
     * The setter is named setAdd and the getter isAdd, following the JavaBean boolean pattern for
     * the isAdd field.
     */
    public void setAdd(boolean add) {
        isAdd = add;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getIsaddhome() {
        return isaddhome;
    }

    public void setIsaddhome(int isaddhome) {
        this.isaddhome = isaddhome;
    }

    public String getHomeurl() {
        return homeurl;
    }

    public void setHomeurl(String homeurl) {
        this.homeurl = homeurl;
    }

    public String getStartappident() {
        return startappident;
    }

    public void setStartappident(String startappident) {
        this.startappident = startappident;
    }

    public int getIsbindaccount() {
        return isbindaccount;
    }

    public void setIsbindaccount(int isbindaccount) {
        this.isbindaccount = isbindaccount;
    }

    public String getLoginurl() {
        return loginurl;
    }

    public void setLoginurl(String loginurl) {
        this.loginurl = loginurl;
    }

    public int getHottotal() {
        return hottotal;
    }

    public void setHottotal(int hottotal) {
        this.hottotal = hottotal;
    }

    public int getRecommendtotal() {
        return recommendtotal;
    }

    public void setRecommendtotal(int recommendtotal) {
        this.recommendtotal = recommendtotal;
    }

    /**
     * Sorts by hottotal, higher first. For example, 50 sorts before 10. Equal totals return 0.
     */
    @Override
    public int compareTo(CASDesktopBean o) {
        // A null argument throws a NullPointerException at o.getHottotal(); for example, comparing
        // 10 with 50 returns 1, so the entry with 50 sorts first.
        if (hottotal<o.getHottotal()){
            return 1;
        }else if (hottotal==o.getHottotal()){
            return 0;
        }else {
            return -1;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a parcelled field means adding its write here and its read in the Parcel
        // constructor at the same position.
        dest.writeInt(id);
        dest.writeString(logo);
        dest.writeString(title);
        dest.writeString(introduction);
        dest.writeInt(isaddhome);
        dest.writeString(homeurl);
        dest.writeString(startappident);
        dest.writeInt(isbindaccount);
        dest.writeString(loginurl);
        dest.writeInt(hottotal);
        dest.writeInt(recommendtotal);
        dest.writeString(sid);
        dest.writeString(company);
        dest.writeString(templateinfo);
    }
}
