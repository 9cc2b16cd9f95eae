/*
 * Interface for a fingerprint service. Clients bind with a binder and name, open sessions with an
 * IFingerprintClient and an options bundle, and query sensor status, type, version, readiness and
 * busy state. They can also dispatch events and unbind.
 */
package fingerprint2;

import android.os.Bundle;
import android.os.IBinder;

import com.samsung.android.fingerprint.IFingerprintClient;

public abstract interface FingerprintService {

    public abstract int bindClient(IBinder binder, String name);

    public abstract void dispatchEvent(int eventType, Bundle data);

    public abstract int getSensorStatus();

    public abstract int getSensorType();

    public abstract int getVersion();

    public abstract boolean isBusy();

    public abstract boolean isSensorReady();

    public abstract IBinder openSession(IFingerprintClient client, Bundle options);

    public abstract boolean unbindClient(IBinder binder);

}
