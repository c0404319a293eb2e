/*
 * Loads one column and its articles: a header with name, counts and subscribe button over a
 * refreshable list. Two presenters share the work. DetailPresenterImpl2 drives this activity
 * through DetailContract, and DetailPresenterImpl drives the inner ArticlesView through
 * ArticleContract. Each fills its field through the matching setPresenter. When the column
 * arrives, showDetail draws the header and passes the same data on to the article presenter.
 */
package com.cyvirex.daily.module_home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.ArticleResponse;
import com.core.lib_common.bean.bizcore.ColumnResponse;
import com.core.lib_common.bean.bizcore.DetailResponse;
import com.core.lib_common.load.RefreshHeader;
import com.core.lib_common.network.compatible.LoadViewHolder;
import com.core.lib_common.ui.activity.DailyActivity;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_home.ui.adapter.ColumnAdapter;
import com.cyvirex.daily.module_home.ui.mvp.ArticleContract;
import com.cyvirex.daily.module_home.ui.mvp.ColumnArticleModel;
import com.cyvirex.daily.module_home.ui.mvp.ColumnDetailModel;
import com.cyvirex.daily.module_home.ui.mvp.DetailContract;
import com.cyvirex.daily.module_home.ui.mvp.DetailPresenterImpl;
import com.cyvirex.daily.module_home.ui.mvp.DetailPresenterImpl2;
import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter;
import com.cyvirex.daily.module_news.utils.ArticleNavigator;
import com.zjrb.core.recycleView.EmptyPageHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A column: its name, counts and subscribe button over its articles (pull to refresh).
 * DetailPresenterImpl2 loads the column and subscribes; DetailPresenterImpl lists the articles.
 */
public class ColumnDetailActivity extends DailyActivity implements DetailContract.DetailView {

    private long columnId;
    private DetailContract.DetailPresenter presenter;
    /**
     * Set through ArticlesView.setPresenter; both showDetail and onDestroy use it.
     */
    private ArticleContract.DetailPresenter articlePresenter;
    private ColumnResponse.DataBean.ColumnBean column;
    private RecyclerView recycler;
    private RefreshHeader refreshHeader;
    private NewsBaseAdapter adapter;

    public static void start(Context context, long columnId) {
        context.startActivity(new Intent(context, ColumnDetailActivity.class).putExtra("column_id", columnId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_home_activity_column_detail);
        findViewById(R.id.back_img).setOnClickListener(v -> finish());
        Uri link = getIntent().getData(); // a column link (an article's column_url): column.html?id=N
        // A deep link wins over the extra: its id query parameter is parsed as a long, and a link
        // without one makes parseLong throw. Without a link the extra is used, with 0 when it is
        // missing.
        columnId = link != null ? Long.parseLong(link.getQueryParameter("id")) : getIntent().getLongExtra("column_id", 0);
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewsBaseAdapter(new ArrayList());
        // Pulling to refresh asks the column presenter, not the article presenter, to reload,
        // passing the column id as a string.
        refreshHeader = new RefreshHeader(recycler, () -> presenter.refresh(String.valueOf(columnId)));
        adapter.setHeaderRefresh(refreshHeader.getItemView());
        adapter.setEmptyView(new EmptyPageHolder(recycler, EmptyPageHolder.Builder.create().content("暂无内容")).itemView);
        adapter.setOnItemClickListener((view, position) -> ArticleNavigator.openArticle(this, adapter.getData(position)));
        recycler.setAdapter(adapter);
        // Does nothing until the column has loaded. The flag is flipped and the header redrawn
        // before the request, so the label changes at once.
        findViewById(R.id.tv_column_subscribe).setOnClickListener(v -> {
            if (column == null) return;
            column.subscribed = !column.subscribed;
            showColumn();
            presenter.toggleSubscription(column);
        });
        // Both presenters must exist before subscribe, because the column response goes through
        // showDetail to articlePresenter.
        new DetailPresenterImpl(new ArticlesView(), new ColumnArticleModel(columnId));
        new DetailPresenterImpl2(this, new ColumnDetailModel());
        presenter.subscribe(columnId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
        articlePresenter.unsubscribe();
    }

    private void showColumn() {
        ((TextView) findViewById(R.id.tv_top_title)).setText(column.name);
        ((TextView) findViewById(R.id.tv_column_name)).setText(column.name);
        ((TextView) findViewById(R.id.tv_column_info)).setText(getString(R.string.channels_column_info,
                column.article_count, column.subscribe_count));
        ((TextView) findViewById(R.id.tv_column_subscribe)).setText(column.subscribed
                ? R.string.channels_subscribed : R.string.channels_subscribe);
    }

    @Override
    public void setPresenter(DetailContract.DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDetail(DetailResponse detailBean) {
        // The column in the response becomes the header's state, and later button presses flip
        // this same object.
        column = detailBean.data.detail;
        showColumn();
        articlePresenter.showDetail(detailBean.data);
    }

    @Override
    public void onRefreshComplete() {
        refreshHeader.setRefreshing(false);
    }

    @Override
    public void showProgressBar() {
    }

    @Override
    public void hideProgressBar() {
    }

    @Override
    public void showError(Throwable e) {
        // Stops the refresh spinner so a failed pull does not keep spinning. The article view's
        // errors arrive here too.
        refreshHeader.setRefreshing(false);
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public LoadViewHolder getLoadViewHolder() {
        return replaceLoad(recycler);
    }

    @Override
    public void onSubscribed(ColumnResponse.DataBean.ColumnBean dep) {
        // The count follows dep's flag. Example: subscribe_count 10 with subscribed true becomes
        // 11; with subscribed false it becomes 9.
        dep.subscribe_count += dep.subscribed ? 1 : -1; // the reader joined or left the subscribers
        showColumn();
        ColumnAdapter.notifySubscribed(this, dep);
    }

    @Override
    public void onSubscribeError(ColumnResponse.DataBean.ColumnBean dep, String msg) {
        // Redraws the header from the column's current fields; msg is not shown.
        showColumn();
    }

    /** The article list of the page. */
    private class ArticlesView implements ArticleContract.ListView {

        @Override
        public void setPresenter(ArticleContract.DetailPresenter presenter) {
            articlePresenter = presenter;
        }

        @Override
        public void showArticles(ArticleResponse response) {
            // Pinned top articles come first, then the regular elements. A null response or null
            // list adds nothing, leaving the adapter with no data.
            List<Object> articles = new ArrayList<>();
            if (response != null && response.data != null) {
                if (response.data.top_article_list != null) articles.addAll(response.data.top_article_list);
                if (response.data.elements != null) articles.addAll(response.data.elements);
            }
            adapter.setData(articles);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void showProgressBar() {
        }

        @Override
        public void hideProgressBar() {
        }

        @Override
        public void showError(Throwable e) {
            ColumnDetailActivity.this.showError(e);
        }

        @Override
        public LoadViewHolder getLoadViewHolder() {
            // The article list has no load page of its own.
            return null;
        }
    }
}
