/*
 * Shows one ranking category in a recycler view, hosted in RankActivity, which pushes RankParams
 * through accept. onAttach reads the type and category from arguments. onViewCreated caches views
 * and subscribes to the activity. accept shows or hides this fragment and reloads when the dates
 * change, and showRankList fills the adapter from the matching category. A local broadcast
 * receiver, live from onAttach to onDetach, patches one column in place after hit or subscribe
 * events.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.articlelist.RankParams;
import com.core.lib_common.bean.articlelist.RankResponse;
import com.core.lib_common.network.compatible.LoadViewHolder;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_home.ui.activity.hebei.RankActivity;
import com.cyvirex.daily.module_home.ui.adapter.RankAdapter;

import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 热榜子页面 - 只需要显示 recyclerview
 */
public class RankFragment extends Fragment implements RankContract.RankView, LoadViewHolder.OnRetryListener, Consumer<RankParams> {
    private RankContract.RankPresenter presenter;

    private View progressBar;
    private FrameLayout progressContainer;
    private LoadViewHolder loadViewHolder;
    private RecyclerView recyclerView;
    private RankAdapter adapter;
    /*参数*/
    private RankParams params;
    private View emptyView;
    private Disposable disposable;
    /**
     * The first inflated view, kept so later view creation reuses it and its cached children.
     */
    private View rootView;

    public RankFragment() {
        // The new presenter is not stored here; the presenter field is filled only through
        // setPresenter.
        new RankPresenterImpl(this, new RankModel());
    }

    /**
     * type_id and category_id travel as arguments, which onAttach reads back into params.
     */
    public static Fragment newInstance(int type_id, int category_id) {
        RankFragment fragment = new RankFragment();
        Bundle args = new Bundle();
        args.putInt("category_id", category_id);
        args.putInt("type_id", type_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(RankContract.RankPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(Throwable e) {
        loadViewHolder.showFailed(((SailException) e).code);
    }

    @Override
    public void hideLoading() {
        progressContainer.setVisibility(View.GONE);
        loadViewHolder.finishLoad();
    }

    @Override
    public void showLoading() {
        progressContainer.setVisibility(View.VISIBLE);
        // A fresh LoadViewHolder is built on each call, so hideLoading, showError and onRetry act
        // on the one from the latest load.
        loadViewHolder = new LoadViewHolder(progressBar, progressContainer);
        loadViewHolder.setOnRetryListener(this);
        loadViewHolder.showLoading();
    }

    @Override
    public void showRankList(RankResponse rankResponse) {
        // Only the category whose id equals params.category_id is used. With category_id 3 and
        // categories 1, 3, 5, only the second is shown and the loop stops. A null or empty column
        // list shows the empty view instead.
        for (RankResponse.RankCategorysBean rankCategorysBean : rankResponse.rank_categorys) {
            if (rankCategorysBean.id != params.category_id) continue;
            boolean isEmpty = rankCategorysBean.rank_columns == null || rankCategorysBean.rank_columns.size() == 0;
            emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            if (!isEmpty) {
                adapter = new RankAdapter(recyclerView, rankCategorysBean.rank_columns, params, true);
                adapter.setMarkable(rankCategorysBean.markable);
                recyclerView.setAdapter(adapter);
            }
            break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //1.初始化参数
        Bundle bundle = getArguments();
        if (bundle != null) {
            params = new RankParams();
            params.type_id = bundle.getInt("type_id");
            params.category_id = bundle.getInt("category_id");
        }
        //2.注册刷新广播
        IntentFilter intentFilter = new IntentFilter("hit_rank_success");
        intentFilter.addAction("subscribe_success");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(updateReceiver, intentFilter);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view can have only one parent, so the cached root is detached from its old parent
        // before being returned again.
        if (rootView != null) {
            //复用已创建的视图，先从原父布局移除
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            return rootView;
        }
        return inflater.inflate(R.layout.fragment_rank_by_type, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(updateReceiver);
    }

    private BroadcastReceiver updateReceiver = new RankUpdateReceiver();

    @Override
    public void onRetry() {
        // finishLoad clears the failed state before the presenter reloads with the current params.
        if (loadViewHolder != null) {
            loadViewHolder.finishLoad();
        }
        presenter.loadRank(params);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up only for the first root; later calls reuse them because onCreateView
        // returns that same root.
        if (rootView == null) {
            rootView = view;
            recyclerView = view.findViewById(R.id.rank_recycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            progressContainer = view.findViewById(R.id.progress_bar_container);
            progressBar = view.findViewById(R.id.sail_list_progressbar_temp);
            emptyView = view.findViewById(R.id.empty_container);
        }
        //3.订阅接口
        if (getContext() instanceof RankActivity) {
            disposable = ((RankActivity) getContext()).subscribeRank(this);
        }
    }

    private class RankUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // No adapter means no list has been shown yet, so there is nothing to patch.
            if (adapter == null) return;
            String action = intent.getAction();
            // The id defaults to 0 when the extra is missing; only a column with exactly that id
            // is matched.
            long column_id = intent.getLongExtra("id", 0L);
            //1.拿到该column
            RankResponse.RankCategorysBean.RankColumnsBean column = null;
            for (Object bean : adapter.getData()) {
                if (bean instanceof RankResponse.RankCategorysBean.RankColumnsBean) {
                    if (((RankResponse.RankCategorysBean.RankColumnsBean) bean).column_id == column_id) {
                        column = (RankResponse.RankCategorysBean.RankColumnsBean) bean;
                        break;
                    }
                }
            }
            if (column == null) return;
            //2.更新参数
            if ("hit_rank_success".equals(action)) {
                // A hit adds the score extra to hit_rank_count, so 120 plus a score of 5 gives
                // 125, and marks the item to animate.
                int integral = intent.getIntExtra("score", 0);
                column.rank_hited = true;
                column.hit_rank_count += integral;
                column.isShowAnimation = true;
            } else if ("subscribe_success".equals(action)) {
                // A missing subscribe extra keeps the current value. Any other action returns
                // before a redraw.
                column.subscribed = intent.getBooleanExtra("subscribe", column.subscribed);
            } else return;
            //3.更新UI
            adapter.notifyItemChanged(adapter.getData().indexOf(column));
        }
    }

    /**
     * 订阅接口
     */
    @Override
    public void accept(RankParams params) throws Exception {
        // For the same category, a reload happens only when the begin or end date differs, and
        // keyword and start are copied along with the dates. The fragment is then shown. A
        // different category hides it, so among sibling fragments only the matching one is
        // visible. commitAllowingStateLoss lets this run after state is saved.
        if (this.params.category_id == params.category_id) {
            if (!TextUtils.equals(this.params.begin_date, params.begin_date) || !TextUtils.equals(this.params.end_date, params.end_date)) {
                this.params.end_date = params.end_date;
                this.params.begin_date = params.begin_date;
                this.params.keyword = params.keyword;
                this.params.start = params.start;
                presenter.loadRank(this.params);
            }
            getFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
        } else {
            getFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }
}
