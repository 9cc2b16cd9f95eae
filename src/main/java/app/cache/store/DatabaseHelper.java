/*
 * Opens the app's greenDAO database lazily and hands out one shared DaoSession. getInstance builds
 * a process-wide singleton with double-checked locking, and getDaoSession creates the session on
 * its first call from getDaoMaster. getDaoMaster reads a cached isTestMode flag to pick either a
 * plain database file or an encrypted one. The encrypted file's key is 16 hex characters cut from
 * the MD5 of the package name.
 */
package app.cache.store;

import android.annotation.SuppressLint;
import android.content.Context;

import com.blankj.utilcode.util.CacheDoubleUtils;

import dao.DaoMaster;
import session.DaoSession;
import app.database.AppDatabaseHelper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DatabaseHelper {
    /**
     * The static instance keeps whichever Context reached getInstance first; contexts passed on
     * later calls are ignored.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile DatabaseHelper instance;
    private final Context context;
    private AppDatabaseHelper openHelper;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    /**
     * Default file name; test mode switches it before the database is first opened, and it is
     * never changed after that.
     */
    private String dbName = "ue_encryption_data.db";


    public DatabaseHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns characters 8 to 23 of the 32-character lowercase MD5 hex digest, which are the
     * middle 8 of the 16 digest bytes. msg.getBytes uses the platform default charset, and a null
     * msg throws NullPointerException.
     */
    public static String md5(String msg) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(msg.getBytes());
            byte[] resultByte = md5.digest();
            StringBuilder resultStr = new StringBuilder();
            //由于byte是有符号的8bit。所以有负值。
            //做一次0xff、保证返回的是无符号的byte
            for (byte b : resultByte) {
                String str = Integer.toHexString(0xff & b);
                // Pads single-digit values so each byte gives two characters; for example, byte
                // 0x0A gives "a", which becomes "0a".
                if (str.length() == 1) {
                    resultStr.append('0');
                }
                resultStr.append(str);
            }
            //取中间16位
            return resultStr.toString().substring(8, 24);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    private DaoMaster getDaoMaster() {
        // The flag must already be cached as a Boolean, because a missing value fails when it is
        // unboxed. It is read on every call, even after the master exists.
        boolean isTestMode = (Boolean) CacheDoubleUtils.getInstance().getSerializable("isTestMode");
        if (daoMaster == null) {
            if (isTestMode) {
                dbName = "ue_no_encryption_data.db";
            }
            // 测试模式使用未加密数据库，否则以包名的md5作为密钥打开加密数据库
            openHelper = new AppDatabaseHelper(context, dbName, null);
            // The plain writable database serves test mode; otherwise the file is opened encrypted
            // with the md5 key.
            daoMaster = isTestMode ? new DaoMaster(openHelper.getWritableDb()) : new DaoMaster(openHelper.getEncryptedWritableDb(md5(context.getPackageName())));
        }
        return daoMaster;
    }

    public static DatabaseHelper getInstance(Context context) {
        // The unlocked check skips synchronisation once the instance exists, and the locked
        // re-check stops two threads from both creating one; volatile makes the finished instance
        // visible to other threads.
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * synchronized ensures concurrent first callers create only one session, and getDaoMaster runs
     * only under this lock.
     */
    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {

            daoSession = getDaoMaster().newSession();
        }
        return daoSession;
    }

}
