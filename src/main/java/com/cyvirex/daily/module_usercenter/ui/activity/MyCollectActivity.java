/*
 * Shows either the user's collected articles or, when the boolean extra "sub_dymic" is true, their
 * subscriptions, using one shared list screen. onCreate reads the flag, binds the RecyclerView,
 * creates a CollectPresenterImpl with this activity as its view, and requests the list. Results
 * arrive through showCollectList, which either appends a page or renders the list. The first
 * render builds the adapter with a mode-specific empty page, and later renders replace its data.
 * Item taps, including taps from video holders, open the article through ArticleNavigator.
 */
package com.cyvirex.daily.module_usercenter.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.usercenter.DataCollectList;
import com.core.lib_common.toolsbar.BIZTopBarFactory;
import com.core.lib_common.ui.activity.DailyActivity;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.PlayVideoHolder;
import com.cyvirex.daily.module_news.utils.ArticleNavigator;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.R2;
import com.cyvirex.daily.module_usercenter.ui.adapter.CollectListAdapter;
import com.cyvirex.daily.module_usercenter.ui.mvp.collect.CollectContract;
import com.cyvirex.daily.module_usercenter.ui.mvp.collect.CollectPresenterImpl;
import com.zjrb.core.recycleView.EmptyPageHolder;
import com.zjrb.core.recycleView.listener.OnItemClickListener;
import com.zjrb.core.ui.divider.ListSpaceDivider;

import java.util.List;

import com.core.lib_common.callback.ScrollAwareCallback;
import com.core.lib_player.video.OnVideoItemClickListener;

public class MyCollectActivity extends DailyActivity implements
        OnVideoItemClickListener,
        OnItemClickListener, ScrollAwareCallback, CollectContract.CollectView {
    /**
     * Read from the intent before the layout is set; it chooses the title, the empty-page content,
     * and whether items are marked isDymic.
     */
    private boolean isSubDynamic;//true代表我的订阅
    @BindView(R2.id.recycler)
    RecyclerView mRecycler;
    private CollectListAdapter adapter;
    CollectContract.CollectPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isSubDynamic = extras.getBoolean("sub_dymic");
        }
        setContentView(R.layout.module_user_collect_list);
        ButterKnife.bind(this);

        presenter = new CollectPresenterImpl(this);
        init();
        loadData(true);
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefault(parent, this, isSubDynamic ? "我的订阅" : "我的收藏").getView();
    }

    private void init() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        //设置分割线
        mRecycler.addItemDecoration(new ListSpaceDivider(0.5, R.color._eeeeee, 14, true, true));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is created only when the first result renders, so it can still be null here.
        if (adapter != null) {
            adapter.cancelLoadMore();
        }
    }

    private void loadData(boolean loadMore) {
        presenter.loadCollectList();
    }

    @Override
    public void showCollectList(DataCollectList articleBeans, int methodType) {
        // A positive methodType appends to an existing adapter. Zero, a negative value or a
        // missing adapter leads to a full render, so methodType 1 arriving before the first render
        // still builds the list.
        if (adapter != null && methodType > 0) {
            adapter.addMoreData(articleBeans);
        } else {
            renderList(articleBeans);
        }
    }

    private void renderList(DataCollectList articleBeans) {
        if (articleBeans != null) {
            // A response carrying only elements has that list copied into collection_list. A
            // response that already has collection_list is left as it is, and its items are not
            // marked isDymic.
            if (articleBeans.elements != null && articleBeans.getCollection_list() == null) {
                articleBeans.setCollection_list(articleBeans.elements);
                if (isSubDynamic) {
                    for (int i = 0; i < articleBeans.getCollection_list().size(); i++) {
                        articleBeans.getCollection_list().get(i).isDymic = true;
                    }
                }
            }
        }
        // Runs before the adapter gets the data, so no item reaches it with its list title hidden.
        resetTitleVisibility(articleBeans);
        if (adapter == null) {
            adapter = new CollectListAdapter(articleBeans, mRecycler, isSubDynamic);
            if (isSubDynamic) {
                adapter.setEmptyView(new EmptyPageHolder(mRecycler, EmptyPageHolder.Builder.create().content("目前没有任何订阅").resId(R.mipmap.zjnews_mine_subscribed_icon)).getItemView());
            } else {
                adapter.setEmptyView(new EmptyPageHolder(mRecycler, EmptyPageHolder.Builder.create().content("收藏感兴趣的新闻，专题\n保存在这里便于查看").resId(R.mipmap.zjnews_mine_no_collection_icon)).getItemView());
            }
            adapter.setOnItemClickListener(this);
            adapter.setPresenter(presenter);
            mRecycler.setAdapter(adapter);
        } else {
            // Later renders swap in the whole new data set and redraw every row.
            adapter.updateData(articleBeans);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Changes the hidden-title flag from 1 to 0 in both lists. After renderList's copy they can be
     * the same list, so an item may be visited twice, and setting 0 again changes nothing.
     */
    private void resetTitleVisibility(DataCollectList articleBeans) {
        if (articleBeans != null && articleBeans.elements != null) {
            for (ArticleBean articleBean : articleBeans.elements) {
                if (articleBean.getList_title_hiddened() == 1) {
                    articleBean.setList_title_hiddened(0);
                }
            }
        }
        if (articleBeans != null && articleBeans.getCollection_list() != null) {
            for (ArticleBean articleBean : articleBeans.getCollection_list()) {
                if (articleBean.getList_title_hiddened() == 1) {
                    articleBean.setList_title_hiddened(0);
                }
            }
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // position is used directly as a data index; onVideoItemClick converts to this index
        // before calling in.
        ArticleNavigator.navigate(this, adapter.getData(position));
    }

    public void onRefresh() {
        loadData(false);
    }

    @Override
    public void onVideoItemClick(View itemView, int position, PlayVideoHolder holder, boolean clickShare) {
        //列表中头的数量
        int headerCount = adapter.getHeaderCount();
        // Video holders report positions that count header rows, so the headers are subtracted;
        // for example, position 3 with one header opens data item 2.
        onItemClick(itemView, position - headerCount);
    }

    @Override
    public void deliver(CollectContract.CollectPresenter presenter) {

    }
}
