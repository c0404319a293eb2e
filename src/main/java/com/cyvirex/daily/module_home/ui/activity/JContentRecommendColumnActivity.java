/*
 * Builds the column list screen and leaves loading to subclasses. onCreate wires the views, calls
 * onParseIntent before the adapter exists, then asks for the first page with loadColumnData(true,
 * false). Pulling the header calls onRefresh, which loads again with isRefresh true. Subclasses
 * hand each page back through bindData, which runs prepareColumnData, then setupTitle if asked,
 * keeps the share link and passes the columns to the adapter.
 */
package com.cyvirex.daily.module_home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.articlelist.ColumnContentResponse;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.ColumnBean;
import com.core.lib_common.load.OnRefreshListener;
import com.core.lib_common.load.RefreshHeader;
import com.core.lib_common.ui.activity.DailyActivity;
import com.cyvirex.daily.module_home.R;
import com.zjrb.core.load.PagingLoader;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;
import com.zjrb.core.recycleView.FooterLoadMore;
import com.zjrb.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;

/**
 * A list of recommended columns, each with its latest articles (a tap opens the column): pull to
 * refresh, more at the list's end, a share button. Subclasses load the data and prepare it.
 */
public abstract class JContentRecommendColumnActivity extends DailyActivity implements OnRefreshListener,
        PagingLoader<ColumnContentResponse> {

    protected RecyclerView recycler;
    protected TextView tvTitle;
    protected BaseRecyclerAdapter mAdapter;
    protected RefreshHeader mRefreshHeader;
    /**
     * Null until a page carries a share_url; a later page without one keeps the previous link.
     */
    protected ShareInfo mShareInfo;

    /** The page's share link. */
    public static class ShareInfo {
        public final String url;

        /**
         * Package-private, so only code in this package can create a ShareInfo.
         */
        ShareInfo(String url) {
            this.url = url;
        }
    }

    /**
     * Runs in onCreate before mAdapter and mRefreshHeader are created, so it must not touch them.
     */
    protected abstract void onParseIntent(Intent intent);

    /** Edits a page of columns before it is shown. */
    protected abstract void prepareColumnData(ColumnContentResponse data);

    /**
     * In this class, showLoad is true only for the first load from onCreate, and isRefresh is true
     * only for the load from onRefresh.
     */
    protected abstract void loadColumnData(boolean showLoad, boolean isRefresh);

    protected abstract void setupTitle(ColumnContentResponse data);

    protected abstract void shareCurrentPage();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_home_activity_column_choice);
        findViewById(R.id.back_img).setOnClickListener(v -> finish());
        findViewById(R.id.tv_share).setOnClickListener(v -> shareCurrentPage());
        tvTitle = findViewById(R.id.tv_top_title);
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The intent is parsed before the first load at the end of onCreate, so loadColumnData can
        // rely on what it stored.
        onParseIntent(getIntent());
        mAdapter = new BaseRecyclerAdapter<Object>(new ArrayList<>()) {
            @Override
            public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
                return new ColumnHolder(parent);
            }
        };
        // The activity is passed as the OnRefreshListener, which is how a pull on the header
        // reaches onRefresh.
        mRefreshHeader = new RefreshHeader(recycler, this);
        mAdapter.setHeaderRefresh(mRefreshHeader.getItemView());
        // The activity is also the PagingLoader<ColumnContentResponse> for the footer; subclasses
        // supply those methods.
        mAdapter.setFooterLoadMore(new FooterLoadMore<>(recycler, this).itemView);
        recycler.setAdapter(mAdapter);
        loadColumnData(true, false);
    }

    /** Shows a page of columns (after prepareColumnData), with its title when setTitle. */
    protected void bindData(ColumnContentResponse data, boolean setTitle) {
        // A null page is ignored: nothing is prepared, and the title and share link stay as they
        // were.
        if (data == null) return;
        // Preparation runs before the title, share link and adapter read the page, so its edits
        // are what gets shown.
        prepareColumnData(data);
        if (setTitle) setupTitle(data);
        if (data.getShare_url() != null) mShareInfo = new ShareInfo(data.getShare_url());
        // The columns are copied into a new List<Object> to match the adapter's element type;
        // later changes to the response's list do not reach the adapter.
        mAdapter.addData(new ArrayList<Object>(data.getColumn_choice_list()), true);
    }

    @Override
    public void onRefresh() {
        loadColumnData(false, true);
    }

    /** A column: its name, then its articles' titles. */
    private static class ColumnHolder extends BaseRecyclerViewHolder<ColumnBean> {

        ColumnHolder(ViewGroup parent) {
            super(new TextView(parent.getContext()));
            // Converts 14 dp to pixels, truncating: a density of 3.0 gives 42 px, and 1.5 gives 21
            // px.
            int pad = (int) (14 * parent.getResources().getDisplayMetrics().density);
            itemView.setPadding(pad, pad, pad, pad);
        }

        @Override
        public void bindView() {
            StringBuilder text = new StringBuilder(mData.name);
            // Each article adds a new line with a bullet and its list title, so a column with two
            // articles shows three lines.
            for (ArticleBean article : mData.getArticles()) text.append("\n· ").append(article.getList_title());
            ((TextView) itemView).setText(text);
            // The column id is a string, parsed to a long only when the row is tapped.
            itemView.setOnClickListener(v -> ColumnDetailActivity.start(v.getContext(), Long.parseLong(mData.getId())));
        }
    }
}
