/*
 * Lets the user pick a country or region from the bundled code.json asset and hands the choice
 * back to the launching screen. initData builds two CountryAdapter lists: a header list holding
 * only the entry matching the device country, and a main list of every entry with a non-empty
 * locale, which the index bar and sticky-section decoration also read. loadCountries and
 * filterCountries each re-read the asset, clear and refill the two shared lists in place, then
 * notify the adapters and pass the main list back to the index bar and decoration. Every edit in
 * the search box picks one of those two methods, and tapping an entry returns its code, flag and
 * locale with RESULT_OK.
 */
package com.dalrevel.cn.mvp.ui.activity.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.mvp.model.entity.CountryBean;

import app.adapter.CountryAdapter;
import app.debounce.TrackEvent;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import app.guard.ClickProxyHandler;
import app.util2.CountryUtils;

import com.jess.arms.di.component.AppComponent;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import com.jess.arms.utils.ArmsUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dalrevel.cn.R;

/**
 * ================================================
 * 国家/地区 选择
 * ================================================
 */
public class CountryPickerActivity extends BaseActivity {

    /**
     * These four fields are filled by CountryPickerActivity_ViewBinding from the layout, so they
     * are null before binding and after unbind.
     */
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    @BindView(R.id.ry_country)
    RecyclerView mRyCountry;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;//显示当前手指落在哪个字母
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;

    /**
     * These two views belong to the header inflated in initData, not to the bound layout, so they
     * are looked up by hand.
     */
    private RecyclerView headCountryList;
    private TextView headerTitle;
    private CountryAdapter orgAdapter;
    private CountryAdapter localSourceAdapter;

    /**
     * The adapters, decoration and index bar are given these exact list objects, and later only
     * notified, so the lists are cleared and refilled in place rather than replaced.
     */
    private final List<CountryBean> orgSourceList = new ArrayList<>();
    private final List<CountryBean> localSourceList = new ArrayList<>();

    private SuspensionDecoration mDecoration;

    /**
     * Created lazily on the first back press.
     */
    private ClickProxyHandler clickGuard;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_country_picker;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar();

        mDecoration = new SuspensionDecoration(this, orgSourceList);

        // The single header view added below sits at adapter position 0, so the decoration is told
        // to skip one row when placing its section titles.
        mDecoration.setHeaderViewCount(1);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The index bar shares the main list's layout manager, so touching a letter scrolls the
        // same list.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint).setNeedRealIndex(false)
                .setmLayoutManager(linearLayoutManager);

        // Inflated with no parent because addHeaderView attaches it to the main adapter.
        View headView = LayoutInflater.from(this).inflate(R.layout.view_country_head, null, false);
        headCountryList = headView.findViewById(R.id.ry_head_country);
        headerTitle = headView.findViewById(R.id.header_title);
        headCountryList.setLayoutManager(new LinearLayoutManager(this));

        localSourceAdapter = new CountryAdapter(R.layout.item_country, localSourceList);
        headCountryList.setAdapter(localSourceAdapter);
        // The search field is not a bound field, so it is found directly.
        AppCompatEditText etCountry = findViewById(R.id.et_country);
        mRyCountry.setLayoutManager(linearLayoutManager);
        mRyCountry.addItemDecoration(mDecoration);
        orgAdapter = new CountryAdapter(R.layout.item_country, orgSourceList);
        mRyCountry.setAdapter(orgAdapter);
        orgAdapter.addHeaderView(headView);
        // Shown when a search leaves the main list empty.
        orgAdapter.setEmptyView(R.layout.empty_view);

        localSourceAdapter.setOnItemClickListener(this::onLocalItemClick);

        orgAdapter.setOnItemClickListener(this::onCountryItemClick);

