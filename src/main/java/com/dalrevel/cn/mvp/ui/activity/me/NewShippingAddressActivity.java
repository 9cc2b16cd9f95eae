/*
 * Creates or edits a shipping address: the form is read and validated here and then handed to the
 * injected presenter. The AddressPickerView callbacks below fill and open a three-level area
 * picker, set the chosen area text, toggle a loading dialog and close the screen with RESULT_OK.
 * initData picks new or edit mode from the intent, builds the picker and starts loading area data,
 * either from a preference cache on an IO thread or through the presenter. The picker and the
 * dialog are created during setup and reused by the callbacks, so initData has to run before any
 * of them.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.base.DataBindingBaseActivity;

import app.inject.DaggerNewShippingAddressComponent;

import app.binding.AddressEditBaseBinding;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.dalrevel.cn.mvp.model.entity.me.ShippingAddressBean;
import com.dalrevel.cn.mvp.presenter.me.NewShippingAddressPresenter;

import contract.AddressPickerView;

import com.jess.arms.di.component.AppComponent;

import java.util.List;

import com.bigkoo.pickerview.view.OptionsPickerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.dalrevel.cn.R;

public class NewShippingAddressActivity extends DataBindingBaseActivity<AddressEditBaseBinding, NewShippingAddressPresenter> implements AddressPickerView {
    /**
     * Built once in initData. showAddressPicker fills its three lists and hideAddressPicker
     * displays it, so both depend on initData having run first.
     */
    private OptionsPickerView<String> areaPicker;
    private QMUITipDialog loadingDialog;

    /**
     * Shows cancel and then confirm; only confirm reaches the presenter's delete call, and cancel
     * just closes the dialog.
     */
    private void showDeleteDialog() {
        new QMUIDialog.MessageDialogBuilder(NewShippingAddressActivity.this).setTitle(this.getResources().getString(R.string.str_delete_address_title))
                .setMessage(this.getResources().getString(R.string.str_delete_address_message))
                .addAction(this.getResources().getString(R.string.str_cancel), (dialog, index) -> NewShippingAddressActivity.dismissDialog(dialog, index))
                .addAction(this.getResources().getString(R.string.str_confirm), (dialog, index) -> confirmDelete(dialog, index)).show();
    }

    private static void dismissDialog(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }

    private void confirmDelete(QMUIDialog dialog, int index) {
        dialog.dismiss();
        this.presenter.deleteAddress2();
    }

    /**
     * Picker selection callback: the three indexes are positions in the first, second and third
     * lists given to showAddressPicker; the clicked view is not used.
     */
    private void onAreaPicked(int option1, int option2, int option3, View v) {
        presenter.onAddressPicked(option1, option2, option3);
    }

    private void saveAddress() {
        // Checks run in a fixed order: area, detail address, name, empty phone, then phone format.
        // Each stops at its first failure with one toast, so the presenter is called only when
        // every check passes.
        String selectAreaText = binding.selectAreaText.getText().toString();
        String addressText = binding.addressInput.getText().toString();
        String nameText = binding.nameInput.getText().toString();
        // Only the phone is trimmed. TextUtils.isEmpty is true just for null or zero length, so an
        // area, address or name made only of spaces passes.
        String phoneText = binding.phoneInput.getText().toString().trim();
        String choseDefault;
        if (binding.defaultCheckBox.isChecked()) {
            choseDefault = "1";
        } else {
            choseDefault = "0";
        }
        if (TextUtils.isEmpty(selectAreaText)) {
            ToastUtils.showShort(getResources().getString(R.string.str_please_select_area));
            return;
        }
        if (TextUtils.isEmpty(addressText)) {
            ToastUtils.showShort(getResources().getString(R.string.str_detail_address));
            return;
        }
        if (TextUtils.isEmpty(nameText)) {
            ToastUtils.showShort(getResources().getString(R.string.str_shipping_name_not_empty));
            return;
        }
        if (TextUtils.isEmpty(phoneText)) {
            ToastUtils.showShort(getResources().getString(R.string.str_phone_not_be_empty));
            return;
        }
        // A non-empty number must also match RegexUtils' exact mobile pattern; the area text
        // itself is not sent, only address, name, phone and the "1"/"0" default flag.
        if (!RegexUtils.isMobileExact(phoneText)) {
            ToastUtils.showShort(getResources().getString(R.string.str_phone_not_specification));
            return;
        }
        presenter.createAddress2(addressText, nameText, phoneText, choseDefault);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_shipping_address;
    }

    @Override
    protected void initView() {
        this.setClickListeners(R.id.iv_back, R.id.rl_activity_new_shipping_address_select_area,
                R.id.tv_activity_new_shipping_address_delete_address, R.id.tv_activity_new_shipping_address_delete_save_address);
    }

    @Override
    protected void onViewClicked(View v, int id) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.rl_activity_new_shipping_address_select_area:
                KeyboardUtils.hideSoftInput(this);
                presenter.showPickerView();
                return;
            case R.id.tv_activity_new_shipping_address_delete_address:
                showDeleteDialog();
                return;
            case R.id.tv_activity_new_shipping_address_delete_save_address:
                saveAddress();
                return;
            default:
                return;
        }
    }

    @Override
    public void setupActivityComponent(AppComponent e) {
        DaggerNewShippingAddressComponent.builder().appComponent(e).module(this).build().inject(this);
    }

    @Override
    public void initData(Bundle b) {
        this.binding.backIcon.setVisibility(View.VISIBLE);
        this.binding.titleText.setText(this.getResources().getString(R.string.str_new_shipping_address));
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.white));
        // The picker starts with no options; its lists arrive later through showAddressPicker, and
        // each selection goes to onAreaPicked.
        NewShippingAddressActivity.this.areaPicker = new OptionsPickerBuilder(NewShippingAddressActivity.this, (options1, option2, options3, v) -> NewShippingAddressActivity.this.onAreaPicked(options1, option2, options3, v)).build();
        Intent i = this.getIntent();
        String selectAddressTag = i.getStringExtra("address");
        // Edit mode happens only when the "address" extra is exactly "have"; a missing extra or
        // any other value leaves the form empty and hides the delete text.
        if (ObjectUtils.isNotEmpty(selectAddressTag) && selectAddressTag.equals("have")) {
            ShippingAddressBean userShippingAddressBean = (ShippingAddressBean) i.getSerializableExtra("info");
            // The three names are joined with no separator, so parts "A", "B" and "C" show as
            // "ABC".
            this.binding.selectAreaText.setText(userShippingAddressBean.getProductname() + userShippingAddressBean.getCityname() + userShippingAddressBean.getRegionname());
            this.binding.addressInput.setText(userShippingAddressBean.getAddress());
            this.binding.nameInput.setText(userShippingAddressBean.getConsigneename());
            this.binding.phoneInput.setText(userShippingAddressBean.getMobileno());
            this.binding.deleteAddressText.setVisibility(View.VISIBLE);
            // The ids are handed over here because createAddress2 and deleteAddress2 are called
            // later without any id.
            presenter.setSelectedIds(userShippingAddressBean.getRegionid(), userShippingAddressBean.getConsigneeid());
        } else {
            this.binding.deleteAddressText.setVisibility(View.GONE);
        }
        // Use the cached area data when present, otherwise load it
        String areaJson = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_area", "");
        // An absent "sp_area" key yields the default "", so a missing cache and an empty one both
        // go to loadAreas.
        boolean isEmpty = TextUtils.isEmpty(areaJson);
        showLoading();
        if (isEmpty) {
            this.presenter.loadAreas();
        } else {
            // The cached JSON must first be made into the presenter's loadAreaTask; only then can
            // that field be run on ThreadUtils' IO pool, keeping the work off the main thread.
            presenter.buildAreaLoadTask(areaJson);
            ThreadUtils.executeByIo(presenter.loadAreaTask);
        }
    }

    @Override
    public void showAddressResult(String adressResult) {
        binding.selectAreaText.setText(adressResult);
    }

    @Override
    public void showAddressPicker(List<String> items1, List<List<String>> items2, List<List<List<String>>> items3) {
        // The lists are nested by index: entry i of items1 owns items2.get(i), and
        // items2.get(i).get(j) owns items3.get(i).get(j).
        areaPicker.setPicker(items1, items2, items3);
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new QMUITipDialog.Builder(this)
                    .setIconType(1)
                    .setTipWord(getResources().getString(R.string.str_dialog_loading))
                    .create();
        }
        loadingDialog.show();
    }

    @Override
    public void hideAddressPicker() {
        areaPicker.show();
    }

    @Override
    public void showAddressEmpty() {
        // Returns RESULT_OK to the caller with no data intent and closes the screen.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading never ran, since the dialog is created only there.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
