/*
 * Checks, ignoring case, whether the build brand or the manufacturer equals one fixed vendor name,
 * and answers false if either value is null.
 */
package app.device;

import android.os.Build;

public class DeviceBrand {

    /**
     * Both values are read once, when the class loads.
     */
    private static String brand = Build.BRAND;
    private static String manufacturer = Build.MANUFACTURER;

    public static boolean isSamsung() {
        if (null != brand && null != manufacturer) {
            // A match in either field is enough.
            return 0 == brand.compareToIgnoreCase("Samsung")
                    || 0 == manufacturer.compareToIgnoreCase("Samsung");
        } else {
            return false;
        }
    }
}
