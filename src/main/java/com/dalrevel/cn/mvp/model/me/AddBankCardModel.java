/*
 * Holds the data behind adding a bank card: it makes Retrofit requests for banks, areas and card
 * creation, and keeps in-memory copies that the caller fills after those requests. Province beans
 * stored by updateProvinceBeanList are flattened by initPickerViewData into parallel province-name
 * and city-name lists for a two-level picker, so the update has to run before the init. Bank data
 * goes in through updateBankList and comes out through getBankList.
 */
package com.dalrevel.cn.mvp.model.me;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.area.CityBean;
import com.dalrevel.cn.mvp.model.entity.area.ProvinceBean;
import com.dalrevel.cn.mvp.model.entity.me.BanksInfo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.integration.IRepositoryManager;

import contract.BankModel;

public class AddBankCardModel extends BaseModel implements BankModel {
    private List<String> provinceItems=new ArrayList<>();
    /**
     * cityItems.get(i) holds the city names of the province at provinceItems.get(i); both lists
     * grow together in initPickerViewData.
     */
    private List<List<String>> cityItems=new ArrayList<>();
    /**
     * Null until updateBankList first runs, so getBankList returns null before that.
     */
    private List<BanksInfo> bankList;

    /**
     * Starts empty, so calling initPickerViewData before any update adds nothing.
     */
    private List<ProvinceBean> mProvinceBeanList = new ArrayList<>();

    public AddBankCardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<BanksInfo>>> getBanks() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBanks();
    }

    @Override
    public void updateBankList(List<BanksInfo> list) {
        if (bankList == null) {
            bankList = new ArrayList<>();
        }
        // Clearing first makes each update replace the old contents instead of appending to them,
        // while the list object stays the same for anyone holding it. A null argument makes addAll
        // throw.
        bankList.clear();
        bankList.addAll(list);
    }

    @Override
    public List<BanksInfo> getBankList() {
        return bankList;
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
    public void initPickerViewData() {
        // Example: province A with cities [x, y] and province B with [z] give provinceItems [A, B]
        // and cityItems [[x, y], [z]]. Entries are appended to the existing lists and nothing in
        // this class clears them, so a second call adds every province again.
        for (ProvinceBean provinceBean : mProvinceBeanList) {
            ArrayList<String> cityItem=new ArrayList<>();
            List<CityBean> cityBeans = provinceBean.getCityBeans();
            for (CityBean cityBean : cityBeans) {
                cityItem.add(cityBean.getAreaname());
            }
            provinceItems.add(provinceBean.getAreaname());
            cityItems.add(cityItem);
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
        // Replaces the stored provinces in place; the picker lists stay as they are until
        // initPickerViewData runs.
        mProvinceBeanList.addAll(list);
    }

    @Override
    public Observable<String> createBank(String realName, String cardNO, String bankId,String province, String city, String zoneNo) {
        // The six strings are passed to ApiService.createBank in the same order.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).createBank(realName,cardNO,bankId,province,city,zoneNo);
    }
}
