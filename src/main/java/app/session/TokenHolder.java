/*
 * Reads and stores the access token kept in UserInfoStore. getToken holds a static ReentrantLock
 * while reading, and saveToken writes the token and then records the save time.
 */
package app.session;

import java.util.concurrent.locks.ReentrantLock;

import app.user.UserInfoStore;

public class TokenHolder {
    private static final ReentrantLock lock = new ReentrantLock();

    /**
     * Seconds since the epoch of the latest save, or 0 until the first save.
     */
    private static int lastSaveTime = 0;

    public static String getToken() {
        lock.lock();
        try {
            return UserInfoStore.getInstance().getAccessToken();
        } finally {
            lock.unlock();
        }
    }

    public static void saveToken(String newToken) {
        UserInfoStore.getInstance().setAccessToken(newToken);
        updateSaveTime();
    }

    public static synchronized void updateSaveTime() {
        lastSaveTime = (int) (System.currentTimeMillis() / 1000);
    }
}
