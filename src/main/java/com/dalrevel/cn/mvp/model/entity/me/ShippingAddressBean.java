/*
 * Holds one shipping address: street text, a combined address string, province, city and region
 * ids and names, consignee id and name, phone, postcode and a default flag. Each field has a plain
 * getter and setter. The class is Serializable, so a whole address can be written with Java
 * serialization, and every field type it uses is serializable.
 */
package com.dalrevel.cn.mvp.model.entity.me;

import java.io.Serializable;

public class ShippingAddressBean implements Serializable {
    private String address;
    /**
     * alladdress is a separate stored string, not built from the other parts, so editing address
     * or cityname leaves it unchanged.
     */
    private String alladdress;
    private int cityid;
    private String cityname;
    private int consigneeid;
    private String consigneename;
    /**
     * isdefault is an int, not a boolean, and this class gives no meaning to its values; it is 0
     * until set.
     */
    private int isdefault;
    private String mobileno;
    /**
     * postcode is a String, so leading zeros are kept.
     */
    private String postcode;
    private String productname;
    /**
     * provinceid has no matching name field, unlike city and region.
     */
    private int provinceid;
    private int regionid;
    private String regionname;

    public String getAddress() {
        return this.address;
    }

    public String getAlladdress() {
        return this.alladdress;
    }

    public int getCityid() {
        return this.cityid;
    }

    public String getCityname() {
        return this.cityname;
    }

    public int getConsigneeid() {
        return this.consigneeid;
    }

    public String getConsigneename() {
        return this.consigneename;
    }

    public int getIsdefault() {
        return this.isdefault;
    }

    public String getMobileno() {
        return this.mobileno;
    }

    public String getPostcode() {
        return this.postcode;
    }

    public String getProductname() {
        return this.productname;
    }

    public int getProvinceid() {
        return this.provinceid;
    }

    public int getRegionid() {
        return this.regionid;
    }

    public String getRegionname() {
        return this.regionname;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlladdress(String alladdress) {
        this.alladdress = alladdress;
    }

    public void setCityid(int cityid) {
        this.cityid = cityid;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setConsigneeid(int consigneeid) {
        this.consigneeid = consigneeid;
    }

    public void setConsigneename(String consigneename) {
        this.consigneename = consigneename;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public void setProvinceid(int provinceid) {
        this.provinceid = provinceid;
    }

    public void setRegionid(int regionid) {
        this.regionid = regionid;
    }

    public void setRegionname(String regionname) {
        this.regionname = regionname;
    }
}
