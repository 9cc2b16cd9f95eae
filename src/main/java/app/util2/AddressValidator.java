/*
 * Checks whether a string has the rough shape of a Bitcoin, Ethereum or Tron address. The regular
 * expressions test only the prefix, the length and the character set, so a match means a plausible
 * format, not a checked address.
 */
package app.util2;

import java.util.regex.Pattern;

public class AddressValidator {

    public static boolean isBitcoinAddress(String address) {
        // 以 1 或 3 开头的地址
        String p2pkhPattern = "^[13][a-zA-Z0-9]{25,33}$";

        // 以 bc1 开头的 Bech32 地址
        String bech32Pattern = "^bc1[a-zA-Z0-9]{8,87}$";

        // Pattern.matches must match the whole string. For example, a 1 followed by 33
        // alphanumerics passes the first pattern.
        return Pattern.matches(p2pkhPattern, address)
                || Pattern.matches(bech32Pattern, address);
    }

    public static boolean isEthereumAddress(String address) {
        String ethereumPattern = "^0x[a-fA-F0-9]{40}$";
        return Pattern.matches(ethereumPattern, address);
    }

    public static boolean isTronAddress(String address) {
        String tronPattern = "^T[a-zA-Z0-9]{33}$";
        return Pattern.matches(tronPattern, address);
    }
}
