// Stand-in for the smallbuer JsBridge (not served by Maven Central): only the members this app calls.
package com.smallbuer.jsbridge.core;

import android.content.Context;

/** Native handler for a call from the page; answers through function. */
public interface BridgeHandler {
    void handler(Context context, String data, CallBackFunction function);
}
