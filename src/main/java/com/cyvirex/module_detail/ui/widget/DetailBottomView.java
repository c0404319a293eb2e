/*
 * A bottom action bar for an article detail screen: it inflates its own layout, binds child views
 * and click handlers, and then works from the DraftDetailBean and FragmentManager given to
 * setData. The like button sends a praise request, and PraiseCallback marks the article liked and
 * selects the icon. The favorite button either routes a logged-out user to the login path or asks
 * the server to flip the favorite, then re-reads it. The comment box opens a CommentWindowDialog,
 * and the setting button opens a share panel with favorite, copy-link and text-size items. The
 * favorite and liked flags are stored on the bean's article and copied into the icons' selected
 * state, and setData must run before the favorite button is used because that path reads
 * detailBean without a null check.
 */
package com.cyvirex.module_detail.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.daily.news.analytics.Analytics;
import cn.daily.news.analytics.ObjectType;

import com.common.bridge.JSCallback;
import com.common.bridge.bean.ZBJTOpenAppShareMenuBean;
import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.bizcore.UmengShareBean;
import com.core.lib_common.bean.comment.CommentDialogBean;
import com.core.lib_common.bean.detail.DraftDetailBean;
import com.core.lib_common.broadcast.LikeAndCollectStatusReceiver;
import com.core.lib_common.callback.CommentLocationCallBack;
import com.core.lib_common.callback.OnCollectListener;
import com.core.lib_common.callback.OnIsCollectListener;
import com.core.lib_common.share.CUSTOM_SHARE_MEDIA;
import com.core.lib_common.share.OnCustomShareMediaListener;
import com.core.lib_common.share.OutSizeAnalyticsBean;
import com.core.lib_common.task.detail.DraftPraiseTask;
import com.core.lib_common.ui.widget.CommentWindowDialog;
import com.core.lib_common.utils.CollectUtils;
import com.core.lib_common.utils.UmengShareUtils;
import com.core.lib_common.utils.nav.Nav;
import com.core.utils.SPHelper;
import com.core.utils.toast.ZBToast;
import com.cyvirex.module_detail.R;
import com.cyvirex.module_detail.R2;
import com.cyvirex.module_detail.utils.DetailAnalyticsHelper;
import com.zjrb.core.load.LoadCallback;
import com.zjrb.core.utils.AppContextHolder;

public class DetailBottomView extends FrameLayout {

    /**
     * Assigned by the binding class while initView runs, so these are ready once any constructor
     * returns.
     */
    @BindView(R2.id.menu_prised) ImageView mPriseView;
    @BindView(R2.id.fl_comment) RelativeLayout mInputCommentContainer;
    @BindView(R2.id.tv_comments_num) TextView mCommentNum;
    @BindView(R2.id.ly_comment_num) RelativeLayout mCommentInfoContainer;
    @BindView(R2.id.menu_favorite) View mFavoriteView;

    /**
     * Set by setData and used only to show the comment dialog.
     */
    private FragmentManager fragmentManager;
    /**
     * The article being shown; its liked and followed flags are updated here after server results,
     * so later clicks and the share panel read the current state.
     */
    private DraftDetailBean detailBean;
    private CommentWindowDialog.OnUpdateCommentListener updateCommentListener;
    /**
     * Passed as defStyleAttr, so no default style attribute is applied.
     */
    private static final int DEFAULT_FLAG = 0;
    /**
     * Set from outside and read only by onSetting.
     */
    private JSCallback jsCallback;

    public DetailBottomView(@NonNull Context context) {
        this(context, null);
    }

