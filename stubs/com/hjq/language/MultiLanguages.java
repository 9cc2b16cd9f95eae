// Stand-in for MultiLanguages (not served by Maven Central): only the members this app calls.
package com.hjq.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/**
 * The app's own language: kept in preferences (none kept = follow the system) and applied to the
 * resources of the context given and of the application.
 */
public final class MultiLanguages {
    private static final String PREFS = "language_setting";
    private static final String KEY_LANGUAGE = "key_language";
    private static final String KEY_COUNTRY = "key_country";

    private MultiLanguages() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** True while the user has chosen no language of the app's own. */
    public static boolean isSystemLanguage(Context context) {
        return !prefs(context).contains(KEY_LANGUAGE);
    }

    /** The chosen language, else the system's. */
    public static Locale getAppLanguage(Context context) {
        SharedPreferences p = prefs(context);
        if (!p.contains(KEY_LANGUAGE)) {
            return systemLocale();
        }
        return new Locale(p.getString(KEY_LANGUAGE, ""), p.getString(KEY_COUNTRY, ""));
    }

    /** Keeps and applies a language; true when it differs from the one in use before. */
    public static boolean setAppLanguage(Context context, Locale locale) {
        boolean changed = !locale.equals(getAppLanguage(context));
        prefs(context).edit().putString(KEY_LANGUAGE, locale.getLanguage())
                .putString(KEY_COUNTRY, locale.getCountry()).apply();
        apply(context.getResources(), locale);
        apply(context.getApplicationContext().getResources(), locale);
        Locale.setDefault(locale);
        return changed;
    }

    /** A string resource as it reads in the given locale. */
    public static String getLanguageString(Context context, Locale locale, int id) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config).getResources().getString(id);
    }

    /** Same language (country and script aside). */
    public static boolean equalsLanguage(Locale locale1, Locale locale2) {
        return locale1 != null && locale2 != null && locale1.getLanguage().equals(locale2.getLanguage());
    }

    @SuppressWarnings("deprecation")
    private static void apply(Resources resources, Locale locale) {
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    private static Locale systemLocale() {
        Configuration config = Resources.getSystem().getConfiguration();
        return Build.VERSION.SDK_INT >= 24 ? config.getLocales().get(0) : config.locale;
    }
}
