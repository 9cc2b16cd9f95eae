/*
 * Manages two views of the local dApp table: favourites, the rows with Collect true, and recently
 * visited, the rows with Recent true. loadDappList queries the table by one flag, stores the rows
 * in the model and shows them. The swipe listener clears the matching flag on a row in the
 * database and drops it from the model's list. sortType, set through setSortType, tells the swipe
 * handler which flag to clear, so it should agree with the type last loaded.
 */
package com.dalrevel.cn.mvp.presenter.dtc;

import com.blankj.utilcode.util.ObjectUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.greendao.DappBeanDao;
import com.dalrevel.cn.mvp.model.entity.dapp.DappBean;

import app.cache.store.BaseDao;
import app.cache.store.DappBeanDao2;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import db.DaoManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.greendao.query.QueryBuilder;

import contract.RecentlyViewedModel2;
import contract.RecentlyViewedModule;

// 最近访问、我的收藏
public class RecentlyViewedPresenter extends BasePresenter<RecentlyViewedModel2, RecentlyViewedModule> {
    RxErrorHandler errorHandler;
    /**
     * 0 means favourites and 1 means recent. With any other value, a right swipe still removes the
     * row from the list but leaves the database unchanged.
     */
    private int sortType;

    public RecentlyViewedPresenter(RecentlyViewedModel2 model, RecentlyViewedModule module) {
        super(model, module);
    }

    /*
     * 删除 dApp
     */
    private void removeDappAt(com.yanzhenjie.recyclerview.SwipeMenuBridge menuBridge, int adapterPosition) {
        BaseDao dao = DaoManager.getInstance().getDappDao();
        // The row is read before the direction check. adapterPosition indexes
        // mModel.getDappList(), so the adapter must show that list in the same order.
        DappBean bean = mModel.getDappList().get(adapterPosition);

        menuBridge.closeMenu();
        int direction = menuBridge.getDirection();// 左侧还是右侧菜单。
        menuBridge.getPosition();

        // Only the RIGHT_DIRECTION menu removes anything. Other directions leave both the database and the
        // list as they were.
        if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
            if (sortType == 1) {//最近访问列表
                if (ObjectUtils.isNotEmpty(bean)) {
                    bean.setRecent(false);
                    dao.update(bean);
                }
            } else if (sortType == 0) {//我的收藏列表
                if (ObjectUtils.isNotEmpty(bean)) {
                    bean.setCollect(false);
                    dao.update(bean);
                }
            }
            // The in-memory removal comes after the database update. The view is then handed the
            // shortened list.
            if (ObjectUtils.isNotEmpty(mModel.getDappList()) && mModel.getDappList().size() >= adapterPosition) {
                mModel.getDappList().remove(adapterPosition);
                mRootView.updateList(mModel.getDappList());//用 mModel.getDappList() 刷新界面
            }
        }
    }

    /**
     * Hand this to a SwipeRecyclerView as its item menu listener. Each menu click goes to
     * removeDappAt.
     */
    public final OnItemMenuClickListener itemSwipeListener = (menuBridge, adapterPosition) -> removeDappAt(menuBridge, adapterPosition);

    /*
     * 选择 dApp
     */
    public void selectDapp(int pos) {
        DappBean bean = mModel.getDappList().get(pos);
    }

    /*
     * 加载 dApp 列表
     */
    public void loadDappList(int type) {
        // Type 0 queries Collect == true and type 1 queries Recent == true. Any other type leaves
        // the model's list as it was before the call.
        DappBeanDao2 dao = DaoManager.getInstance().getDappDao();
        if (type == 0) {// 我的收藏列表
            QueryBuilder<DappBean> builder = dao.queryBuilder();
            QueryBuilder<DappBean> list = builder.where(DappBeanDao.Properties.Collect.eq(true));
            mModel.updateDappList(list.build().list());
        } else if (type == 1) {// 最近访问列表
            QueryBuilder<DappBean> builder = dao.queryBuilder();
            QueryBuilder<DappBean> list = builder.where(DappBeanDao.Properties.Recent.eq(true));
            mModel.updateDappList(list.build().list());
        }
        // When ObjectUtils.isNotEmpty fails, the view is not updated, so earlier rows stay shown.
        if (ObjectUtils.isNotEmpty(mModel.getDappList())) {
            mRootView.updateList(mModel.getDappList());
        }
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }
}
