/*
 * Maps a platform code string to an int through a lazily created shared instance: "UE" gives 0,
 * "SINA" gives 3, and anything else gives 7.
 */
package app.core;

public class PlatformCodeMapper {

    private static PlatformCodeMapper instance;
    public static PlatformCodeMapper getInstance() {
        if (instance == null) {
            instance = new PlatformCodeMapper();
        }
        return instance;
    }

    public int platformCode(String platformCode) {
        switch (platformCode) {
            case "UE":
                return 0;
            case "SINA":
                return 3;
            default:
                return 7;
        }
    }
}
