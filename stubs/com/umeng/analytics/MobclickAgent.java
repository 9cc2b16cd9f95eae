// Stand-in for Umeng analytics (not served by Maven Central): only the members this app calls.
package com.umeng.analytics;

import android.content.Context;

/** Analytics service: plain stand-in, records and sends nothing. */
public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
