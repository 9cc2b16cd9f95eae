/*
 * Injectable presenter typed on Object for both model and view, with no members beyond its empty
 * injected constructor.
 */
package com.dalrevel.cn.mvp.presenter.dtc;

import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

public class DtcReceivePresenter extends BasePresenter<Object, Object> {
    @Inject
    public DtcReceivePresenter() {
    }
}
