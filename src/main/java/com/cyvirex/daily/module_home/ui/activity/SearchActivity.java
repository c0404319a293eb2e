/*
 * Holds one keyword and shows its results in the container, choosing the fragment by the selected
 * tab. search trims the input and ignores an empty one. The search button and the keyboard's
 * search action both call search, while a tab change redraws with the stored keyword. Before the
 * first search, showResults does nothing, so switching tabs shows no results.
 */
package com.cyvirex.daily.module_home.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.core.lib_common.ui.activity.DailyActivity;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_home.ui.fragment.news.SearchColumnFragment;
import com.cyvirex.daily.module_news.ui.fragment.search.SearchMultipleResultFragment;
import com.cyvirex.daily.module_news.ui.fragment.search.SearchResultFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * Search (/news/SearchActivity): a keyword, then its results in the chosen tab: all (news with
 * authors), news, or columns.
 */
public class SearchActivity extends DailyActivity {

    private EditText input;
    private TabLayout tabs;
    /**
     * Null until the first non-empty search, and kept if the input is later cleared.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_home_activity_search);
        findViewById(R.id.back_img).setOnClickListener(v -> finish());
        input = findViewById(R.id.et_search);
        tabs = findViewById(R.id.search_tabs);
        // Tab order fixes the positions showResults reads: 0 is all, 1 is news, 2 is columns.
        for (int name : new int[]{R.string.channels_search_all, R.string.channels_search_news, R.string.channels_search_column}) {
            tabs.addTab(tabs.newTab().setText(name));
        }
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        // Because of the short-circuit, search runs only for the search action. A false return,
        // whether from another action or empty text, leaves the event unhandled.
        input.setOnEditorActionListener((v, actionId, event) -> actionId == EditorInfo.IME_ACTION_SEARCH && search());
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showResults();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private boolean search() {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) return false;
        keyword = text;
        showResults();
        return true;
    }

    private void showResults() {
        if (keyword == null) return;
        Fragment results;
        if (tabs.getSelectedTabPosition() == 2) {
            results = new SearchColumnFragment();
            Bundle args = new Bundle();
            // The columns fragment gets the keyword through its arguments under "keyword".
            args.putString("keyword", keyword);
            results.setArguments(args);
        } else if (tabs.getSelectedTabPosition() == 1) {
            results = SearchResultFragment.newInstance("新闻", keyword, 0, 1);
        } else {
            results = SearchMultipleResultFragment.newInstance("新闻", keyword, 0, 1);
        }
        // the old results go first: their presenter cancels its requests as it goes
        Fragment old = getSupportFragmentManager().findFragmentById(R.id.search_container);
        // commitNow runs the removal and then the addition at once, in that order, so the
        // container never holds two result fragments.
        if (old != null) getSupportFragmentManager().beginTransaction().remove(old).commitNow();
        getSupportFragmentManager().beginTransaction().add(R.id.search_container, results).commitNow();
    }
}
