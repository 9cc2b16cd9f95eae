// Stand-in for MVPArms (me.jessyan:arms), not served here: only the members this app calls.
package com.jess.arms.mvp;

/** A screen's presenter: started when built, destroyed with its view. */
public interface IPresenter {

    void onStart();

    void onDestroy();
}
