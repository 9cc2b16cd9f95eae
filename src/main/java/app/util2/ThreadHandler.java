/*
 * Keeps two process-wide Handlers, one on the main looper and one on a background HandlerThread
 * started when the class is first loaded. The post methods return the Runnable they were given, so
 * a caller can later pass it to the matching remove method. From API 28, the cancel methods clear
 * everything pending on a handler, whoever posted it.
 */
package app.util2;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * handler工具类
 *
 */

public class ThreadHandler {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Handler backgroundHandler;  // 后台工具线程的 Handler

    static {
        // start must come before getLooper, which waits until the new thread has its Looper. The
        // thread is never quit here, so it lives as long as the process.
        HandlerThread thread = new HandlerThread("Unity-HandlerUtils");
        thread.start();
        backgroundHandler = new Handler(thread.getLooper());
    }

    /**
     * 在主线程执行一个 Runnable
     * @param delayMillis 执行的延迟（毫秒）
     * @param r 要执行的 Runnable 对象
     * @return 传入的 Runnable
     */
    public static Runnable postOnMain(long delayMillis, Runnable r) {
        mainHandler.postDelayed(r, delayMillis);
        return r;
    }

    /**
     * 在后台线程执行一个 Runnable
     * @param delayMillis 执行的延迟（毫秒）
     * @param r 要执行的 Runnable 对象
     * @return 传入的 Runnable
     */
    public static Runnable postOnBackground(long delayMillis, Runnable r) {
        backgroundHandler.postDelayed(r, delayMillis);
        return r;
    }

    // 取消主线程任务
    public static void cancelMainCallbacks() {
        // From API 28, the null token removes every pending callback and message; below that, only
        // removeMessages(0) is called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mainHandler.removeCallbacksAndMessages(null);
        } else {
            mainHandler.removeMessages(0);
        }
    }

    // 取消后台任务
    public static void cancelBackgroundCallbacks() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            backgroundHandler.removeCallbacksAndMessages(null);
        } else {
            backgroundHandler.removeMessages(0);
        }
    }

    // 取消指定任务
    public static void removeMainCallback(Runnable r) {
        // Removes pending posts of this exact Runnable instance; one already running is not
        // stopped.
        mainHandler.removeCallbacks(r);
    }

    // 取消指定后台任务
    public static void removeBackgroundCallback(Runnable r) {
        backgroundHandler.removeCallbacks(r);
    }
}
