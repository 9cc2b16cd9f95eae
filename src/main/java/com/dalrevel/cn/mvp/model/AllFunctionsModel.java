/*
 * Keeps the function-menu state for a home-screen editor: the full catalogue grouped by type, the
 * user's home shortcuts, and a snapshot of those shortcuts for undo. updateFunctionList must run
 * first. It splits the server's groups, moving the group with typeid 0 into homeFunctionList and
 * the rest into functionList, then copies the home list into rollbackFunctionList. The editing
 * calls then add, remove and reorder home entries and toggle show flags. updateHomeFunctions sends
 * the final order of function ids back to the server.
 */
package com.dalrevel.cn.mvp.model;

import com.blankj.utilcode.util.GsonUtils;
import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.AllFunctionBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.UrlParamsSplicingBean;

import app.util2.UrlUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;

import app.view.HomeFunctionModel;

public class AllFunctionsModel extends BaseModel implements HomeFunctionModel {

    /**
     * Catalogue groups other than the home group; null until updateFunctionList receives a
     * non-null list.
     */
    private List<AllFunctionBean> functionList;
    private List<AllFunctionBean.SubsetBean> homeFunctionList;
    /**
     * Reused buffer for the ids that updateHomeFunctions sends; it is cleared on each call.
     */
    private List<Integer> homeFunctionIdList;
    /**
     * Holds the same bean objects as the home list had at load time. Rollback therefore restores
     * membership and order, but any field changed on those beans stays changed, except the home
     * flag, which rollback sets again.
     */
    private List<AllFunctionBean.SubsetBean> rollbackFunctionList;

