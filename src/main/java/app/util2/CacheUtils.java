/*
 * Measures and clears three cache locations: the internal cache dir, the external cache dir when
 * external storage is mounted, and the Downloads folder under the app's external files dir.
 * getTotalCacheSize sums the three with getDirSize and formats the total with formatSize.
 * clearAllCache deletes the same locations, the first two through deleteRecursively, which also
 * removes the directories themselves.
 */
package app.util2;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {

    public static void clearAllCache(Context context) {
        clearInternalCache(context);
        clearExternalCache(context);
        clearDownloadCache(context);
    }

    public static void clearInternalCache(Context context) {
        deleteRecursively(context.getCacheDir());
    }

    public static void clearDownloadCache(Context context) {
        File downloadCacheDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // The downloads folder is cleared through FileUtils.deleteAllInDir rather than deleteRecursively.
        FileUtils.deleteAllInDir(downloadCacheDir);
    }

    public static void clearExternalCache(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteRecursively(context.getExternalCacheDir());
        }
    }

    /**
     * Depth-first, because File.delete fails on a non-empty directory. The first failed child
     * stops the walk and returns false, and later siblings are left in place. A plain file is
     * deleted directly, and a null dir returns false.
     */
    private static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; children != null && i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir != null && dir.delete();
    }

    /**
     * Sums file lengths recursively. A null directory or a failed listing throws inside the try
     * and is caught, so that level returns what it summed so far, which is 0 for a null dir.
     */
    public static long getDirSize(File dir) throws Exception {
        long size = 0;
        try {
            File[] flist = dir.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getDirSize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Divides by 1024 per step and uses the first unit whose value is below 1, rounded half up to
     * two places. For example, 1536 bytes gives 1.50KB and 5,242,880 bytes gives 5.00 M. Zero
     * gives an empty string.
     */
    public static String formatSize(double size) throws Exception {
        double kiloByte = size / 1024;
        if (kiloByte < 1 && size == 0) {
            return "";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString makes BigDecimal round the printed decimal rather than
            // the exact binary value.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return String.valueOf(result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return String.valueOf(result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()) + " M";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return String.valueOf(result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()) + "GB";
        }
        // This branch passes the double straight to BigDecimal, so it rounds the exact binary
        // value.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return String.valueOf(result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()) + "TB";
    }

    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getDirSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getDirSize(context.getExternalCacheDir());
        }
        // The Downloads size is added without the mount check that the external cache gets.
        cacheSize += getDirSize(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
        return formatSize(cacheSize);
    }
}
