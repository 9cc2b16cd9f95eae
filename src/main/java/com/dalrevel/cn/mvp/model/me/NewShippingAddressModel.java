/*
 * Backs the new-shipping-address form: it fetches the area list, stores the province beans, and
 * flattens them into three parallel name lists for a province, city and district picker. It also
 * creates and deletes addresses through ApiService. updateProvinceBeanList has to run before
 * initPickerViewData, because the province list is null until then and the loop would throw.
 */
package com.dalrevel.cn.mvp.model.me;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.area.CityBean;
import com.dalrevel.cn.mvp.model.entity.area.DistrictBean;
import com.dalrevel.cn.mvp.model.entity.area.ProvinceBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.integration.IRepositoryManager;

import contract.AddressPickerModel;

public class NewShippingAddressModel extends BaseModel implements AddressPickerModel {
    private List<String> provinceItems=new ArrayList<>();
    private List<List<String>> cityItems=new ArrayList<>();
    /**
     * areaItems.get(i).get(j) holds the district names of city j in province i, lining up with
     * cityItems.get(i).get(j).
     */
    private List<List<List<String>>> areaItems=new ArrayList<>();

    /**
     * Unlike the picker lists, this starts null and is created on the first update.
     */
    private List<ProvinceBean> mProvinceBeanList;

    public NewShippingAddressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public List<String> getProvinceItems() {
        return provinceItems;
    }

    @Override
    public List<List<String>> getCityItems() {
        return cityItems;
    }

    @Override
    public List<List<List<String>>> getAreaItems() {
        return areaItems;
    }

    @Override
    public void initPickerViewData() {
        // Example: province P with city C1 (districts d1, d2) and city C2 (district d3) gives
        // provinceItems [P], cityItems [[C1, C2]] and areaItems [[[d1, d2], [d3]]]. Results are
        // appended to the existing lists, so a second call repeats every province.
        for (ProvinceBean provinceBean : mProvinceBeanList) {
            List<CityBean> cityBeans = provinceBean.getCityBeans();
            List<String> city = new ArrayList<>();
            List<List<String>> area = new ArrayList<>();
            for (CityBean cityBean : cityBeans) {
                city.add(cityBean.getAreaname());
                List<DistrictBean> districtBeans = cityBean.getDistrictBeans();
                List<String> dis = new ArrayList<>();
                for (DistrictBean districtBean : districtBeans) {
                    dis.add(districtBean.getAreaname());
                }
                // Added once per city, so the district lists stay aligned by index with the city
                // names.
                area.add(dis);
            }
            provinceItems.add(provinceBean.getAreaname());
            cityItems.add(city);
            areaItems.add(area);
        }
    }

    @Override
    public Observable<String> getAreas() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAreas();
    }

    @Override
    public List<ProvinceBean> getProvinceBeanList() {
        return mProvinceBeanList;
    }

    @Override
    public void updateProvinceBeanList(List<ProvinceBean> list) {
        if (mProvinceBeanList == null) {
            mProvinceBeanList = new ArrayList<>();
        }
        mProvinceBeanList.clear();
        // Cleared and then copied, so the stored provinces are replaced; the picker lists keep
        // their entries until initPickerViewData runs again. A null argument makes addAll throw.
        mProvinceBeanList.addAll(list);
    }

    @Override
    public Observable<String> createAddress(String realName, String cellphone, String province, String city, String area, String address) {
        // The caller gives six values but the service takes seven, so an empty string is always
        // sent in the slot between area and address.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).createAddress(realName, cellphone, province, city, area, "", address);
    }

    @Override
    public Observable<String> deleteAddress(String id) {
        // The id is passed straight through, and the stored lists are left as they are.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteAddress(id);
    }
}
