/*
 * Model contract for an address picker. Server calls return RxJava Observables of plain strings,
 * and the model keeps a cached province list that it turns into item lists for the picker.
 */
package contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.area.ProvinceBean;

import io.reactivex.Observable;

import java.util.List;

public interface AddressPickerModel extends IModel {
    Observable<String> createAddress(String name, String phone, String house, String area, String street, String isDefault);
    Observable<String> getAreas();
    Observable<String> deleteAddress(String id);

    List<ProvinceBean> getProvinceBeanList();

    List<String> getProvinceItems();

    List<List<String>> getCityItems();

    /**
     * Three levels of nesting, one per picker column, the same shapes
     * AddressPickerView.showAddressPicker takes.
     */
    List<List<List<String>>> getAreaItems();

    void initPickerViewData();

    void updateProvinceBeanList(List<ProvinceBean> provinceBeanList);


}
