/*
 * Model contract, shaped like CasSelectModel, for purses. It loads purses from the network, moves
 * them by purse id between added and not-added lists, reorders by position, and saves with
 * updateUserPurse.
 */
package app.view;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.PurseBean;

import io.reactivex.Observable;

import java.util.List;

public interface PurseSelectModel extends IModel {
    Observable<BaseResponse<List<PurseBean>>> getPurseListToNet();

    /**
     * Stores the fetched purses that getAddList and getNoAddList then expose.
     */
    void updatePurseList(List<PurseBean> data);

    void addPurse(int purseId);

    void removePurse(int purseId);

    List<PurseBean> getAddList();

    List<PurseBean> getNoAddList();

    void itemMove(int start, int target);

    Observable<BaseResponse<Void>> updateUserPurse();
}
