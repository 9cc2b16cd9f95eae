/*
 * Drives a screen's function menu and user data: it loads the function list and user info from the
 * model, shows them on the view, and routes a tapped menu item to a web page, a native screen, a
 * wallet list or a toast. Clicks arrive through onFunctionClick or onSubFunctionClick, which pick
 * a SubsetBean out of lists the model kept from the last successful loadFunctions call and hand it
 * to handleSubsetJump. Network calls go through request with a LoadingErrorObserver built on the
 * injected errorHandler. Wallets and balances are read from the local database and the user store,
 * not the network.
 */
package com.dalrevel.cn.mvp.presenter.fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.greendao.PurseBeanDao;
import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;
import com.dalrevel.cn.mvp.model.entity.AllFunctionBean;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.PurseBean;
import com.dalrevel.cn.mvp.model.entity.me.PkAuthPartDto;
import com.dalrevel.cn.mvp.model.entity.operation.JumpType;
import com.dalrevel.cn.mvp.model.entity.operation.NativeJumpType;
import com.dalrevel.cn.mvp.model.entity.operation.OperationType;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;
import com.dalrevel.cn.mvp.ui.activity.MessageCenterActivity;
import com.dalrevel.cn.mvp.ui.activity.barter.BarterHomeActivity;
import com.dalrevel.cn.mvp.ui.activity.me.AccountAndSafeActivity;
import com.dalrevel.cn.mvp.ui.activity.me.BankCardActivity;
import com.dalrevel.cn.mvp.ui.activity.me.BindYGActivity;
import com.dalrevel.cn.mvp.ui.activity.me.CasCompileActivity;
import com.dalrevel.cn.mvp.ui.activity.me.CertificationActivity;
import com.dalrevel.cn.mvp.ui.activity.me.ShippingAddressActivity;
import com.dalrevel.cn.mvp.ui.activity.me.ShoppingActivity;
import com.dalrevel.cn.mvp.ui.activity.me.UeSwapActivity;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.AppContext;
import db.DaoManager;
import app.mvp.contract.AllFunctionModel;
import app.mvp.contract.AllFunctionView;
import app.network.LoadingErrorObserver;
import app.user.UserInfoStore;

public class UeMePresenter extends BasePresenter<AllFunctionModel, AllFunctionView> {
    /**
     * Package-private; UeMeErrorHandlerSetter assigns it. Every observer created here captures its
     * current value, so it must be set before the first request.
     */
    RxErrorHandler errorHandler;
    /**
     * One list reused by getMoveableBalances: created on first use and cleared on every call.
     */
    private List<BalancesBean> moveableBalances;

    public UeMePresenter(AllFunctionModel model, AllFunctionView rootView) {
        super(model, rootView);
    }

    /**
     * DTC 钱包相关功能【校验当前是否存在钱包】
     */
    private void openDtcFunction(int functionType) {
        UserInfoStore up = UserInfoStore.getInstance();
        WalletInfoBean purseBeanList = up.getWalletInfo();
        //空数据，没有钱包
        if (ObjectUtils.isEmpty(purseBeanList)) {
            // With no stored wallet only the loading indicator is hidden and no function opens.
            mRootView.hideLoading();
        } else {
            // The funid handed in by handleSubsetJump is passed through to the view unchanged.
            mRootView.showPurseCount(functionType);
        }
    }

    /**
     * 通过业务类型查询钱包列表
     * @param optype 业务类型
     */
    private List<PurseBean> queryPursesByOpType(int optype) {
        // The optype column is treated as a comma-separated list, so the four conditions match the
        // code as a whole element: alone, first, middle or last. For optype 3, "3", "3,7", "1,3,7"
        // and "1,3" all match, while "13,7" does not.
        return DaoManager.getInstance().getPurseDao().queryBuilder().whereOr(PurseBeanDao.Properties.Optype.eq(optype),
                PurseBeanDao.Properties.Optype.like(optype + ",%"),
                PurseBeanDao.Properties.Optype.like("%," + optype + ",%"),
                PurseBeanDao.Properties.Optype.like("%," + optype)).list();
    }

