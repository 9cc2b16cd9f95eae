package app.view;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.onekey.BleDev;

import java.util.List;

/**
 * 蓝牙设备
 */
public interface BleDeviceView extends IView {
    void showBleDevices(List<BleDev> bleDevices);

    /**
     * An empty scan has its own callback, apart from showBleDevices.
     */
    void showScanEmpty();

    /**
     * Closes the screen once a linked device has handed over its address.
     */
    void closePage();
}
