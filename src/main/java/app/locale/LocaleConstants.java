/*
 * Gives each language the app offers as a Locale. Each method passes straight through to the
 * matching LocaleContract getter, so callers name languages here and not in the library.
 */
package app.locale;

import com.hjq.language.LocaleContract;

import java.util.Locale;

/**
 * The languages the app offers, as Locales (from MultiLanguages' LocaleContract).
 */
public final class LocaleConstants {

    /**
     * Only static accessors, so the class is never instantiated.
     */
    private LocaleConstants() {
    }

    public static Locale simplifiedChinese() {
        return LocaleContract.getSimplifiedChineseLocale();
    }

    public static Locale traditionalChinese() {
        return LocaleContract.getTraditionalChineseLocale();
    }

    public static Locale english() {
        return LocaleContract.getEnglishLocale();
    }

    public static Locale russian() {
        return LocaleContract.getRussiaLocale();
    }

    public static Locale korean() {
        return LocaleContract.getKoreanLocale();
    }

    public static Locale vietnamese() {
        return LocaleContract.getVietnameseLocale();
    }

    public static Locale japanese() {
        return LocaleContract.getJapaneseLocale();
    }
}
