package app.locale;

import android.content.Context;

import com.hjq.language.MultiLanguages;

import java.util.Locale;

/**
 * Applies the app language through MultiLanguages.
 */
public final class LocaleUtils {

    private LocaleUtils() {
    }

    /**
     * Stores the locale as the app language; returns true when it differs from the one before
     * (the caller restarts its screens then).
     */
    public static boolean applyLocale(Context context, Locale locale) {
        return MultiLanguages.setAppLanguage(context, locale);
    }
}
