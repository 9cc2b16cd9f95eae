/*
 * A screen for adding a bank card: it collects cardholder name, card number, bank, branch, phone
 * and account-opening city, checks them, and then asks the presenter to create the card. initData
 * starts two loads: the area list, either from cached JSON in preferences or from loadAreas, and
 * the bank list. The presenter answers through the BankView callbacks. showBanks builds the bank
 * choice dialog, showProvinceAndCity fills the area picker, and the selection callbacks write the
 * chosen values back into the form. pickerView is created in initData, and banksDialog exists only
 * after showBanks has run.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.DataBindingBaseActivity;

import app.binding.ImportWalletBinding;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.inject.DaggerAddBankCardComponent;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalrevel.cn.mvp.model.entity.me.BanksInfo;
import com.dalrevel.cn.mvp.presenter.me.AddBankCardPresenter;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import ui.adapter.BankAdapter;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.view.OptionsPickerView;

import com.jess.arms.di.component.AppComponent;

import contract.BankView;

import com.dalrevel.cn.R;

/**
 * 添加银行卡
 */
public class AddBankCardActivity extends DataBindingBaseActivity<ImportWalletBinding, AddBankCardPresenter> implements BankView {

    /**
     * Created on the first showLoading call and reused after that.
     */
    private QMUITipDialog loadingDialog;
    /**
     * Null until showBanks runs; each showBanks call replaces it with a new dialog.
     */
    private Dialog banksDialog;
    /**
     * Built in initData, before any load starts, so showProvinceAndCity and showBankAddDone have a
     * picker to act on.
     */
    private OptionsPickerView<String> pickerView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initView() {

        // These four ids are the cases onViewClicked switches on; a click on any other view falls
        // through the switch.
        setClickListeners(R.id.iv_back, R.id.tv_activity_add_bank_next, R.id.edt_activity_add_bank_name, R.id.edt_activity_add_bank_card_area);
    }

