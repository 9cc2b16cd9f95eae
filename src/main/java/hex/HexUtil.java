/*
 * Converts between byte arrays and hex text in both directions. Parsing is lenient about
 * whitespace and letter case, but it returns null instead of throwing when the input is malformed.
 */
package hex;

/**
 * 16进制字符串与byte数组互相转换
 */
public class HexUtil {
    /**
     * 将16进制字符串转回byte数组，格式不正确时返回null
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null) {
            return null;
        } else {
            try {

                // Whitespace is dropped first, so "7f 0a" and "7f0a" parse the same way.
                StringBuilder builder = new StringBuilder(hexString.length());

                for (int i = 0; i < hexString.length(); ++i) {
                    char c = hexString.charAt(i);
                    if (!Character.isWhitespace(c)) {//过滤空白字符
                        builder.append(c);
                    }
                }

                hexString = builder.toString();
                int len = hexString.length();
                // For odd lengths, the last pass reads past the end and the caught exception
                // yields null; "abc" returns null, and an empty string gives an empty array.
                byte[] bytes = new byte[len / 2];

                for (int i = 0; i < len; i += 2) {
                    // Character.digit returns -1 for a non-hex character, which becomes -16 after
                    // the shift and is rejected below; both upper and lower case letters are
                    // accepted.
                    int a = Character.digit(hexString.charAt(i), 16) << 4;
                    int b = Character.digit(hexString.charAt(i + 1), 16);
                    if (a < 0 || a >= 256 || (b < 0 || b >= 16)) {
                        return null;
                    }
                    // The high nibble is ORed with the low one; "7f" gives 0x70 | 0x0f = 0x7f.
                    bytes[i / 2] = (byte) (a | b);
                }

                return bytes;
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * 将字节数组转为小写的16进制String
     */
    public static String bytesToHexString(byte[] bytes) {
        // Null gives an empty string, not null, so hexStringToBytes on this result returns an
        // empty array.
        if (bytes == null) {
            return "";
        } else {
            char[] hexArray = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
            char[] hexChars = new char[bytes.length * 2];

            for (int j = 0; j < bytes.length; ++j) {
                // Masking drops the sign; byte -1 becomes 255, which gives "ff".
                int v = bytes[j] & 255;
                hexChars[j * 2] = hexArray[v >>> 4];//高4位
                hexChars[j * 2 + 1] = hexArray[v & 15];//低4位
            }

            return new String(hexChars);
        }
    }
}
