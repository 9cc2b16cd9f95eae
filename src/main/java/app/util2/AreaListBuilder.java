/*
 * Turns a flat JSON area list, parsed with Gson into NewAddAddressBean, into a tree of
 * ProvinceBean, CityBean and DistrictBean linked by areaid and pareaid. Entries whose pareaid is 1
 * become provinces. Entries whose pareaid equals a province's areaid become its cities, and in
 * buildFullAreaTree entries under a city become its districts. Each level is found by scanning the
 * whole list again, so children keep list order and the full tree costs the list size cubed in the
 * worst case. Empty levels are filled by copying the parent as its only child.
 */
package app.util2;

import com.google.gson.Gson;

import com.dalrevel.cn.mvp.model.entity.area.CityBean;
import com.dalrevel.cn.mvp.model.entity.area.DistrictBean;
import com.dalrevel.cn.mvp.model.entity.area.ProvinceBean;
import com.dalrevel.cn.mvp.model.entity.me.NewAddAddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 构建 地区列表 树形结构
 *
 */
public class AreaListBuilder {

	/**
	 * Example: entries (areaid 10, pareaid 1), (101, 10) and (1011, 101) give province 10 with
	 * city 101 holding district 1011. The new beans' getCityBeans and getDistrictBeans lists must
	 * already exist and accept add.
	 */
	public static List<ProvinceBean> buildFullAreaTree(String areaListJson){
		List<ProvinceBean> provinceBeans = new ArrayList<>();

		NewAddAddressBean addAddressBean = new Gson().fromJson(areaListJson, NewAddAddressBean.class);

		List<NewAddAddressBean.DataBean> areaList = addAddressBean.getData();

		for (NewAddAddressBean.DataBean dataBean : areaList) {
			if (dataBean.getPareaid() == 1){
				ProvinceBean provinceBean = new ProvinceBean();
				provinceBean.setPareaid(dataBean.getPareaid());
				provinceBean.setAreaname(dataBean.getAreaname());
				provinceBean.setAreaid(dataBean.getAreaid());

				for (NewAddAddressBean.DataBean dataBean1 : areaList) {
					if (dataBean.getAreaid() == dataBean1.getPareaid()){
						CityBean cityBean = new CityBean();
						cityBean.setPareaid(dataBean1.getPareaid());
						cityBean.setAreaname(dataBean1.getAreaname());
						cityBean.setAreaid(dataBean1.getAreaid());
						for (NewAddAddressBean.DataBean dataBean2 : areaList) {
							if (dataBean1.getAreaid() == dataBean2.getPareaid()){
								DistrictBean districtBean = new DistrictBean();
								districtBean.setPareaid(dataBean2.getPareaid());
								districtBean.setAreaname(dataBean2.getAreaname());
								districtBean.setAreaid(dataBean2.getAreaid());
								cityBean.getDistrictBeans().add(districtBean);
							}
						}
						provinceBean.getCityBeans().add(cityBean);
					}
				}
				provinceBeans.add(provinceBean);
			}
		}

		//处理缺少市一级的省份
		for (ProvinceBean provinceBean : provinceBeans) {
			List<CityBean> cityBeans = provinceBean.getCityBeans();
			// A province with no cities, say (areaid 5, pareaid 1, "X"), gets a city and a
			// district that both copy 5, 1 and "X". Their pareaid is therefore 1 rather than 5.
			if (cityBeans.size() == 0){//没有市级
				CityBean cityBean = new CityBean();
				cityBean.setPareaid(provinceBean.getPareaid());
				cityBean.setAreaname(provinceBean.getAreaname());
				cityBean.setAreaid(provinceBean.getAreaid());
				cityBeans.add(cityBean);
				DistrictBean districtBean = new DistrictBean();
				districtBean.setPareaid(cityBean.getPareaid());
				districtBean.setAreaname(cityBean.getAreaname());
				districtBean.setAreaid(cityBean.getAreaid());
                cityBean.getDistrictBeans().add(districtBean);
			}else {//处理市级没有区县级的
				for (CityBean cityBean : cityBeans) {
					List<DistrictBean> districtBeans = new ArrayList<>();
					// A city without districts gets one district copying the city's own id, name
					// and pareaid (the province id). The fresh list then replaces the city's empty
					// one.
					if (cityBean.getDistrictBeans().size() == 0){
						DistrictBean districtBean = new DistrictBean();
						districtBean.setPareaid(cityBean.getPareaid());
						districtBean.setAreaname(cityBean.getAreaname());
						districtBean.setAreaid(cityBean.getAreaid());
						districtBeans.add(districtBean);
						cityBean.setDistrictBeans(districtBeans);
					}
				}
			}
		}

		return provinceBeans;
	}





	/**
	 * Uses the same province and city matching as buildFullAreaTree but stops at cities. District
	 * lists are left as each new CityBean starts them.
	 */
	public static List<ProvinceBean> buildAreaTree(String areaListJson){
		List<ProvinceBean> provinceBeans = new ArrayList<>();

		NewAddAddressBean addAddressBean = new Gson().fromJson(areaListJson, NewAddAddressBean.class);

		List<NewAddAddressBean.DataBean> areaList = addAddressBean.getData();

		for (NewAddAddressBean.DataBean dataBean : areaList) {
			if (dataBean.getPareaid() == 1){
				ProvinceBean provinceBean = new ProvinceBean();
				provinceBean.setPareaid(dataBean.getPareaid());
				provinceBean.setAreaname(dataBean.getAreaname());
				provinceBean.setAreaid(dataBean.getAreaid());

				for (NewAddAddressBean.DataBean dataBean1 : areaList) {
					if (dataBean.getAreaid() == dataBean1.getPareaid()){
						CityBean cityBean = new CityBean();
						cityBean.setPareaid(dataBean1.getPareaid());
						cityBean.setAreaname(dataBean1.getAreaname());
						cityBean.setAreaid(dataBean1.getAreaid());
						provinceBean.getCityBeans().add(cityBean);
					}
				}
				provinceBeans.add(provinceBean);
			}
		}

		//处理缺少市一级的省份
		for (ProvinceBean provinceBean : provinceBeans) {
			List<CityBean> cityBeans = provinceBean.getCityBeans();
			// Only the missing-city case is filled here; cities never get filler districts.
			if (cityBeans.size() == 0){//没有市级
				CityBean cityBean = new CityBean();
				cityBean.setPareaid(provinceBean.getPareaid());
				cityBean.setAreaname(provinceBean.getAreaname());
				cityBean.setAreaid(provinceBean.getAreaid());
				cityBeans.add(cityBean);
			}
		}

		return provinceBeans;
	}


}
