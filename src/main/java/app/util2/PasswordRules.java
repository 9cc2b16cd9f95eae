/*
 * Four independent checks for the character classes in a password; each returns false for null.
 */
package app.util2;

public class PasswordRules {

    public static boolean hasLowercase(String password) {
        if (password == null) {
            return false;
        }
        // matches must cover the whole string, so the pattern is wrapped in .* to find a single
        // occurrence anywhere.
        return password.matches(".*[a-z].*");
    }

    public static boolean hasUppercase(String password) {
        if (password == null) {
            return false;
        }
        return password.matches(".*[A-Z].*");
    }

    public static boolean hasDigit(String password) {
        if (password == null) {
            return false;
        }
        return password.matches(".*\\d.*");
    }

    public static boolean hasSpecialChar(String password) {
        if (password == null) {
            return false;
        }
        // Anything other than an ASCII letter or digit counts as special, including a space or a
        // letter such as é.
        return password.matches(".*[^a-zA-Z0-9].*");
    }
}
