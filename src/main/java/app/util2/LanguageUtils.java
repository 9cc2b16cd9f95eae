/*
 * Works out the app's current language, either as a Locale or as a pair of language tag and
 * display name, through the MultiLanguages library. When the app follows the system language, the
 * current_language string resource is resolved and compared with seven fixed native language
 * names. Otherwise the locale stored by MultiLanguages is used. getLanguageTag falls back to
 * zh-hans in both modes; getLocale falls back to Simplified Chinese only in system mode.
 */
package app.util2;

import android.content.Context;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import android.util.Pair;
import com.hjq.language.LocaleContract;
import com.hjq.language.MultiLanguages;
import com.dalrevel.cn.R;

public class LanguageUtils {

    /**
     * Each of these checks compares the resolved current_language with one literal, so the answer
     * depends on which resource set the context's configuration selects. The match is exact and
     * case-sensitive.
     */
    private static boolean isSimplifiedChinese(Context context) {
        return context.getResources().getString(R.string.current_language).equals("简体中文");
    }

    private static boolean isTraditionalChinese(Context context) {
        return context.getResources().getString(R.string.current_language).equals("繁體中文");
    }

    private static boolean isEnglish(Context context) {
        return context.getResources().getString(R.string.current_language).equals("English");
    }

    private static boolean isRussian(Context context) {
        return context.getResources().getString(R.string.current_language).equals("Русский");
    }

    private static boolean isJapanese(Context context) {
        return context.getResources().getString(R.string.current_language).equals("日本語");
    }

    private static boolean isVietnamese(Context context) {
        return context.getResources().getString(R.string.current_language).equals("Tiếng Việt");
    }

    private static boolean isKorean(Context context) {
        return context.getResources().getString(R.string.current_language).equals("한국어");
    }

    public static Locale getLocale(Context context) {
        // In system mode the device language picks the resource set, so the resource text shows
        // which supported language is active.
        if (MultiLanguages.isSystemLanguage(context)){
            if (isSimplifiedChinese(context)) {
                return LocaleContract.getSimplifiedChineseLocale();
            } else if (isTraditionalChinese(context)) {
                return LocaleContract.getTraditionalChineseLocale();
            } else if (isEnglish(context)) {
                return LocaleContract.getEnglishLocale();
            } else if (isRussian(context)) {
                return LocaleContract.getRussiaLocale();
            } else if (isJapanese(context)) {
                return LocaleContract.getJapaneseLocale();
            } else if (isVietnamese(context)) {
                return LocaleContract.getVietnameseLocale();
            } else if (isKorean(context)) {
                return LocaleContract.getKoreanLocale();
            } else {
                // A language with no matching literal, such as one whose resources fall back to
                // another set, ends up as Simplified Chinese here.
                return LocaleContract.getSimplifiedChineseLocale();
            }
        }else {
            // The AtomicReference only wraps the value and is read back at once. The app-chosen
            // locale is returned as it is, with no fallback to the supported seven.
            final AtomicReference<Locale> appLocaleRef = new AtomicReference<>(MultiLanguages.getAppLanguage(context));
            return appLocaleRef.get();
        }

    }

    /**
     * The first element is a short tag (zh-hans, zh-hant, en, ru, ja, vi or ko), and the second is
     * current_language resolved for that locale.
     */
    public static Pair<String, String> getLanguageTag(Context context) {

        if (MultiLanguages.isSystemLanguage(context)){
            if (isSimplifiedChinese(context)) {
                // getLanguageString resolves current_language under the given locale, so the name
                // comes from that language's own resources.
                return new Pair<>("zh-hans", MultiLanguages.getLanguageString(context, LocaleContract.getSimplifiedChineseLocale(), R.string.current_language));
            } else if (isTraditionalChinese(context)) {
                return new Pair<>("zh-hant", MultiLanguages.getLanguageString(context, LocaleContract.getTraditionalChineseLocale(), R.string.current_language));
            } else if (isEnglish(context)) {
                return new Pair<>("en", MultiLanguages.getLanguageString(context, LocaleContract.getEnglishLocale(), R.string.current_language));
            }else if (isRussian(context)) {
                return new Pair<>("ru", MultiLanguages.getLanguageString(context, LocaleContract.getRussiaLocale(), R.string.current_language));
            }else if (isJapanese(context)) {
                return new Pair<>("ja", MultiLanguages.getLanguageString(context, LocaleContract.getJapaneseLocale(), R.string.current_language));
            }else if (isVietnamese(context)) {
                return new Pair<>("vi", MultiLanguages.getLanguageString(context, LocaleContract.getVietnameseLocale(), R.string.current_language));
            }else if (isKorean(context)) {
                return new Pair<>("ko", MultiLanguages.getLanguageString(context, LocaleContract.getKoreanLocale(), R.string.current_language));
            } else {
                return new Pair<>("zh-hans", MultiLanguages.getLanguageString(context, LocaleContract.getSimplifiedChineseLocale(), R.string.current_language));
            }
        }else {
            Locale currentLocale = MultiLanguages.getAppLanguage(context);
            // The display name comes from the stored locale even when the tag below falls back to
            // zh-hans.
            String languageName = MultiLanguages.getLanguageString(context, currentLocale, R.string.current_language);

            // The two Chinese variants share the language code zh, so they are told apart with a
            // full Locale.equals. The other languages go through MultiLanguages.equalsLanguage.
            if (LocaleContract.getSimplifiedChineseLocale().equals(currentLocale)) {
                return new Pair<>("zh-hans", languageName);
            } else if (LocaleContract.getTraditionalChineseLocale().equals(currentLocale)) {
                return new Pair<>("zh-hant", languageName);
            } else if (MultiLanguages.equalsLanguage(LocaleContract.getEnglishLocale(), currentLocale)) {
                return new Pair<>("en", languageName);
            } else if (MultiLanguages.equalsLanguage(LocaleContract.getRussiaLocale(), currentLocale)) {
                return new Pair<>("ru", languageName);
            } else if (MultiLanguages.equalsLanguage(LocaleContract.getJapaneseLocale(), currentLocale)) {
                return new Pair<>("ja", languageName);
            } else if (MultiLanguages.equalsLanguage(LocaleContract.getVietnameseLocale(), currentLocale)) {
                return new Pair<>("vi", languageName);
            } else if (MultiLanguages.equalsLanguage(LocaleContract.getKoreanLocale(), currentLocale)) {
                return new Pair<>("ko", languageName);
            } else {
                // Any other stored locale is tagged as Simplified Chinese.
                return new Pair<>("zh-hans", languageName);
            }
        }

    }

}
