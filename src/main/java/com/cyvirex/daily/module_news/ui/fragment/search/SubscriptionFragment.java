/*
 * Shows two column lists, the user's subscriptions and recommended columns, fed by a
 * SubscriptionPresenter. The presenter field is set only through setPresenter. onViewCreated wires
 * both lists, listens for the subscribe_success local broadcast and asks for the first page. Each
 * subscribe toggle, broadcast or re-tap refresh ends in presenter.refresh, whose result lands in
 * showSubscriptions and redraws both lists.
 */
package com.cyvirex.daily.module_news.ui.fragment.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.articlelist.SubscriptionResponse;
import com.core.lib_common.bean.bizcore.ColumnResponse;
import com.core.lib_common.load.OnRefreshListener;
import com.core.lib_common.network.compatible.LoadViewHolder;
import com.core.lib_common.ui.fragment.DailyFragment;
import com.cyvirex.daily.module_home.ui.activity.ColumnActivity;
import com.cyvirex.daily.module_home.ui.activity.RecommendColumnSpecialActivity;
import com.cyvirex.daily.module_home.ui.adapter.ColumnAdapter;
import com.cyvirex.daily.module_home.ui.mvp.SubscribeException;
import com.cyvirex.daily.module_home.ui.mvp.SubscriptionContract;
import com.cyvirex.daily.module_home.ui.mvp.SubscriptionModelImpl;
import com.cyvirex.daily.module_home.ui.mvp.SubscriptionPresenterImpl;
import com.cyvirex.daily.module_news.R;

import java.util.ArrayList;

/**
 * Subscriptions channel page: my subscribed columns and recommended ones, each with its
 * subscribe button, and the ways to all columns and the column picks. The lists follow every
 * subscribe change (here or on another page); the home tab's re-tap refreshes them.
 */
public class SubscriptionFragment extends DailyFragment implements OnRefreshListener,
        SubscriptionContract.SubscriptionView {

    /**
     * Set only by setPresenter; every use below assumes it is non-null.
     */
    private SubscriptionContract.SubscriptionPresenter presenter;
    private ColumnAdapter subscribed;
    private ColumnAdapter recommend;
    private View noSubscription;
    private LoadViewHolder loadViewHolder;
    /**
     * Any subscribe_success broadcast, from this page or another, reloads both lists; the intent's
     * extras are not read.
     */
    private final BroadcastReceiver subscribeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.refresh(null);
        }
    };

    public SubscriptionFragment() {
        // The new instance is not stored here, so presenter stays null unless setPresenter is
        // called.
        new SubscriptionPresenterImpl(this, new SubscriptionModelImpl());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_news_fragment_subscription, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_all_columns).setOnClickListener(v -> ColumnActivity.start(v.getContext()));
        view.findViewById(R.id.tv_choice_columns).setOnClickListener(v ->
                startActivity(new Intent(v.getContext(), RecommendColumnSpecialActivity.class)));
        noSubscription = view.findViewById(R.id.tv_no_subscription);
        subscribed = list(view.findViewById(R.id.rv_subscribed));
        recommend = list(view.findViewById(R.id.rv_recommend));
        // This pairs with the unregister in onDestroyView, so the receiver lives as long as the
        // view.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(subscribeReceiver,
                new IntentFilter("subscribe_success"));
        presenter.loadFirstPage(null, 0);
    }

    private ColumnAdapter list(RecyclerView recycler) {
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // A tap asks the presenter to flip the column. A subscribed one gets type 0 and false, an
        // unsubscribed one gets type 1 and true, along with its list position and its id narrowed
        // to int.
        ColumnAdapter adapter = new ColumnAdapter(new ArrayList<>(), column -> presenter.toggleColumnSubscription(
                adapterPosition(column), column.subscribed ? 0 : 1, (int) column.id, !column.subscribed));
        recycler.setAdapter(adapter);
        return adapter;
    }

    private int adapterPosition(ColumnResponse.DataBean.ColumnBean column) {
        // The same listener serves both lists, so the subscribed list is searched first, then the
        // recommended one; a column in neither gives -1.
        int at = subscribed.getData().indexOf(column);
        return at >= 0 ? at : recommend.getData().indexOf(column);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here keeps a recreated view from adding a second receiver.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(subscribeReceiver);
        presenter.unsubscribe();
    }

    @Override
    public void onRefresh() {
        // Ignored until the view exists, since the reply fills the lists built in onViewCreated.
        if (getView() != null) presenter.refresh(null);
    }

    @Override
    public void setPresenter(SubscriptionContract.SubscriptionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        // replaceLoad puts a loading view over the content area. loadViewHolder is set only here,
        // so hideLoading and showLoadError rely on showLoading having run first.
        loadViewHolder = replaceLoad(getView().findViewById(R.id.subscription_content));
        // Retry repeats the first-page load with the same null and 0 arguments.
        loadViewHolder.setOnRetryListener(() -> presenter.loadFirstPage(null, 0));
    }

    @Override
    public void hideLoading() {
        loadViewHolder.finishLoad();
    }

    /**
     * With these hooks empty, a refresh shows no spinner; only a failure shows, as a toast.
     */
    @Override
    public void showRefreshing() {
    }

    @Override
    public void hideRefreshing() {
    }

    @Override
    public void showRefreshError(Throwable e) {
        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadError(Throwable e) {
        loadViewHolder.showFailed(0);
    }

    @Override
    public void onSubscribeError(int pos, SubscribeException e) {
        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /** toType 1: subscribed, 0: unsubscribed. */
    @Override
    public void onSubscribeSuccess(int pos, int toType) {
        // Both lists are reloaded rather than one row moved, so the column shifts between
        // subscribed and recommended; pos and toType are not used.
        presenter.refresh(null);
    }

    @Override
    public void showSubscriptions(SubscriptionResponse response) {
        // Each adapter gets its new list and then an explicit notifyDataSetChanged.
        subscribed.setData(response.subscribe_list);
        subscribed.notifyDataSetChanged();
        recommend.setData(response.recommend_list);
        recommend.notifyDataSetChanged();
        // The no-subscription hint shows only when the subscribed list ends up with no rows.
        noSubscription.setVisibility(subscribed.getDataSize() == 0 ? View.VISIBLE : View.GONE);
    }
}
