/*
 * Groups a user's barter account data that Gson parses from one response: an end time, an
 * open-status code, and two nested blocks of cash-sale and futures figures. Every figure in the
 * nested blocks is a String preset to the same dash placeholder, so a key missing from an existing
 * block leaves that placeholder rather than null.
 */
package com.dalrevel.cn.mvp.model.entity.barter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Des: 用户的一些(balance等)信息
 */

public class BarterUserInfo implements Serializable {

	@SerializedName("endtime")
	private String endtime;
	/**
	 * cashsaleinfo and futuresinfo have no default themselves, so each is null when its whole
	 * block is missing. The placeholders only apply once a block exists.
	 */
	@SerializedName("cashsaleinfo")
	private CashsaleinfoDTO cashsaleinfo;
	@SerializedName("futuresinfo")
	private FuturesinfoDTO futuresinfo;
	/**
	 * yhtopenstatus is an int, so a missing key reads as 0.
	 */
	@SerializedName("yhtopenstatus")
	private int yhtopenstatus;
	/**
	 * yhtopenstr is the only field here without a SerializedName key, and it stays null unless setYhtopenstr
	 * is called.
	 */
	private String yhtopenstr;

	public CashsaleinfoDTO getCashsaleinfo() {
		return cashsaleinfo;
	}

	public String getEndtime() {
		return endtime;
	}

	public FuturesinfoDTO getFuturesinfo() {
		return futuresinfo;
	}

	public int getYhtopenstatus() {
		return yhtopenstatus;
	}

	public String getYhtopenstr() {
		return yhtopenstr;
	}

	public void setCashsaleinfo(CashsaleinfoDTO cashsaleinfo) {
		this.cashsaleinfo = cashsaleinfo;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public void setFuturesinfo(FuturesinfoDTO futuresinfo) {
		this.futuresinfo = futuresinfo;
	}

	public void setYhtopenstatus(int yhtopenstatus) {
		this.yhtopenstatus = yhtopenstatus;
	}

	public void setYhtopenstr(String yhtopenstr) {
		this.yhtopenstr = yhtopenstr;
	}

	/**
	 * Balance and frozen value stay as text so they can hold the placeholder. Double.parseDouble
	 * on the placeholder throws NumberFormatException, so callers doing arithmetic must check for
	 * it first.
	 */
	public static class CashsaleinfoDTO implements Serializable {

		@SerializedName("freezevalue")
		private String freezevalue = "— —";

		public String getFreezevalue() {
			return freezevalue;
		}

		public void setFreezevalue(String freezevalue) {
			this.freezevalue = freezevalue;
		}
		@SerializedName("balance")
		private String balance = "— —";

		public String getBalance() {
			return balance;
		}

		public void setBalance(String balance) {
			this.balance = balance;
		}
	}

	/**
	 * Holds five futures figures, among them the next time and the times count, all kept as text
	 * with the same placeholder default.
	 */
	public static class FuturesinfoDTO implements Serializable {

		@SerializedName("sellnum")
		private String sellnum = "— —";

		public String getSellnum() {
			return sellnum;
		}

		public void setSellnum(String sellnum) {
			this.sellnum = sellnum;
		}
		@SerializedName("localnum")
		private String localnum = "— —";

		public String getLocalnum() {
			return localnum;
		}

		public void setLocalnum(String localnum) {
			this.localnum = localnum;
		}
		@SerializedName("totalnum")
		private String totalnum = "— —";

		public String getTotalnum() {
			return totalnum;
		}

		public void setTotalnum(String totalnum) {
			this.totalnum = totalnum;
		}
		@SerializedName("nexttime")
		private String nexttime = "— —";

		public String getNexttime() {
			return nexttime;
		}

		public void setNexttime(String nexttime) {
			this.nexttime = nexttime;
		}
		@SerializedName("times")
		private String times = "— —";

		public String getTimes() {
			return times;
		}

		public void setTimes(String times) {
			this.times = times;
		}
	}
}