    public DetailBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, DEFAULT_FLAG);
    }

    public DetailBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot true the layout's children are added straight into this FrameLayout
        // and inflate returns this view, so the binding searches this view's own tree.
        View root = LayoutInflater.from(context).inflate(R.layout.module_detail_bottom_view, this, true);
        ButterKnife.bind(this,root);
    }

    public void setJSCallback(JSCallback jsCallback) {
        this.jsCallback = jsCallback;
    }

    @OnClick(R2.id.menu_prised)
    public void onPrise() {
        // Clicks that arrive before setData are ignored.
        if(detailBean == null){
            return;
        }
        // A like cannot be undone from here, so an already-liked article only gets a toast and no
        // request.
        if(detailBean.getArticle().isLiked()){
            ZBToast.showShort(getContext(), getContext().getString(R.string.module_detail_you_have_liked));
            return;
        }
        // The request carries the article id, TRUE and the article URL; PraiseCallback handles the
        // result.
        new DraftPraiseTask(new PraiseCallback()).setTag(this).exe(detailBean.getArticle().getId(),
                Boolean.TRUE, detailBean.getArticle().getUrl());
    }

    @OnClick(R2.id.menu_favorite)
    public void onFavorite(View view) {
        toggleFavorite();
    }

    private void toggleFavorite() {
        // Logged-out users go to a login URI built from the data_scheme and data_host string
        // resources plus the path /login/LoginActivity, and no favorite request is sent.
        if(!UserBiz.get().isLoginUser()){
            if (getContext() == null) return;
            Uri.Builder uriBuilder = new Uri.Builder();
            uriBuilder.authority(getContext().getString(R.string.data_host)).
                    scheme(getContext().getString(R.string.data_scheme)).
                    path("/login/LoginActivity");
            Nav.with(getContext()).to(uriBuilder.build().toString());
            return;
        }
        // Asks for the opposite of the current followed flag; on success it re-queries the server
        // instead of flipping the flag locally.
        CollectUtils.favorite(!detailBean.getArticle().isFollowed(), detailBean.getArticle().getId(),
                UserBiz.get().getAccount().getToken(), new OnCollectListener() {
                    @Override
                    public void onOperationSuccess() {
                        refreshFavoriteState();
                    }

                    @Override
                    public void onOperationFail() {
                        ZBToast.showShort(AppContextHolder.getContext(),"收藏失败");
                    }

                });
    }

    /**
     * Does nothing for logged-out users, so the icon keeps the state that setData applied from the
     * bean.
     */
    public void refreshFavoriteState() {
        if (!UserBiz.get().isLoginUser()) {
            return;
        }
        CollectUtils.hasFavorite(
                detailBean.getArticle().getId(),
                UserBiz.get().getAccount().getToken(),
                new OnIsCollectListener() {
                    @Override
                    public void onOperationSuccess(int favorite) {
                        // Any non-zero result counts as favorited: 1 gives true and 0 gives false.
                        detailBean.getArticle().setFollowed(favorite != 0);
                        mFavoriteView.setSelected(detailBean.getArticle().isFollowed());
                    }

                    @Override
                    public void onOperationFail() {

                    }
                });
    }

    /**
     * Stores the manager and bean for the click handlers, applies the bean's flags to the icons,
     * and then lets refreshFavoriteState overwrite the favorite icon once the server answers.
     */
    public void setData(FragmentManager fManager, DraftDetailBean bean){
        this.fragmentManager = fManager;
        this.detailBean = bean;
        mFavoriteView.setSelected(bean.getArticle().isFollowed());
        // GONE removes the like button and the space it takes; when likes are enabled the icon's
        // selected state follows the liked flag.
        if(!bean.getArticle().isLike_enabled()){
            mPriseView.setVisibility(View.GONE);
        }else {
            mPriseView.setVisibility(View.VISIBLE);
            mPriseView.setSelected(bean.getArticle().isLiked());
        }
        mInputCommentContainer.setVisibility(View.VISIBLE);
        mCommentInfoContainer.setVisibility(View.VISIBLE);
        refreshFavoriteState();

    }

    //刷新评论栏评论数量显示
    public void updateCommentCount(DraftDetailBean bean) {
        // The preformatted general count wins when present; otherwise the numeric count is used,
        // so an empty general count with a count of 5 shows "5", while a count of 0 hides the
        // number with INVISIBLE, which keeps its space in the layout.
        if (!TextUtils.isEmpty(bean.getArticle().getComment_count_general())) {
            mCommentNum.setVisibility(View.VISIBLE);
            mCommentNum.setText(bean.getArticle().getComment_count_general());
        } else {
            if (bean.getArticle().getComment_count() > 0) {
                mCommentNum.setText(String.valueOf(bean.getArticle().getComment_count()));
                mCommentNum.setVisibility(View.VISIBLE);
            } else {
                mCommentNum.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * INVISIBLE rather than GONE, so the comment area keeps its size.
     */
    public void hideCommentCount(){
        mCommentNum.setVisibility(INVISIBLE);
    }

    @OnClick(R2.id.fl_comment)
    public void onInputComment() {
        // Same login redirect as the favorite button; no analytics event is logged for a
        // logged-out tap.
        if(!UserBiz.get().isLoginUser()){
            if (getContext() == null) return;
            Uri.Builder uriBuilder = new Uri.Builder();
            uriBuilder.authority(getContext().getString(R.string.data_host)).
                    scheme(getContext().getString(R.string.data_scheme)).
                    path("/login/LoginActivity");
            Nav.with(getContext()).to(uriBuilder.build().toString());
            return;
        }
        if (detailBean != null && detailBean.getArticle() != null) {
            // Logs the comment-box click first, then builds the analytics object that the dialog
            // carries.
            DetailAnalyticsHelper.getInstance().ClickCommentBox(detailBean);
            Analytics analytics = DetailAnalyticsHelper.getInstance().CreateCommentAnalytics(detailBean.getArticle(), false);
            // Any exception while building or showing the dialog is printed and swallowed, so the
            // tap then does nothing.
            try {
                // The dialog is keyed by the article id as a string; updateCommentListener is
                // whatever was last set, and stays null if it was never set.
                CommentWindowDialog.newInstance(new CommentDialogBean(String.valueOf(detailBean.getArticle().getId())))
                        .setAnalytics(analytics)
                        .setOnUpdateCommentListener(updateCommentListener)
                        .setLocationCallBack(new CommentLocationCallBack())
                        .show(fragmentManager, "CommentWindowDialog");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Read when the comment dialog is shown, so it must be set before the comment box is tapped to
     * reach that dialog.
     */
    public void setOnUpdateCommentListener(CommentWindowDialog.OnUpdateCommentListener onUpdateCommentListener) {
        this.updateCommentListener = onUpdateCommentListener;
    }

    @OnClick(R2.id.menu_setting)
    public void onSetting(View view) {
        // Sharing needs the article's URL, so the panel is not opened without a bean, an article
        // and a non-empty URL.
        if (detailBean == null || detailBean.getArticle() == null
                || TextUtils.isEmpty(detailBean.getArticle().getUrl())) {
            return;
        }

        // Numeric ids are turned into strings by appending "", and the subject in the extra info
        // is always empty.
        OutSizeAnalyticsBean analyticsBean = OutSizeAnalyticsBean.getInstance().setObjectID(detailBean.getArticle().getMlf_id() + "")
                .setObjectName(detailBean.getArticle().getDoc_title())
                .setObjectType(ObjectType.C01)
                .setUrl(detailBean.getArticle().getUrl())
                .setClassifyID(detailBean.getArticle().getChannel_id() + "")
                .setClassifyName(detailBean.getArticle().getChannel_name())
                .setPageType("新闻详情页")
                .setColumn_id(String.valueOf(detailBean.getArticle().getColumn_id()))
                .setColumn_name(detailBean.getArticle().getColumn_name())
                .setOtherInfo(Analytics.createOtherInfo()
                        .put("relatedColumn", detailBean.getArticle().getColumn_id() + "")
                        .put("subject", "").toString())
                .setSelfobjectID(detailBean.getArticle().getId() + "");

        ZBJTOpenAppShareMenuBean bean = null;
        JSCallback callback = null;
        boolean shareUpdate = false;
        // A share bean stored under this key puts the share into update mode and passes on its
        // inner bean.
        UmengShareBean mediaBean = (UmengShareBean) SPHelper.getObject("zjxw_js_share_bean");
        // the JS callback is only handed on when a JS share bean was stored
        if (mediaBean != null) {
            bean = mediaBean.getBean();
            callback = jsCallback;
            shareUpdate = true;
        }

        UmengShareUtils utils = UmengShareUtils.getInstance();
        // The panel is a news card that is not single, lists COPY_LINK and TEXT_SIZE as custom
        // items, and starts with its favorite item matching the article's followed flag.
        utils.startShare(UmengShareBean.getInstance().setSingle(false)
                        .setNewsCard(true)
                        .setBean(bean)
                        .setJsCallback(callback)
                        .setShareUpdate(shareUpdate)
                        .setCardUrl(detailBean.getArticle().getCard_url())
                        .setArticleId(detailBean.getArticle().getId() + "")
                        .setImgUri(detailBean.getArticle().getFirstPic())
                        .setAnalyticsBean(analyticsBean)
                        .setTextContent(detailBean.getArticle().getSummary())
                        .setTitle(UmengShareUtils.getShareTitle(detailBean.getArticle()))
                        .setFavorite(detailBean.getArticle().isFollowed())
                        .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK,
                                CUSTOM_SHARE_MEDIA.TEXT_SIZE)
                        .setTargetUrl(detailBean.getArticle().getUrl())
                        .setEventName("NewsShare")
                        .setShareType("文章"),
                new OnCustomShareMediaListener() {
                    @Override
                    public void onItemClick(View shareView, CUSTOM_SHARE_MEDIA customShareMedia) {
                        switch (customShareMedia) {
                            case FAVORITE:
                                // On success the tapped item's selected state is copied into the
                                // bean and the bar's favorite icon, so the panel and the bar
                                // agree.
                                UmengShareUtils.favorite(shareView,
                                        String.valueOf(detailBean.getArticle().getId()),
                                        detailBean.getArticle().getUrl(), new OnCollectListener() {
                                            @Override
                                            public void onOperationSuccess() {
                                                detailBean.getArticle().setFollowed(shareView.isSelected());
                                                mFavoriteView.setSelected(detailBean.getArticle().isFollowed());
                                            }

                                            @Override
                                            public void onOperationFail() {

                                            }
                                        });
                                // Logged as soon as the request starts, whatever it returns.
                                DetailAnalyticsHelper.getInstance().ClickFavorite(detailBean);
                                break;
                            case COPY_LINK:
                                UmengShareUtils.copyLink(detailBean.getArticle().getUrl());
                                DetailAnalyticsHelper.getInstance().ClickCopyLink(detailBean);
                                break;
                            case TEXT_SIZE:
                                // The share view's context is cast to AppCompatActivity to get its
                                // support FragmentManager, so the panel must be hosted in such an
                                // activity.
                                TextSizeChangeFragment fragment = new TextSizeChangeFragment();
                                fragment.showForArticle(((AppCompatActivity) shareView.getContext())
                                                .getSupportFragmentManager(),
                                        "change_text_size",
                                        detailBean.getArticle());
                                break;
                        }
                    }
                });
        // Two events follow each opened share panel: the helper's share click and a forward event
        // carrying the article id and URL.
        DetailAnalyticsHelper.getInstance().ClickShare(detailBean);


        new Analytics.AnalyticsBuilder(view.getContext(), Analytics.AnalyticsBuilder.SHWEventType.forward)
                .setObjectID(detailBean.getArticle().getId() + "")
                .setUrl(detailBean.getArticle().getUrl())
                .build()
                .send();
    }

    /**
     * An inner class, so it reads and updates the outer view's bean and icons.
     */
    private class PraiseCallback implements LoadCallback<Void> {
        @Override
        public void onSuccess(Void data) {
            ZBToast.showShort(getContext(),
                    getContext().getString(R.string.module_detail_prise_success));
            // The flag is set first so that a second tap hits the already-liked check in onPrise.
            detailBean.getArticle().setLiked(true);
            // The icon is changed only while it is shown; it stays GONE when likes are disabled.
            if(mPriseView.getVisibility() == VISIBLE) {
                mPriseView.setSelected(true);
            }
            if (detailBean != null && detailBean.getArticle() != null) {
                DetailAnalyticsHelper.getInstance().ClickPriseIcon(detailBean);
                // A local broadcast of the new like status through LikeAndCollectStatusReceiver.
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(LikeAndCollectStatusReceiver.clickLike(
                        detailBean.getArticle().getId(), detailBean.getArticle().isLiked()));
            }
        }
        @Override
        public void onError(String msg, int code) {
            // Error code 50013 is handled like a success: the article is marked liked, the icon is
            // selected and a fixed toast is shown, while any other code shows the server's
            // message.
            if (code == 50013) {
                detailBean.getArticle().setLiked(true);
                //设置已点赞UI效果
                if(mPriseView.getVisibility() == VISIBLE){
                    mPriseView.setSelected(true);
                }
                ZBToast.showShort(getContext(), "已点赞成功");
            }else {
                ZBToast.showShort(getContext(), msg);
            }
        }

        @Override
        public void onCancel() {

        }
    }
}
