package app.util2;

import android.content.Context;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import android.util.Pair;
import language.LanguageLocales;
import language.LanguageSettings;
import com.dalrevel.cn.R;

public class LanguageUtils {

    /**
     * Each check compares the current_language resource, resolved for the active configuration,
     * with a native language name. Changing that string in any translation breaks detection for
     * that language.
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

    /**
     * In system-language mode the active translation maps to one of seven locales, and anything
     * unmatched falls back to Simplified Chinese. Otherwise the stored app language is returned as
     * is.
     */
    public static Locale getLocale(Context context) {
        if (LanguageSettings.isSystemLanguage(context)){
            if (isSimplifiedChinese(context)) {
                return LanguageLocales.getSimplifiedChinese();
            } else if (isTraditionalChinese(context)) {
                return LanguageLocales.getTraditionalChinese();
            } else if (isEnglish(context)) {
                return LanguageLocales.getEnglish();
            } else if (isRussian(context)) {
                return LanguageLocales.getRussian();
            } else if (isJapanese(context)) {
                return LanguageLocales.getJapanese();
            } else if (isVietnamese(context)) {
                return LanguageLocales.getVietnamese();
            } else if (isKorean(context)) {
                return LanguageLocales.getKorean();
            } else {
                return LanguageLocales.getSimplifiedChinese();
            }
        }else {
            final AtomicReference<Locale> appLocaleRef = new AtomicReference<>(LanguageSettings.getAppLanguage(context));
            return appLocaleRef.get();
        }

    }

    /**
     * Returns a tag together with the language's display name, checked in the same order as
     * getLocale. In system mode the name is read for the matched locale.
     */
    public static Pair<String, String> getLanguageTag(Context context) {

        if (LanguageSettings.isSystemLanguage(context)){
            if (isSimplifiedChinese(context)) {
                return new Pair<>("zh-hans", LanguageSettings.getLanguageString(context, LanguageLocales.getSimplifiedChinese(), R.string.current_language));
            } else if (isTraditionalChinese(context)) {
                return new Pair<>("zh-hant", LanguageSettings.getLanguageString(context, LanguageLocales.getTraditionalChinese(), R.string.current_language));
            } else if (isEnglish(context)) {
                return new Pair<>("en", LanguageSettings.getLanguageString(context, LanguageLocales.getEnglish(), R.string.current_language));
            }else if (isRussian(context)) {
                return new Pair<>("ru", LanguageSettings.getLanguageString(context, LanguageLocales.getRussian(), R.string.current_language));
            }else if (isJapanese(context)) {
                return new Pair<>("ja", LanguageSettings.getLanguageString(context, LanguageLocales.getJapanese(), R.string.current_language));
            }else if (isVietnamese(context)) {
                return new Pair<>("vi", LanguageSettings.getLanguageString(context, LanguageLocales.getVietnamese(), R.string.current_language));
            }else if (isKorean(context)) {
                return new Pair<>("ko", LanguageSettings.getLanguageString(context, LanguageLocales.getKorean(), R.string.current_language));
            } else {
                return new Pair<>("zh-hans", LanguageSettings.getLanguageString(context, LanguageLocales.getSimplifiedChinese(), R.string.current_language));
            }
        }else {
            // The name is read for the stored locale before matching. An unmatched locale
            // therefore gets the tag zh-hans but keeps its own name.
            Locale currentLocale = LanguageSettings.getAppLanguage(context);
            String languageName = LanguageSettings.getLanguageString(context, currentLocale, R.string.current_language);

            // The two Chinese variants need exact Locale equality. All other languages are
            // compared through LanguageSettings.equalsLanguage.
            if (LanguageLocales.getSimplifiedChinese().equals(currentLocale)) {
                return new Pair<>("zh-hans", languageName);
            } else if (LanguageLocales.getTraditionalChinese().equals(currentLocale)) {
                return new Pair<>("zh-hant", languageName);
            } else if (LanguageSettings.equalsLanguage(LanguageLocales.getEnglish(), currentLocale)) {
                return new Pair<>("en", languageName);
            } else if (LanguageSettings.equalsLanguage(LanguageLocales.getRussian(), currentLocale)) {
                return new Pair<>("ru", languageName);
            } else if (LanguageSettings.equalsLanguage(LanguageLocales.getJapanese(), currentLocale)) {
                return new Pair<>("ja", languageName);
            } else if (LanguageSettings.equalsLanguage(LanguageLocales.getVietnamese(), currentLocale)) {
                return new Pair<>("vi", languageName);
            } else if (LanguageSettings.equalsLanguage(LanguageLocales.getKorean(), currentLocale)) {
                return new Pair<>("ko", languageName);
            } else {
                return new Pair<>("zh-hans", languageName);
            }
        }

    }

}
