/*
 * Lists the topics the reader follows, one page at a time. onCreate loads the first page and, on
 * success, builds the adapter, the load-more footer, the empty view and the click handler. The
 * footer then calls onLoadMore, and onLoadMoreSuccess appends each page it returns. A tap on a row
 * opens that row's url through Nav.
 */
package com.cyvirex.daily.module_usercenter.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.articlelist.DataArticleList;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.network.compatible.APIExpandCallBack;
import com.core.lib_common.task.SpecialFollowListTask;
import com.core.lib_common.toolsbar.BIZTopBarFactory;
import com.core.lib_common.ui.activity.DailyActivity;
import com.core.lib_common.utils.nav.Nav;
import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter;
import com.cyvirex.daily.module_usercenter.R;
import com.zjrb.core.load.LoadCallback;
import com.zjrb.core.load.PagingLoader;
import com.zjrb.core.recycleView.EmptyPageHolder;
import com.zjrb.core.recycleView.FooterLoadMore;
import com.zjrb.core.recycleView.LoadMoreStatus;
import com.zjrb.core.recycleView.listener.OnItemClickListener;

/**
 * My follows (/news/MySpecialFollowActivity): the topics the reader follows (SpecialFollowListTask;
 * the next page after the last sort_number shown), as topic rows; a tap opens the topic.
 */
public class MySpecialFollowActivity extends DailyActivity implements OnItemClickListener, PagingLoader<DataArticleList> {

    private RecyclerView recycler;
    /**
     * Stays null until the first page arrives, so the paging and click callbacks depend on that
     * load having succeeded.
     */
    private NewsBaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_user_collect_list);
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The first request carries no sort_number, so it asks for the start of the list.
        new SpecialFollowListTask(new APIExpandCallBack<DataArticleList>() {
            @Override
            public void onSuccess(DataArticleList data) {
                adapter = new NewsBaseAdapter(data.getArticle_list());
                FooterLoadMore<DataArticleList> footer = new FooterLoadMore<>(recycler, MySpecialFollowActivity.this);
                // has_more picks the footer's state: MORE lets paging continue and NO_MORE ends
                // it.
                footer.setState(data.isHas_more() ? FooterLoadMore.MORE : FooterLoadMore.NO_MORE);
                adapter.setFooterLoadMore(footer.itemView);
                adapter.setEmptyView(new EmptyPageHolder(recycler, EmptyPageHolder.Builder.create().content("还没有追踪的专题").resId(R.mipmap.zjnews_mine_subscribed_icon)).getItemView());
                adapter.setOnItemClickListener(MySpecialFollowActivity.this);
                recycler.setAdapter(adapter);
            }
        }).setTag(this).bindLoadViewHolder(replaceLoad(recycler)).exe();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefault(parent, this, "我的追踪").getView();
    }

    @Override
    public void onLoadMore(LoadCallback<DataArticleList> callback) {
        // The last shown row's sort_number is the cursor. If that row has sort_number 57, the next
        // request asks for the page after 57. Every data row is taken to be an ArticleBean.
        new SpecialFollowListTask(callback).setTag(this).exe(((ArticleBean) adapter.getData(adapter.getDataSize() - 1)).getSort_number());
    }

    @Override
    public void onLoadMoreSuccess(DataArticleList data, LoadMoreStatus loadMore) {
        // The footer state follows has_more, the same rule as for the first page, before the new
        // rows are added.
        loadMore.setState(data.isHas_more() ? FooterLoadMore.MORE : FooterLoadMore.NO_MORE);
        adapter.addData(data.getArticle_list(), true);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // position indexes the adapter's data, and the row's url is opened as given.
        Nav.with(this).to(((ArticleBean) adapter.getData(position)).getUrl());
    }
}
