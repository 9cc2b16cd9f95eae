/*
 * Holds one barter product's details: a quantity as a double, price and total fee as text, and
 * type ids as ints next to their display strings. It also keeps a fee rate and a fee, two times,
 * two image strings and a mobile number. It only stores values; no method derives one field from
 * another.
 */
package com.dalrevel.cn.mvp.model.entity.barter;

import java.io.Serializable;

/**
 * 置换商品详情信息
 */

public class ProductDetailsBean implements Serializable {
	/**
	 * No field has a SerializedName key. infoid, pursetype, tztypeid and typeid are ints here, while
	 * BarterProduct holds the same names as Strings, so moving values between the two needs
	 * conversion.
	 */
	private int infoid;
	/**
	 * num is a double, but price and totalfee are Strings, so any arithmetic combining them needs
	 * parsing first.
	 */
	private double num;//商品数量
	private String price;//商品价格
	private int pursetype;//商品付款类型
	private String pursetypestr;
	private int tztypeid;//兑换商品
	private String tztypeidstr;
	private String yhttypeidstr;
	/**
	 * yhtsellfeerate starts at 0.01 and yhtsellfee at 0.0. The two are set separately and no
	 * method ties one to the other, so changing the rate leaves the stored fee as it was.
	 */
	private double yhtsellfeerate = 0.01;
	private double yhtsellfee;
	private String createtime;//发布时间
	private String releasetime;//撮合时间
	/**
	 * pic and photourl are two separate image strings, and each is null until set.
	 */
	private String pic;//图片
	private String photourl;
	private int typeid;
	/**
	 * yhtopenstatus is an int and reads 0 until set, like the int field of the same name in
	 * BarterUserInfo.
	 */
	private int yhtopenstatus;
	private String totalfee;
	private String mobileno;

	public String getCreatetime() {
		return createtime;
	}

	public int getInfoid() {
		return infoid;
	}

	public String getMobileno() {
		return mobileno;
	}

	public double getNum() {
		return num;
	}

	public String getPhotourl() {
		return photourl;
	}

	public String getPic() {
		return pic;
	}

	public String getPrice() {
		return price;
	}

	public int getPursetype() {
		return pursetype;
	}

	public String getPursetypestr() {
		return pursetypestr;
	}

	public String getReleasetime() {
		return releasetime;
	}

	public String getTotalfee() {
		return totalfee;
	}

	public int getTypeid() {
		return typeid;
	}

	public int getTztypeid() {
		return tztypeid;
	}

	public String getTztypeidstr() {
		return tztypeidstr;
	}

	public int getYhtopenstatus() {
		return yhtopenstatus;
	}

	public double getYhtsellfee() {
		return yhtsellfee;
	}

	public double getYhtsellfeerate() {
		return yhtsellfeerate;
	}

	public String getYhttypeidstr() {
		return yhttypeidstr;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public void setInfoid(int infoid) {
		this.infoid = infoid;
	}

	public void setMobileno(String mobileno) {
		this.mobileno = mobileno;
	}

	public void setNum(double num) {
		this.num = num;
	}

	public void setPhotourl(String photourl) {
		this.photourl = photourl;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setPursetype(int pursetype) {
		this.pursetype = pursetype;
	}

	public void setPursetypestr(String pursetypestr) {
		this.pursetypestr = pursetypestr;
	}

	public void setReleasetime(String releasetime) {
		this.releasetime = releasetime;
	}

	public void setTotalfee(String totalfee) {
		this.totalfee = totalfee;
	}

	public void setTypeid(int typeid) {
		this.typeid = typeid;
	}

	public void setTztypeid(int tztypeid) {
		this.tztypeid = tztypeid;
	}

	public void setTztypeidstr(String tztypeidstr) {
		this.tztypeidstr = tztypeidstr;
	}

	public void setYhtopenstatus(int yhtopenstatus) {
		this.yhtopenstatus = yhtopenstatus;
	}

	public void setYhtsellfee(double yhtsellfee) {
		this.yhtsellfee = yhtsellfee;
	}

	public void setYhtsellfeerate(double yhtsellfeerate) {
		this.yhtsellfeerate = yhtsellfeerate;
	}

	public void setYhttypeidstr(String yhttypeidstr) {
		this.yhttypeidstr = yhttypeidstr;
	}
}
