/*
 * Runs a short Bluetooth LE scan filtered on one service UUID and collects named devices into a
 * shared list, which it reports to a single ScanListener. It can also check for A2DP-connected
 * devices, and it can connect to a device to invoke the non-public GATT refresh. startScan posts a
 * stop through ThreadHandler after 3 seconds, which ends in stopScanInternal and onScanStopped.
 * The device list, the listener and the scanning flag are shared by the scan callback, the timed
 * stop and the public methods. Call setListener before startScan, or early results go unreported.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.ParcelUuid;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.dalrevel.cn.mvp.model.entity.onekey.BleDev;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.callback3.PermissionResultHandler;
import app.AppContext;

public class BleScanner2 {
    /**
     * Created on the first getInstance call and never reset, so every caller shares the same list
     * and listener.
     */
    private static BleScanner2 instance;
    /**
     * Devices found so far. release and stopScan2 clear it, but startScan does not, so a new scan
     * keeps earlier entries.
     */
    private List<BleDev> devices = new ArrayList<>();

    private ScanListener listener;
    /**
     * startScan sets this to true; the timed stop and release set it to false. release calls
     * stopScan only while it is true.
     */
    private boolean scanning;

    private BleScanner2() {
    }

    public static BleScanner2 getInstance() {
        if (instance == null) {
            instance = new BleScanner2();
        }
        return instance;
    }

    /**
     * Only onScanResult is overridden, so batch results and scan failures reach no one.
     */
    @SuppressLint("MissingPermission")
    private ScanCallback scanCallback = new ScanCallback() {

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BleDev dev = new BleDev(result.getDevice(), result);

            String deviceName = dev.dev.getName();
            // Devices with a null name are dropped. contains relies on BleDev's equals to
            // recognise a repeat advertisement of the same device.
            if (!devices.contains(dev) && deviceName != null) {
                devices.add(dev);
                if (null != listener) {
                    // The listener receives the live list itself on every update, not a snapshot.
                    listener.onDevicesUpdated(devices);
                }
                LogUtils.w(BleScanner2.class.getSimpleName(), "onScanResult: " + result);

            }
        }
    };

    /**
     * Static, and independent of the scan state. A missing or disabled adapter is reported at
     * once. Otherwise the answer arrives later, once the A2DP proxy connects; connected is true
     * when at least one A2DP device is connected.
     */
    public static void checkConnectedDevices(final ProfileStateCallback callback) {

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (bluetoothAdapter == null) {
            callback.onAdapterMissing();
            return;
        }

        if (!bluetoothAdapter.isEnabled()) {
            callback.onAdapterDisabled();
            return;
        }

        bluetoothAdapter.getProfileProxy(AppContext.getInstance().getContext().getApplicationContext(), new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                if (profile == BluetoothProfile.A2DP) {
                    List<BluetoothDevice> devices = proxy.getConnectedDevices();
                    callback.onConnectedResult(!devices.isEmpty());
                }
                // The proxy is closed after a single query, so each call opens and releases its
                // own proxy.
                bluetoothAdapter.closeProfileProxy(profile, proxy);
            }

            @Override
            public void onServiceDisconnected(int profile) {
            }
        }, BluetoothProfile.A2DP);
    }


    /**
     * Runs from the task that startScan posts. It stops with the same callback object that started
     * the scan, so the platform can match the scan, and then tells the listener.
     */
    private void stopScanInternal(BluetoothLeScanner bluetoothLeScanner) {
        bluetoothLeScanner.stopScan(scanCallback);
        scanning = false;
        if (listener != null) {
            listener.onScanStopped();
        }
    }

    public void requestPermissions(PermissionResultHandler handler) {
        PermissionRequester.requestLocationPermissions(handler);
    }

    /**
     * Clears state and stops a scan that is still running.
     */
    @SuppressLint("MissingPermission")
    public void release() {
        // Guarded by scanning, so nothing is stopped when the timed stop has already run.
        if (scanning) {
            BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner().stopScan(scanCallback);
            scanning = false;
        }
        if (devices != null) {
            devices.clear();
        }
        if (listener != null) {
            listener = null;
        }
        // Runs after the scan, the list and the listener have been dealt with.
        ThreadHandler.cancelBackgroundCallbacks();
    }

    /**
     * 连接设备并刷新 GATT 缓存
     */
    @SuppressLint("MissingPermission")
    public void connectAndRefresh(String deviceAddress, GattRefreshCallback callback) {

        // autoConnect is false, so this is a direct connection attempt. The callback disconnects
        // as soon as the link is up and closes the client once it is down, so the connection is
        // only torn down again.
        BluetoothGatt bluetoothGatt = BluetoothAdapter.getDefaultAdapter()
                .getRemoteDevice(deviceAddress)
                .connectGatt(AppContext.getInstance().getContext(), false, new BluetoothGattCallback() {
                    @Override
                    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                        super.onConnectionStateChange(gatt, status, newState);
                        if (newState == BluetoothProfile.STATE_CONNECTED) {
                            // 连接成功
                            Log.d("BLE", "Connected to GATT server.");
                            gatt.disconnect();
                        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                            Log.d("BLE", "Disconnected from GATT server.");
                            // close releases the client handle after the disconnect has finished.
                            gatt.close();
                            // 连接断开
                        }
                    }
                });
        // refresh is invoked right after connectGatt returns, before the connection completes. The
        // callback fires only when refresh returns true; any reflection error is logged, and the
        // callback is then not called.
        if (bluetoothGatt != null) {
            try {
                // 因为这个方法不在公开API中，我们使用反射
                Method refreshMethod = bluetoothGatt.getClass().getMethod("refresh");
                boolean result = (Boolean) refreshMethod.invoke(bluetoothGatt);
                if (result) {
                    callback.onGattRefreshed();
                }
                Log.d("BLE", "refresh() called: " + result);
            } catch (Exception e) {
                Log.e("BLE", "Error calling refresh()", e);
            }
        }
    }

    @SuppressLint("MissingPermission")
    public void startScan() {
        // The flag is set before the scanner is fetched, so release will try to stop even when
        // starting fails afterwards.
        scanning = true;
        BluetoothLeScanner bluetoothLeScanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();

        List<ScanFilter> filter = new ArrayList<>();
        // A single service-UUID filter means that only advertisers of that UUID reach
        // scanCallback.
        filter.add(0, new ScanFilter.Builder().setServiceUuid(new ParcelUuid(UUID.fromString("00000001-0000-1000-8000-00805f9b34fb"))).build());
        bluetoothLeScanner.startScan(filter, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), scanCallback);
        // Stops after 3000 ms. Calling startScan again within that time posts a second timed stop.
        ThreadHandler.postOnBackground(3000L, () -> {
            stopScanInternal(bluetoothLeScanner);
        });

    }


    public interface ProfileStateCallback {
        void onConnectedResult(boolean connected);

        void onAdapterMissing();

        void onAdapterDisabled();
    }

    public interface GattRefreshCallback {
        void onGattRefreshed();
    }

    public interface ScanListener {
        void onDevicesUpdated(List<BleDev> devices);

        void onScanStopped();
    }

    /**
     * Only one listener is kept. A new call replaces the old one, and release sets it to null.
     */
    public void setListener(ScanListener listener) {
        this.listener = listener;
    }

    @SuppressLint("MissingPermission")
    public void stopScan2() {
        devices.clear();
        if (scanning) {
            BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner().stopScan(scanCallback);
        }
    }
}
