package language;

import com.hjq.language.LocaleContract;

import java.util.Locale;

/**
 * The languages the app offers, in the order the language list shows them (the order
 * app.util2.LanguageUtils checks them in): Simplified Chinese, Traditional Chinese, English,
 * Russian, Japanese, Vietnamese, Korean.
 */
public final class LocaleConstants {

    private LocaleConstants() {
    }

    public static Locale firstLocale() {
        return LocaleContract.getSimplifiedChineseLocale();
    }

    public static Locale secondLocale() {
        return LocaleContract.getTraditionalChineseLocale();
    }

    public static Locale thirdLocale() {
        return LocaleContract.getEnglishLocale();
    }

    public static Locale fourthLocale() {
        return LocaleContract.getRussiaLocale();
    }

    public static Locale fifthLocale() {
        return LocaleContract.getJapaneseLocale();
    }

    public static Locale sixthLocale() {
        return LocaleContract.getVietnameseLocale();
    }

    public static Locale seventhLocale() {
        return LocaleContract.getKoreanLocale();
    }
}
