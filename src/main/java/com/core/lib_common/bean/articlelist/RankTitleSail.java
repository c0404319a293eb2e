package com.core.lib_common.bean.articlelist;

import java.util.List;

/**
 * The title row of the column rank: the category shown and all categories.
 */
public class RankTitleSail {
    public final int categoryId;
    public final List<RankResponse.RankCategorysBean> categories;

    public RankTitleSail(int categoryId, List<RankResponse.RankCategorysBean> categories) {
        this.categoryId = categoryId;
        this.categories = categories;
    }
}
