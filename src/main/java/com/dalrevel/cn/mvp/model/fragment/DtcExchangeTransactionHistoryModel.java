/*
 * Turns five kinds of history (swaps, public-chain transfers, deposits, withdrawals and quick
 * exchanges) into one shared list of DtcTransactionHistoryBean rows for display. The Retrofit
 * getters only build requests. The caller passes their results to the matching update method,
 * which lazily creates historyList, clears it (swap and publicize always, the three paged kinds
 * only on page 1), appends mapped beans and ends with sortHistory to mark day headers.
 * initDecimals must run before updateSwap or updatePublicize, because both read token decimals
 * from the stored map. getHistoryList hands out the live list, whose times are kept in seconds.
 */
package com.dalrevel.cn.mvp.model.fragment;

import android.util.Log;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.ChainTransaction;
import com.dalrevel.cn.mvp.model.entity.ChainTransactionDto;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcTransactionHistoryBean;
import com.dalrevel.cn.mvp.model.entity.dtc.PublicChainTransaction;
import com.dalrevel.cn.mvp.model.entity.dtc.PublicChainTransactions;
import com.dalrevel.cn.mvp.model.entity.dtc.QuickSwapRecordBean;
import com.dalrevel.cn.mvp.model.entity.dtc.QuickSwapRecordResult;
import com.dalrevel.cn.mvp.model.entity.dtc.SwapHistoryBean;
import com.dalrevel.cn.mvp.model.entity.dtc.SwapHistoryResult;
import com.dalrevel.cn.mvp.model.entity.dtc.WithDrawTransactionDto;
import com.dalrevel.cn.mvp.model.entity.dtc.WithDrawTransactionHistory;

import app.util2.DateUtils;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import app.mvp.contract.TransactionHistoryModel;

import com.dalrevel.cn.R;

public class DtcExchangeTransactionHistoryModel extends BaseModel implements TransactionHistoryModel {


    /**
     * One list shared by every update method and rebuilt in place, so a reference taken from
     * getHistoryList sees later changes; it is null until the first update call.
     */
    private List<DtcTransactionHistoryBean> historyList;
    /**
     * Symbol-to-decimal-places map looked up by updateSwap (both swap symbols) and updatePublicize
     * ("DTT"); a missing key unboxes null and throws.
     */
    private Map<String, Integer> decimals;

    public DtcExchangeTransactionHistoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<ChainTransactionDto>> getDtcRechargeHistory(String address, int pageIndex) {
        // Page size is sent as the fixed string "30" and the page index as a string.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getDtcRechargeHistory(address, "30", String.valueOf(pageIndex));
    }

    @Override
    public Observable<BaseResponse<WithDrawTransactionDto>> getWithdrawList(String address, int pageIndex) {
        // Here the page index goes before the "30" page size, the reverse of the recharge and
        // exchange calls.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getWithdrawList(address, String.valueOf(pageIndex), "30");
    }

    @Override
    public Observable<BaseResponse<PublicChainTransactions>> getPublicizeHistory(String address) {
        // No paging arguments: the whole list comes back, which is why updatePublicize always
        // clears before filling.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getPublicizeHistory(address);
    }

