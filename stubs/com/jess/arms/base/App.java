// Stand-in for MVPArms (me.jessyan:arms), not served here: only the members this app calls.
package com.jess.arms.base;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

/**
 * Implemented by the app's Application: ArmsUtils.obtainAppComponentFromContext reads the
 * AppComponent from here.
 */
public interface App {

    @NonNull
    AppComponent getAppComponent();
}
