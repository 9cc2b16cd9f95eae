/*
 * Holds one province with its area id, its name, its parent id and its cities, following the same
 * layout as CityBean one level up.
 */
package com.dalrevel.cn.mvp.model.entity.area;

import java.util.ArrayList;
import java.util.List;

/**
 * 省 JavaBean
 */

public class ProvinceBean {

	private int areaid;
	private String areaname;
	private int pareaid;
	/**
	 * getCityBeans returns this same list, so callers can add cities in place. setCityBeans swaps
	 * in the given reference, even null.
	 */
	private List<CityBean> mCityBeans = new ArrayList<>();

	public int getAreaid() {
		return areaid;
	}

	public String getAreaname() {
		return areaname;
	}

	public List<CityBean> getCityBeans() {
		return mCityBeans;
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

	public void setCityBeans(List<CityBean> cityBeans) {
		mCityBeans = cityBeans;
	}

	public void setPareaid(int pareaid) {
		this.pareaid = pareaid;
	}
}
