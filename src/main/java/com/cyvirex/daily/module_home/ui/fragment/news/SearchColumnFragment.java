/*
 * Column search page that takes its only search term from the "keyword" argument. The constructor
 * hands the fragment to a new ColumnPresenter with a SearchModelImpl, and the overrides supply the
 * base class with the keywords, a load view and an empty view.
 */
package com.cyvirex.daily.module_home.ui.fragment.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.core.lib_common.network.compatible.LoadViewHolder;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_home.ui.mvp.ColumnPresenter;
import com.cyvirex.daily.module_home.ui.mvp.SearchModelImpl;

public class SearchColumnFragment extends SearchBaseFragment{

    private String keyword;

    public SearchColumnFragment(){
        new ColumnPresenter(this, new SearchModelImpl());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getArguments()) {
            // Without arguments the keyword stays null, and getSearchKeywords then returns a
            // one-element array holding null.
            keyword = getArguments().getString("keyword");
        }
    }

    @Override
    public String[] getSearchKeywords() {
        return new String[]{keyword};
    }

    @Override
    public LoadViewHolder createLoadViewHolder() {
        // The load view goes into the RecyclerView's parent, so the list must already sit in a
        // ViewGroup when this is called.
        return new LoadViewHolder(mRecyclerView, (ViewGroup) mRecyclerView.getParent());
    }

    @Override
    public View createEmptyView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to the container, leaving the caller to place it.
        return inflater.inflate(R.layout.subscription_search_empty, container, false);
    }
}
