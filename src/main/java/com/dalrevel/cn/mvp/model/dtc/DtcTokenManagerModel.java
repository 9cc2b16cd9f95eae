/*
 * Model behind an editable token list. updatePurseList splits fetched tokens into selected and
 * unselected lists and builds a sorted working copy of the selected ones; addPurse, removePurse
 * and itemMove then edit that copy, and updateUserPurse posts its order. updatePurseList must run
 * before addPurse, removePurse or itemMove, because only it creates the lists.
 */
package com.dalrevel.cn.mvp.model.dtc;

import com.blankj.utilcode.util.GsonUtils;
import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.DtcBalancesBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;

import contract.DtcTokenManagerContract;

import app.user.UserInfoStore;

public class DtcTokenManagerModel extends BaseModel implements DtcTokenManagerContract {

    /**
     * Tokens not selected; addPurse takes from it and removePurse appends to it.
     */
    private List<BalancesBean> noAddList;
    /**
     * Selected tokens in the order fetched; later edits change sortList, not this list.
     */
    private List<BalancesBean> addList;
    /**
     * Working copy of the selected tokens in display order; updateUserPurse sends its symbols in
     * exactly this order.
     */
    private List<BalancesBean> sortList;

    /**
     * Reused buffer for the symbols that updateUserPurse sends.
     */
    private List<String> idList;

    public DtcTokenManagerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void addPurse(int position) {
        // The token goes to the end of sortList; position indexes noAddList and must be in range.
        BalancesBean balancesBean = noAddList.get(position);
        balancesBean.setUserListSelected(true);
        sortList.add(balancesBean);
        noAddList.remove(position);
    }

    public List<BalancesBean> getAddList() {
        return addList;
    }

    @Override
    public List<BalancesBean> getNoAddList() {
        return noAddList;
    }

    @Override
    public Observable<BaseResponse<DtcBalancesBean>> getPurseListToNet() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getDTCTokenManager(UserInfoStore.getInstance().getWalletInfo().getAddress());
    }

    @Override
    public List<BalancesBean> getSortList() {
        return sortList;
    }

    @Override
    public void itemMove(int fromPosition, int toPosition) {
        // Adjacent swaps shift every item in between by one slot, e.g. moving 0 to 2 in [A,B,C]
        // swaps (0,1) then (1,2), giving [B,C,A]; equal positions do nothing.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(sortList, i, i + 1);//将集合中的数据进行位置交换
            }
        } else {
            // Moving backward, e.g. 2 to 0 in [A,B,C], swaps (2,1) then (1,0), giving [C,A,B].
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(sortList, i, i - 1);
            }
        }
    }

    @Override
    public void removePurse(int position) {
        // Mirror of addPurse: the token loses its selected flag and goes to the end of noAddList.
        BalancesBean balancesBean = sortList.get(position);
        balancesBean.setUserListSelected(false);
        noAddList.add(balancesBean);
        sortList.remove(position);
    }

    @Override
    public void updatePurseList(List<BalancesBean> list) {
        if (addList == null) addList = new ArrayList<>();
        // Lists are cleared rather than replaced, so each call fully rebuilds the split from the
        // given list while keeping the same list objects.
        addList.clear();

        if (noAddList == null) noAddList = new ArrayList<>();
        noAddList.clear();

        if (list != null && !list.isEmpty()) {
            for (BalancesBean balancesBean : list) {
                if (!balancesBean.getUserListSelected())
                    noAddList.add(balancesBean);
                else
                    addList.add(balancesBean);
            }
        }

        if (sortList == null) sortList = new ArrayList<>();
        sortList.clear();
        sortList.addAll(addList);
        // Sorts by userListPosition parsed as an int, so "10" comes after "9"; a non-numeric
        // position makes parseInt throw after addList and noAddList are already filled.
        Collections.sort(sortList, new Comparator<BalancesBean>() {
            @Override
            public int compare(BalancesBean o1, BalancesBean o2) {
                return Integer.compare(Integer.parseInt(o1.getUserListPosition()), Integer.parseInt(o2.getUserListPosition()));
            }
        });
    }

    @Override
    public Observable<BaseResponse<Void>> updateUserPurse() {
        if (idList == null) idList = new ArrayList<>();
        idList.clear();
        // The order of sortList, not addList, decides the order of the symbols sent.
        if (sortList != null && !sortList.isEmpty())
            for (BalancesBean b : sortList) idList.add(b.getSymbol());

        Map<String, Object> params = new HashMap<>();
        // Symbols go out as one JSON array string, e.g. ["A","B"]; a null or empty sortList sends
        // [].
        params.put("tokens", GsonUtils.toJson(idList));
        params.put("address", UserInfoStore.getInstance().getWalletInfo().getAddress());
        return mRepositoryManager.obtainRetrofitService(ApiService.class).updateTokens(params);
    }
}
