// Stand-in for the smallbuer JsBridge (not served by Maven Central): only the members this app calls.
package com.smallbuer.jsbridge.core;

/** Receives the answer of the other side. */
public interface CallBackFunction {
    void onCallBack(String data);
}
