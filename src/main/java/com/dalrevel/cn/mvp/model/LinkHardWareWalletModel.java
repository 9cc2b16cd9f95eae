/*
 * Keeps the list of Bluetooth devices found for hardware wallet pairing; it stores what it is
 * given and makes no network calls.
 */
package com.dalrevel.cn.mvp.model;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.entity.onekey.BleDev;

import java.util.ArrayList;
import java.util.List;

import app.view.BleDeviceModel;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Description ：连接硬件钱包蓝牙的模型
 */
public class LinkHardWareWalletModel extends BaseModel implements BleDeviceModel {

    public LinkHardWareWalletModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Null until the first updateBleDeviceList.
     */
    private List<BleDev> devList;

    /** 获取当前蓝牙列表 */
    @Override
    public List<BleDev> getDeviceList(){
        return devList;
    }

    /** 更新当前蓝牙信息列表 */
    @Override
    public void updateBleDeviceList(List<BleDev> devList){
        // Created once and then cleared and refilled, so a list obtained from getDeviceList
        // follows later updates; a null argument makes addAll throw.
        if(this.devList == null){
            this.devList = new ArrayList<>();
        }
        this.devList.clear();
        this.devList.addAll(devList);
    }

}
