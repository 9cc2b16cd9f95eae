// Stand-in for the AppUpdate library (not served by Maven Central): only the members this app calls.
package com.azhon.appupdate.listener;

import java.io.File;

/** Progress of an APK download; all calls come on the main thread. */
public interface OnDownloadListener {
    void start();

    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Throwable e);
}
