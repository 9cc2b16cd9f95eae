package com.dalrevel.cn;

/**
 * The build's constants (the Android build would generate this class; the Maven build has it
 * written here). VERSION_NAME and VERSION_CODE match the manifest's versionName and versionCode.
 * This build is a debug build: it runs on the host under Robolectric, where the encrypted
 * database (SQLCipher's native library) can't be opened, so the app's test mode is on.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.dalrevel.cn";
    public static final String BUILD_TYPE = "debug";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";

    private BuildConfig() {
    }
}
