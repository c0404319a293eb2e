/*
 * Shows a given list of articles in the vertical full-screen pager, starting at the tapped article
 * and never loading more pages. startActivity copies the list, makes sure the tapped article is in
 * it, parks it in PageDataManager and passes only its index in the extras. getArgs then takes the
 * list back out and clears it, and loadData binds it as a single page with has_more false.
 */
package com.core.lib_player.short_video.vertical;

import android.app.Activity;
import android.os.Bundle;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.player.VerticalVideoBean;
import com.core.lib_common.utils.PageDataManager;
import com.core.lib_common.utils.nav.Nav;
import com.zjrb.core.load.LoadCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos of a list full screen, vertical, opened at the tapped one; no more pages.
 */
public class RedBoatVerticalFullScreenActivity extends BaseVerticalFullScreenActivity {

    private List<ArticleBean> mList;

    public static void startActivity(Activity activity, ArticleBean articleBean, List<ArticleBean> list) {
        List<ArticleBean> videos = new ArrayList<>();
        if (list != null) videos.addAll(list);
        // contains uses equals; when the tapped article is missing it goes first, so the index
        // stored below is 0.
        if (!videos.contains(articleBean)) videos.add(0, articleBean);
        // handed over through PageDataManager, like VerticalFullScreenActivity
        PageDataManager.getInstance().setVerticalVideoList(videos);
        Bundle bundle = new Bundle();
        bundle.putInt("position", videos.indexOf(articleBean));
        Nav.with(activity).setExtras(bundle).toPath("/short/video/vertical/RedBoatVerticalFullScreenActivity");
    }

    @Override
    protected void getArgs() {
        mList = PageDataManager.getInstance().getVerticalVideoList();
        // Cleared right after reading so no later screen picks up this list; a null list means
        // nothing was handed over, so the screen closes.
        PageDataManager.getInstance().setVerticalVideoList(null);
        if (mList == null) {
            finish();
            return;
        }
        Bundle args = getIntent().getExtras();
        setCurrentPosition(args == null ? 0 : args.getInt("position", 0));
    }

    @Override
    protected void loadData() {
        VerticalVideoBean bean = new VerticalVideoBean();
        bean.setHas_more(false);
        bean.setArticle_list(mList);
        bindData(bean);
    }

    @Override
    protected void doLoadMore(LoadCallback<VerticalVideoBean> cb) {
        // Load-more answers at once with no data, matching has_more false.
        cb.onSuccess(null);
    }

    @Override
    protected void preLoadMore() {
    }
}
