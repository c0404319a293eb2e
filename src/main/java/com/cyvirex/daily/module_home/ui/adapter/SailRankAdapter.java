/*
 * Turns rank rows into text and taps into navigation. The first row may be a RankTitleSail that
 * shows the current type name, and the other rows are columns. A tap on a column opens the rank
 * page for the title's category. A tap on the title asks the listener to switch to the category
 * after the current one.
 */
package com.cyvirex.daily.module_home.ui.adapter;

import android.view.View;

import com.core.lib_common.bean.articlelist.RankResponse;
import com.core.lib_common.bean.articlelist.RankTitleSail;
import com.cyvirex.daily.module_home.ui.activity.hebei.RankActivity;

import java.util.List;

/**
 * The column rank: a title row (the rank type; a tap turns to the next category), then the
 * columns in rank order with their hits; a tap on a column opens the rank page.
 */
public class SailRankAdapter extends HebeiAdapter {

    /**
     * Receives the id of the category to load next and the type name that was shown at the tap.
     */
    public interface OnRankTypeClickListener {
        void onRankTypeSelected(int type, String sortName);
    }

    private boolean markable;
    private String currentTypeName;
    private OnRankTypeClickListener listener;

    public SailRankAdapter(List data) {
        super(data);
    }

    /** Whether the columns can be hit (voted for) now. */
    public void setMarkable(boolean markable) {
        this.markable = markable;
    }

    public void setCurrentTypeName(String currentTypeName) {
        this.currentTypeName = currentTypeName;
    }

    public void setOnRankTypeClickListener(OnRankTypeClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected CharSequence rowText(Object item) {
        // The title row shows only the current type name, which stays null until
        // setCurrentTypeName is called.
        if (item instanceof RankTitleSail) return currentTypeName;
        RankResponse.RankCategorysBean.RankColumnsBean column = (RankResponse.RankCategorysBean.RankColumnsBean) item;
        // When markable is set, every column gets the vote mark, whatever its rank_hited value.
        return column.index + ". " + column.column_name + "  " + column.hit_rank_count + (markable ? " 打榜" : "");
    }

    @Override
    protected void onRowClick(View view, Object item, int index) {
        // The category for the rank page comes from the title row at position 0, so without such a
        // row a column tap opens nothing.
        if (item instanceof RankResponse.RankCategorysBean.RankColumnsBean && data.get(0) instanceof RankTitleSail) {
            RankTitleSail title = (RankTitleSail) data.get(0);
            RankActivity.start(view.getContext(), 0, title.categoryId, title.categories);
        }
        if (!(item instanceof RankTitleSail) || listener == null) return;
        RankTitleSail title = (RankTitleSail) item;
        List<RankResponse.RankCategorysBean> categories = title.categories;
        if (categories == null || categories.isEmpty()) return;
        // Finds the current category and takes the one after it, wrapping round to the start. For
        // example, ids [3, 7, 9] with categoryId 9 give index 0, so id 3 is chosen. If no id
        // matches, next stays 0 and the first category is chosen.
        int next = 0;
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).id == title.categoryId) next = (i + 1) % categories.size();
        }
        listener.onRankTypeSelected(categories.get(next).id, currentTypeName);
    }
}