    //处理跳转
    private void handleSubsetJump(AllFunctionBean.SubsetBean subsetBean){
        // 点击跳转
        int jumptype = subsetBean.getJumptype();
        // Stays null for cases that act in place (Scan, the wallet group, Unknown), so the single
        // startActivity below runs only when a screen class was chosen.
        Class clz=null;
        switch (JumpType.fromCode(jumptype)) {
            case H5:
                X5WebViewActivity.start(AppContext.getInstance().getCurrentActivity(), subsetBean.getJumpurl());
                break;
            case Native:
                // For Native items jumpurl must hold a decimal integer code; Integer.parseInt
                // throws NumberFormatException otherwise.
                NativeJumpType nativeJumpType = NativeJumpType.fromCode(Integer.parseInt(subsetBean.getJumpurl()));
                switch (nativeJumpType) {
                    case MESSAGECENTER:
                        clz= MessageCenterActivity.class;
                        break;
                    case Scan:
                        mRootView.showEmpty();
                        break;
                    case DTCRecharge:
                    case DTCSwap:
                    case DTCTransfer:
                    case DTCReceive:
                    case Withdrawal:
                    case PublicChain:
                    case Downlink:
                        // All seven wallet functions share this path and are told apart only by
                        // the funid passed on.
                        openDtcFunction(subsetBean.getFunid());
                        break;
                    case SECURITYSETTING:
                        clz= AccountAndSafeActivity.class;
                        break;
                    case BankCard:
                        clz= BankCardActivity.class;
                        break;
                    case CAS:
                        clz= CasCompileActivity.class;
                        break;
                    case AssetSynchronization:
                        clz= BindYGActivity.class;
                        break;
                    case ReceivingAddress:
                        clz= ShippingAddressActivity.class;
                        break;
                    case Barter:
                        clz= BarterHomeActivity.class;
                        break;
                    case TokenPurchase:
                        clz= ShoppingActivity.class;
                        break;
                    case UeSwap:
                        clz= UeSwapActivity.class;
                        break;
                    case Unknown:
                        ToastUtils.showShort("未知功能");
                        break;
                    default:
                        break;
                }
                if (clz != null) com.blankj.utilcode.util.ActivityUtils.startActivity(clz);
                break;
            case Token:
                OperationType operationType = OperationType.fromCode(subsetBean.getOptype());
                // The same optype is mapped to an OperationType for the view and matched against
                // stored purses; an empty result is still passed to the view.
                List<PurseBean> pursesByOpType = queryPursesByOpType(subsetBean.getOptype());

                LogUtils.dTag("Transfer", subsetBean.getOptype(), pursesByOpType);

                mRootView.showPurseList(pursesByOpType, operationType);
                break;
            case CAS:
                ToastUtils.showShort("CAS功能");
                break;
            case Dapp:
                ToastUtils.showShort("Dapp功能");
                break;
            case Unknown:
                ToastUtils.showShort("未知功能");
                break;
        }
    }

    public List<BalancesBean> getBalances() {
        // Loads every stored balance row from the local database on each call.
        return DaoManager.getInstance().getBalancesDao().loadAll();
    }

    public void loadFunctions() {
            request(mModel.getFunList(), new LoadingErrorObserver<BaseResponse<List<AllFunctionBean>>>(errorHandler, true) {
                @Override
                public void onNext(BaseResponse<List<AllFunctionBean>> response) {
                    // Only a successful response updates the model; the view then gets both the
                    // full grouped list and the single function bean from the model, which
                    // onFunctionClick and onSubFunctionClick later index into.
                    if (response.isSuccess()) {
                        mModel.updateFunList(response.getData());
                        mRootView.showFunctionList(mModel.getAllFunList(), mModel.getFunctionBean());
                    }
                }
            });
    }

