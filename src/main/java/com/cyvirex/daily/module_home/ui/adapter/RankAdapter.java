package com.cyvirex.daily.module_home.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.articlelist.RankParams;
import com.core.lib_common.bean.articlelist.RankResponse.RankCategorysBean.RankColumnsBean;

import java.util.List;

/**
 * The columns of one rank: "rank. name  hits", with the rank number when showIndex.
 */
public class RankAdapter extends HebeiAdapter {

    private final boolean showIndex;
    private boolean markable;

    public RankAdapter(RecyclerView recyclerView, List<RankColumnsBean> columns, RankParams params, boolean showIndex) {
        super(columns);
        this.showIndex = showIndex;
        for (int i = 0; i < columns.size(); i++) columns.get(i).index = i + 1;
    }

    /** Whether the columns can be hit (voted for) now. */
    public void setMarkable(boolean markable) {
        this.markable = markable;
    }

    @Override
    protected CharSequence rowText(Object item) {
        RankColumnsBean column = (RankColumnsBean) item;
        return (showIndex ? column.index + ". " : "") + column.column_name + "  " + column.hit_rank_count
                + (markable && !column.rank_hited ? " 打榜" : "");
    }
}