    @Override
    public Observable<BaseResponse<SwapHistoryResult>> getSwapHistory(String address) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getSwapHistory(address);
    }

    @Override
    public Observable<BaseResponse<QuickSwapRecordResult>> getExchangeHistory(String address, int pageIndex) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getExchangeHistory(address, "30", String.valueOf(pageIndex));
    }

    @Override
    public List<DtcTransactionHistoryBean> getHistoryList() {
        // Returns null if no update method has run yet.
        return historyList;
    }

    @Override
    public void initDecimals(Map<String, Integer> decimals) {
        // Keeps the caller's map by reference.
        this.decimals = decimals;
    }

    @Override
    public void updateSwap(List<SwapHistoryBean> result) {
        checkHistoryList();
        historyList.clear();
        if (result != null && !result.isEmpty()) {
            for (SwapHistoryBean item : result) {
                DtcTransactionHistoryBean bean = new DtcTransactionHistoryBean();
                // Stored as given; sortHistory multiplies it by 1000 to get milliseconds.
                bean.setTime(item.getSwapped_at());
                StringBuffer inputSb = new StringBuffer();
                // Raw on-chain amounts are divided by 10^decimals, e.g. input_amount 1234567 with
                // 6 decimals gives 1.234567. Dividing by a power of ten always terminates, so the
                // unscaled BigDecimal.divide does not throw.
                double input = Math.pow(10, decimals.get(item.getInput_symbol()));
                // dETH amounts go through DecimalFormat "#.######", which keeps at most six
                // fraction digits with DecimalFormat's default half-even rounding, e.g. 1.2345678
                // shows as 1.234568.
                if(item.getInput_symbol().equalsIgnoreCase("dETH")){
                    java.text.NumberFormat nf = new java.text.DecimalFormat("#.######");
                    inputSb.append(nf.format(item.getInput_amount().divide(new BigDecimal(input))));
                    inputSb.append(" ");
                    inputSb.append(item.getInput_symbol());
                    bean.setOutputStr("-"+nf.format(item.getInput_amount().divide(new BigDecimal(input))));
                }else {
                    // The full-width string keeps every digit, while the short outputStr below is
                    // cut to six places with RoundingMode.DOWN.
                    inputSb.append(item.getInput_amount().divide(new BigDecimal(input)).toPlainString());
                    inputSb.append(" ");
                    inputSb.append(item.getInput_symbol());
                    bean.setOutputStr("-"+item.getInput_amount().divide(new BigDecimal(input)).setScale(6, RoundingMode.DOWN).stripTrailingZeros().toPlainString());
                }
                bean.setOutput("-" + inputSb);
                StringBuffer outputSb = new StringBuffer();
                double output = Math.pow(10, decimals.get(item.getOutput_symbol()));
                if(item.getOutput_symbol().equalsIgnoreCase("dETH")){
                    java.text.NumberFormat nf = new java.text.DecimalFormat("#.######");
                    outputSb.append(nf.format(item.getOutput_amount().divide(new BigDecimal(output))));
                    outputSb.append(" ");
                    outputSb.append(item.getOutput_symbol());
                    bean.setInputStr("+"+nf.format(item.getOutput_amount().divide(new BigDecimal(output))));
                }else {
                    // Both received strings are truncated to six places and trailing zeros
                    // dropped, e.g. 2.5000009 becomes "2.5".
                    outputSb.append(item.getOutput_amount().divide(new BigDecimal(output)).setScale(6, RoundingMode.DOWN).stripTrailingZeros().toPlainString());
                    outputSb.append(" ");
                    outputSb.append(item.getOutput_symbol());
                    bean.setInputStr("+"+item.getOutput_amount().divide(new BigDecimal(output)).setScale(6, RoundingMode.DOWN).stripTrailingZeros().toPlainString());
                }
                bean.setInput("+" + outputSb);
                // The title is resolved through the current top activity's resources.
                bean.setTitle(AppManager.getAppManager().getTopActivity().getResources().getString(R.string.str_exchange));
                bean.setTransactionId(item.getTxhash());
                bean.setIconRes(R.mipmap.icon_history_swap);
                // Symbols are crossed on purpose: the bean's input is what was received
                // (output_symbol) and its output is what was spent.
                bean.setInputSymbol(item.getOutput_symbol());
                bean.setOutputSymbol(item.getInput_symbol());
                bean.setTransactionUrl(item.getBrowser());
                // Row type codes used in this class: 0 swap, 1 quick exchange, 2 public chain, 3
                // deposit, 4 withdrawal.
                bean.setType(0);
                historyList.add(bean);
            }
        }
        sortHistory();
    }

    @Override
    public void updatePublicize(List<PublicChainTransaction> result) {
        checkHistoryList();
        historyList.clear();
        if (result != null && !result.isEmpty()) {
            for (PublicChainTransaction item : result) {
                DtcTransactionHistoryBean bean = new DtcTransactionHistoryBean();
                Log.i(DtcExchangeTransactionHistoryModel.class.getSimpleName(), "-------------getExecuteTime = " + item.getExecuteTime() );
                // Time stays unset unless ObjectUtils.isNotEmpty accepts the execute time. Long.valueOf then needs
                // a plain decimal string.
                if(ObjectUtils.isNotEmpty(item.getExecuteTime())){
                    bean.setTime(Long.valueOf(item.getExecuteTime()));
                }

                // The input line carries the amount without a sign, while the output line holds
                // the target network name instead of an amount.
                bean.setInput(item.getAmountString() + " " + item.getSymbol());
                bean.setInputStr("+"+item.getAmountString());
                bean.setOutputStr("-"+item.getAmountString());
                bean.setInputSymbol(item.getSymbol());
                bean.setOutputSymbol(item.getSymbol());
                bean.setOutput(item.getTargetNetwork());
                bean.setTitle(AppManager.getAppManager().getTopActivity().getResources().getString(R.string.dtc_public_chain));
                bean.setIconRes(R.mipmap.icon_history_flash_public_chain);
                bean.setType(2);
                bean.setTargetNetwork(item.getTargetNetwork());
                // The fee is scaled by the "DTT" decimals, e.g. fee 1500000 with 6 decimals gives
                // "1.5 DTT".
                bean.setFee(new BigDecimal(item.getFee()).divide(new BigDecimal(Math.pow(10, decimals.get("DTT")))) + " DTT");
                bean.setTargetAddress(item.getTargetAddress());
                bean.setTxhashDtc(item.getTxhashDtc());
                bean.setTxhashPublic(item.getTxhashPublic());
                // The link opens the public-chain side, while both hashes are kept separately on
                // the bean.
                bean.setTransactionUrl(item.getBrowserPublic());
                historyList.add(bean);
            }
        }
        sortHistory();
    }

    @Override
    public void updateRecharge(List<ChainTransaction> items, int page) {
        checkHistoryList();
        if (page == 1) historyList.clear();
        if (items != null && !items.isEmpty()) {
            for (ChainTransaction chainTransaction : items) {
                DtcTransactionHistoryBean bean = new DtcTransactionHistoryBean();
                // Divided by 1000 because sortHistory multiplies stored times back by 1000 before
                // formatting.
                bean.setTime(DateUtils.parseDateTime(chainTransaction.getCreateTime()) / 1000);
                bean.setInput("+" + chainTransaction.getAmount().toPlainString() + " " + chainTransaction.getCoinType());
                bean.setInputStr("+" + chainTransaction.getAmount().toPlainString());
                bean.setInputSymbol(chainTransaction.getCoinType());
                // Status 0 or 2 shows the confirmed text; any other status shows pending.
                bean.setOutput(AppManager.getAppManager().getTopActivity().getResources().getString(chainTransaction.getStatus() != 0 && chainTransaction.getStatus() != 2 ? R.string.str_usdt_history_pending : R.string.str_usdt_history_confirmed));
                bean.setStatusStr(bean.getOutput());
                bean.setTitle(AppManager.getAppManager().getTopActivity().getResources().getString(R.string.str_dtc_deposit));
                // The explorer link is the scan URL prefix with the transaction id appended
                // directly.
                bean.setTransactionUrl(chainTransaction.getScanUrl() + chainTransaction.getTxId());
                bean.setTransactionId(chainTransaction.getTxId());
                bean.setNetWork(chainTransaction.getMainCoinType());
                bean.setIconRes(R.mipmap.icon_history_recharge);
                bean.setType(3);
                historyList.add(bean);
            }
        }
        sortHistory();
    }

    @Override
    public void updateWithDraw(List<WithDrawTransactionHistory> items, int page) {
        checkHistoryList();
        if (page == 1) historyList.clear();
        if (items != null && !items.isEmpty()) {
            for (WithDrawTransactionHistory item : items) {
                DtcTransactionHistoryBean bean = new DtcTransactionHistoryBean();
                bean.setTime(DateUtils.parseDateTime(item.getCreateTime()) / 1000);
                // Shows the gross amount, before the fee is taken off.
                bean.setInput("+" + item.getAmount().toPlainString() + " " + item.getDtcName());
                // Stays the pending text for any state outside 0–6, where only the colour changes
                // to grey.
                String output = AppManager.getAppManager().getTopActivity().getResources().getString(R.string.str_usdt_history_pending);
                int color = R.color.color_FF3E41;
                // 0 pending and 1 or 6 waiting (both color_F56A14); 2 failed and 4 error
                // (color_FF3E41); 3 completed (color_24AE0B); 5 cancelled (color_6B788E).
                switch (item.getState()) {
                    case 0:
                        output = AppManager.getAppManager().getTopActivity().getResources().getString(R.string.str_withdrawal_status_pending);
                        color = R.color.color_F56A14;
                        break;
                    case 1:
                    case 6:
                        output = AppManager.getAppManager().getTopActivity().getResources().getString(R.string.str_withdrawal_status_waiting);
                        color = R.color.color_F56A14;
                        break;
                    case 2:
                        output = AppManager.getAppManager().getTopActivity().getResources().getString(R.string.str_withdrawal_status_failed);
                        color = R.color.color_FF3E41;
                        break;
                    case 3:
                        output = AppManager.getAppManager().getTopActivity().getResources().getString(R.string.str_withdrawal_status_completed);
                        color = R.color.color_24AE0B;
                        break;
                    case 4:
                        output = AppManager.getAppManager().getTopActivity().getResources().getString(R.string.str_withdrawal_status_error);
                        color = R.color.color_FF3E41;
                        break;
                    case 5:
                        output = AppManager.getAppManager().getTopActivity().getResources().getString(R.string.str_withdrawal_status_cancel);
                        color = R.color.color_6B788E;
                        break;
                    default:
                        color = R.color.color_B5B5B5;
                        break;
                }
                bean.setWithdraw_id(item.getWithdraw_id());
                bean.setState(item.getState());
                bean.setColor(color);
                bean.setOutput(output);
                bean.setTitle(AppManager.getAppManager().getTopActivity().getResources().getString(R.string.str_dtc_withdraw));
                bean.setIconRes(R.mipmap.icon_history_flash_public_extract);
                bean.setType(4);
                bean.setStatusStr(output);
                // Fee and coin are joined with no space, e.g. fee 0.5 and coin "X" give "0.5X".
                bean.setCommission(item.getFee() + item.getCoin());
                bean.setToAddress(item.getToAddress());
                bean.setChainName(item.getChainName());
                // transactionId holds the withdrawal record id; the on-chain hash is kept
                // separately in txId.
                bean.setTransactionId(item.getWithdraw_id());
                bean.setTxId(item.getTxId());
                bean.setRejectReason(item.getRejectReason());
                // The transaction URL stays unset unless ObjectUtils.isNotEmpty accepts the browser URL.
                if(ObjectUtils.isNotEmpty(item.getBrowser_url())){
                    bean.setTransactionUrl(item.getBrowser_url());
                }

                // Spent is the full amount in dtcName and received is amount minus fee in coin,
                // e.g. amount 100 and fee 1 give "-100" and "+99".
                bean.setOutputStr("-"+item.getAmount().toPlainString());
                bean.setInputStr("+"+item.getAmount().subtract(item.getFee()).toPlainString());
                bean.setOutputSymbol(item.getDtcName());
                bean.setInputSymbol(item.getCoin());
                historyList.add(bean);
            }
        }
        sortHistory();
    }

    @Override
    public void updateExchange(List<QuickSwapRecordBean> quickSwapRecordBeans, int page) {
        checkHistoryList();
        if (page == 1) historyList.clear();
        if (quickSwapRecordBeans != null && !quickSwapRecordBeans.isEmpty()) {
            for (QuickSwapRecordBean chainTransaction : quickSwapRecordBeans) {
                DtcTransactionHistoryBean bean = new DtcTransactionHistoryBean();
                // blankj's TimeUtils.string2Millis parses with its default pattern; the result is
                // cut to seconds to match the other rows.
                bean.setTime(TimeUtils.string2Millis(chainTransaction.getCreateTime()) / 1000);
                bean.setInput("+"+chainTransaction.getObtain() + " " + chainTransaction.getObtainCoin());

                bean.setInputStr("+"+chainTransaction.getObtain());
                bean.setOutputStr("-"+chainTransaction.getDepletion());
                bean.setOutput("-"+chainTransaction.getDepletion() + " " + chainTransaction.getDepletionCoin());
                bean.setTitle(AppManager.getAppManager().getTopActivity().getResources().getString(R.string.quick_swap));
                bean.setInputSymbol(chainTransaction.getObtainCoin());
                bean.setOutputSymbol(chainTransaction.getDepletionCoin());
                // The airdrop transaction hash serves as this row's transaction id.
                bean.setTransactionId(chainTransaction.getAirdropTx());
                bean.setIconRes(R.mipmap.icon_history_flash_exchange);
                bean.setType(1);
                bean.setTransactionUrl(chainTransaction.getBrowser());
                historyList.add(bean);
            }
        }
        sortHistory();
    }

    /**
     * Does not reorder anything. It walks the list in its current order and sets showTime only on
     * a row whose calendar day differs from the last header shown, so days A, A, B, A give true,
     * false, true, true. Rows must already arrive grouped by day.
     */
    private void sortHistory() {
        // Empty start value makes sure the first row always gets a header.
        String lastDate = "";
        for (int i = 0; i < historyList.size(); i++) {
            DateUtils.formatDateTime(historyList.get(i).getTime() * 1000);
            // Stored seconds are turned back into milliseconds for formatting.
            if(!DateUtils.formatDateWithPattern(historyList.get(i).getTime() * 1000,"yyyy-MM-dd").equals(lastDate)){
                historyList.get(i).setShowTime(true);
                lastDate = DateUtils.formatDateWithPattern(historyList.get(i).getTime() * 1000,"yyyy-MM-dd");
            }else{
                historyList.get(i).setShowTime(false);
            }
        }
    }

    /**
     * Creates the list only once, so every later update reuses the same instance handed out by
     * getHistoryList.
     */
    private void checkHistoryList() {
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
    }

}
