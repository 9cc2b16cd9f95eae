/*
 * Holds a user's trading summary parsed by Gson: arrival times, an open fee, cash-sale and futures
 * blocks that each have a total and a balance, and a list of purse-type options. The options
 * implement Checkable, so a selection can be marked on them directly.
 */
package com.dalrevel.cn.mvp.model.entity.barter;

import android.widget.Checkable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Des: 用户的基本交易信息
 */

public class UserTradingInfo implements Serializable {

	@SerializedName("arrivaltimes")
	private String arrivaltimes;
	@SerializedName("cashsaleinfo")
	private CashsaleinfoDTO cashsaleinfo;
	/**
	 * yhtopenfee is a boxed Integer, so it is null, not 0, when its key is missing. Unboxing it
	 * then throws NullPointerException.
	 */
	@SerializedName("yhtopenfee")
	private Integer yhtopenfee;
	@SerializedName("futuresinfo")
	private FuturesinfoDTO futuresinfo;
	/**
	 * sellpursetypes has no default and is null when its key is missing.
	 */
	@SerializedName("sellpursetypes")
	private List<SellpursetypesDTO> sellpursetypes;

	public String getArrivaltimes() {
		return arrivaltimes;
	}

	public CashsaleinfoDTO getCashsaleinfo() {
		return cashsaleinfo;
	}

	public FuturesinfoDTO getFuturesinfo() {
		return futuresinfo;
	}

	public List<SellpursetypesDTO> getSellpursetypes() {
		return sellpursetypes;
	}

	public Integer getYhtopenfee() {
		return yhtopenfee;
	}

	public void setArrivaltimes(String arrivaltimes) {
		this.arrivaltimes = arrivaltimes;
	}

	public void setCashsaleinfo(CashsaleinfoDTO cashsaleinfo) {
		this.cashsaleinfo = cashsaleinfo;
	}

	public void setFuturesinfo(FuturesinfoDTO futuresinfo) {
		this.futuresinfo = futuresinfo;
	}

	public void setSellpursetypes(List<SellpursetypesDTO> sellpursetypes) {
		this.sellpursetypes = sellpursetypes;
	}

	public void setYhtopenfee(Integer yhtopenfee) {
		this.yhtopenfee = yhtopenfee;
	}

	/**
	 * Both figures are text preset to the same dash placeholder. The nested block itself is null
	 * when it is absent from the JSON.
	 */
	public static class CashsaleinfoDTO implements Serializable {

		@SerializedName("sellnumtotal")
		private String sellnumtotal = "— —";

		public String getSellnumtotal() {
			return sellnumtotal;
		}

		public void setSellnumtotal(String sellnumtotal) {
			this.sellnumtotal = sellnumtotal;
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
	 * Has the same two keys as CashsaleinfoDTO but is a separate class, so one block can't be
	 * passed to the other's setter.
	 */
	public static class FuturesinfoDTO implements Serializable {

		@SerializedName("sellnumtotal")
		private String sellnumtotal = "— —";

		public String getSellnumtotal() {
			return sellnumtotal;
		}

		public void setSellnumtotal(String sellnumtotal) {
			this.sellnumtotal = sellnumtotal;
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
	 * HhlSellInfo.SellpursetypesBean tracks choice with isSelect, whereas this option exposes it
	 * through the Checkable interface. Nothing here unchecks other options when one is checked.
	 */
	public static class SellpursetypesDTO implements Serializable, Checkable {

		@SerializedName("name")
		private String name;
		@SerializedName("key")
		private String key;

		/**
		 * The selection flag has no SerializedName key and starts false. toggle flips it through setChecked.
		 */
		private boolean mChecked = false;

		public String getKey() {
			return key;
		}

		public String getName() {
			return name;
		}

		@Override
		public boolean isChecked() {
			return mChecked;
		}

		@Override
		public void setChecked(boolean checked) {
			mChecked = checked;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public void setName(String name) {
			this.name = name;
		}

		@Override
		public void toggle() {
			this.setChecked(!this.mChecked);
		}
	}
}
