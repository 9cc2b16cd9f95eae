/*
 * Manages which accounts appear on the home screen. The fetched list is split by its added flag
 * into added and not-added lists; the view moves items between them and reorders the added list;
 * and updateUserPurse sends the added ids back to the server in their current order. addPurse,
 * removePurse and itemMove need updatePurseList to have run first, because the lists are created
 * there.
 */
package com.dalrevel.cn.mvp.model;

import com.blankj.utilcode.util.GsonUtils;
import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.PurseBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;

import app.view.PurseSelectModel;

public class PurseManagerModel extends BaseModel implements PurseSelectModel {
    private List<PurseBean> addList;
    private List<PurseBean> noAddList;
    /**
     * Rebuilt on each updateUserPurse call rather than kept in step with addList.
     */
    private List<Integer> idList;//单独处理的列表id

    public PurseManagerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<PurseBean>>> getPurseListToNet() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getHomePurses();
    }

    @Override
    public void updatePurseList(List<PurseBean> purseBeans) {
        if (addList == null) {
            addList = new ArrayList<>();
        }
        addList.clear();

        if (noAddList == null) {
            noAddList = new ArrayList<>();
        }
        noAddList.clear();

        // Both lists have already been emptied, so a null or empty response leaves two empty lists
        // rather than stale ones.
        if (purseBeans == null || purseBeans.isEmpty()) {
            return;
        }

        for (PurseBean b : purseBeans) {
            if (b.getAdded() == 0) {
                noAddList.add(b);
            } else {
                addList.add(b);
            }
        }
    }

    @Override
    public List<PurseBean> getAddList() {
        return addList;
    }

    @Override
    public List<PurseBean> getNoAddList() {
        return noAddList;
    }

    @Override
    public void addPurse(int position) {
        // The moved item goes to the end of addList, and its flag is set to 1 so that a later
        // split places it the same way; removePurse mirrors this in the other direction.
        PurseBean b = noAddList.get(position);
        b.setAdded(1);
        addList.add(b);
        noAddList.remove(position);
    }

    @Override
    public void removePurse(int position) {
        PurseBean b = addList.get(position);
        b.setAdded(0);
        noAddList.add(b);
        addList.remove(position);
    }

    @Override
    public void itemMove(int fromPosition, int toPosition) {
        // Moves the item by adjacent swaps so the other items shift by one place instead of
        // trading places. Example: [A,B,C] moved from 0 to 2 becomes [B,A,C] and then [B,C,A].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(addList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(addList, i, i - 1);
            }
        }

    }

    @Override
    public Observable<BaseResponse<Void>> updateUserPurse() {
        if (idList == null) idList = new ArrayList<>();
        idList.clear();

        if (addList != null && !addList.isEmpty()) {
            for (PurseBean b : addList) {
                idList.add(b.getId());
            }
        }

        Map<String, Object> options = new HashMap<>();
        // The ids are sent as a JSON array string such as [3,7]; an empty added list sends [].
        options.put("configids", GsonUtils.toJson(idList));
        return mRepositoryManager.obtainRetrofitService(ApiService.class).updateUserPurse(options);
    }
}
