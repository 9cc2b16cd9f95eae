// Stand-in for MultiLanguages (not served by Maven Central): only the members this app calls.
package com.hjq.language;

import java.util.Locale;

/** The locales the app offers. */
public final class LocaleContract {
    private LocaleContract() {
    }

    public static Locale getSimplifiedChineseLocale() {
        return Locale.SIMPLIFIED_CHINESE;
    }

    public static Locale getTraditionalChineseLocale() {
        return Locale.TRADITIONAL_CHINESE;
    }

    public static Locale getEnglishLocale() {
        return Locale.ENGLISH;
    }

    public static Locale getRussiaLocale() {
        return new Locale("ru");
    }

    public static Locale getJapaneseLocale() {
        return Locale.JAPANESE;
    }

    public static Locale getKoreanLocale() {
        return Locale.KOREAN;
    }

    public static Locale getVietnameseLocale() {
        return new Locale("vi");
    }
}
