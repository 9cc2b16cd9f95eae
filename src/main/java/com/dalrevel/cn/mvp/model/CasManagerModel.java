/*
 * Keeps two lists of desktop apps for an editor, those already added and those not yet added, and
 * turns the user's edits into update requests. getCasListToNet fetches either list and
 * updateCasList stores the result. The edit methods then reorder or remove added entries and
 * toggle selection on not-yet-added ones through their isaddhome value. updateUserCas sends either
 * the added list in its current order or the ids of the selected not-yet-added apps, as a JSON
 * array under "casappids".
 */
package com.dalrevel.cn.mvp.model;

import com.blankj.utilcode.util.GsonUtils;
import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;

import app.view.CasSelectModel;

public class CasManagerModel extends BaseModel implements CasSelectModel {
    /**
     * Added apps in display order; null until updateCasList has been called with added true, and
     * removeCas and itemMove need that call first.
     */
    private List<CASDesktopBean> addList;
    /**
     * Not-yet-added apps; an isaddhome of -1 marks one as picked for adding.
     */
    private List<CASDesktopBean> noAddList;
    private List<Integer> idList;

    public CasManagerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<CASDesktopBean>>> getCasListToNet(boolean added) {
        if (added) {
            return mRepositoryManager
                    .obtainRetrofitService(ApiService.class)
                    .getCasList();
        } else {
            return mRepositoryManager
                    .obtainRetrofitService(ApiService.class)
                    .getNoAddCasList();
        }
    }

    @Override
    public void updateCasList(List<CASDesktopBean> dataList, boolean added) {
        // Each call replaces the chosen list rather than appending, so a null or empty dataList
        // leaves it empty rather than null.
        if (added) {
            if (addList == null) {
                addList = new ArrayList<>();
            }
        } else {
            if (noAddList == null) {
                noAddList = new ArrayList<>();
            }
        }
        if (added) {
            addList.clear();
        } else {
            noAddList.clear();
        }

        if (dataList != null && !dataList.isEmpty()) {
            if (added) {
                addList.addAll(dataList);
            } else {
                noAddList.addAll(dataList);
            }
            // Every item on the added list is marked with isaddhome 1, whatever value the server
            // sent.
            if (added) {
                for (CASDesktopBean bean : addList) {
                    bean.setIsaddhome(1);
                }
            }
        }
    }

    @Override
    public List<CASDesktopBean> getAddList() {
        return addList;
    }

    @Override
    public List<CASDesktopBean> getNoAddList() {
        return noAddList;
    }

    @Override
    public void removeCas(int index) {
        addList.remove(index);
    }

    @Override
    public void addCas(int index) {
        // Toggles the selection: -1 becomes 0, and any other value, 0 or 1 alike, becomes -1.
        // Tapping the same item twice therefore ends at 0.
        final CASDesktopBean casDesktopBean = noAddList.get(index);
        if (casDesktopBean.getIsaddhome() == -1) {
            casDesktopBean.setIsaddhome(0);
        } else {
            casDesktopBean.setIsaddhome(-1);
        }
    }

    @Override
    public void itemMove(int fromPosition, int toPosition) {
        // The same adjacent-swap move as remove-then-insert: moving from 2 to 0 turns [a, b, c]
        // into [c, a, b].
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
    public Observable<BaseResponse<Void>> updateUserCas(boolean fromHome) {

        if (idList == null) {
            idList = new ArrayList<>();
        }
        idList.clear();

        // From the home editor, added apps with ids 4 and 9 in that order give "[4,9]", sent
        // through updateUserCas. Otherwise only items marked -1 are sent, through addUserCas. With
        // nothing to send, the body still goes out holding "[]".
        if (fromHome) {
            if (addList != null && !addList.isEmpty()) {
                for (CASDesktopBean bean : addList) {
                    idList.add(bean.getId());
                }
            }
        } else {
            if (noAddList != null && !noAddList.isEmpty()) {
                for (CASDesktopBean bean : noAddList) {
                    if (bean.getIsaddhome() == -1) {
                        idList.add(bean.getId());
                    }
                }
            }
        }


        final Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("casappids", GsonUtils.toJson(idList));
        if (fromHome) {
            return mRepositoryManager
                    .obtainRetrofitService(ApiService.class)
                    .updateUserCas(bodyMap);
        } else {
            return mRepositoryManager
                    .obtainRetrofitService(ApiService.class)
                    .addUserCas(bodyMap);
        }
    }


}
