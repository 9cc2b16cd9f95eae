/*
 * Holds sell parameters: a balance and a maximum sell amount, a fee rate, a minimum fee, display
 * strings, and a list of purse-type options. Each option has a name, a key, a picture and a
 * selection flag.
 */
package com.dalrevel.cn.mvp.model.entity.barter;

import java.io.Serializable;
import java.util.List;

/**
 * Des: 置换卖出信息
 */

public class HhlSellInfo implements Serializable {

	/**
	 * Unlike most barter entities here, no field in this class carries a SerializedName key. balance and
	 * maxsellnum are Strings and need parsing before comparison.
	 */
	private String balance;
	private String releasetime;
	private String hhlselltypestr;
	/**
	 * yhtexchangefeerate has no preset, so it reads 0.0 until set.
	 */
	private double yhtexchangefeerate;
	private String tztypestr;
	private String maxsellnum;
	/**
	 * Starts at 0.01 rather than 0.0, so a minimum exists even when nothing is ever supplied.
	 * setMinexchangefee replaces it.
	 */
	private double minexchangefee = 0.01; //预置最小值

	public String getBalance() {
		return balance;
	}

	public String getHhlselltypestr() {
		return hhlselltypestr;
	}

	public String getMaxsellnum() {
		return maxsellnum;
	}

	public double getMinexchangefee() {
		return minexchangefee;
	}

	public String getReleasetime() {
		return releasetime;
	}

	public List<SellpursetypesBean> getSellpursetypes() {
		return sellpursetypes;
	}

	public String getTztypestr() {
		return tztypestr;
	}

	public double getYhtexchangefeerate() {
		return yhtexchangefeerate;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setHhlselltypestr(String hhlselltypestr) {
		this.hhlselltypestr = hhlselltypestr;
	}

	public void setMaxsellnum(String maxsellnum) {
		this.maxsellnum = maxsellnum;
	}

	public void setMinexchangefee(double minexchangefee) {
		this.minexchangefee = minexchangefee;
	}

	public void setReleasetime(String releasetime) {
		this.releasetime = releasetime;
	}

	public void setSellpursetypes(List<SellpursetypesBean> sellpursetypes) {
		this.sellpursetypes = sellpursetypes;
	}

	public void setTztypestr(String tztypestr) {
		this.tztypestr = tztypestr;
	}

	public void setYhtexchangefeerate(double yhtexchangefeerate) {
		this.yhtexchangefeerate = yhtexchangefeerate;
	}

	/**
	 * This is an ordinary field even though it is declared after the accessors. It is null until
	 * set, so iterating getSellpursetypes without a check throws NullPointerException.
	 */
	private List<SellpursetypesBean> sellpursetypes;

	public static class SellpursetypesBean implements Serializable {
		private String name;
		private String key;
		private String pic;

		public boolean isSelect() {
			return isSelect;
		}

		public void setSelect(boolean select) {
			isSelect = select;
		}

		/**
		 * isSelect marks a chosen option. Nothing in this class clears the other options' flags,
		 * so keeping a single choice is left to the caller.
		 */
		private boolean isSelect;

		public String getKey() {
			return key;
		}

		public String getName() {
			return name;
		}

		public String getPic() {
			return pic;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setPic(String pic) {
			this.pic = pic;
		}
	}
}