        etCountry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyWord = s.toString();
                // Any non-empty text filters the list; clearing the box back to "" calls
                // loadCountries, which restores the full list and the header.
                if (ObjectUtils.isNotEmpty(keyWord)) {
                    filterCountries(keyWord);
                } else {
                    loadCountries();
                }
                LogUtils.d("afterTextChanged", s.toString());
            }
        });


        // Fills both lists for the first time.
        loadCountries();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void loadCountries() {
        localSourceList.clear();
        orgSourceList.clear();

        // When this code is empty no entry reaches the header list, so the header is hidden.
        String countryCode = CountryUtils.getCountryCode(this);

        LogUtils.d(TAG, countryCode);
        try {
            //加载Json文件
            InputStream inputStream = getResources().getAssets().open("code.json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

            StringBuilder stringBuilder = new StringBuilder();
            String inputString;
            // readLine drops line breaks; joining lines still yields valid JSON because newlines
            // can only appear as whitespace between tokens.
            while ((inputString = reader.readLine()) != null) {
                stringBuilder.append(inputString);
            }
            reader.close();

            JSONArray jsonArray = new JSONArray(stringBuilder.toString());
            //获取当前语言
            String lan = CountryUtils.getLanguageCode(this);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // 获取国家代码
                String locale = jsonObject.getString("locale");
                if (TextUtils.isEmpty(locale)) continue;
                // 获取国家图标
                int identifier = ResourceUtils.getDrawableIdByName("flag_" + locale.toLowerCase());
                // Case-sensitive exact match, so "cn" would not match locale "CN".
                if (ObjectUtils.isNotEmpty(countryCode) && countryCode.equals(locale))
                    localSourceList.add(new CountryBean(jsonObject.getInt("code"), jsonObject.getString(lan), locale, identifier));
                orgSourceList.add(new CountryBean(jsonObject.getInt("code"), jsonObject.getString(lan), locale, identifier));
            }
            if (ObjectUtils.isEmpty(localSourceList)) {
                headCountryList.setVisibility(View.GONE);
                headerTitle.setVisibility(View.GONE);
            } else {
                headCountryList.setVisibility(View.VISIBLE);
                headerTitle.setVisibility(View.VISIBLE);
            }

            LogUtils.d(CountryPickerActivity.class.getSimpleName(), orgSourceList.size());
            localSourceAdapter.notifyDataSetChanged();
            orgAdapter.notifyDataSetChanged();
            // The index bar rebuilds its letters from the new list and is redrawn; the decoration
            // gets the same list for its section titles.
            mIndexBar.setmSourceDatas(orgSourceList).invalidate();
            mDecoration.setmDatas(orgSourceList);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void filterCountries(String keyWord) {
        localSourceList.clear();
        orgSourceList.clear();

        headCountryList.setVisibility(View.GONE);
        headerTitle.setVisibility(View.GONE);

        try {
            //加载Json文件
            InputStream inputStream = getResources().getAssets().open("code.json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

            StringBuilder stringBuilder = new StringBuilder();
            String inputString;
            while ((inputString = reader.readLine()) != null) {
                stringBuilder.append(inputString);
            }
            reader.close();

            JSONArray jsonArray = new JSONArray(stringBuilder.toString());
            //获取当前语言
            String lan = CountryUtils.getLanguageCode(this);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // 获取国家代码
                String locale = jsonObject.getString("locale");
                if (TextUtils.isEmpty(locale)) continue;
                // 获取国家图标
                int identifier = ResourceUtils.getDrawableIdByName("flag_" + locale.toLowerCase());
                // Entries whose localized name is empty never match.
                if (ObjectUtils.isNotEmpty(jsonObject.getString(lan)) && jsonObject.getString(lan).toLowerCase().contains(keyWord.toLowerCase()))
                    orgSourceList.add(new CountryBean(jsonObject.getInt("code"), jsonObject.getString(lan), locale, identifier));
            }
            LogUtils.d(CountryPickerActivity.class.getSimpleName(), orgSourceList.size());
            // The header adapter is notified too because its list was just cleared.
            localSourceAdapter.notifyDataSetChanged();
            orgAdapter.notifyDataSetChanged();
            mIndexBar.setmSourceDatas(orgSourceList).invalidate();
            mDecoration.setmDatas(orgSourceList);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    private void initTopBar() {
        ArmsUtils.statuInScreen(this);
        mTopBar.addLeftImageButton(R.mipmap.icon_backup_black, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);
        mTopBar.setTitle(getResources().getString(R.string.str_country_and_region));
    }

    private void onLocalItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The header adapter has no header view of its own, so the position indexes
        // localSourceList directly.
        selectCountry(localSourceList.get(position));
    }

    private void onCountryItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectCountry(orgSourceList.get(position));
    }

    private void onBackClick(View view) {
        if (clickGuard == null) clickGuard = new ClickProxyHandler();

        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/login/CountryPickerActivity", "lambda$initTopBar$2", new Object[]{view});
        // When handleClick returns true the press is dropped and the activity stays open.
        if (clickGuard.handleClick(event)) return;

        finish();
    }

    @SuppressLint("UnsafeIntentLaunch")
    private void selectCountry(CountryBean data) {
        // The launching intent is reused as the result: the code goes back as a string, the flag
        // as a drawable id and the locale as a string, under the three keys the caller reads.
        Intent intent = getIntent();
        intent.putExtra("intent_country_code", String.valueOf(data.getCode()));
        intent.putExtra("intent_country_res", data.getFlag());
        intent.putExtra("intent_country_locale", data.getLocale());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
