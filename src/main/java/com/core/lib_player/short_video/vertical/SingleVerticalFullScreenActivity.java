/*
 * Shows one article's video in the vertical full-screen pager. The article travels in the intent
 * extras as a Serializable, getArgs reads it back, and loadData binds it as a one-item page with
 * no more pages.
 */
package com.core.lib_player.short_video.vertical;

import android.content.Context;
import android.os.Bundle;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.player.VerticalVideoBean;
import com.core.lib_common.utils.nav.Nav;
import com.zjrb.core.load.LoadCallback;

import java.util.Collections;

/**
 * One article's video full screen, vertical (a recommended video of a list); no more pages.
 */
public class SingleVerticalFullScreenActivity extends BaseVerticalFullScreenActivity {

    private ArticleBean mArticle;

    public static void startActivity(Context context, ArticleBean articleBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", articleBean);
        Nav.with(context).setExtras(bundle).toPath("/short/video/vertical/SingleVerticalFullScreenActivity");
    }

    @Override
    protected void getArgs() {
        Bundle args = getIntent().getExtras();
        mArticle = args == null ? null : (ArticleBean) args.getSerializable("data");
        // Missing extras and a missing "data" entry are treated alike: the screen is closed.
        if (mArticle == null) {
            finish();
        }
    }

    @Override
    protected void loadData() {
        VerticalVideoBean bean = new VerticalVideoBean();
        bean.setHas_more(false);
        // singletonList gives a fixed one-element list, so the pager has exactly one page.
        bean.setArticle_list(Collections.singletonList(mArticle));
        bindData(bean);
    }

    @Override
    protected void doLoadMore(LoadCallback<VerticalVideoBean> cb) {
        // Load-more ends at once with no data, since has_more is false.
        cb.onSuccess(null);
    }

    @Override
    protected void preLoadMore() {
    }
}
