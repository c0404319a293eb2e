/*
 * Shows the columns of the category id held in the arguments, each with a subscribe button.
 * onViewCreated sets an empty ColumnAdapter and asks the presenter for the category. It also
 * listens for the local broadcast subscribe_success, which reloads the same category;
 * onDestroyView drops that listener and the presenter's work. A tap flips the column's flag and
 * redraws at once, then hands the column to the presenter, whose outcome returns through
 * onSubscribed or onSubscribeError.
 */
package com.cyvirex.daily.module_home.ui.fragment.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.core.lib_common.bean.bizcore.ColumnResponse;
import com.core.lib_common.network.compatible.LoadViewHolder;
import com.core.lib_common.ui.fragment.DailyFragment;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_home.ui.adapter.ColumnAdapter;
import com.cyvirex.daily.module_home.ui.mvp.ColumnContract;
import com.cyvirex.daily.module_home.ui.mvp.ColumnListModel;
import com.cyvirex.daily.module_home.ui.mvp.ColumnPresenterImpl;

import java.util.ArrayList;

/**
 * The columns of one category, each with its subscribe button (ButterKnife binds the views).
 */
public class ColumnFragment extends DailyFragment implements ColumnContract.ColumnView,
        ColumnAdapter.OnSubscribeClickListener {

    /**
     * Holds the column count above the list, or the load error text; it is blanked when the list
     * is empty.
     */
    TextView tvTips;
    RecyclerView mRecyclerView;
    /**
     * Visible only while the adapter holds no column.
     */
    ViewGroup mEmptyContainer;
    /**
     * Assigned only in setPresenter, and used from onViewCreated on.
     */
    private ColumnContract.ColumnPresenter presenter;
    private ColumnAdapter adapter;
    /** A column subscribed elsewhere (its detail page): the list reloads to follow. */
    private final BroadcastReceiver subscribeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads the fragment's own category; requireArguments throws if the fragment was not
            // built by newInstance.
            presenter.subscribe(requireArguments().getInt("category_id"));
        }
    };

    public ColumnFragment() {
        // The presenter is built with this view and a list model but not kept here, so the
        // presenter field is filled only through setPresenter.
        new ColumnPresenterImpl(this, new ColumnListModel());
    }

    public static Fragment newInstance(int categoryId) {
        Fragment fragment = new ColumnFragment();
        Bundle args = new Bundle();
        // Read back in onViewCreated and on each subscribe broadcast.
        args.putInt("category_id", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_home_fragment_column, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ColumnAdapter(new ArrayList<>(), this);
        mRecyclerView.setAdapter(adapter);
        // The load starts only after the adapter is set, so showColumns always finds one.
        presenter.subscribe(requireArguments().getInt("category_id"));
        // Registered per view and removed in onDestroyView, so a broadcast reloads the list only
        // while the view exists.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(subscribeReceiver,
                new IntentFilter("subscribe_success"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(subscribeReceiver);
        presenter.unsubscribe();
    }

    @Override
    public void setPresenter(ColumnContract.ColumnPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showColumns(ColumnResponse.DataBean deps) {
        // A null answer clears the list. With 12 columns, the tips show the channels_column_count
        // text for 12. With none, the empty container shows and the tips are blank.
        adapter.setData(deps != null ? deps.elements : null);
        adapter.notifyDataSetChanged();
        boolean empty = adapter.getDataSize() == 0;
        mEmptyContainer.setVisibility(empty ? View.VISIBLE : View.GONE);
        tvTips.setText(empty ? "" : getString(R.string.channels_column_count, adapter.getDataSize()));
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
        tvTips.setText(e.getMessage());
    }

    @Override
    public LoadViewHolder getLoadViewHolder() {
        // The load page replaces the RecyclerView only while no row is shown; with rows present
        // this returns null.
        return adapter.getDataSize() == 0 ? replaceLoad(mRecyclerView) : null;
    }

    @Override
    public void onSubscribeClick(ColumnResponse.DataBean.ColumnBean column) {
        // The flag is flipped before the request, so the button changes at once, and
        // toggleSubscription receives the column with its new value.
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
        // Only redraws the rows from the beans' current flags; msg is not shown.
        adapter.notifyDataSetChanged();
    }
}
