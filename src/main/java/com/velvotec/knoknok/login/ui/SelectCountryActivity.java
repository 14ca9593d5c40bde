/*
 * Shows a searchable, letter-indexed list of countries and returns the tapped one to the caller as
 * an activity result. onCreate builds the views and adapter, then loads country.json, names each
 * country in English or Chinese by system language, sorts the list and hands it to the adapter.
 * Typing in the search box filters the full list, the side bar jumps to the first country of a
 * touched letter, and tapping a row sets RESULT_OK with that CountryInfo and closes the screen.
 */
package com.velvotec.knoknok.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.LanguageUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvotec.common.base.ui.BaseActivity;
import com.velvotec.common.utils.LanguageUtil;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.utils.StringUtil;
import com.velvotec.knoknok.login.adapter.CountryAdapter;
import com.velvotec.knoknok.login.data.CountryInfo;
import com.velvotec.knoknok.widget.SideBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 国家列表
 */
public class SelectCountryActivity extends BaseActivity {

    private static final String TAG = "SelectCountryActivity";

    /**
     * Intent extra key under which the chosen CountryInfo is returned.
     */
    public static final String RESULT_PARAMS_COUNTRY_INFO = "result_params_country_info";

    private CountryAdapter adapter;

    /**
     * The full sorted list; every search filters from it, so clearing the query brings back all
     * countries.
     */
    private List<CountryInfo> countryInfos;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_select_country);
        // initView must run first because getData passes its result to the adapter that initView
        // creates.
        initView();
        getData();

    }

    public void initView() {
        Toolbar toolbar=findViewById(R.id.toolbar);
        EditText etSearch=findViewById(R.id.et_search);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView=findViewById(R.id.lv_select_country);
        SideBar mSiderbar = findViewById(R.id.sidrbar);
        EditText etSearch1 = findViewById(R.id.et_search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Refilters on every edit, so each keystroke rebuilds and re-sorts the shown list.
                loadCountryDatas(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mSiderbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Passes the letter's char code, the same numbering the adapter uses for sections;
                // -1 means no country starts with that letter, and the list stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });

        adapter = new CountryAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getAdapter().getItem(position);
                if (item != null && item instanceof CountryInfo) {
                    CountryInfo bean = (CountryInfo) item;
                    Intent intent = new Intent();
                    intent.putExtra(RESULT_PARAMS_COUNTRY_INFO, bean);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    private void getData() {
        String json = StringUtil.getJson("country.json", context);
        Type type = new TypeToken<List<CountryInfo>>() {
        }.getType();
        List<CountryInfo> beanList = new Gson().fromJson(json, type);
        countryInfos = new ArrayList<>();
        Locale cn = LanguageUtils.getSystemLanguage();
        for (CountryInfo bean : beanList) {
            // Builds a new object per entry and keeps the native name in countryName, so search
            // still matches it after name is switched to English.
            CountryInfo info = new CountryInfo();
            info.setPinyin(bean.getPinyin());
            info.setEn(bean.getEn());
            info.setTel(bean.getTel());
            info.setShortX(bean.getShortX());
            info.setCountryName(bean.getName());
            // Outside Chinese-mainland and Taiwan locales the English name is shown and indexed by
            // its first letter. Otherwise the Chinese name is shown but indexed by its pinyin,
            // e.g. pinyin "zhongguo" gives "Z".
            if (!LanguageUtil.INSTANCE.isChina(cn) && !LanguageUtil.INSTANCE.isTaiWan(cn)) {
                info.setName(bean.getEn());
                info.setFirstChar(bean.getEn().substring(0, 1).toUpperCase());
            } else {
                info.setName(bean.getName());
                info.setFirstChar(bean.getPinyin().substring(0, 1).toUpperCase());
            }
            countryInfos.add(info);
        }
        // A null comparator means natural ordering, so CountryInfo must implement Comparable or
        // this throws ClassCastException.
        Collections.sort(countryInfos, null);
        adapter.updateList(countryInfos);
    }

    /**
     * 查询国家
     *
     * @param text 要查询的字符串
     */
    private void loadCountryDatas(String text) {
        // A fresh list per query leaves countryInfos unchanged.
        List<CountryInfo> list = new ArrayList<>();
        for (int i = 0; i < countryInfos.size(); i++) {
            // Matches a substring of the native country name, a pinyin prefix or a case-insensitive
            // prefix of the displayed name; an empty query matches every country.
            if (countryInfos.get(i).getCountryName().indexOf(text) != -1 || countryInfos.get(i).getPinyin().startsWith(text)
                    || countryInfos.get(i).getName().toLowerCase(Locale.ROOT).startsWith(text.toLowerCase(Locale.ROOT))) {
                list.add(countryInfos.get(i));
            }
        }
        // Uses the same natural ordering as the full list, so filtered rows keep the order the
        // adapter's grouping sees.
        Collections.sort(list, null);
        adapter.updateList(list);
    }
}
