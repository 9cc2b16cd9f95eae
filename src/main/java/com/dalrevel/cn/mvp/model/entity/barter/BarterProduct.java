package com.dalrevel.cn.mvp.model.entity.barter;

import b4.c_2;

import java.io.Serializable;

/**
 * Des: 商品实体类
 */

public class BarterProduct implements Serializable {

	/**
	 * Every field is a String, num and price included, so they must be parsed before any
	 * arithmetic. Nothing here derives pricestr or numstr from price or num; each is set on its
	 * own.
	 */
	@c_2("infoid")
	private String infoid;
	@c_2("typeid")
	private String typeid;
	@c_2("pursetype")
	private String pursetype;
	@c_2("num")
	private String num;
	@c_2("price")
	private String price;
	@c_2("releasetime")
	private String releasetime;
	@c_2("mobileno")
	private String mobileno;
	@c_2("pricestr")
	private String pricestr;
	@c_2("numstr")
	private String numstr;
	@c_2("tztypeid")
	private String tztypeid;

	public String getInfoid() {
		return infoid;
	}

	/**
	 * The number is returned exactly as stored, with no formatting applied here.
	 */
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
