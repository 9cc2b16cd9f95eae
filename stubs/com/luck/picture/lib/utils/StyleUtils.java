// Stand-in for PictureSelector (not served by Maven Central): only the members this app calls.
package com.luck.picture.lib.utils;

/** Style values left at 0 count as unset. */
public final class StyleUtils {
    private StyleUtils() {
    }

    public static boolean checkStyleValidity(int value) {
        return value != 0;
    }
}
