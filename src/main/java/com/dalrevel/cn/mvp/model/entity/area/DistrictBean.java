/*
 * A district record with an id, a name and a pareaid value, each with a getter and setter.
 */
package com.dalrevel.cn.mvp.model.entity.area;

/**
 * 区县 JavaBean
 */

public class DistrictBean {

	private int areaid;
	private String areaname;
	private int pareaid;

	public int getAreaid() {
		return areaid;
	}

	public String getAreaname() {
		return areaname;
	}

	public int getPareaid() {
		return pareaid;
	}

	public void setAreaid(int areaid) {
		this.areaid = areaid;
	}

	public void setAreaname(String areaname) {
		this.areaname = areaname;
	}

	public void setPareaid(int pareaid) {
		this.pareaid = pareaid;
	}
}
