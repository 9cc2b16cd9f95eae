/*
 * Carries one barter product as Gson maps it from JSON, keeping every value as a String: ids,
 * amounts and times alike. Plain getters and setters are its only behavior, and it implements
 * Serializable so the object can be written and restored whole.
 */
package com.dalrevel.cn.mvp.model.entity.barter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Des: 商品实体类
 */

public class BarterProduct implements Serializable {

	@SerializedName("infoid")
	private String infoid;
	@SerializedName("typeid")
	private String typeid;
	@SerializedName("pursetype")
	private String pursetype;
	/**
	 * num and price are raw strings that sit beside their numstr and pricestr variants. Arithmetic
	 * on them needs parsing first, and a missing key leaves each null rather than zero.
	 */
	@SerializedName("num")
	private String num;
	@SerializedName("price")
	private String price;
	@SerializedName("releasetime")
	private String releasetime;
	@SerializedName("mobileno")
	private String mobileno;
	@SerializedName("pricestr")
	private String pricestr;
	@SerializedName("numstr")
	private String numstr;
	/**
	 * typeid, pursetype and tztypeid are ids kept as text, so comparing them with numbers requires
	 * parsing them first.
	 */
	@SerializedName("tztypeid")
	private String tztypeid;

	public String getInfoid() {
		return infoid;
	}

	public String getMobileno() {
		return mobileno;
	}

	public String getNum() {
		return num;
	}

	public String getNumstr() {
		return numstr;
	}

	public String getPrice() {
		return price;
	}

	public String getPricestr() {
		return pricestr;
	}

	public String getPursetype() {
		return pursetype;
	}

	public String getReleasetime() {
		return releasetime;
	}

	public String getTypeid() {
		return typeid;
	}

	public String getTztypeid() {
		return tztypeid;
	}

	public void setInfoid(String infoid) {
		this.infoid = infoid;
	}

	public void setMobileno(String mobileno) {
		this.mobileno = mobileno;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setNumstr(String numstr) {
		this.numstr = numstr;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setPricestr(String pricestr) {
		this.pricestr = pricestr;
	}

	public void setPursetype(String pursetype) {
		this.pursetype = pursetype;
	}

	public void setReleasetime(String releasetime) {
		this.releasetime = releasetime;
	}

	public void setTypeid(String typeid) {
		this.typeid = typeid;
	}

	public void setTztypeid(String tztypeid) {
		this.tztypeid = tztypeid;
	}
}
