/*
 * Gson maps a response into this record: a top-level times and totalnum, plus a tzrecord list of
 * entries. Each entry carries a day, amounts and a status, and holds its own yhtinfo sub-list of
 * items. Each item has an id pair, a number and a status with its text. All three levels implement
 * Serializable, so the whole tree can be written and restored as one object.
 */
package com.dalrevel.cn.mvp.model.entity.barter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * times and totalnum are boxed Integers, so either stays null when its key is missing. The int
 * times inside each entry falls back to 0 instead.
 */
public class BarterFuturesRecord implements Serializable {
	public Integer getTimes() {
		return times;
	}

	public Integer getTotalnum() {
		return totalnum;
	}

	public List<TzrecordDTO> getTzrecord() {
		return tzrecord;
	}

	public void setTimes(Integer times) {
		this.times = times;
	}

	public void setTotalnum(Integer totalnum) {
		this.totalnum = totalnum;
	}

	public void setTzrecord(List<TzrecordDTO> tzrecord) {
		this.tzrecord = tzrecord;
	}

	@SerializedName("times")
	private Integer times;
	@SerializedName("totalnum")
	private Integer totalnum;
	@SerializedName("tzrecord")
	private List<TzrecordDTO> tzrecord;

	/**
	 * One entry of the tzrecord list. Its infoid is an int, while YhtinfoDTO keeps infoid as a
	 * String, so matching the two needs a conversion.
	 */
	public static class TzrecordDTO implements Serializable {
		public boolean isExpand() {
			return isExpand;
		}

		public void setExpand(boolean expand) {
			isExpand = expand;
		}

		/**
		 * isExpand is the only field in this class without a SerializedName key. It starts false and changes
		 * only through setExpand.
		 */
		private boolean isExpand;
		public String getDaytime() {
			return daytime;
		}

		public int getInfoid() {
			return infoid;
		}

		public double getPrenum() {
			return prenum;
		}

		public double getSelltotalnum() {
			return selltotalnum;
		}

		public int getStatus() {
			return status;
		}

		public int getTimes() {
			return times;
		}

		public List<YhtinfoDTO> getYhtinfo() {
			return yhtinfo;
		}

		public void setDaytime(String daytime) {
			this.daytime = daytime;
		}

		public void setInfoid(int infoid) {
			this.infoid = infoid;
		}

		public void setPrenum(double prenum) {
			this.prenum = prenum;
		}

		public void setSelltotalnum(double selltotalnum) {
			this.selltotalnum = selltotalnum;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public void setTimes(int times) {
			this.times = times;
		}

		public void setYhtinfo(List<YhtinfoDTO> yhtinfo) {
			this.yhtinfo = yhtinfo;
		}

		@SerializedName("infoid")
		private int infoid;
		@SerializedName("daytime")
		private String daytime;
		@SerializedName("times")
		private int times;
		/**
		 * prenum and selltotalnum are doubles, so a missing key reads as 0.0 and can't be told
		 * apart from a real zero.
		 */
		@SerializedName("prenum")
		private double prenum;
		@SerializedName("selltotalnum")
		private double selltotalnum;
		@SerializedName("status")
		private int status;
		@SerializedName("yhtinfo")
		private List<YhtinfoDTO> yhtinfo;

		/**
		 * One item of an entry's yhtinfo list. status holds the numeric code and statusstr the
		 * text received with it, and nothing here keeps the two in step.
		 */
		public static class YhtinfoDTO implements Serializable {
			public String getFkid() {
				return fkid;
			}

			public String getInfoid() {
				return infoid;
			}

			public double getNum() {
				return num;
			}

			public int getStatus() {
				return status;
			}

			public String getStatusstr() {
				return statusstr;
			}

			public void setFkid(String fkid) {
				this.fkid = fkid;
			}

			public void setInfoid(String infoid) {
				this.infoid = infoid;
			}

			public void setNum(double num) {
				this.num = num;
			}

			public void setStatus(int status) {
				this.status = status;
			}

			public void setStatusstr(String statusstr) {
				this.statusstr = statusstr;
			}

			@SerializedName("fkid")
			private String fkid;
			@SerializedName("infoid")
			private String infoid;
			@SerializedName("num")
			private double num;
			@SerializedName("status")
			private int status;
			@SerializedName("statusstr")
			private String statusstr;
		}
	}
}
