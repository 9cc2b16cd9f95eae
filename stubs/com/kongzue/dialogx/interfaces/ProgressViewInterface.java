// Stand-in for DialogX's ProgressViewInterface: the served DialogX 0.0.49 jar lacks it (0.0.47, 0.0.48 not on Maven Central);
// only the members the jar's own classes (ProgressView, WaitDialog, WaitTipRes) and this app call.
package com.kongzue.dialogx.interfaces;

/**
 * A wait indicator that can switch between loading, progress and the three result marks.
 */
public interface ProgressViewInterface {

    void noLoading();

    void success();

    void warning();

    void error();

    void progress(float progress);

    void loading();

    ProgressViewInterface setColor(int color);

    ProgressViewInterface whenShowTick(Runnable runnable);
}
