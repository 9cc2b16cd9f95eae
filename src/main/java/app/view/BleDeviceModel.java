/*
 * Model contract that stores a BleDev list through updateBleDeviceList and returns it from
 * getDeviceList.
 */
package app.view;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.onekey.BleDev;

import java.util.List;

/**
 * 蓝牙设备
 */
public interface BleDeviceModel extends IModel {
    List<BleDev> getDeviceList();

    void updateBleDeviceList(List<BleDev> bleDevices);
}
