/*
 * Keeps a floating group header over a sectioned RecyclerView. The constructor has the list's
 * SpecialAdapter create one overlay view holder and places it in a FrameLayout. The class is
 * registered as a scroll listener on that list, so every scroll works out which group the top
 * visible row belongs to. The chosen group is bound into the overlay and marked as selected in the
 * channel RecyclerView's ChannelAdapter. A group picked from the channel bar is handed in with
 * setCurrentGroup and, while its click flag is set, replaces the scroll result once.
 */
package com.cyvirex.module_detail.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.SpecialGroupBean;
import com.cyvirex.module_detail.ui.adapter.ChannelAdapter;
import com.cyvirex.module_detail.ui.adapter.SpecialAdapter;
import com.zjrb.core.recycleView.OverlayViewHolder;

import java.util.List;

public class OverlayHelper extends RecyclerView.OnScrollListener {
    private RecyclerView channelRecycler;
    private RecyclerView listRecycler;
    private FrameLayout overlayContainer;
    private ViewGroup headerView;
    private OverlayViewHolder overlayHolder;

    private ArticleBean currentArticle;
    /**
     * Last group handed in by setCurrentGroup; updateOverlayPosition shows it once when its click
     * flag is set.
     */
    private SpecialGroupBean currentGroup;

    /**
     * The list must already have a SpecialAdapter, because the constructor casts it; headGroup,
     * when non-null, fills the overlay before any scroll happens.
     */
    public OverlayHelper(RecyclerView listRecycler, RecyclerView channelRecycler,
                         FrameLayout container, ViewGroup headerView,
                         SpecialGroupBean headGroup) {
        this.channelRecycler = channelRecycler;
        this.listRecycler = listRecycler;
        this.overlayContainer = container;
        this.headerView = headerView;

        SpecialAdapter specialAdapter = (SpecialAdapter) listRecycler.getAdapter();
        // The holder is created by the list's adapter but lives in overlayContainer, outside the
        // list's recycled rows.
        overlayHolder = specialAdapter.onCreateOverlayViewHolder(listRecycler, 0);
        if (headGroup != null) {
            overlayHolder.setData(headGroup);
        }
        overlayContainer.addView(overlayHolder.itemView);

        // Registering last means onScrolled only runs once the overlay is attached.
        listRecycler.addOnScrollListener(this);
    }

    /**
     * The adapter cleans the position first. At cleaned position 0, or when there is no data
     * there, the overlay is hidden, yet a group at position 0 is still selected in the channel
     * bar. A group or article anywhere else shows the overlay with that group, or with the group
     * found for the article; other data types change nothing.
     */
    private void updateOverlay(SpecialAdapter specialAdapter, int position) {

        int articlePosition = specialAdapter.cleanPosition(position);
        if (0 == articlePosition || specialAdapter.getData(articlePosition) == null) {
            overlayContainer.setVisibility(View.GONE);

            if (specialAdapter.getData(articlePosition) != null && specialAdapter.getData(articlePosition) instanceof SpecialGroupBean) {
                refreshOverlay((SpecialGroupBean) specialAdapter.getData(articlePosition));
            }
        } else if (specialAdapter.getData(articlePosition) instanceof SpecialGroupBean
                || specialAdapter.getData(articlePosition) instanceof ArticleBean) {
            overlayContainer.setVisibility(View.VISIBLE);
            if (specialAdapter.getData(articlePosition) instanceof SpecialGroupBean) {
                refreshOverlay((SpecialGroupBean) specialAdapter.getData(articlePosition));
            } else if (specialAdapter.getData(articlePosition) instanceof ArticleBean) {
                SpecialGroupBean group = findGroupForArticle((ArticleBean) specialAdapter.getData(articlePosition));
                refreshOverlay(group);
            }
        }

    }

