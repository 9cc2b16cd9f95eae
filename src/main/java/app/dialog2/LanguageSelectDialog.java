/*
 * Shows a bottom language picker with seven rows, highlights the row for the locale now in use,
 * and applies a locale only when confirmed. setupViews reads the current locale and highlights its
 * row. Row clicks go through onViewClick to highlightLanguage, which recolours the rows and
 * records the choice in currentLocale. The confirm click passes that stored locale to
 * LocaleUtils.applyLocale, notifies the listener and dismisses. currentLocale is the only state
 * these steps share, so the locale applied is the last one highlighted.
 */
package app.dialog2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.binding.StatsBinding;
import app.locale.LocaleConstants;
import app.locale.LocaleUtils;
import app.util2.DrawableFactory;
import app.util2.LanguageUtils;

import java.util.Locale;

import com.dalrevel.cn.R;

public class LanguageSelectDialog extends BaseBindingDialog<StatsBinding> {

    /**
     * Called after the highlighted locale has been applied and just before the dialog dismisses.
     */
    public interface LanguageConfirmListener {
        void onConfirm();
    }

    private final LanguageConfirmListener listener;
    /**
     * Locale that confirm will apply. It is seeded in setupViews from LanguageUtils.getLocale and
     * replaced on every highlightLanguage call.
     */
    private Locale currentLocale;

