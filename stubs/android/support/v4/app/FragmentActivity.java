// Stand-in for the support library's android.support.v4.app.FragmentActivity (served only by Google's repository):
// the served SmartRefreshLayout AAR (refresh-header-classics 2.0.5) is built against the support library and asks
// whether its context is this class (then reads its fragments). The app's activities are AndroidX ones, so the
// header finds none; only the members the header calls.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    private final FragmentManager fragmentManager = new FragmentManager();

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }
}
