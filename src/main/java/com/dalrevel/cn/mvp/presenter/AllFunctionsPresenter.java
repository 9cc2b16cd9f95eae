/*
 * Drives a screen with two function lists, the user's home entries and a grouped catalogue, and
 * lets the user edit the home list or launch a function. Edits go to the model (add, remove, move,
 * rollback), and refreshLists then pushes both lists back to the view. homeChanged records that an
 * edit happened, so rollbackEdits reverts only when needed. Clicks on entries without the show
 * flag go through handleFunctionJump, which maps the entry's jump type to a native screen, a
 * wallet operation, a web page or a toast. Separate helpers parse scanned codes and read stored
 * balances and purses through DaoManager.
 */
package com.dalrevel.cn.mvp.presenter;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.greendao.PurseBeanDao;
import com.dalrevel.cn.mvp.model.entity.AllFunctionBean;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.PurseBean;
import com.dalrevel.cn.mvp.model.entity.UrlParamsSplicingBean;
import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;
import com.dalrevel.cn.mvp.model.entity.operation.JumpType;
import com.dalrevel.cn.mvp.model.entity.operation.NativeJumpType;
import com.dalrevel.cn.mvp.model.entity.operation.OperationType;
import com.dalrevel.cn.mvp.ui.activity.barter.BarterHomeActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcTransferActivity;
import com.dalrevel.cn.mvp.ui.activity.me.BankCardActivity;
import com.dalrevel.cn.mvp.ui.activity.me.BindYGActivity;
import com.dalrevel.cn.mvp.ui.activity.me.CasCompileActivity;
import com.dalrevel.cn.mvp.ui.activity.me.ShoppingActivity;
import com.dalrevel.cn.mvp.ui.activity.me.UeSwapActivity;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.AppContext;

import app.view.HomeFunctionModel;
import app.view.HomeView;

import db.DaoManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.network.LoadingErrorObserver;

import app.user.UserInfoStore;

import com.dalrevel.cn.R;

public class AllFunctionsPresenter extends BasePresenter<HomeFunctionModel, HomeView> {
    @Inject
    RxErrorHandler errorHandler;
    /**
     * Set by any add, remove or move of a home entry and cleared only by rollbackEdits, so saving
     * the list leaves it set.
     */
    private boolean homeChanged = false;
    /**
     * The same list instance is cleared and refilled on every call to filterMoveableBalances, so a
     * list returned earlier changes on the next call.
     */
    private List<BalancesBean> filteredBalances;

    public AllFunctionsPresenter(HomeFunctionModel model, HomeView view) {
        super(model, view);
    }

