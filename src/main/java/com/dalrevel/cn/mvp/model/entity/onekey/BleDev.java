package com.dalrevel.cn.mvp.model.entity.onekey;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

/**
 * A Bluetooth LE device found by a scan, with the scan result that found it. Two are equal when
 * they are the same device, so a device seen again is not listed twice.
 */
public class BleDev {

    public final BluetoothDevice dev;
    public final ScanResult scanResult;

    public BleDev(BluetoothDevice dev, ScanResult scanResult) {
        this.dev = dev;
        this.scanResult = scanResult;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BleDev other = (BleDev) o;
        return dev == null ? other.dev == null : dev.equals(other.dev);
    }

    @Override
    public int hashCode() {
        return dev == null ? 0 : dev.hashCode();
    }
}
