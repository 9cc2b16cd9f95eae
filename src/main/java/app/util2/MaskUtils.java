package app.util2;

/**
 * Masks accounts for display: the hidden characters become '*'.
 */
public class MaskUtils {

    private MaskUtils() {
    }

    /**
     * Keeps the first three and the last four characters of a phone number ("138****5678");
     * numbers of seven characters or fewer keep only their last character.
     */
    public static String maskPhone(String phone) {
        if (phone == null || phone.isEmpty()) {
            return "";
        }
        if (phone.length() <= 7) {
            return mask(phone, 0, phone.length() - 1);
        }
        return mask(phone, 3, phone.length() - 4);
    }

    public static String maskMobile(String mobile) {
        return maskPhone(mobile);
    }

    /**
     * Keeps the first character of the name before '@' (two when the name is longer than four)
     * and the whole domain ("ab***@mail.com").
     */
    public static String maskEmail(String email) {
        if (email == null || email.isEmpty()) {
            return "";
        }
        int at = email.indexOf('@');
        if (at <= 0) {
            return maskPhone(email);
        }
        int keep = at > 4 ? 2 : 1;
        return mask(email, keep, at);
    }

    private static String mask(String s, int from, int to) {
        StringBuilder sb = new StringBuilder(s);
        for (int i = Math.max(0, from); i < Math.min(to, s.length()); i++) {
            sb.setCharAt(i, '*');
        }
        return sb.toString();
    }
}
