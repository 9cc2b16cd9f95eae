package com.dalrevel.cn.mvp.model.entity.onekey;

/**
 * One hardware wallet found by the wallet page's device search: its MAC address and Bluetooth
 * name (the JSON that OneKeyNewActivity builds from OneKeyDeviceInfo).
 */
public class OnekeyDevicesInfoResult {

    private String mac;
    private String bleName;

    public String getMac() {
        return mac;
    }

    public String getBleName() {
        return bleName;
    }
}
