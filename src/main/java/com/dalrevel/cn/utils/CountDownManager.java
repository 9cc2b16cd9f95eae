package com.dalrevel.cn.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts whole seconds down on the main thread. Every second the listener gets the seconds still
 * left (onTick), and onComplete once none are left.
 */
public class CountDownManager {

    public interface OnCountDownListener {
        void onTick(Long millisUntilFinished);

        void onComplete();
    }

    public interface CountDownCallback {
        void onTick(Long secondUntilFinished);

        void onComplete();
    }

    /**
     * A time limit: onTimeout when the seconds set with setDuration have run out, then onComplete.
     */
    public interface TimeoutCallback {
        void onTimeout(Long remainingSeconds);

        void onComplete();
    }

    private static CountDownManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int totalSeconds;
    private int secondsLeft;
    private OnCountDownListener listener;
    private CountDownCallback callback;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            secondsLeft--;
            if (secondsLeft > 0) {
                if (listener != null) {
                    listener.onTick((long) secondsLeft);
                }
                if (callback != null) {
                    callback.onTick((long) secondsLeft);
                }
                handler.postDelayed(this, 1000);
            } else {
                running = false;
                if (listener != null) {
                    listener.onComplete();
                }
                if (callback != null) {
                    callback.onComplete();
                }
            }
        }
    };

    /**
     * The shared countdown; after destroy() a new one is made.
     */
    public static synchronized CountDownManager getInstance() {
        if (instance == null) {
            instance = new CountDownManager();
        }
        return instance;
    }

    public static CountDownManager newInstance() {
        return new CountDownManager();
    }

    public CountDownManager setSeconds(int seconds) {
        this.totalSeconds = seconds;
        return this;
    }

    public CountDownManager setTotalSeconds(int seconds) {
        return setSeconds(seconds);
    }

    /**
     * Sets the listener and starts counting from the seconds set; null stops the count.
     */
    public CountDownManager setListener(OnCountDownListener listener) {
        this.listener = listener;
        if (listener == null) {
            cancel();
        } else {
            start();
        }
        return this;
    }

    public CountDownManager setDuration(int seconds) {
        return setSeconds(seconds);
    }

    /**
     * Starts counting the duration down; the callback hears only when it runs out.
     */
    public void start(final TimeoutCallback timeoutCallback) {
        startCountDown(new CountDownCallback() {
            @Override
            public void onTick(Long secondUntilFinished) {
            }

            @Override
            public void onComplete() {
                timeoutCallback.onTimeout(0L);
                timeoutCallback.onComplete();
            }
        });
    }

    public void startCountDown(CountDownCallback callback) {
        this.callback = callback;
        start();
    }

    private void start() {
        handler.removeCallbacks(tick);
        secondsLeft = totalSeconds;
        running = true;
        handler.postDelayed(tick, 1000);
    }

    public void cancel() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void stop() {
        cancel();
    }

    public void destroy() {
        cancel();
        listener = null;
        callback = null;
        synchronized (CountDownManager.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