    @Override
    protected void onViewClicked(View v, int pos) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_activity_add_bank_next:
                submitBankCard();
                break;
            // Before showBanks has delivered the list the dialog is null and the tap does nothing.
            case R.id.edt_activity_add_bank_name:
                //银行卡
                if (null != banksDialog)
                    banksDialog.show();
                break;
            case R.id.edt_activity_add_bank_card_area:
                //省市区域即开户城市
                KeyboardUtils.hideSoftInput(this);
                // The keyboard is hidden first because the area field is an edit text that would
                // otherwise keep it open under the picker.
                presenter.showAreaPicker();
                break;
        }
    }

    /**
     * 提交银行卡信息
     */
    private void submitBankCard() {
        // Fields map as wordFive name, wordThree card number, wordFour bank (filled by
        // showSelectedBankName), wordTwo branch, wordSix phone and wordOne area (filled by
        // showBankBindError).
        String name = binding.wordFive.getText().toString().trim();
        String banksCardNo = binding.wordThree.getText().toString().trim();
        String banksName = binding.wordFour.getText().toString().trim();
        String bkName = binding.wordTwo.getText().toString().trim();
        String phone = binding.wordSix.getText().toString().trim();
        String area = binding.wordOne.getText().toString().trim();
        // Checks run in this order, and the first failing one shows its toast and returns, so a
        // tap shows at most one message.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(getResources().getString(R.string.str_card_people_not_empty));
            return;
        }
        if (TextUtils.isEmpty(banksCardNo)) {
            ToastUtils.showShort(getResources().getString(R.string.str_card_no_not_empty));
            return;
        }
        if (TextUtils.isEmpty(banksName)) {
            ToastUtils.showShort(getResources().getString(R.string.str_bank_name_not_empty));
            return;
        }
        if (TextUtils.isEmpty(bkName)) {
            ToastUtils.showShort(getResources().getString(R.string.str_branch_bank_name_not_empty));
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(getResources().getString(R.string.str_phone_not_be_empty));
            return;
        }

        // A non-empty phone must still pass RegexUtils.isMobileExact, or the not-specification toast is shown
        // instead of submitting.
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort(getResources().getString(R.string.str_phone_not_specification));
            return;
        }

        if (TextUtils.isEmpty(area)) {
            ToastUtils.showShort(getResources().getString(R.string.str_bank_account_opening_city_not_empty));
            return;
        }
        // Only name, card number, branch name and phone go to createBank2; bank name and area are
        // checked here but not passed on.
        showLoading();
        presenter.createBank2(name, banksCardNo, bkName, phone);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with the app component and this activity as its module, then
        // injects this activity's dependencies.
        DaggerAddBankCardComponent
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.submitText.setText(getResources().getString(R.string.tv_bank_card));
        binding.pasteIcon.setVisibility(View.VISIBLE);
        // The picker's callback passes the three selected indices and the view on to
        // onAreaSelected.
        pickerView = new OptionsPickerBuilder(this, (options1, option2, option3, v)->
                onAreaSelected(options1, option2, option3, v)
        ).build();

        String aeraJson = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_area", "");
        // isExist is true when no area JSON is cached. In that case the areas are requested
        // through loadAreas; otherwise the cached JSON is used to build presenter.task, which
        // is handed to ThreadUtils.executeByIo.
        boolean isExist = TextUtils.isEmpty(aeraJson);
        // Loading is shown once here for both area paths.
        showLoading();
        if (isExist) {
            presenter.loadAreas();
        } else {
            presenter.buildAreaTask(aeraJson);
            ThreadUtils.executeByIo(presenter.task);
        }
        // The bank list is requested on both area paths; its result arrives through showBanks.
        presenter.loadBanks();
    }

    /**
     * 选择了地区信息
     */
    private void onAreaSelected(int options1, int option2, int option3, View v) {
        // Only the indices are passed on; the presenter maps them to names.
        presenter.selectArea(options1, option2, option3);
    }


    @Override
    public void showSelectedBankName(String bankName) {
        binding.wordFour.setText(bankName);
    }

    @Override
    public void showBanks(List<BanksInfo> banks) {
        View view = View.inflate(this, R.layout.dialog_item_banks, null);
        banksDialog = new Dialog(this, R.style.loading_dialog);
        banksDialog.setContentView(view);
        // Tapping outside does not close it; picking a bank or hideBankDialog does.
        banksDialog.setCanceledOnTouchOutside(false);
        // 获取默认显示屏
        Display d = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams lp = banksDialog.getWindow().getAttributes();

        // The dialog is sized at 80% of the display in each direction, for example 1080 by 1920
        // gives 864 by 1536.
        lp.width = (int) (d.getWidth() * 0.8); // 宽度为屏幕宽度的80%
        lp.height = (int) (d.getHeight() * 0.8);
        banksDialog.getWindow().setAttributes(lp);
        // The holder binds the RecyclerView from the freshly inflated dialog layout.
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mRyDialogItemBanks.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        BaseQuickAdapter adapter = new BankAdapter(R.layout.item_bank, banks);
        viewHolder.mRyDialogItemBanks.setAdapter(adapter);
        // A tap on a row dismisses the dialog and passes the row position to the presenter.
        adapter.setOnItemClickListener((adapter1, view1, i)->
            onBankSelected(adapter1, view1, i)
        );

    }

    /**
     * 选择了某个银行
     */
    private void onBankSelected(BaseQuickAdapter adapter, View view, int i) {
        banksDialog.dismiss();
        presenter.selectBank(i);
    }

    @Override
    public void showBankAddDone() {
        // Opens the area picker built in initData.
        pickerView.show();
    }

    @Override
    public void showBankBindError(String cityName) {
        // Writes the given city name into wordOne, the field submitBankCard reads as the area.
        binding.wordOne.setText(cityName);
    }

    @Override
    public void showBankAddDone2() {
        // RESULT_OK lets the launching screen know a card was added before this one closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showLoading() {
        if (null == loadingDialog) {
            loadingDialog = new QMUITipDialog.Builder(this)
                    .setIconType(1)
                    .setTipWord(getResources().getString(R.string.str_dialog_loading))
                    .create();
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (null != loadingDialog)
            loadingDialog.dismiss();
    }


    @Override
    public void showProvinceAndCity(List<String> options1, List<List<String>> options2) {
        // options2 holds, for each entry of options1 at the same index, its list of second-level
        // choices.
        pickerView.setPicker(options1, options2);
    }


    @Override
    public void showBankMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void hideBankDialog() {
        if (banksDialog != null) {
            banksDialog.dismiss();
        }
    }

    /**
     * Holds only the bank-list RecyclerView, filled by ButterKnife from the dialog's view.
     */
    static class ViewHolder {
        @BindView(R.id.ry_dialog_item_banks)
        RecyclerView mRyDialogItemBanks;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
