/*
 * Holds one city: its area id, its name, its parent id and the districts beneath it, all reached
 * through plain getters and setters.
 */
package com.dalrevel.cn.mvp.model.entity.area;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市 JavaBean
 */

public class CityBean {

	private int areaid;
	private String areaname;
	private int pareaid;
	/**
	 * Starts as an empty list, not null. setDistrictBeans stores whatever reference it gets, null
	 * included, and the getter hands back that same list, so callers can fill it in place.
	 */
	private List<DistrictBean> mDistrictBeans = new ArrayList<>();

	public int getAreaid() {
		return areaid;
	}

	public String getAreaname() {
		return areaname;
	}

	public List<DistrictBean> getDistrictBeans() {
		return mDistrictBeans;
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

	public void setDistrictBeans(List<DistrictBean> districtBeans) {
		mDistrictBeans = districtBeans;
	}

	public void setPareaid(int pareaid) {
		this.pareaid = pareaid;
	}
}
