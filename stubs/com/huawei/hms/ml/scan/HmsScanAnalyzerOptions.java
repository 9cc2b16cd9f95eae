// Stand-in for Huawei HMS Scan Kit (not served by Maven Central): only the members this app calls.
package com.huawei.hms.ml.scan;

/** Options of a camera scan; the app sets none. */
public class HmsScanAnalyzerOptions {
    private HmsScanAnalyzerOptions() {
    }

    public static class Creator {
        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions();
        }
    }
}