    public void loadUserInfo() {
        request(mModel.getMyUrl(), new LoadingErrorObserver<BaseResponse<UserInfo>>(errorHandler, true) {
            @Override
            public void onNext(BaseResponse<UserInfo> t) {
                // The user is saved to UserInfoStore and then shown; an unsuccessful response
                // changes neither.
                if (t.isSuccess()) {
                    UserInfoStore.getInstance().saveUser(t.getData(),true);
                    mRootView.showUserInfo(t.getData());
                }
            }
        });
    }

    /**
     * 请求第三方认证
     */
    public void loadPkAuth() {
        request(mModel.getPkAuthUrl(), new LoadingErrorObserver<BaseResponse<PkAuthPartDto>>(errorHandler, true) {
            @Override
            public void onNext(BaseResponse<PkAuthPartDto> t) {
                if (t.isSuccess()) {
                    PkAuthPartDto bean = t.getData();
                    // Opens the certification screen with the fetched data; openCertification
                    // reaches this for users not marked as confirmed.
                    CertificationActivity.start(AppContext.getInstance().getContext(), bean);
                }

            }
        });

    }

    /**
     * 获取可以转出、转入的列表
     */
    public List<BalancesBean> getMoveableBalances(boolean isFrom) {
        if (moveableBalances == null) {
            moveableBalances = new ArrayList<>();
        }
        // Clearing reuses the same list, so a list returned by an earlier call is emptied and
        // refilled; a caller keeping both directions needs its own copy.
        moveableBalances.clear();

        for (int i = 0; i < getBalances().size(); i++) {
            int fromMoveable = getBalances().get(i).getIsMoveableV2();
            // Value 1 counts for both directions, 2 only for the from list and 3 only for the to
            // list: a balance with 2 is returned for isFrom true but not for false.
            if (isFrom) {
                if (fromMoveable == 1 ||
                        getBalances().get(i).getIsMoveableV2() == 2) {
                            moveableBalances.add(getBalances().get(i));
                }
            } else {
                if (fromMoveable == 1 ||
                         getBalances().get(i).getIsMoveableV2() == 3) {
                            moveableBalances.add(getBalances().get(i));
                }
            }
        }
        return moveableBalances;
    }

    //处理功能模块的点击（直接点击）
    public void onFunctionClick(int index){
        // index points into the subset of the model's single function bean, filled by
        // loadFunctions; an index past its end throws IndexOutOfBoundsException.
        AllFunctionBean.SubsetBean subsetBean = mModel.getFunctionBean().getSubset().get(index);
        handleSubsetJump(subsetBean);
    }

    //处理功能模块的点击（更多中的子功能点击）
    public void onSubFunctionClick(int position, int index){//参数1标志点击的子条目  参数2：标志是更多中的哪个item
        // index picks the group from the model's full list and position picks the item inside that
        // group's subset.
        AllFunctionBean allFunctionBean = mModel.getAllFunList().get(index);
        AllFunctionBean.SubsetBean subsetBean = allFunctionBean.getSubset().get(position);
        handleSubsetJump(subsetBean);
    }

    public void openUrl(Object url){
        // A null or empty url does nothing; any other object is opened by its toString text.
        if (ObjectUtils.isNotEmpty(url)){
            X5WebViewActivity.start(AppContext.getInstance().getCurrentActivity(),url.toString());
        }
    }

    // isconfirmed == 1 表示已认证
    public void openCertification() {
        UserInfo user = UserInfoStore.getInstance().getCurrentUser();
        // A missing user falls through to loadPkAuth just like an unconfirmed one; only the
        // confirmed case opens the screen with no data.
        if (ObjectUtils.isNotEmpty(user) && user.getIsconfirmed() == 1) {
            CertificationActivity.start(AppContext.getInstance().getContext(), null);
        } else {
            loadPkAuth();
        }
    }
}
