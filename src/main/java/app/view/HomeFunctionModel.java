/*
 * Model contract behind editing the home-screen function list. It loads all functions, exposes the
 * home subset, tracks an edit state, and adds, removes and moves entries. It can roll back edits
 * and saves the home list to the server.
 */
package app.view;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.AllFunctionBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.UrlParamsSplicingBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Function
 */
public interface HomeFunctionModel extends IModel {

    List<AllFunctionBean> getAllFunctionList();

    List<AllFunctionBean.SubsetBean> getHomeFunctionList();

    void setEditState(boolean isEdit);

    void updateFunctionList(List<AllFunctionBean> selectedList);

    /**
     * Adding needs both a list position and a function code, while removal needs only the
     * position.
     */
    void addHomeFunction(int position, int code);

    void removeHomeFunction(int position);

    Observable<BaseResponse<List<AllFunctionBean>>> getAllFunctions();

    Observable<BaseResponse<Void>> updateHomeFunctions();

    void itemMove(int start, int target);

    void rollback();

    /**
     * Splits a URL's query into name-value pairs; getH5UrlParams turns an UrlParamsSplicingBean
     * into a parameter string.
     */
    Map<String, String> parseQuery(String url);

    String getH5UrlParams(UrlParamsSplicingBean bean);
}
