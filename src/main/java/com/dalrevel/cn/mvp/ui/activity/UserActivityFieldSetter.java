/*
 * Assigns the injected adapter, layout manager and RxPermissions onto a UserActivity; it must sit
 * in the same package because those fields are package-private.
 */
package com.dalrevel.cn.mvp.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final class UserActivityFieldSetter {
    public static void setAdapter(UserActivity instance, RecyclerView.Adapter adapter) {
        instance.adapter = adapter;
    }

    public static void setLayoutManager(UserActivity instance, RecyclerView.LayoutManager layoutManager) {
        instance.layoutManager = layoutManager;
    }

    public static void setRxPermissions(UserActivity instance, RxPermissions rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }
}
