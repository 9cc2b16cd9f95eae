// Stand-in for the support library's android.support.v4.app.FragmentManager (served only by Google's repository),
// for the served SmartRefreshLayout header's check (see FragmentActivity here); only the members it calls.
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {

    private final List<Object> fragments = new ArrayList<>();

    /** The fragments added to the activity. */
    public List<Object> getFragments() {
        return fragments;
    }
}
