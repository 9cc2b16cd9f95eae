// Stand-in for the AppUpdate library (not served by Maven Central): only the members this app calls.
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new APK from apkUrl into the app's cache as apkName on a background thread and
 * reports start, progress, the finished file or the error to the listener. Installing the file
 * is left to the system (not started here).
 */
public final class DownloadManager {
    private final Activity activity;
    private final String apkUrl;
    private final String apkName;
    private final int smallIcon;
    private final String apkVersionName;
    private final String apkSize;
    private final String apkDescription;
    private final OnDownloadListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean downloading;

    private DownloadManager(Builder b) {
        this.activity = b.activity;
        this.apkUrl = b.apkUrl;
        this.apkName = b.apkName;
        this.smallIcon = b.smallIcon;
        this.apkVersionName = b.apkVersionName;
        this.apkSize = b.apkSize;
        this.apkDescription = b.apkDescription;
        this.listener = b.listener;
    }

    public void download() {
        if (downloading) {
            return;
        }
        if (apkUrl == null || apkUrl.isEmpty()) {
            post(() -> {
                if (listener != null) {
                    listener.error(new IllegalArgumentException("apkUrl is empty"));
                }
            });
            return;
        }
        downloading = true;
        String name = apkName == null || apkName.isEmpty() ? "update.apk" : apkName;
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        final File target = new File(dir, name);
        post(() -> {
            if (listener != null) {
                listener.start();
            }
        });
        Thread t = new Thread(() -> run(target), "apk-download");
        t.setDaemon(true);
        t.start();
    }

    private void run(File target) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(apkUrl).openConnection();
            conn.setConnectTimeout(30_000);
            conn.setReadTimeout(30_000);
            int code = conn.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            final int max = conn.getContentLength();
            File part = new File(target.getPath() + ".part");
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                int total = 0;
                int lastReported = -1;
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    total += n;
                    if (max > 0 && total * 100L / max != lastReported) {
                        lastReported = (int) (total * 100L / max);
                        final int progress = total;
                        post(() -> {
                            if (listener != null) {
                                listener.downloading(max, progress);
                            }
                        });
                    }
                }
            }
            if (target.exists() && !target.delete()) {
                throw new IOException("cannot replace " + target);
            }
            if (!part.renameTo(target)) {
                throw new IOException("cannot move download to " + target);
            }
            post(() -> {
                if (listener != null) {
                    listener.done(target);
                }
            });
        } catch (final Exception e) {
            post(() -> {
                if (listener != null) {
                    listener.error(e);
                }
            });
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            downloading = false;
        }
    }

    private void post(Runnable r) {
        main.post(r);
    }

    public static final class Builder {
        private final Activity activity;
        private String apkUrl;
        private String apkName;
        private int smallIcon;
        private String apkVersionName;
        private String apkSize;
        private String apkDescription;
        private OnDownloadListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder apkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
            return this;
        }

        public Builder apkName(String apkName) {
            this.apkName = apkName;
            return this;
        }

        public Builder smallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        public Builder apkVersionName(String apkVersionName) {
            this.apkVersionName = apkVersionName;
            return this;
        }

        public Builder apkSize(String apkSize) {
            this.apkSize = apkSize;
            return this;
        }

        public Builder apkDescription(String apkDescription) {
            this.apkDescription = apkDescription;
            return this;
        }

        public Builder onDownloadListener(OnDownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}
