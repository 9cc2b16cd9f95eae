/*
 * Colors an activity's status and navigation bars, picking a setup path by which bars are
 * translucent. Any exception is printed, and the window changes after it are skipped.
 */
package ui.statusbar;

import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class StatusBarUtil {

    public static void setStatusBarColor(AppCompatActivity activity, int statusColor, int navigationColor, boolean lightStatusBar) {
        // Both bars opaque, so this takes the branch that also requests FEATURE_NO_TITLE.
        applyStatusBar(activity, false, false, statusColor, navigationColor, lightStatusBar);
    }

    public static void applyStatusBar(AppCompatActivity activity, boolean translucentStatusBar, boolean translucentNavigationBar, int statusColor, int navigationColor, boolean lightStatusBar) {
        try {
            Window window = activity.getWindow();
            if (translucentStatusBar && translucentNavigationBar) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                // The third flag is true only when statusColor equals Color.TRANSPARENT, which is
                // 0.
                StatusBarHelper.setup(activity, true, true, statusColor == Color.TRANSPARENT, lightStatusBar);
            } else if (!translucentStatusBar && !translucentNavigationBar) {
                // requestFeature must run before the window content is set; otherwise Android
                // throws, the catch prints it, and no colors are applied.
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                StatusBarHelper.setup(activity, false, false, statusColor == Color.TRANSPARENT, lightStatusBar);
            } else if (!translucentStatusBar && translucentNavigationBar) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                StatusBarHelper.setup(activity, false, true, statusColor == Color.TRANSPARENT, lightStatusBar);
            } else if (translucentStatusBar && !translucentNavigationBar) {
                // A translucent status bar with an opaque navigation bar leaves the window
                // untouched: no flags and no colors.
                return;
            }
            // Without this flag the window does not draw bar backgrounds, so the two colors below
            // would not show.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusColor);
            window.setNavigationBarColor(navigationColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
