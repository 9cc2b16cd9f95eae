/*
 * Model contract for adding a bank card. It fetches the bank list and area data and caches both
 * through the update methods. It then builds province and city picker lists from the cached
 * provinces.
 */
package contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.area.ProvinceBean;
import com.dalrevel.cn.mvp.model.entity.me.BanksInfo;

import io.reactivex.Observable;

import java.util.List;

/**
 * ClassName BankModel
 */
public interface BankModel extends IModel {
    Observable<BaseResponse<List<BanksInfo>>> getBanks();
    Observable<String> createBank(String areaName, String bacCode, String bankCode, String CardName, String cardNo, String owerMail);

    Observable<String> getAreas();

    List<ProvinceBean> getProvinceBeanList();

    List<BanksInfo> getBankList();

    List<String> getProvinceItems();

    /**
     * Two levels only, matching BankView.showProvinceAndCity, unlike the three-level address
     * picker lists.
     */
    List<List<String>> getCityItems();

    void initPickerViewData();

    void updateBankList(List<BanksInfo> banksInfos);

    void updateProvinceBeanList(List<ProvinceBean> provinceBeanList);
}
