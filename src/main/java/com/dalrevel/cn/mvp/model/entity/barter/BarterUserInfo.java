package com.dalrevel.cn.mvp.model.entity.barter;

import b4.c_2;

import java.io.Serializable;

/**
 * Des: 用户的一些(balance等)信息
 */

public class BarterUserInfo implements Serializable {

	@c_2("endtime")
	private String endtime;
	/**
	 * cashsaleinfo and futuresinfo have no default object. They stay null until set, and callers
	 * must check them before reading any value inside.
	 */
	@c_2("cashsaleinfo")
	private CashsaleinfoDTO cashsaleinfo;
	@c_2("futuresinfo")
	private FuturesinfoDTO futuresinfo;
	@c_2("yhtopenstatus")
	private int yhtopenstatus;
	/**
	 * yhtopenstr is the only field here without a c_2 key, and it stays null unless setYhtopenstr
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

	public static class CashsaleinfoDTO implements Serializable {

		/**
		 * Every field in this DTO starts as the placeholder "— —", so a value never set reads as
		 * that text rather than null. A setter given null still replaces it.
		 */
		@c_2("freezevalue")
		private String freezevalue = "— —";

		public String getFreezevalue() {
			return freezevalue;
		}

		public void setFreezevalue(String freezevalue) {
			this.freezevalue = freezevalue;
		}
		@c_2("balance")
		private String balance = "— —";

		public String getBalance() {
			return balance;
		}

		public void setBalance(String balance) {
			this.balance = balance;
		}
	}

	public static class FuturesinfoDTO implements Serializable {

		/**
		 * Each field starts with the same "— —" placeholder as CashsaleinfoDTO. times is a String
		 * here, unlike the Integer in BarterFuturesRecord.
		 */
		@c_2("sellnum")
		private String sellnum = "— —";

		public String getSellnum() {
			return sellnum;
		}

		public void setSellnum(String sellnum) {
			this.sellnum = sellnum;
		}
		@c_2("localnum")
		private String localnum = "— —";

		public String getLocalnum() {
			return localnum;
		}

		public void setLocalnum(String localnum) {
			this.localnum = localnum;
		}
		@c_2("totalnum")
		private String totalnum = "— —";

		public String getTotalnum() {
			return totalnum;
		}

		public void setTotalnum(String totalnum) {
			this.totalnum = totalnum;
		}
		@c_2("nexttime")
		private String nexttime = "— —";

		public String getNexttime() {
			return nexttime;
		}

		public void setNexttime(String nexttime) {
			this.nexttime = nexttime;
		}
		@c_2("times")
		private String times = "— —";

		public String getTimes() {
			return times;
		}

		public void setTimes(String times) {
			this.times = times;
		}
	}
}
