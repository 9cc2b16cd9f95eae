// Stand-in for the Samsung fingerprint SDK (not served by Maven Central): only the members this app calls.
package com.samsung.android.fingerprint;

import android.os.IInterface;

/** Client side of a fingerprint session (a device): the app only passes it on. */
public interface IFingerprintClient extends IInterface {
}
