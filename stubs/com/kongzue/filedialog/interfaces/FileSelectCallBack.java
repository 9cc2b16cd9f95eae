// Stand-in for Kongzue FileDialog (not served by Maven Central): only the members this app calls.
package com.kongzue.filedialog.interfaces;

import java.io.File;

/** Told the file the user chose. */
public interface FileSelectCallBack {
    void onSelect(File file, String filePath);
}
