package app.util2;

/**
 * Small value checks for beans.
 */
public class CheckUtils {

    public static boolean isNull(Object value) {
        return value == null;
    }

    public static boolean isPositive(int value) {
        return value > 0;
    }
}