    public AllFunctionsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);

    }

    @Override
    public Observable<BaseResponse<List<AllFunctionBean>>> getAllFunctions() {

        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getAllFunctions();
    }

    @Override
    public void updateFunctionList(List<AllFunctionBean> allFunctionBeans) {

        // Entries are appended, not replaced, so calling this twice with the same data duplicates
        // the home entries, the catalogue and the snapshot.
        if (homeFunctionList == null) {
            homeFunctionList = new ArrayList<>();
        }

        int index = -1;
        if (allFunctionBeans != null) {
            for (int i = 0; i < allFunctionBeans.size(); i++) {
                // Every typeid-0 group is merged into the home list, but index keeps only the last
                // one, so only that group is removed from the input. The list passed in is changed
                // in place.
                if (allFunctionBeans.get(i).getTypeid() == 0) {
                    final List<AllFunctionBean.SubsetBean> subset = allFunctionBeans.get(i).getSubset();
                    homeFunctionList.addAll(subset);
                    for (AllFunctionBean.SubsetBean bean : homeFunctionList) {
                        bean.setHome(true);
                    }
                    index = i;
                }
            }
            if (index != -1) {
                allFunctionBeans.remove(index);
            }
            if (functionList == null) {
                functionList = new ArrayList<>();
            }
            functionList.addAll(allFunctionBeans);
        }

        if (rollbackFunctionList == null) {
            rollbackFunctionList = new ArrayList<>();
        }
        // Snapshot taken after loading. With a null input it stays empty, and a later rollback
        // then empties the home list.
        rollbackFunctionList.addAll(homeFunctionList);


    }

    @Override
    public List<AllFunctionBean> getAllFunctionList() {
        return functionList;
    }

    @Override
    public void setEditState(boolean shown) {

        if (homeFunctionList != null) {
            for (int i = 0; i < homeFunctionList.size(); i++) {
                homeFunctionList.get(i).setShow(shown);
            }
        }

        // Catalogue items that are already on the home list, matched by funid, are always hidden
        // whatever shown is; the rest follow shown.
        if (functionList != null) {
            for (AllFunctionBean allFunctionBean : functionList) {
                if (allFunctionBean != null && allFunctionBean.getSubset() != null) {
                    for (AllFunctionBean.SubsetBean subsetBean : allFunctionBean.getSubset()) {
                        if (isHomeItem(subsetBean)) {
                            subsetBean.setShow(false);
                        } else {
                            subsetBean.setShow(shown);
                        }
                    }
                }
            }
        }
    }

    /**
     * Throws if updateFunctionList has not run, since both lists are null until then. After
     * restoring, edit mode is switched on, which also hides catalogue items that are back on the
     * home list.
     */
    @Override
    public void rollback() {
        //回退
        homeFunctionList.clear();
        homeFunctionList.addAll(rollbackFunctionList);
        for (AllFunctionBean.SubsetBean bean : homeFunctionList) {
            bean.setHome(true);
        }
        setEditState(true);
    }

    @Override
    public void removeHomeFunction(int index) {
        // The home flag is cleared only when some catalogue group has this entry's typeid;
        // otherwise the entry is removed with its flag still set. Entries made by addHomeFunction
        // are copies, so clearing the flag does not touch the catalogue bean.
        final int typeid = homeFunctionList.get(index).getTypeid();

        for (int i = 0; i < functionList.size(); i++) {
            if (typeid==functionList.get(i).getTypeid()){
                homeFunctionList.get(index).setHome(false);
                break;
            }
        }
        homeFunctionList.remove(index);
    }

    @Override
    public void itemMove(int fromPosition, int toPosition) {
        // Adjacent swaps move one element and shift the others, like remove-then-insert: moving
        // from 1 to 3 turns [a, b, c, d] into [a, c, d, b]. Equal positions change nothing.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(homeFunctionList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(homeFunctionList, i, i - 1);
            }
        }
    }


    private boolean isHomeItem(AllFunctionBean.SubsetBean subsetBean) {
        boolean isHome = false;
        for (AllFunctionBean.SubsetBean bean : homeFunctionList) {

            if (bean.getFunid() == subsetBean.getFunid()) {
                isHome = true;
                break;

            }
        }

        return isHome;
    }


    @Override
    public void addHomeFunction(int subsetIndex, int typeIndex) {
        // Adds a new copy with show and home set, not the catalogue bean itself; nothing checks
        // whether the funid is already on the home list.
        final AllFunctionBean allFunctionBean = functionList.get(typeIndex);
        final AllFunctionBean.SubsetBean subsetBean = allFunctionBean.getSubset().get(subsetIndex);
        AllFunctionBean.SubsetBean bean = new AllFunctionBean.SubsetBean();
        bean.setShow(true);
        bean.setHome(true);
        bean.setFunid(subsetBean.getFunid());
        bean.setIcon(subsetBean.getIcon());
        bean.setTypeid(subsetBean.getTypeid());
        bean.setJumpurl(subsetBean.getJumpurl());
        bean.setName(subsetBean.getName());

        homeFunctionList.add(bean);
    }

    @Override
    public List<AllFunctionBean.SubsetBean> getHomeFunctionList() {
        return homeFunctionList;
    }

    @Override
    public Observable<BaseResponse<Void>> updateHomeFunctions() {

        if (homeFunctionIdList == null) {
            homeFunctionIdList = new ArrayList<>();
        }
        homeFunctionIdList.clear();
        if (homeFunctionList != null && !homeFunctionList.isEmpty()) {
            for (AllFunctionBean.SubsetBean bean : homeFunctionList) {
                homeFunctionIdList.add(bean.getFunid());
            }
        }

        final Map<String, Object> bodyMap = new HashMap<>();
        // The ids go as one JSON string in the body. Home entries with funid 3 then 7 give
        // "[3,7]", and an empty or null home list gives "[]".
        bodyMap.put("funids", GsonUtils.toJson(homeFunctionIdList));

        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .setHomeFunctions(bodyMap);
    }


    @Override
    public String getH5UrlParams(UrlParamsSplicingBean extensionBean) {
        final Map<String, String> queryParams = new HashMap<>();
        // Builds a query string from a single key and value; how they are joined and encoded is
        // left to UrlUtils.
        queryParams.put(extensionBean.getKey(), extensionBean.getValue());
        return UrlUtils.buildQueryString(queryParams);
    }

    /**
     * Splits on "&", then at the first "=". Later duplicate keys overwrite earlier ones, and
     * values are not decoded. A pair without "=" is skipped.
     */
    @Override
    public Map<String, String> parseQuery(String uri) {
        // For example, "x=1&y&x=2" yields {x=2}: "y" has no "=", and the second x overwrites the
        // first.
        String[] paramStr = uri.split("&");
        Map<String, String> map = new HashMap<String, String>();
        for (String para : paramStr) {
            int index = para.indexOf("=");
            if (index == -1) {
                continue;
            }
            map.put(para.substring(0, index), para.substring(index + 1));
        }
        return map;
    }
}
