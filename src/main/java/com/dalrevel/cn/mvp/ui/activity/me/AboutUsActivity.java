package com.dalrevel.cn.mvp.ui.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;

import com.dalrevel.cn.R;

/**
 * The settings page opened from the "me" tab's settings button: the app's version and entries to
 * account safety, language, privacy policy and account switching. SwitchAccountActivity closes it
 * after a switch.
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = SizeUtils.dp2px(16);
        // The top keeps the status bar's 24dp band free, as the app's layouts do.
        root.setPadding(padding, padding + SizeUtils.dp2px(24), padding, padding);

        TextView version = new TextView(this);
        version.setGravity(Gravity.CENTER);
        version.setText(AppUtils.getAppName() + " " + AppUtils.getAppVersionName());
        root.addView(version);

        addEntry(root, R.string.str_safe_center, AccountAndSafeActivity.class);
        addEntry(root, R.string.str_language_select, LanguageSelectActivity.class);
        addEntry(root, R.string.str_privacy_policy, PrivacyPolicyActivity.class);
        addEntry(root, R.string.tap_avatar_to_switch_accounts, SwitchAccountActivity.class);
        setContentView(root);
    }

    private void addEntry(LinearLayout root, int textRes, Class<? extends Activity> target) {
        TextView entry = new TextView(this);
        entry.setText(textRes);
        entry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = SizeUtils.dp2px(14);
        entry.setPadding(0, padding, 0, padding);
        entry.setOnClickListener(v -> startActivity(new Intent(this, target)));
        root.addView(entry);
    }
}