    public LanguageSelectDialog(Context ctx, LanguageConfirmListener listener) {
        super(ctx);
        this.listener = listener;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_language;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void setupViews() {
        binding.getRoot().setBackground(DrawableFactory.createRounded(Color.WHITE, new float[]{50f, 50f, 50f, 50f, 0, 0, 0, 0}, 0));
        binding.tvStatOne.setBackground(DrawableFactory.createRounded(Color.parseColor("#526CFF"), null, 100f));

        // Each label is written in its own language's script as a literal, so it stays the same
        // whatever the app locale is; the SetTextI18n suppression covers these strings.
        binding.tvStatSix.setText("简体中文");
        binding.tvStatSeven.setText("繁体中文");
        binding.tvStatTwo.setText("English");
        binding.tvStatFive.setText("Русский");
        binding.tvStatFour.setText("한국어");
        binding.tvStatEight.setText("Tiếng Việt");
        binding.tvStatThree.setText("日本語");

        // Index 0, the first row (labelled 简体中文), is the fallback: a locale equal to none of the
        // six constants below keeps 0. Locale.equals compares language, country, script and
        // variant, so a locale that differs from a constant only in region also lands on 0.
        currentLocale = LanguageUtils.getLocale(getContext());
        int selectedIndex = 0;

        if (currentLocale.equals(LocaleConstants.traditionalChinese())) {
            selectedIndex = 1;
        } else if (currentLocale.equals(LocaleConstants.english())) {
            selectedIndex = 2;
        } else if (currentLocale.equals(LocaleConstants.russian())) {
            selectedIndex = 3;
        } else if (currentLocale.equals(LocaleConstants.korean())) {
            selectedIndex = 4;
        } else if (currentLocale.equals(LocaleConstants.vietnamese())) {
            selectedIndex = 5;
        } else if (currentLocale.equals(LocaleConstants.japanese())) {
            selectedIndex = 6;
        }
        // Example: a current locale equal to LocaleConstants.english() gives index 2, so tvStatTwo
        // gets the tint and blue text, and currentLocale is stored again unchanged.
        highlightLanguage(selectedIndex, currentLocale);
    }

    @Override
    protected void bindListeners() {
        // All seven rows, the confirm button and the icon share this dialog as their click
        // listener; onViewClick tells them apart by view id.
        binding.tvStatSix.setOnClickListener(this);
        binding.tvStatSeven.setOnClickListener(this);
        binding.tvStatTwo.setOnClickListener(this);
        binding.tvStatFive.setOnClickListener(this);
        binding.tvStatFour.setOnClickListener(this);
        binding.tvStatEight.setOnClickListener(this);
        binding.tvStatThree.setOnClickListener(this);
        binding.tvStatOne.setOnClickListener(this);
        binding.ivIcon.setOnClickListener(this);
    }

    @Override
    protected void configureWindow(Window window, WindowManager.LayoutParams params) {
        applyBottomWindow(window, params, 1f);
    }


    // Picking a language only highlights it; confirm applies the highlighted locale.
    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onViewClick(View v, int id) {
        // index starts at 0, so the simplified-Chinese case, which sets no index, highlights the
        // first row.
        int index = 0;
        Locale newLocale = null;
        switch (id) {
            // Back and confirm break out of the switch and reach dismiss(); every language case
            // returns instead, so the dialog stays open.
            case R.id.iv_back:
                break;
            case R.id.tv_confirm:
                // Applies the last highlighted locale, or the one read in setupViews if no row was
                // tapped; listener is called without a null check.
                LocaleUtils.applyLocale(v.getContext(), currentLocale);
                listener.onConfirm();
                break;
            case R.id.tv_traditional:
                index = 1;
                newLocale = LocaleConstants.traditionalChinese();
                highlightLanguage(index, newLocale);
                return;
            case R.id.tv_english:
                index = 2;
                newLocale = LocaleConstants.english();
                highlightLanguage(index, newLocale);
                return;
            case R.id.tv_russian:
                index = 3;
                newLocale = LocaleConstants.russian();
                highlightLanguage(index, newLocale);
                return;
            case R.id.tv_korean:
                index = 4;
                newLocale = LocaleConstants.korean();
                highlightLanguage(index, newLocale);
                return;
            case R.id.tv_vietnam:
                index = 5;
                newLocale = LocaleConstants.vietnamese();
                highlightLanguage(index, newLocale);
                return;
            case R.id.tv_japanese:
                index = 6;
                newLocale = LocaleConstants.japanese();
                highlightLanguage(index, newLocale);
                return;
            case R.id.tv_simplified:
                newLocale = LocaleConstants.simplifiedChinese();
                highlightLanguage(index, newLocale);
                return;
            // Unlisted ids are ignored and the dialog stays open.
            default:
                return;
        }
        dismiss();
    }


    /**
     * Indices 0 to 6 map to tvStatSix, Seven, Two, Five, Four, Eight and Three in that order. Only
     * the row matching index gets the #1A526CFF tint (the #526CFF blue at low alpha) and #526CFF
     * text; the others get a transparent background and #23314A text. An index outside 0 to 6
     * clears every highlight but still stores locale.
     */
    private void highlightLanguage(int index, Locale locale) {
        binding.tvStatSix.setBackgroundColor(Color.parseColor(index == 0 ? "#1A526CFF" : "#00000000"));
        binding.tvStatSeven.setBackgroundColor(Color.parseColor(index == 1 ? "#1A526CFF" : "#00000000"));
        binding.tvStatTwo.setBackgroundColor(Color.parseColor(index == 2 ? "#1A526CFF" : "#00000000"));
        binding.tvStatFive.setBackgroundColor(Color.parseColor(index == 3 ? "#1A526CFF" : "#00000000"));
        binding.tvStatFour.setBackgroundColor(Color.parseColor(index == 4 ? "#1A526CFF" : "#00000000"));
        binding.tvStatEight.setBackgroundColor(Color.parseColor(index == 5 ? "#1A526CFF" : "#00000000"));
        binding.tvStatThree.setBackgroundColor(Color.parseColor(index == 6 ? "#1A526CFF" : "#00000000"));
        binding.tvStatSix.setTextColor(Color.parseColor(index == 0 ? "#526CFF" : "#23314A"));
        binding.tvStatSeven.setTextColor(Color.parseColor(index == 1 ? "#526CFF" : "#23314A"));
        binding.tvStatTwo.setTextColor(Color.parseColor(index == 2 ? "#526CFF" : "#23314A"));
        binding.tvStatFive.setTextColor(Color.parseColor(index == 3 ? "#526CFF" : "#23314A"));
        binding.tvStatFour.setTextColor(Color.parseColor(index == 4 ? "#526CFF" : "#23314A"));
        binding.tvStatEight.setTextColor(Color.parseColor(index == 5 ? "#526CFF" : "#23314A"));
        binding.tvStatThree.setTextColor(Color.parseColor(index == 6 ? "#526CFF" : "#23314A"));
        currentLocale = locale;
    }
}
