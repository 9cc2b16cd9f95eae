// Stand-in for PictureSelector (not served by Maven Central): only the members this app calls.
package com.luck.picture.lib.interfaces;

/** Answer of an engine for one file: the key it was given and the resulting path. */
public interface OnKeyValueResultCallbackListener {
    void onCallback(String srcPath, String resultPath);
}
