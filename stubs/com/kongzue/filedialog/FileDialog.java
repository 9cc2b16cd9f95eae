// Stand-in for Kongzue FileDialog (not served by Maven Central): only the members this app calls.
package com.kongzue.filedialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;

import com.blankj.utilcode.util.ActivityUtils;
import com.kongzue.filedialog.interfaces.FileSelectCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * A file browser dialog over the top activity: starts at external storage, lists folders and
 * the files whose suffix is allowed, opens folders ("..", goes up), and hands the chosen file on.
 */
public class FileDialog {
    private String[] suffixes;
    private FileSelectCallBack callBack;
    private AlertDialog dialog;

    public static FileDialog build() {
        return new FileDialog();
    }

    /** Shows the browser; only files ending in one of the suffixes (no dot) can be chosen. */
    public FileDialog selectFile(String[] suffixes, FileSelectCallBack callBack) {
        this.suffixes = suffixes;
        this.callBack = callBack;
        File root = Environment.getExternalStorageDirectory();
        show(root != null && root.isDirectory() ? root : new File("/"));
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private boolean allowed(File f) {
        if (suffixes == null || suffixes.length == 0) {
            return true;
        }
        String name = f.getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return false;
        }
        String ext = name.substring(dot + 1);
        for (String s : suffixes) {
            if (s != null && s.equals(ext)) {
                return true;
            }
        }
        return false;
    }

    private void show(final File dir) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final List<File> entries = new ArrayList<>();
        final List<String> labels = new ArrayList<>();
        final File parent = dir.getParentFile();
        if (parent != null) {
            entries.add(parent);
            labels.add("..");
        }
        File[] children = dir.listFiles();
        if (children != null) {
            Arrays.sort(children, (a, b) -> {
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().toLowerCase(Locale.ROOT).compareTo(b.getName().toLowerCase(Locale.ROOT));
            });
            for (File f : children) {
                if (f.isHidden()) {
                    continue;
                }
                if (f.isDirectory()) {
                    entries.add(f);
                    labels.add(f.getName() + "/");
                } else if (allowed(f)) {
                    entries.add(f);
                    labels.add(f.getName());
                }
            }
        }
        dismiss();
        dialog = new AlertDialog.Builder(activity)
                .setTitle(dir.getAbsolutePath())
                .setItems(labels.toArray(new String[0]), (d, which) -> {
                    File chosen = entries.get(which);
                    if (chosen.isDirectory()) {
                        show(chosen);
                    } else {
                        dismiss();
                        if (callBack != null) {
                            callBack.onSelect(chosen, chosen.getAbsolutePath());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, (d, w) -> dismiss())
                .create();
        dialog.show();
    }
}
