/*
 * A subclass supplies the keywords, the load page and the empty view. The base class builds a
 * RecyclerView of columns and places the empty view over it. Once the view exists, it asks the
 * presenter to search. Each result replaces the rows and shows the empty view when nothing came
 * back. A subscribe tap flips the column's flag and redraws at once, then hands the column to the
 * presenter.
 */
package com.cyvirex.daily.module_home.ui.fragment.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.SearchResponse;
import com.core.lib_common.bean.bizcore.ColumnResponse;
import com.core.lib_common.network.compatible.LoadViewHolder;
import com.core.lib_common.ui.fragment.DailyFragment;
import com.cyvirex.daily.module_home.ui.adapter.ColumnAdapter;
import com.cyvirex.daily.module_home.ui.mvp.SearchContract;

import java.util.ArrayList;

/**
 * A column search: the columns found for the subclass's keywords, each with its subscribe
 * button, or the subclass's empty view.
 */
public abstract class SearchBaseFragment extends DailyFragment implements SearchContract.SearchView,
        ColumnAdapter.OnSubscribeClickListener {

    protected RecyclerView mRecyclerView;
    private View emptyView;
    private ColumnAdapter adapter;
    /**
     * Set only through setPresenter, which must happen before onViewCreated uses it.
     */
    private SearchContract.ColumnView presenter;

    public abstract String[] getSearchKeywords();

    public abstract LoadViewHolder createLoadViewHolder();

    public abstract View createEmptyView(LayoutInflater inflater, ViewGroup container);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        mRecyclerView = new RecyclerView(inflater.getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new ColumnAdapter(new ArrayList<>(), this);
        mRecyclerView.setAdapter(adapter);
        // A size of -1 is MATCH_PARENT, so the list fills the frame.
        root.addView(mRecyclerView, -1, -1);
        // The empty view is added after the list, so it draws above it, and starts hidden until a
        // result is empty.
        emptyView = createEmptyView(inflater, root);
        emptyView.setVisibility(View.GONE);
        root.addView(emptyView);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast passes each keyword as its own vararg, not the array as one argument.
        presenter.subscribe((Object[]) getSearchKeywords());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unsubscribe();
    }

    @Override
    public void setPresenter(SearchContract.ColumnView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showSearchResult(SearchResponse.DataBean bean) {
        // A null bean clears the list, which then shows the empty view.
        adapter.setData(bean != null ? bean.elements : null);
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(adapter.getDataSize() == 0 ? View.VISIBLE : View.GONE);
    }

    /** The load page (getLoadViewHolder) shows the progress. */
    @Override
    public void showProgressBar() {
    }

    @Override
    public void hideProgressBar() {
    }

    @Override
    public void showError(Throwable e) {
        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public LoadViewHolder getLoadViewHolder() {
        // Asked anew on each call, so the subclass decides whether to reuse one holder.
        return createLoadViewHolder();
    }

    @Override
    public void onSubscribeClick(ColumnResponse.DataBean.ColumnBean column) {
        // Flipped before the request so the button changes at once; toggleSubscription gets the
        // new value.
        column.subscribed = !column.subscribed;
        adapter.notifyDataSetChanged();
        presenter.toggleSubscription(column);
    }

    @Override
    public void onSubscribed(ColumnResponse.DataBean.ColumnBean dep) {
        ColumnAdapter.notifySubscribed(requireContext(), dep);
    }

    @Override
    public void onSubscribeError(ColumnResponse.DataBean.ColumnBean dep, String msg) {
        // Only redraws from the beans' current flags; msg is not shown.
        adapter.notifyDataSetChanged();
    }
}
