/*
 * Model contract for the main tab host. It builds the tab Fragment list, fetches a config value by
 * ct and key, and offers the same URL query and H5 parameter helpers as HomeFunctionModel.
 */
package app.view;

import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.ConfigBean;
import com.dalrevel.cn.mvp.model.entity.UrlParamsSplicingBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MainTabModel extends IModel {
    List<Fragment> initFragmentList();

    Map<String, String> parseQuery(String url);

    Observable<BaseResponse<ConfigBean>> getConfig(String ct, String key);

    String getH5UrlParams(UrlParamsSplicingBean bean);
}
