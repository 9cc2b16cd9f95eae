/*
 * Holds one exchange record parsed by Gson. It mixes numeric fields (truenum, trueprice, status)
 * with text ones (num, price) and several display strings ending in str. Two extra flags, read
 * through isExpandPrice and isExpandAmount, keep separate expanded states for the price part and
 * the amount part of the record.
 */
package com.dalrevel.cn.mvp.model.entity.barter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 兑换记录
 */

public class BarterRecord implements Serializable {
	@SerializedName("infoid")
	private String infoid;
	/**
	 * truenum and trueprice are doubles that default to 0.0 when absent, whereas num and price are
	 * Strings that default to null. The record therefore holds two forms of amount and price, and
	 * nothing here reconciles them.
	 */
	@SerializedName("truenum")
	private double truenum;
	@SerializedName("trueprice")
	private double trueprice;
	@SerializedName("num")
	private String num;
	@SerializedName("createtime")
	private String createtime;
	/**
	 * status is the int code and statusstr the text that came with it, and each is set
	 * independently of the other.
	 */
	@SerializedName("status")
	private int status;
	@SerializedName("tztypeidstr")
	private String tztypeidstr;
	@SerializedName("pursetypestr")
	private String pursetypestr;
	@SerializedName("price")
	private String price;
	@SerializedName("statusstr")
	private String statusstr;
	@SerializedName("releasetime")
	private String releasetime;

	public String getCreatetime() {
		return createtime;
	}

	public String getInfoid() {
		return infoid;
	}

	public String getNum() {
		return num;
	}

	public String getPrice() {
		return price;
	}

	public String getPursetypestr() {
		return pursetypestr;
	}

	public String getReleasetime() {
		return releasetime;
	}

	public int getStatus() {
		return status;
	}

	public String getStatusstr() {
		return statusstr;
	}

	public double getTruenum() {
		return truenum;
	}

	public double getTrueprice() {
		return trueprice;
	}

	public String getTztypeidstr() {
		return tztypeidstr;
	}

	/**
	 * Each flag has its own getter and setter, so price and amount can be expanded independently
	 * of each other.
	 */
	public boolean isExpandAmount() {
		return expandAmount;
	}

	public boolean isExpandPrice() {
		return expandPrice;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public void setExpandAmount(boolean expandAmount) {
		this.expandAmount = expandAmount;
	}

	public void setExpandPrice(boolean expandPrice) {
		this.expandPrice = expandPrice;
	}

	public void setInfoid(String infoid) {
		this.infoid = infoid;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setPursetypestr(String pursetypestr) {
		this.pursetypestr = pursetypestr;
	}

	public void setReleasetime(String releasetime) {
		this.releasetime = releasetime;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setStatusstr(String statusstr) {
		this.statusstr = statusstr;
	}

	public void setTruenum(double truenum) {
		this.truenum = truenum;
	}

	public void setTrueprice(double trueprice) {
		this.trueprice = trueprice;
	}

	public void setTztypeidstr(String tztypeidstr) {
		this.tztypeidstr = tztypeidstr;
	}

	/**
	 * These two flags have no SerializedName key and no access modifier, so classes in this package can touch
	 * them directly. Both start false. They are not transient, so Java serialization writes them
	 * along with the record.
	 */
	boolean expandPrice;//价格展开
	boolean expandAmount;//数量展开
}
