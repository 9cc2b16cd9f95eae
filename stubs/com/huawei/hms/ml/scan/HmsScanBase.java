// Stand-in for Huawei HMS Scan Kit (not served by Maven Central): only the members this app calls.
package com.huawei.hms.ml.scan;

/** Code format constants. */
public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;
}