    /**
     * Fetches the full catalogue, stores it in the model and redraws both lists. The true flag is
     * passed through to LoadingErrorObserver, and failures go to the injected RxErrorHandler
     * instead of onNext.
     */
    public void loadAllFunctions() {
        request(mModel.getAllFunctions(),
                new LoadingErrorObserver<BaseResponse<List<AllFunctionBean>>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<List<AllFunctionBean>> listBaseResponse) {
                        LogUtils.w(AllFunctionsPresenter.class.getSimpleName(),
                                "-----------data = " + listBaseResponse.getData());
                        mModel.updateFunctionList(listBaseResponse.getData());
                        refreshLists();
                    }
                });
    }

    public List<BalancesBean> getBalances() {
        // Reads every stored balance row from the local database on each call.
        return DaoManager.getInstance().getBalancesDao().loadAll();
    }

    /**
     * Keeps balances whose isMoveableV2 code allows the direction: codes 1 or 2 for sending, codes
     * 1 or 3 for receiving. Example: codes [1, 2, 3, 0] give the first two when isSend is true and
     * the first and third when it is false; code 0 is never included.
     */
    public List<BalancesBean> filterMoveableBalances(boolean isSend) {
        if (filteredBalances == null) filteredBalances = new ArrayList<>();
        filteredBalances.clear();
        // getBalances is called again for the loop bound and for each element access, so each of
        // these reads reloads from the database.
        for (int i = 0; i < getBalances().size(); i++) {
            if (isSend) {
                if (getBalances().get(i).getIsMoveableV2() == 1 ||
                        getBalances().get(i).getIsMoveableV2() == 2) {
                    filteredBalances.add(getBalances().get(i));
                }
            } else {
                if (getBalances().get(i).getIsMoveableV2() == 1 ||
                        getBalances().get(i).getIsMoveableV2() == 3) {
                    filteredBalances.add(getBalances().get(i));
                }
            }
        }
        return filteredBalances;
    }

    /**
     * Only childIndex is used to pick the home entry. An entry with the show flag set is removed,
     * unless three or fewer remain, in which case the view shows a limit message; any other entry
     * opens its function.
     */
    public void onHomeFunctionClick(int groupIndex, int childIndex) {
        if (mModel.getHomeFunctionList().get(childIndex).isShow()) {
            // With exactly 3 entries the removal is refused, so this path never takes the home
            // list below 3.
            if (mModel.getHomeFunctionList().size() <= 3) {
                mRootView.showSelectedIndex(R.string.str_keep_at_least_3_functional_entrances);
            } else {
                // The model is put into edit state before refreshLists, so the redraw reflects
                // that state.
                mModel.removeHomeFunction(childIndex);
                mModel.setEditState(true);
                refreshLists();
                homeChanged = true;
            }
        } else {
            handleFunctionJump(mModel.getHomeFunctionList().get(childIndex));
        }
    }

    /**
     * The model order changes first, and then the view is told of the same move, so its positions
     * match the model.
     */
    public void moveHomeFunction(int from, int to) {
        mModel.itemMove(from, to);
        mRootView.onItemMoved(from, to);
        homeChanged = true;
    }

    public void handleScanResult(String result) {
        LogUtils.d("scan", "  result=" + result);
        // The scan text is split at the marker "UE:TOKENMALL", whose 12 characters are then
        // skipped: "abcUE:TOKENMALLxyz" gives value "abc" and receiveCode "xyz". Text without the
        // marker makes indexOf return -1, and substring then throws
        // StringIndexOutOfBoundsException.
        String value = result.substring(0, result.indexOf("UE:TOKENMALL"));
        String receiveCode = result.substring(value.length() + 12);
        LogUtils.d("scan", "  receiveCode" + receiveCode);
        String params = mModel.getH5UrlParams(new UrlParamsSplicingBean("receiveCode", receiveCode));
        // The base page address comes from a named SharedPreferences file, and the receive-code
        // parameters are appended after "?".
        String urlWithoutParams = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_receivable_code_jump_url");
        mRootView.showHint(urlWithoutParams + "?" + params);
    }

    /**
     * Runs the same parsing and URL building as handleScanResult and also ends in showHint.
     */
    public void handleReceiveCodeScan(String result) {
        LogUtils.d("scan", "  result=" + result);
        String value = result.substring(0, result.indexOf("UE:TOKENMALL"));
        String receiveCode = result.substring(value.length() + 12);
        //解析二维码
        LogUtils.d("scan", "  receiveCode" + receiveCode);
        String params = mModel.getH5UrlParams(new UrlParamsSplicingBean("receiveCode", receiveCode));
        String urlWithoutParams = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_receivable_code_jump_url");
        mRootView.showHint(urlWithoutParams + "?" + params);
    }

    /**
     * Reverts the model only when an edit was recorded, then clears the flag and redraws; with no
     * edits it does nothing.
     */
    public void rollbackEdits() {
        if (homeChanged) {
            mModel.rollback();
            homeChanged = false;
            refreshLists();
        }
    }

    public void setEditMode(boolean isEditing) {
        mModel.setEditState(isEditing);
        refreshLists();
    }

    /**
     * Sends the current home list to the server; on a response the view is told to show its empty
     * view.
     */
    public void saveHomeFunctions() {
        request(mModel.updateHomeFunctions(),
                new LoadingErrorObserver<BaseResponse<Void>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<Void> voidBaseResponse) {
                        LogUtils.w(AllFunctionsPresenter.class.getSimpleName(),
                                "-----------data = " + voidBaseResponse.getData());
                        mRootView.showEmptyView();
                    }
                });
    }

    /**
     * Returns true when the scan is handled here: a transfer screen opens for another address, or
     * a toast is shown for sending to oneself or for having no wallet. Returns false for a
     * malformed URI, for an empty parsed query, or, when the stored address is set, for a query
     * with no address.
     */
    public boolean checkTransferQrCode(String codeUrl) {
        LogUtils.a("scanreceiveCode", codeUrl);
        URI url = null;
        try {
            url = new URI(codeUrl);
            // 获取参数String对象
            String details = url.getQuery();
            // The query string becomes a key-value map; the keys read below are address and
            // symbol.
            Map<String, String> map = mModel.parseQuery(details);
            LogUtils.dTag("scanreceiveCode", map);
            WalletInfoBean bean = UserInfoStore.getInstance().getWalletInfo();
            if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(map)) {
                // Example: with stored address A, the query address=B opens DtcTransferActivity
                // with B and the symbol value, while address=A falls to the next branch and shows
                // the self-transfer toast.
                if (ObjectUtils.isNotEmpty(bean) && map.get("address") != null && !bean.getAddress().equals(map.get("address"))) {
                    DtcTransferActivity.start(ActivityUtils.getTopActivity(), map.get("address"), map.get("symbol"));
                    return true;
                } else if (bean.getAddress().equals(map.get("address"))) {
                    ToastUtils.showShort(AppContext.getInstance().getContext().getResources().getString(R.string.cannot_transfer_money_to_yourself));
                    return true;
                }
            } else if (ObjectUtils.isEmpty(bean)) {
                ToastUtils.showShort(AppContext.getInstance().getContext().getResources().getString(R.string.not_have_a_dtc_wallet));
                return true;
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * The argument order is childIndex then groupIndex, the reverse of onHomeFunctionClick. A
     * catalogue entry with the show flag set is added to the home list unless the list already
     * holds 7 or more; any other entry opens its function.
     */
    public void onAllFunctionClick(int childIndex, int groupIndex) {
        if (mModel.getAllFunctionList().get(groupIndex).getSubset().get(childIndex).isShow()) {
            if (mModel.getHomeFunctionList().size() >= 7) {
                mRootView.showSelectedIndex(R.string.str_keep_at_max_7_functional_entrances);
            } else {
                // homeChanged is set before the add, so rollbackEdits can revert it.
                homeChanged = true;
                mModel.addHomeFunction(childIndex, groupIndex);
                mModel.setEditState(true);
                refreshLists();
            }
        } else {
            handleFunctionJump(mModel.getAllFunctionList().get(groupIndex).getSubset().get(childIndex));
        }
    }

    /**
     * Dispatches on the entry's jump type. For Native the jump URL holds a numeric code read with
     * Integer.parseInt, so non-numeric text throws NumberFormatException.
     */
    private void handleFunctionJump(AllFunctionBean.SubsetBean function) {
        JumpType jumpType = JumpType.fromCode(function.getJumptype());
        switch (jumpType) {
            case Native:
                NativeJumpType nativeJumpType = NativeJumpType.fromCode(Integer.parseInt(function.getJumpurl()));
                switch (nativeJumpType) {
                    case Scan: // 扫一扫
                        // Scanning is left to the view, which receives onDataReady.
                        mRootView.onDataReady();
                        break;
                    case TokenPurchase: //token购买
                        ActivityUtils.startActivity(ShoppingActivity.class);
                        break;
                    case Barter: //token以物易物
                        ActivityUtils.startActivity(BarterHomeActivity.class);
                        break;
                    case UeSwap: //token兑换
                        ActivityUtils.startActivity(UeSwapActivity.class);
                        break;
                    case DTCTransfer: //dtc转账
                    case DTCReceive: //dtc收款
                    case DTCSwap: //dtc交易
                    case DTCRecharge: //dtc充值
                    case Withdrawal: //dtc提现
                    case PublicChain: //链上充值区块
                    case Downlink: //下链提币
                        // All seven wallet-related codes share one path, keyed by the entry's
                        // function id.
                        onDtcFunctionClick(function.getFunid());
                        break;
                    case AssetSynchronization: //资产同步
                        ActivityUtils.startActivity(BindYGActivity.class);
                        break;
                    case BankCard: //银行卡
                        ActivityUtils.startActivity(BankCardActivity.class);
                        break;
                    case CAS: //CAS
                        ActivityUtils.startActivity(CasCompileActivity.class);
                        break;
                    case Unknown:
                        ToastUtils.showShort("未知功能");
                        break;
                }
                break;
            case Token: //token操作
                // Shows the purses whose stored operation types include this entry's type,
                // together with the operation that type maps to.
                OperationType operationType = OperationType.fromCode(function.getOptype());
                List<PurseBean> purseBeans = queryPursesByType(function.getOptype());
                LogUtils.dTag("Transfer", function.getOptype(), purseBeans);
                mRootView.showPurseOperation(purseBeans, operationType);
                break;
            case H5: // 第三方H5
                // The jump URL is opened as it stands in the in-app web view, on the current
                // activity.
                X5WebViewActivity.startWithUrl(AppContext.getInstance().getCurrentActivity(), function.getJumpurl());
                break;
            case Dapp: //Dapp
                ToastUtils.showShort("Dapp功能");
                break;
            case CAS: //CAS
                ToastUtils.showShort("CAS功能");
                break;
            case Unknown:
                ToastUtils.showShort("未知功能");
                break;
        }
    }

    /**
     * A purse's optype is text that may list several codes separated by commas, so a match is an
     * exact value or a leading, middle or trailing item. Example for type 3: "3", "3,5", "1,3,5"
     * and "1,3" match, while "13" and "31,4" do not.
     */
    private List<PurseBean> queryPursesByType(int type) {
        return DaoManager.getInstance()
                .getPurseDao()
                .queryBuilder()
                .whereOr(PurseBeanDao.Properties.Optype.eq(type),
                        PurseBeanDao.Properties.Optype.like(type + ",%"),
                        PurseBeanDao.Properties.Optype.like("%," + type + ",%"),
                        PurseBeanDao.Properties.Optype.like("%," + type))
                .list();
    }

    /**
     * Pushes both lists from the model to the view, then a fixed list of eight names, "0" to "7".
     */
    private void refreshLists() {
        mRootView.showHomeFunctions(mModel.getHomeFunctionList());
        mRootView.showAllFunctions(mModel.getAllFunctionList());
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            stringList.add(String.valueOf(i));
        }
        mRootView.showNames(stringList);
    }

    /**
     * When no wallet info is stored the view gets refreshList; otherwise the function id is passed
     * to showAddedItem.
     */
    private void onDtcFunctionClick(int functionId) {
        // the view reacts differently depending on whether wallet info is stored
        if (ObjectUtils.isEmpty(UserInfoStore.getInstance().getWalletInfo())) {
            mRootView.refreshList();
        } else {
            mRootView.showAddedItem(functionId);
        }
    }
}
