/*
 * Shows the user's shipping address list and opens the add and edit flows. initData sets the title
 * and asks the presenter for addresses, which come back through updateAddress. Adding starts
 * NewShippingAddressActivity with "address" set to "no" under request code 20, and an OK result
 * triggers a fresh load. Clicking an item hands its position to the presenter's editAddress.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.DataBindingBaseActivity;

import app.inject.DaggerShippingAddressComponent;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.dalrevel.cn.mvp.model.entity.me.ShippingAddressBean;
import com.dalrevel.cn.mvp.presenter.me.ShippingAddressPresenter;

import java.util.List;

import ui.adapter.ShippingAddressAdapter;

import app.binding.ShippingAddressBinding;

import contract.ShippingAddressView;

import com.jess.arms.di.component.AppComponent;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.dalrevel.cn.R;

public class ShippingAddressActivity extends DataBindingBaseActivity<ShippingAddressBinding, ShippingAddressPresenter> implements ShippingAddressView {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shipping_address;
    }

    @Override
    protected void initView() {
        // Only these two ids are registered, so onViewClicked sees only back and add clicks.
        setClickListeners(R.id.iv_activity_shipping_Address_back, R.id.tv_activity_shipping_Address_add);
    }

    @Override
    protected void onViewClicked(View v, int id) {
        // The switch reads the id from the view itself and ignores the id parameter.
        switch (v.getId()) {
            case R.id.iv_activity_shipping_Address_back:
                finish();
                break;
            case R.id.tv_activity_shipping_Address_add:
                Intent intent = new Intent(ShippingAddressActivity.this, NewShippingAddressActivity.class);
                intent.putExtra("address", "no");
                // Request code 20 must match the check in onActivityResult for the list to reload.
                startActivityForResult(intent, 20);
                break;
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerShippingAddressComponent.builder().appComponent(appComponent).shippingAddressView(this).build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.white));
        binding.titleText.setText(getResources().getString(R.string.str_sp_address));
        mPresenter.loadAddress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or any other request code leaves the list unchanged.
        if (requestCode == 20 && resultCode == RESULT_OK) {
            mPresenter.loadAddress();
        }
    }

    @Override
    public void updateAddress(List<ShippingAddressBean> response) {

        // The adapter is created on the first update with that list; later updates only notify it,
        // so new data shows only if it is in the same list object the adapter holds.
        if (binding.addressList.getAdapter() == null) {
            binding.addressList.setLayoutManager(new LinearLayoutManager(ShippingAddressActivity.this, LinearLayoutManager.VERTICAL, false));
            BaseQuickAdapter adapter = new ShippingAddressAdapter(R.layout.item_shipping_address, response);
            binding.addressList.setAdapter(adapter);
            // The position is passed on as it is; the presenter decides which address it refers
            // to.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                mPresenter.editAddress(position);
            });
        } else {
            binding.addressList.getAdapter().notifyDataSetChanged();
        }
        // The empty-state layout shows only when the response has no addresses, for example after
        // a load returns zero entries.
        if (response.size() > 0) {
            binding.noAddressLayout.setVisibility(View.GONE);
        } else {
            binding.noAddressLayout.setVisibility(View.VISIBLE);
        }
    }
}
