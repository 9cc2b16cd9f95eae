/*
 * Answers whether any device is connected over the A2DP profile, using its own callback type and
 * the application instance as the context for the profile proxy. A missing or disabled adapter is
 * reported at once. Otherwise the result arrives asynchronously when the proxy connects.
 */
package app.util2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import com.dalrevel.cn.base.SophixStubApplication;

import java.util.List;

public class BluetoothChecker {

    public interface ProfileCheckCallback {
        void onConnectedResult(boolean connected);

        void onAdapterMissing();

        void onAdapterDisabled();
    }

    public static void checkConnectedDevices(final ProfileCheckCallback callback) {

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (bluetoothAdapter == null) {
            callback.onAdapterMissing();
            return;
        }

        if (!bluetoothAdapter.isEnabled()) {
            callback.onAdapterDisabled();
            return;
        }

        bluetoothAdapter.getProfileProxy(SophixStubApplication.getInstance(), new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                // Only an A2DP connection yields a result; for any other profile no callback
                // method is called.
                if (profile == BluetoothProfile.A2DP) {
                    List<BluetoothDevice> devices = proxy.getConnectedDevices();
                    callback.onConnectedResult(!devices.isEmpty());
                }
                // Closing here means that each call opens its own proxy and releases it after one
                // query.
                bluetoothAdapter.closeProfileProxy(profile, proxy);
            }

            @Override
            public void onServiceDisconnected(int profile) {
                // No action needed
            }
        }, BluetoothProfile.A2DP);
    }
}
