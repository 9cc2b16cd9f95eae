// Stand-in for PictureSelector (not served by Maven Central): only the members this app calls.
package com.luck.picture.lib.basic;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/** Told when a picker screen (here: the preview) has made its view and when it goes away. */
public interface IBridgeViewLifecycle {
    void onViewCreated(Fragment fragment, View view, Bundle savedInstanceState);

    void onDestroy(Fragment fragment);
}