    /**
     * Walks the list, remembering the index of the last group seen, and returns that group as soon
     * as it meets a group placed after the article. Example: for G0, A1, A2, G3 with A2 at index
     * 2, G0 sets groupIndex to 0, then G3 at index 3 > 2 returns G0. If no group follows the
     * article, the loop ends and null is returned.
     */
    private SpecialGroupBean findGroupForArticle(ArticleBean article) {
        if (null != article && listRecycler.getAdapter() instanceof SpecialAdapter) {
            List dataList = ((SpecialAdapter) listRecycler.getAdapter()).getData();
            int index = dataList.indexOf(article);
            int groupIndex = 0;
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i) instanceof SpecialGroupBean) {
                    if (i > index) {
                        return (SpecialGroupBean) dataList.get(groupIndex);
                    }
                    groupIndex = i;
                }
            }
        }
        return null;
    }

    public void updateOverlayPosition() {
        if (listRecycler.getAdapter() instanceof SpecialAdapter) {

            SpecialAdapter specialAdapter = (SpecialAdapter) listRecycler.getAdapter();
            LinearLayoutManager manager = (LinearLayoutManager) listRecycler.getLayoutManager();
            // 找出当前屏幕显示的第一个item的position和最后一个item的position
            int firstVisibleItem = manager.findFirstVisibleItemPosition();
            int lastVisibleItem = manager.findLastVisibleItemPosition();

            // The scan picks the row just above the first visible row whose top lies below the
            // threshold, clamped to 0; if no row qualifies, index stays at firstVisibleItem.
            int index = firstVisibleItem;
            for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                // Rows without an attached holder are skipped.
                if (listRecycler.findViewHolderForAdapterPosition(i) != null) {

                    if (specialAdapter.getData(i) instanceof ArticleBean) {
                        ArticleBean tmpArticle = (ArticleBean) specialAdapter.getData(i);
                    }
                    View view = listRecycler.findViewHolderForAdapterPosition(i).itemView;
                    // The threshold is the header height while the channel bar is visible,
                    // otherwise 0. Example: threshold 120 and rows 5, 6, 7 with tops -40, 80 and
                    // 200: row 7 is the first below 120, so index becomes 6, the row now under the
                    // header.
                    if (view.getTop() > (channelRecycler.getVisibility() == View.VISIBLE ? headerView.getHeight() : 0)) {
                        index = i - 1;
                        if (index < 0) {
                            index = 0;
                        }
                        break;
                    }
                }
            }
            if (index != -1 && specialAdapter.getData() != null) {
                updateOverlay(specialAdapter, index);
            }
            // Runs after the scroll update, so a group chosen from the channel bar wins over the
            // scroll result; clearing the flag limits this to once per click.
            if (null != currentGroup && currentGroup.isClickChannel()) {
                currentGroup.setClickChannel(false);
                refreshOverlay(currentGroup);
            }
        }
    }

    /**
     * Null is ignored. A group is bound into the overlay and selected in the channel adapter, and
     * any other value clears the channel selection; a ChannelAdapter is fully rebound in both
     * cases.
     */
    public void refreshOverlay(Object data) {
        if (null == data) return;
        if (data instanceof SpecialGroupBean) {
            overlayHolder.setData((SpecialGroupBean) data);
        }
        if (channelRecycler.getAdapter() instanceof ChannelAdapter) {
            ChannelAdapter channelAdapter = (ChannelAdapter) channelRecycler.getAdapter();
            if (data instanceof SpecialGroupBean) {
                channelAdapter.setSelectedGroup((SpecialGroupBean) data);
            } else {
                channelAdapter.setSelectedGroup(null);
            }
            channelAdapter.notifyDataSetChanged();
        }
    }

    public void setCurrentArticle(ArticleBean currentArticle) {
        this.currentArticle = currentArticle;
    }

    public void setCurrentGroup(SpecialGroupBean currentGroup) {
        this.currentGroup = currentGroup;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Every scroll step, however small, repeats the full scan of visible rows.
        updateOverlayPosition();
    }
}
