/*
 * Model for the address book. It wraps create, delete and paged-list API calls and merges fetched
 * pages into one in-memory list; the presenter feeds each page to updateAddressList and reads the
 * merged result through getAddressList.
 */
package com.dalrevel.cn.mvp.model.dtc;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcAddressBook;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.integration.IRepositoryManager;

import contract.DtcAddressBookModel2;

public class DtcAddressBookModel extends BaseModel implements DtcAddressBookModel2 {

    /**
     * Built lazily by checkHistoryList; it stays null, and getAddressList returns null, until
     * updateAddressList first runs.
     */
    private List<DtcAddressBook> historyList;

    public DtcAddressBookModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Guard used before any write, so updateAddressList never touches a null list.
     */
    private void checkHistoryList() {
        if (historyList == null) historyList = new ArrayList<>();
    }

    @Override
    public Observable<BaseResponse> createchainaddress(String network, String remark, String symbol, String address, String phone) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).createchainaddress(network, remark, symbol, address, phone);
    }

    @Override
    public Observable<BaseResponse> deleteDtcAddress(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteDtcAddress(id);
    }

    @Override
    public List<DtcAddressBook> getAddressList() {
        return historyList;
    }

    @Override
    public Observable<BaseResponse<List<DtcAddressBook>>> getDtcAddressList(int page) {
        // Page size is fixed at 10, and the int page is sent as a string, so page 2 goes out as
        // "2".
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getDtcAddressList("10", String.valueOf(page));
    }

    @Override
    public void updateAddressList(List<DtcAddressBook> list, int flip_page) {
        checkHistoryList();
        // the first page replaces the list, later pages append to it
        if (flip_page == 1) historyList.clear();
        // Clearing happens before this check, so page 1 with no rows leaves an empty list, while
        // page 3 with no rows leaves the list unchanged.
        if (list == null || list.isEmpty()) return;
        historyList.addAll(list);
    }
}
