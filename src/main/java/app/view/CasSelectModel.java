/*
 * Model contract for editing which CASDesktopBean entries are added. It loads the entries from the
 * network, exposes them as added and not-added lists, moves an entry by id between the two,
 * reorders by position, and saves the result.
 */
package app.view;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean;

import io.reactivex.Observable;

import java.util.List;

public interface CasSelectModel extends IModel {


    /**
     * The same update flag is passed to the fetch, the local store and the save call.
     */
    Observable<BaseResponse<List<CASDesktopBean>>> getCasListToNet(boolean update);

    void updateCasList(List<CASDesktopBean> data, boolean update);

    void addCas(int id);

    void removeCas(int id);

    List<CASDesktopBean> getAddList();

    List<CASDesktopBean> getNoAddList();

    void itemMove(int start, int target);

    Observable<BaseResponse<Void>> updateUserCas(boolean update);
}
