/*
 * Model for the shipping-address screen that both fetches addresses from the server and keeps a
 * local copy of the last list handed to it. getAddress returns the Retrofit Observable unchanged.
 * The caller stores a fetched result with updateAddress, and later reads it back with
 * getAddressList.
 */
package com.dalrevel.cn.mvp.model.me;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.me.ShippingAddressBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.integration.IRepositoryManager;

import contract.ShippingAddressModel2;

public class ShippingAddressModel extends BaseModel implements ShippingAddressModel2 {
    /**
     * Stays null until the first updateAddress call, so getAddressList returns null before then.
     */
    private List<ShippingAddressBean> addressList;

    public ShippingAddressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<ShippingAddressBean>>> getAddress() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAddress();
    }

    @Override
    public void updateAddress(List<ShippingAddressBean> list) {
        // Created lazily, then cleared and refilled, so the same list object is kept across
        // updates and a reference from getAddressList sees the new contents; a null argument makes
        // addAll throw NullPointerException.
        if (addressList==null){
            addressList=new ArrayList<>();
        }
        addressList.clear();
        addressList.addAll(list);
    }

    @Override
    public List<ShippingAddressBean> getAddressList() {
        return addressList;
    }

}
