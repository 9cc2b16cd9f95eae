/*
 * Forces a decimal string to an exact number of fraction digits, cutting extra digits or appending
 * zeros, working on the text only.
 */
package app.util2;

/**
 * 使用方法，传入带小数点的数以及需要多少位小数点，生成相关的小数
 */
public class DecimalPadder {
    public static String padDecimal(String input, int decimalPlaces) {
        String[] parts = input.split("\\.");
        String intPart = parts[0];
        String decimalPart = (parts.length == 2) ? parts[1] : "";
        StringBuilder result = new StringBuilder();

        if (decimalPart.length() == decimalPlaces) {
            result.append(intPart).append(".").append(decimalPart);
        } else if (decimalPart.length() > decimalPlaces) {
            decimalPart = decimalPart.substring(0, decimalPlaces); // 截取小数部分
            result.append(intPart).append(".").append(decimalPart);
        } else {
            StringBuilder padding = new StringBuilder();
            // Appends one zero for each missing place: "5.1" with 3 places gives "5.100".
            for (int i = 0; i < decimalPlaces; i++) {
                if (i >= decimalPart.length()) {
                    padding.append("0");
                }
            }
            result.append(intPart).append(".").append(decimalPart).append(padding);
        }
        return result.toString();
    }
}
