/*
 * Works out the user's country and looks up its entry in a bundled JSON asset. getCountryCode
 * tries the SIM country, then the network country, then the default Locale. getCountryBean uses
 * that result when no code is given, reads the asset and matches entries by locale.
 * getLanguageCode picks which localized name field of the matched entry is used.
 */
package app.util2;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.dalrevel.cn.mvp.model.entity.CountryBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryUtils {
    public static String getCountryCode(Context context) {
        String result;
        result = getSimCountry(context);
        // The SIM and network lookups return null rather than an empty string when they know
        // nothing, so each fallback runs only on null. The Locale fallback can still return an
        // empty string.
        if(result == null) {
            result = getNetworkCountry(context);
        }
        if(result == null) {
            result = getSystemCountry();
        }
        return result;
    }

    public static CountryBean getCountryBean(Context context, String _code) {
        CountryBean bean = null;
        String code = _code;
        // An explicit code wins. An empty or null one falls back to the detected country.
        if(ObjectUtils.isEmpty(code)){
            code = getCountryCode(context);
        }
        if(ObjectUtils.isNotEmpty(code)){
            try {
                // The whole asset is read into one string and then parsed as a JSON array.
                BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources().getAssets().open("code.json")));
                StringBuilder content = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    content.append(line);
                }
                reader.close();

                JSONArray countries = new JSONArray(content.toString());
                // The language key is zh, tw or en. If an entry lacks that field, getString throws
                // JSONException, and the catch turns that into a null result.
                String lang_code = getLanguageCode(context);

                for (int i = 0; i < countries.length(); i++) {
                    JSONObject country = countries.getJSONObject(i);
                    String locale = country.getString("locale");
                    if(ObjectUtils.isNotEmpty(locale)){
                        int flagRes = ResourceUtils.getDrawableIdByName("flag_" + locale.toLowerCase());
                        // The locale comparison ignores case, so a detected "us" matches an entry
                        // "US". The flag id comes from a drawable named flag_ followed by the
                        // lowercased locale.
                        if (locale.equalsIgnoreCase(code)) {
                            return new CountryBean(
                                    country.getInt("code"),
                                    country.getString(lang_code),
                                    locale,
                                    flagRes);
                        }
                    }
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }
        // Still null here when no code is available, no entry matches, or reading or parsing
        // failed.
        return bean;
    }

    /**
     * 获取系统语言环境
     *
     * @return 地区代码
     */
    public static String getSystemCountry() {
        Locale locale = Locale.getDefault();
        return locale.getCountry();
    }

    public static String getLanguageCode(Context context) {
        String code;

        Locale locale = context.getResources().getConfiguration().locale;
        String country = locale.getCountry();
        // Only the country part of the configured locale decides: CN maps to zh, TW and HK map to
        // tw, and every other country, including an empty one, maps to en.
        if("CN".equalsIgnoreCase(country)){
            code = "zh";
        } else if ("TW".equalsIgnoreCase(country) || "HK".equalsIgnoreCase(country)) {
            code = "tw";
        } else {
            code = "en";
        }
        return code;
    }

    public static String getNetworkCountry(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            String networkCountry = telephonyManager.getNetworkCountryIso();
            if (networkCountry != null && !networkCountry.isEmpty()) {
                return networkCountry.toUpperCase();
            }
        }
        return null;
    }

    public static String getSimCountry(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            String simCountry = telephonyManager.getSimCountryIso();
            if (simCountry != null && !simCountry.isEmpty()) {
                return simCountry.toUpperCase();
            }
        }
        return null;
    }
}
