/*
 * Small character and string helpers: counting and locating a character, random lowercase
 * alphanumeric strings, several digit tests that differ on empty input and on which digits count,
 * and checking characters at given positions.
 */
package app.util2;

import java.text.DecimalFormat;
import java.util.Random;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Pads to at least two digits, so 7 becomes "07".
     */
    private static final DecimalFormat TWO_DIGIT_FORMAT = new DecimalFormat("00");

    /**
     * Captures any non-digit prefix and the trailing run of digits, so "abc12" gives "abc" and
     * "12".
     */
    private static final Pattern SUFFIX_PATTERN = Pattern.compile("(\\D*)(\\d+)$");

    public static int countChar(String str, char target) {
        char[] charArray = str.toCharArray();
        int count = 0;
        for (char c : charArray) {
            if (c == target) {
                count++;
            }
        }
        return count;
    }

    public static int[] indexesOf(String str, char target) {
        // Counting first sizes the array exactly: "a.b.c" with '.' gives [1, 3].
        int target_char_cnt = countChar(str, target);
        int[] indexes = new int[target_char_cnt];
        int idx = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == target) {
                indexes[idx] = i;
                idx = idx + 1;
            }
        }
        return indexes;
    }

    public static String randomAlphanumeric(int count) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random r = new Random();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < count; i++) {
            // Each character is drawn from the 36 options with java.util.Random.
            char c = chars.charAt(r.nextInt(chars.length()));
            buffer.append(c);
        }
        return buffer.toString();
    }

    public static boolean isAllDigits(String str) {
        // Scans from the end. An empty string passes as true, unlike in isDigits.
        for (int n = str.length(); --n >= 0; ) {
            if (!Character.isDigit(str.charAt(n))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isDigits(final CharSequence str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit also accepts non-ASCII Unicode digits, whereas the \d in isNumeric
            // matches only 0-9.
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNumeric(String str) {
        return str.matches("\\d+");
    }

    public static String replaceText(String text, String oldText, String newText) {
        return text.replace(oldText, newText);
    }

    public static boolean matchesCharsAt(String str, int[] positions, char[] chars) {
        if (positions.length != chars.length) {
            throw new IllegalArgumentException("位置和字符数组的长度不一致");
        }

        for (int i = 0; i < positions.length; i++) {
            int pos = positions[i];
            char targetChar = chars[i];
            // A position outside the string gives false instead of an exception.
            if (pos < 0 || pos >= str.length()) {
                return false;
            }
            if (str.charAt(pos) != targetChar) {
                return false;
            }
        }
        return true;
    }
}
