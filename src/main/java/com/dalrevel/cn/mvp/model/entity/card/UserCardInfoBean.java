/*
 * Holds a card applicant's personal, contact and identity-document details as mutable fields,
 * filled and read one at a time through setters and getters and carried between components by Java
 * serialization. Each accessor stores or returns its value exactly as given, with no checks,
 * trimming or conversion. Uploaded images are kept as separate name and suffix pairs for three
 * images (pass, back and face), and nothing here joins a pair into a file name.
 */
package com.dalrevel.cn.mvp.model.entity.card;

import java.io.Serializable;

/**
 * Until set, every String field is null and reapplyid is 0, so callers reading a partly filled
 * instance must handle nulls.
 */
public class UserCardInfoBean implements Serializable {

    /**
     * The en-suffixed name fields are kept apart from firstname and lastname; setting one pair
     * never changes the other, so both pairs must be filled when both are needed.
     */
    private String firstnameen;
    private String lastnameen;
    private String occupation;
    private String position;
    /**
     * annualincome, idexpirydate and birthday are plain strings, so their number or date format is
     * whatever the caller stored; nothing here parses or checks them.
     */
    private String annualincome;
    private String idnumber;
    private String idexpirydate;
    private String phone;
    private String country;
    private String countrycode;
    private String email;
    private String birthday;
    /**
     * certtype is stored as given; the set of valid values is not enforced here.
     */
    private String certtype;
    private String address;
    /**
     * The pass image's name and suffix are separate fields; a caller building a file name must
     * read both, for example name "p1" with suffix "jpg".
     */
    private String passimagename;
    private String passimagesuffix;
    private String firstname;
    private String lastname;
    private String backimagename;
    private String backimagesuffix;
    private String faceimagename;
    /**
     * As a primitive int, reapplyid cannot be null, so an unset value cannot be told apart from a
     * stored 0.
     */
    private int reapplyid;

    public String getFaceimagesuffix() {
        return faceimagesuffix;
    }

    public void setFaceimagesuffix(String faceimagesuffix) {
        this.faceimagesuffix = faceimagesuffix;
    }

    /**
     * Declared after its accessors, which Java allows. It is an ordinary instance field that
     * completes the face image's name and suffix pair, alongside faceimagename.
     */
    private String faceimagesuffix;

    public String getFirstnameen() {
        return firstnameen;
    }

    public void setFirstnameen(String firstnameen) {
        this.firstnameen = firstnameen;
    }

    public String getLastnameen() {
        return lastnameen;
    }

    public void setLastnameen(String lastnameen) {
        this.lastnameen = lastnameen;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getAnnualincome() {
        return annualincome;
    }

    public void setAnnualincome(String annualincome) {
        this.annualincome = annualincome;
    }

    public String getIdnumber() {
        return idnumber;
    }

    public void setIdnumber(String idnumber) {
        this.idnumber = idnumber;
    }

    public String getIdexpirydate() {
        return idexpirydate;
    }

    public void setIdexpirydate(String idexpirydate) {
        this.idexpirydate = idexpirydate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountrycode() {
        return countrycode;
    }

    public void setCountrycode(String countrycode) {
        this.countrycode = countrycode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCerttype() {
        return certtype;
    }

    public void setCerttype(String certtype) {
        this.certtype = certtype;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPassimagename() {
        return passimagename;
    }

    public void setPassimagename(String passimagename) {
        this.passimagename = passimagename;
    }

    public String getPassimagesuffix() {
        return passimagesuffix;
    }

    public void setPassimagesuffix(String passimagesuffix) {
        this.passimagesuffix = passimagesuffix;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getBackimagename() {
        return backimagename;
    }

    public void setBackimagename(String backimagename) {
        this.backimagename = backimagename;
    }

    public String getBackimagesuffix() {
        return backimagesuffix;
    }

    public void setBackimagesuffix(String backimagesuffix) {
        this.backimagesuffix = backimagesuffix;
    }

    public String getFaceimagename() {
        return faceimagename;
    }

    public void setFaceimagename(String faceimagename) {
        this.faceimagename = faceimagename;
    }

    public int getReapplyid() {
        return reapplyid;
    }

    public void setReapplyid(int reapplyid) {
        this.reapplyid = reapplyid;
    }
}
