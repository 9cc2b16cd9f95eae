/*
 * Reads dapps from the local greenDAO store for a home-screen tab and hands them to the view.
 * Position 0 queries collected dapps and position 1 queries recently used ones. A non-empty result
 * goes to showPledgeDapps, cut to at most four items. An empty result, or any other position,
 * sends an empty list to showDapps.
 */
package com.dalrevel.cn.mvp.presenter.fragment;

import com.blankj.utilcode.util.ObjectUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.greendao.DappBeanDao;
import com.dalrevel.cn.mvp.model.entity.dapp.DappBean;

import app.cache.store.DappBeanDao2;
import db.DaoManager;
import app.mvp.contract.DappView;
import app.mvp.contract.PlainModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DappPresenter extends BasePresenter<PlainModel, DappView> {

    public DappPresenter(PlainModel model, DappView rootView) {
        super(model, rootView);
    }

    /**
     * 首页dapp - 0我的常用 1最近使用
     * @param position
     */
    public void loadDapps(int position) {
        // The query runs synchronously on the calling thread through the DAO singleton.
        DappBeanDao2 dappBeanDao = DaoManager.getInstance().getDappDao();
        List<DappBean> list = new ArrayList<>();
        QueryBuilder<DappBean> collectBuilder = null;
        // Any position other than 0 or 1 runs no query and leaves the list empty, which leads to
        // showDapps.
        if (position == 0) {
            collectBuilder = dappBeanDao.queryBuilder().where(DappBeanDao.Properties.Collect.eq(true));
            list = collectBuilder.build().list();
        }else if (position == 1) {
            collectBuilder = dappBeanDao.queryBuilder().where(DappBeanDao.Properties.Recent.eq(true));
            list = collectBuilder.build().list();
        }

        if (ObjectUtils.isNotEmpty(list)) {
            if (list.size() > 4) {
                // Keeps only the first four results. For example, 6 collected dapps gives items 0
                // to 3. subList returns a view backed by the query result.
                list = list.subList(0, 4);
                mRootView.showPledgeDapps(list);
            }else {
                mRootView.showPledgeDapps(list);
            }
        }else {
            // Reached only with an empty list.
            mRootView.showDapps(list);
        }
    }
}
