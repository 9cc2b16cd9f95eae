/*
 * Supplies the main screen: the list of tab fragments, the config request, and helpers that build
 * and parse key=value&key=value query strings for H5 pages. The ApiService is obtained once in the
 * constructor and reused by getConfig.
 */
package com.dalrevel.cn.mvp.model;

import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.ConfigBean;
import com.dalrevel.cn.mvp.model.entity.UrlParamsSplicingBean;
import com.dalrevel.cn.mvp.ui.fragment.card.CardFragment;

import app.view.MainTabModel;

import app.pledge.MainDtcFragment;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;

import app.ui.fragment.UeMeFragment;

import app.ui.repositories.MainRepositoriesFragment;

import app.util2.UrlUtils;

import app.wallet.WalletFragment;

public class MainModel extends BaseModel implements MainTabModel {

    private final ApiService mApiService;

    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        this.mApiService = repositoryManager.obtainRetrofitService(ApiService.class);
    }

    /**
     * 初始化首页Fragment列表
     */
    @Override
    public List<Fragment> initFragmentList() {
        // Fresh fragment instances on every call, in the order added here.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new MainRepositoriesFragment());
        fragmentList.add(new MainDtcFragment());
        fragmentList.add(new WalletFragment());
        fragmentList.add(new CardFragment());
        fragmentList.add(new UeMeFragment());
        return fragmentList;
    }

    @Override
    public Observable<BaseResponse<ConfigBean>> getConfig(String consVer, String noUse) {
        return mApiService.getConfig(consVer, noUse);
    }


    /**
     * 构建查询字符串
     * 格式：key1=value1&key2=value2&key3=value3
     */
    public String getH5UrlParams(List<UrlParamsSplicingBean> list) {
        // Pairs go into a HashMap, so a repeated key keeps its last value and the order in the
        // built string need not follow the list order.
        Map<String, String> param = new HashMap<>();
        if (!list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                param.put(list.get(i).getKey(), list.get(i).getValue());
            }
        }

        return UrlUtils.buildQueryString(param);
    }

    @Override
    public String getH5UrlParams(UrlParamsSplicingBean bean) {
        Map<String, String> param = new HashMap<>();
        param.put(bean.getKey(), bean.getValue());
        return UrlUtils.buildQueryString(param);
    }

    /**
     * 解析 key=value&key=value 形式的查询字符串
     */
    @Override
    public Map<String, String> parseQuery(String uri) {
        Map<String, String> map = new HashMap<>();
        // An empty string splits into one empty piece with no '=', so it yields an empty map.
        for (String s : uri.split("&")) {
            // Only the first '=' splits, e.g. "a=b=c" gives key a and value "b=c". Pieces without
            // '=' are skipped, a repeated key keeps its last value, and nothing is URL-decoded.
            int indexequal = s.indexOf("=");
            if (indexequal < 0) {
                continue;
            }
            map.put(s.substring(0, indexequal), s.substring(indexequal + 1));
        }
        return map;
    }
}
