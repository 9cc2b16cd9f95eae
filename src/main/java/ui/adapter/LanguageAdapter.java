/*
 * Lists the selectable locales, ticks the one matching the app's current locale and names each in
 * its own language.
 */
package ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.util2.LanguageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.Locale;

import com.dalrevel.cn.R;

public class LanguageAdapter extends BaseQuickAdapter<Locale, BaseViewHolder> {
    public LanguageAdapter(int layoutResId, List<Locale> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Locale item) {
        // Locale.equals needs language, country and variant all to match before the tick shows.
        helper.setVisible(R.id.iv_item_language_select, item.equals(LanguageUtils.getLocale(getContext())));
        String country;
        if (item.getLanguage().equals("en")) {
            country = "English";
        } else if (item.getLanguage().equals("ru")) {
            country = "Русский";
        } else if (item.getLanguage().equals("ko")) {
            country = "한국어";
        } else if (item.getLanguage().equals("vi")) {
            country = "Tiếng Việt";
        } else if (item.getLanguage().equals("ja")) {
            country = "日本語";
        } else {
            // Any language not matched above lands here: country CN gives Simplified Chinese, and
            // any other country, including empty, gives Traditional Chinese.
            country = item.getCountry().equals("CN") ? "简体中文" : "繁体中文";
        }
        helper.setText(R.id.tv_item_language_select, country);
    }
}
