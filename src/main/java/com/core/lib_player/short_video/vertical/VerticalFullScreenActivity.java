/*
 * Opens and runs a full-screen vertical short-video page. startActivity filters the caller's list
 * down to non-ad articles, parks it in PageDataManager and passes only the tapped article and its
 * index in the Intent extras. getArgs reads those extras and takes the parked list back out, and
 * loadData then asks VideoListViewModel for a list from the tapped article's web link. The
 * observer strips null entries, restores the saved playback progress of the first video,
 * reconciles the list with the tapped article and binds it. Further pages come from
 * VerticalVideoListTask, starting after the last sort number already shown.
 */
package com.core.lib_player.short_video.vertical;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.player.VerticalVideoBean;
import com.core.lib_common.bean.player.VerticalVideoParam;
import com.core.lib_common.network.compatible.APIExpandCallBack;
import com.core.lib_common.task.player.VerticalVideoListTask;
import com.core.lib_common.utils.PageDataManager;
import com.core.lib_common.utils.nav.Nav;
import com.core.lib_common.viewmodel.player.VideoListViewModel;
import com.core.lib_player.ui.holder.InvaildVideoHeader;
import com.core.lib_player.utils.PlayerCache;
import com.zjrb.core.load.LoadCallback;
import com.zjrb.core.recycleView.LoadMoreStatus;
import com.zjrb.core.utils.ArticleTracker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VerticalFullScreenActivity extends BaseVerticalFullScreenActivity {

    /**
     * Article the user tapped, read from the "data" extra; it anchors the fetched list and is
     * skipped when looking for the last sort number.
     */
    private ArticleBean mOriginalBean;

    private VideoListViewModel videoListViewModel;
    VerticalVideoBean newNameTemp;

    /**
     * Keeps only ArticleBean items whose isAd is false, in their original order; for example
     * [article A, ad B, a non-article item] yields [A].
     */
    private static List<ArticleBean> getNormalArticle(List list) {
        List<ArticleBean> normal = new ArrayList<>();
        for (int i = 0, length = list.size(); i < length; i++) {
            if (list.get(i) instanceof ArticleBean) {
                ArticleBean normalBaseBean = (ArticleBean) list.get(i);
                if (!normalBaseBean.isAd)
                    normal.add(normalBaseBean);
            }

        }
        return normal;
    }

    /**
     * The filtered list travels through the PageDataManager singleton rather than the Bundle; only
     * the tapped article is serialized into the extras.
     */
    public static void startActivity(Context context, List list, ArticleBean articleBean) {
        List<ArticleBean> free = getNormalArticle(list);
        PageDataManager.getInstance().setVerticalVideoList(free);
        int position = getArticlePosition(free, articleBean);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("data", articleBean);
        Nav.with(context).setExtras(bundle).toPath("/short/video/vertical/VerticalFullScreenActivity");
    }

    /**
     * Returns the index of the first article whose id equals the tapped one, or 0 when none
     * matches; with ids [7, 9, 4] and tapped id 9 it returns 1.
     */
    private static int getArticlePosition(List<ArticleBean> list, ArticleBean articleBean) {
        int position = 0;
        for (int i = 0, length = list.size(); i < length; i++) {
            if (list.get(i).getId().equals(articleBean.getId())) {
                position = i;
                break;
            }
        }
        return position;
    }

    protected VerticalVideoParam mShortVideoParam;

    private int mPosition;

    /**
     * Receives the list that the view model publishes for the tapped article's link.
     */
    final Observer<VerticalVideoBean> videoListObserver = new Observer<VerticalVideoBean>() {

        @Override
        public void onChanged(VerticalVideoBean verticalVideoBean) {
            if (verticalVideoBean == null) {
                return;
            }
            ArticleTracker.track(verticalVideoBean);
            String link_temp = verticalVideoBean.getReqUrl();
            if (link_temp.endsWith("json") && verticalVideoBean.getReqUrl() != null && verticalVideoBean.getReqUrl().equals(link_temp)) {
                return;
            }
            newNameTemp = verticalVideoBean;
            // Null entries are removed before any item is read, so index 0 below is a real
            // article.
            VerticalVideoBean result = removeNullListData(verticalVideoBean);
            if (result != null && result.getArticle_list() != null && !result.getArticle_list().isEmpty() && result.getArticle_list().get(0).getVideo_url() != null) {
                String url = result.getArticle_list().get(0).getVideo_url();
                // Seeds mStartPosition with the progress PlayerCache saved for the first video's
                // URL, so that video resumes where it stopped.
                mStartPosition = PlayerCache.get().getPlayerSettingBean(url).getProgress();
            }
            checkVidedExist(result);
            bindData(result);
        }
    };

    @Override
    protected void getArgs() {
        // The view model is scoped to this activity, and loadData relies on it having been created
        // here.
        videoListViewModel = new ViewModelProvider(this).get(VideoListViewModel.class);
        mShortVideoParam = new VerticalVideoParam();
        if (null != getIntent().getExtras()) {
            final Bundle args = getIntent().getExtras();
            // The index is stored both locally, for the load-more count, and through
            // setCurrentPosition.
            setCurrentPosition(mPosition = args.getInt("position", 0));
            if (args.getSerializable("data") != null) {
                mOriginalBean = (ArticleBean) args.getSerializable("data");
            }
        }

        List<ArticleBean> data = PageDataManager.getInstance().getVerticalVideoList();
        // Clearing the shared list right away means it is consumed by only one launch.
        PageDataManager.getInstance().setVerticalVideoList(null);
        // The activity closes when it was opened without startActivity having stored a list.
        if (data == null) {
            finish();
        }
    }

    @Override
    protected void loadData() {
        // The observer is bound to this activity's lifecycle, so updates stop once the activity is
        // destroyed.
        videoListViewModel.getVideoList(mOriginalBean.getWeb_link(), true).observe(this, videoListObserver);
    }


    /**
     * Removes null items in place through the iterator and returns the same bean; a null bean or a
     * null list is returned unchanged.
     */
    private VerticalVideoBean removeNullListData(VerticalVideoBean bean) {
        if (bean == null || bean.getArticle_list() == null)
            return bean;

        Iterator<ArticleBean> iterator = bean.getArticle_list().iterator();
        while (iterator.hasNext()) {
            ArticleBean item = iterator.next();
            if (item == null) {
                iterator.remove();
            }
        }
        return bean;
    }

    //判断视频已经存在
    protected void checkVidedExist(VerticalVideoBean data) {
        // If the tapped article has a video URL and is missing from the list, it is inserted at
        // index 0. If it has no video URL and the first item is a different article, an
        // invalid-video header is shown instead.
        if (data == null || data.getArticle_list() == null || data.getArticle_list().isEmpty()) {
            return;
        }
        String currentId = data.getArticle_list().get(0).getId();
        if (!TextUtils.isEmpty(mOriginalBean.getVideo_url())) {
            boolean isContain = false;
            for (int i = 0; i < data.getArticle_list().size(); i++) {
                if (data.getArticle_list().get(i).getId().equals(mOriginalBean.getId())) {
                    isContain = true;
                    break;
                }
            }
            if (!isContain && mOriginalBean != null && !TextUtils.equals(data.getArticle_list().get(0).getId(), mOriginalBean.getId())) {
                data.getArticle_list().add(0, mOriginalBean);
            }
        } else {
            if (mOriginalBean != null && !TextUtils.equals(currentId, mOriginalBean.getId())) {
                mVideoAdapter.addHeaderView(new InvaildVideoHeader(mRecyclerView).getItemView());
            }
        }

    }

    @Override
    protected void doLoadMore(final LoadCallback<VerticalVideoBean> cb) {
        // Cancels a request that is still running, so only one load-more call is in flight at a
        // time.
        if (mLoadMoreCall != null && !mLoadMoreCall.isCanceled() && mLoadMoreCall.isExecuted()) {
            mLoadMoreCall.cancel();
            mLoadMoreCall = null;
        }
        mShortVideoParam.setId("");
        mShortVideoParam.setExcludeIds("");
        // The next page starts after the last sort number on screen, and the count is the start
        // index plus the items already loaded, e.g. position 3 with 10 items gives 13.
        mShortVideoParam.setStart(getLastSortNumber());
        mShortVideoParam.setListCount(mPosition + mOriginalList.size());

        mLoadMoreCall = new VerticalVideoListTask(cb).setTag(this).setShortestTime(0L).exe(mShortVideoParam);
    }

    //上拉加载拼接数据过程中加载数据
    @Override
    protected void preLoadMore() {
        if (mLoadMoreCall != null && !mLoadMoreCall.isCanceled()) {
            mLoadMoreCall.cancel();
            mLoadMoreCall = null;
        }
        mShortVideoParam.setId("");
        mShortVideoParam.setExcludeIds("");
        mShortVideoParam.setStart(getLastSortNumber());
        mShortVideoParam.setListCount(mPosition + mOriginalList.size());
        mLoadMoreCall = new VerticalVideoListTask(new APIExpandCallBack<VerticalVideoBean>() {
            @Override
            public void onSuccess(VerticalVideoBean bean) {
                bindData(bean);
            }
        }).setTag(this).setShortestTime(0L).exe(mShortVideoParam);
    }

    /**
     * Walks mOriginalList backwards and returns the sort number of the last article that is not
     * the tapped one. For [A(5), B(7), tapped] it returns 7; it returns null when the list is
     * empty or holds no such article.
     */
    public Long getLastSortNumber() {
        int position = mOriginalList.size();
        if (position > 0) {
            for (int i = 1; i <= position; i++) {
                int index = position - i;
                if (index < 0)
                    return null;

                Object item = mOriginalList.get(index);
                if (item instanceof ArticleBean) {
                    ArticleBean bean = (ArticleBean) item;
                    if (mOriginalBean != null && TextUtils.equals(bean.getId(), mOriginalBean.getId()))
                        continue;

                    return bean.getSort_number();
                }

            }
        }
        return null;
    }

    @Override
    public void onLoadMoreSuccess(VerticalVideoBean data, LoadMoreStatus status) {
        super.onLoadMoreSuccess(data, status);
        bindData(data);
        // When the viewer sits on the last item and new items arrived, the list scrolls one step
        // forward to the first new item.
        if (data != null && data.getArticle_list() != null && !data.getArticle_list().isEmpty() && mCurrentPosition == (mVideoAdapter.getDataSize() - 1)) {
            mRecyclerView.smoothScrollToPosition(mCurrentPosition + 1);
        }
    }

    @Override
    public boolean isAudioFloatDisable() {
        return true;
    }

    /**
     * Joins the values with commas, e.g. ["1","2"] becomes "1,2"; null gives "".
     */
    private String getStringFromList(List<String> params) {
        if (null == params) {
            return "";
        }
        return TextUtils.join(",", params);
    }

    private String getIdFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String id = "";
        Uri vertical = Uri.parse(url);
        if (!TextUtils.isEmpty(vertical.getQueryParameter("id"))) {
            id = vertical.getQueryParameter("id");
        }
        // from_id wins over id when both are present, so "?id=5&from_id=9" yields "9"; a URL with
        // neither yields "".
        if (!TextUtils.isEmpty(vertical.getQueryParameter("from_id"))) {
            id = vertical.getQueryParameter("from_id");
        }
        return id;
    }
}
