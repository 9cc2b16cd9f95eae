// Stand-in for MVPArms (me.jessyan:arms), not served here: only the members this app calls.
package com.jess.arms.mvp;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.jess.arms.utils.ArmsUtils;

/**
 * The view side of a screen. Presenters call showLoading/hideLoading around requests; the rest
 * have plain defaults so a view only overrides what it shows differently.
 */
public interface IView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    /** Shows a short message to the user. */
    default void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    /** Starts the screen of the intent from this view's activity, or through the AppManager. */
    default void launchActivity(@NonNull Intent intent) {
        if (this instanceof Activity) {
            ((Activity) this).startActivity(intent);
        } else {
            ArmsUtils.startActivity(intent);
        }
    }

    /** Closes this view's screen. */
    default void killMyself() {
        if (this instanceof Activity) {
            ((Activity) this).finish();
        }
    }
}
