/*
 * Lets the user pick a country or region from a list read out of the country.json asset, and
 * returns the choice to the calling activity. initData first wires the still-empty lists to two
 * adapters, a letter-group decoration and a side index bar. loadCountries then fills those same
 * lists and refreshes every view that shares them. A header holds a second list with the entries
 * whose locale is CHN, MAC, TWN or HKG, placed above the full list. Tapping an entry in either
 * list returns its name, code and country with RESULT_OK and closes the screen.
 */
package com.dalrevel.cn.mvp.ui.activity.card;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.card.CardCountryAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.dalrevel.cn.mvp.model.entity.card.CardCountryBean;

import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dalrevel.cn.R;

public class CountrySelectActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.ry_country)
    RecyclerView mRyCountry;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;

    /**
     * Item decoration over mRyCountry; it is built on the countries list, so its group headers
     * follow the same data.
     */
    private SuspensionDecoration searchAdapter;
    private CardCountryAdapter hotAdapter;
    private CardCountryAdapter countryAdapter;
    private String tag = CountrySelectActivity.class.getSimpleName();
    /**
     * Full list, shared by reference with countryAdapter, searchAdapter and the index bar, so
     * loadCountries only has to fill it and then notify them.
     */
    private List<CardCountryBean> countries = new ArrayList<>();
    /**
     * Subset shown in the header list; its entries are separate objects from the matching entries
     * in countries.
     */
    private List<CardCountryBean> hotCountries = new ArrayList<>();
    private ClickProxyHandler clickGuard;
    private View headView;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_country_select;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.str_country_and_region));
        searchAdapter = new SuspensionDecoration(this, countries);
        // Counts the one header view that countryAdapter gets below, so decoration positions line
        // up with the list items.
        searchAdapter.setHeaderViewCount(1);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The index bar shares the list's layout manager, so choosing a letter can scroll
        // mRyCountry; the pressed letter is shown in mTvSideBarHint.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)
                .setNeedRealIndex(false)
                .setmLayoutManager(manager);

        headView = LayoutInflater.from(this).inflate(R.layout.view_country_head, null, false);
        RecyclerView stickHeadView = headView.findViewById(R.id.ry_head_country);
        stickHeadView.setLayoutManager(new LinearLayoutManager(this));
        hotAdapter = new CardCountryAdapter(R.layout.item_card_country, hotCountries);
        stickHeadView.setAdapter(hotAdapter);


        mRyCountry.setLayoutManager(manager);
        mRyCountry.addItemDecoration(searchAdapter);
        countryAdapter = new CardCountryAdapter(R.layout.item_card_country, countries);
        mRyCountry.setAdapter(countryAdapter);
        countryAdapter.addHeaderView(headView);//给country设置headview

        hotAdapter.setOnItemClickListener((adapter, view, position) -> this.onHotItemClick(adapter, view, position));
        countryAdapter.setOnItemClickListener((adapter, view, position) -> this.onCountryItemClick(adapter, view, position));

        // Runs last, after every adapter, the decoration and the index bar already hold their list
        // references.
        loadCountries();
    }

    private void loadCountries() {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(getResources().getAssets().open("country.json")));
            String line;
            StringBuilder buffer = new StringBuilder();
            // Lines are joined without separators, which still leaves the JSON parsable.
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }

            reader.close();
            JSONArray jsonArray = new JSONArray(buffer.toString());
            String languageCode = getLanguageKey();
            CardCountryBean cardCountryBean;
            // Each object must carry locale, country, code and the language key. A missing key
            // throws JSONException, so the catch skips the remaining entries and the refresh calls
            // below.
            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject jsonObject = jsonArray.getJSONObject(index);
                String locale = jsonObject.getString("locale");
                String country = jsonObject.getString("country");
                // Entries with an empty locale are left out of both lists.
                if (!TextUtils.isEmpty(locale)) {
                    String iconName = "flag_" + locale.toLowerCase();
                    // The flag drawable is looked up by name; for example, locale CHN gives
                    // flag_chn. getIdentifier returns 0 when no drawable has that name.
                    final int icon = getResources().getIdentifier(iconName, "drawable", getPackageName());

                    // These four locales are also added to the full list below, so they appear
                    // twice on screen.
                    if (locale.equalsIgnoreCase("CHN")
                            || locale.equalsIgnoreCase("MAC")
                            || locale.equalsIgnoreCase("TWN")
                            || locale.equalsIgnoreCase("HKG")) {
                        cardCountryBean = new CardCountryBean(jsonObject.getString("code"), jsonObject.getString(languageCode), locale, icon, country);
                        hotCountries.add(cardCountryBean);
                    }
                    countries.add(new CardCountryBean(jsonObject.getString("code"), jsonObject.getString(languageCode), locale, icon, country));
                }
            }
            hotAdapter.notifyDataSetChanged();
            countryAdapter.notifyDataSetChanged();
            mIndexBar.setmSourceDatas(countries).invalidate();
            searchAdapter.setmDatas(countries);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses which JSON field holds the display name, based on the device locale's country: CN
     * gives zh, TW or HK gives tw, and anything else, such as US, gives en.
     */
    private String getLanguageKey() {
        String country = getResources().getConfiguration().locale.getCountry();
        if ("CN".equalsIgnoreCase(country)) {
            return "zh";
        } else if ("TW".equalsIgnoreCase(country) || "HK".equalsIgnoreCase(country)) {
            return "tw";
        }
        return "en";
    }

    private void onHotItemClick(BaseQuickAdapter adapter, View view, int position) {
        CardCountryBean cardCountryBean = hotCountries.get(position);
        returnResult(cardCountryBean);

    }

    private void onCountryItemClick(BaseQuickAdapter adapter, View view, int position) {
        CardCountryBean cardCountryBean = countries.get(position);
        returnResult(cardCountryBean);
    }

    /**
     * The caller reads the three extras under these keys from its activity result.
     */
    private void returnResult(CardCountryBean countryBean) {
        Intent intent = new Intent(this, CountrySelectActivity.class);
        intent.putExtra("intent_country_name", countryBean.getName());
        intent.putExtra("intent_country_code", countryBean.getCode());
        intent.putExtra("intent_country_country", countryBean.getCountry());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    /**
     * Both the back icon and the title close the screen without setting a result, so the caller
     * receives RESULT_CANCELED. A click that the guard claims is ignored.
     */
    @OnClick({R.id.iv_back, R.id.tv_title})
    public void onViewClicked(View view) {
        if (clickGuard == null) clickGuard = new ClickProxyHandler();
        if (clickGuard.handleButterKnifeClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/card/CountrySelectActivity", "onViewClicked", new Object[]{view}))) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_title:
                finish();
                break;
        }
    }
}
