// Stand-in for MVPArms (me.jessyan:arms), not served here: only the members this app calls.
package com.jess.arms.mvp;

/** The data side of a screen; released by its presenter. */
public interface IModel {

    void onDestroy();
}
