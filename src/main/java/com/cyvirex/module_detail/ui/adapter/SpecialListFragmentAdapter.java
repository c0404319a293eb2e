/*
 * Paged list adapter for one topic's articles. The footer triggers onLoadMore, which runs
 * DraftTopicListTask for subjectId, using the sort number of the last loaded article as the
 * cursor. onLoadMoreSuccess then either appends the returned article_list or marks the footer as
 * having no more data. In card mode, article rows use view type 107 and a SpecialDetailItemHolder;
 * every other row falls back to NewsBaseAdapter.
 */
package com.cyvirex.module_detail.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.detail.SubjectListBean;
import com.core.lib_common.task.detail.DraftTopicListTask;
import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter;
import com.cyvirex.module_detail.ui.holder.SpecialDetailItemHolder;
import com.zjrb.core.load.LoadCallback;
import com.zjrb.core.load.PagingLoader;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;
import com.zjrb.core.recycleView.FooterLoadMoreV2;
import com.zjrb.core.recycleView.LoadMoreStatus;

import java.util.List;
import com.zjrb.core.recycleView.FooterLoadMore;

public class SpecialListFragmentAdapter extends NewsBaseAdapter implements PagingLoader<SubjectListBean> {

    private String subjectId;
    private boolean specialCardMode;
    private FooterLoadMoreV2<SubjectListBean> loadMoreFooter;

    public SpecialListFragmentAdapter(RecyclerView recyclerView, List dataList, String subjectId, boolean specialCardMode) {
        super(dataList);
        this.subjectId = subjectId;
        this.specialCardMode = specialCardMode;
        // The footer gets this adapter as its PagingLoader, so its load-more requests come back to
        // onLoadMore.
        loadMoreFooter = new FooterLoadMoreV2<>(recyclerView, this);
        this.setFooterLoadMore(loadMoreFooter.itemView);
    }

    /**
     * 返回最后一条稿件的排序号
     */
    private Long getLastOneTag() {
        int count = getDataSize();
        Object agoItem;
        if (count > 0) {
            // Walks backwards from the last item, skipping anything that is not an ArticleBean.
            // For example, with 5 items where only index 2 is an article, it checks 4, then 3,
            // then 2 and returns that item's sort number; if no article is found it returns null.
            int index = 1;
            do {
                int lastIndex = count - index;
                if (lastIndex < 0) {
                    return null;
                }
                index++;
                agoItem = getData(lastIndex);
            } while (!(agoItem instanceof ArticleBean));
            return ((ArticleBean) agoItem).getSort_number();
        }

        return null;
    }

    private boolean isEmptyPage(SubjectListBean t) {
        return (t == null || t.getArticle_list() == null || t.getArticle_list().size() == 0);
    }

    @Override
    public int getAbsItemViewType(int position) {
        if (getData(position) instanceof ArticleBean) {
            return specialCardMode ? 107 : super.getAbsItemViewType(position);
        } else {
            return super.getAbsItemViewType(position);
        }
    }

    @Override
    public void onLoadMoreSuccess(SubjectListBean t, LoadMoreStatus status) {
        if (isEmptyPage(t)) {
            // A missing or empty page ends paging rather than appending nothing and asking again.
            status.setState(FooterLoadMore.NO_MORE);
        } else {
            if (t != null) {
                addData(t.getArticle_list(), false);
                status.setState(FooterLoadMore.MORE);
            }
        }
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (107 == viewType) {
            return new SpecialDetailItemHolder(parent);
        }

        return super.onAbsCreateViewHolder(parent, viewType);
    }

    @Override
    public void onLoadMore(LoadCallback<SubjectListBean> callback) {
        // setTag(this) ties the request to this adapter; when there are no articles yet, the null
        // cursor is passed through as it is.
        new DraftTopicListTask(callback).setTag(this).exe(subjectId, getLastOneTag());
    }
}
