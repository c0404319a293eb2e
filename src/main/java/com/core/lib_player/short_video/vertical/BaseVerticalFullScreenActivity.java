/*
 * Shows full-screen article videos as pages of a vertical RecyclerView with a PagerSnapHelper and
 * plays the page that settles into full view through the shared DailyPlayerManager. onCreate sets
 * up the list, then calls getArgs and loadData; each loaded batch enters through bindData, which
 * appends to mOriginalList and, for the first batch, scrolls to and plays mCurrentPosition.
 * onPageSelected plays the page, waits through mPlayPending when its holder is not laid out yet,
 * and asks the subclass for more near the end. A runnable moves the progress bar while a video
 * plays, and the lifecycle callbacks resume or release the player only when this screen started
 * it.
 */
package com.core.lib_player.short_video.vertical;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.UmengShareBean;
import com.core.lib_common.bean.comment.CommentDialogBean;
import com.core.lib_common.bean.player.VerticalVideoBean;
import com.core.lib_common.network.compatible.APIExpandCallBack;
import com.core.lib_common.share.CUSTOM_SHARE_MEDIA;
import com.core.lib_common.share.OnCustomShareMediaListener;
import com.core.lib_common.task.detail.DraftPraiseTask;
import com.core.lib_common.ui.activity.DailyActivity;
import com.core.lib_common.ui.widget.CommentWindowDialog;
import com.core.lib_common.utils.UmengShareUtils;
import com.core.lib_common.utils.nav.Nav;
import com.core.lib_player.R;
import com.core.lib_player.databinding.ModulePlayerVerticalVideoCustomViewBinding;
import com.core.lib_player.manager.DailyPlayerManager;
import com.core.network.api.ApiCall;
import com.core.utils.toast.ZBToast;
import com.cyvirex.daily.module_news.utils.ArticleNavigator;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.zjrb.core.load.LoadCallback;
import com.zjrb.core.recycleView.LoadMoreStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen videos one page each in a vertical list; the page that snaps into view plays. Its
 * like, comment, share and detail controls act on the video's article as the article page does.
 * Subclasses read their arguments (getArgs), load the first page (loadData) and fetch more
 * (doLoadMore on the last page, preLoadMore on the one before it); every page of items goes
 * through bindData.
 */
public abstract class BaseVerticalFullScreenActivity extends DailyActivity {

    /**
     * LoadMoreStatus state for "nothing more to load".
     */
    private static final int STATE_NO_MORE = 2;
    /**
     * Video pages all have type 0; headers use 1 plus their index, so each header view gets its
     * own type and holder.
     */
    private static final int TYPE_VIDEO = 0;
    private static final int TYPE_HEADER = 1;
    /**
     * Progress refresh period in milliseconds.
     */
    private static final long PROGRESS_INTERVAL = 500;

    protected RecyclerView mRecyclerView;
    protected VideoAdapter mVideoAdapter;
    /**
     * The loaded items in page order, after any header pages.
     */
    protected final List<Object> mOriginalList = new ArrayList<>();
    /**
     * Cancelled in onDestroy when set.
     */
    protected ApiCall mLoadMoreCall;
    /**
     * Adapter position of the page shown (header pages count).
     */
    protected int mCurrentPosition;
    /**
     * Milliseconds at which the first played video starts; later videos start at 0.
     */
    protected int mStartPosition;

    /**
     * Starts true; bindData copies has_more from each batch, and the LoadMoreStatus can clear it.
     */
    private boolean mHasMore = true;
    /**
     * Blocks a second doLoadMore while one is running; cleared by onLoadMoreSuccess, onCancel or
     * onError.
     */
    private boolean mLoadingMore;
    /**
     * Set when the page to play was not laid out yet; it plays once bound.
     */
    private boolean mPlayPending;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Handed to onLoadMoreSuccess; reporting STATE_NO_MORE through it stops further loading.
     */
    private final LoadMoreStatus mLoadMoreStatus = new LoadMoreStatus() {
        @Override
        public void setState(int state) {
            mHasMore = state != STATE_NO_MORE;
        }
    };

    /**
     * Moves the shown page's progress bar while its video plays.
     */
    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            ExoPlayer player = DailyPlayerManager.get().getPlayer();
            // Not posting again while paused ends the loop; onIsPlayingChanged posts it again when
            // playback resumes.
            if (player == null || !player.isPlaying()) {
                return;
            }
            // Only the shown page's holder is updated; a header page or one not yet bound is
            // skipped, but the loop goes on.
            RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(mCurrentPosition);
            if (holder instanceof VideoHolder) {
                ((VideoHolder) holder).binding.progressView.setProgress(player.getCurrentPosition(), player.getDuration());
            }
            // With a 500 ms interval the bar moves twice a second.
            mHandler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    protected abstract void getArgs();

    protected abstract void loadData();

    protected abstract void doLoadMore(LoadCallback<VerticalVideoBean> cb);

    protected abstract void preLoadMore();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_player_activity_vertical_full_screen);
        mRecyclerView = findViewById(R.id.rv_vertical_video);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Snapping brings one page to fill the screen after each fling, which the idle check below
        // reads.
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);
        mVideoAdapter = new VideoAdapter();
        mRecyclerView.setAdapter(mVideoAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only a list at rest selects a page; positions during a scroll are ignored.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                // Settling back on the same page does not restart its video.
                if (position != RecyclerView.NO_POSITION && position != mCurrentPosition) {
                    onPageSelected(position);
                }
            }
        });
        // Runs before loadData, so values set here, such as the position from setCurrentPosition,
        // are in place when bindData first scrolls.
        getArgs();
        // getArgs may have closed the screen for want of data.
        if (!isFinishing()) {
            loadData();
        }
    }

    /**
     * Takes effect only for the first batch, when bindData scrolls to it while the list of items
     * is still empty.
     */
    protected void setCurrentPosition(int position) {
        mCurrentPosition = position;
    }

    /**
     * Appends a page of items. The first items bound open at mCurrentPosition and play it.
     */
    protected void bindData(VerticalVideoBean data) {
        if (data == null) {
            return;
        }
        // has_more is taken even from an empty batch, so an empty last batch stops loading.
        mHasMore = data.isHas_more();
        if (data.getArticle_list() == null || data.getArticle_list().isEmpty()) {
            return;
        }
        // Checked before adding, so only the first non-empty batch triggers the first scroll and
        // play.
        boolean first = mOriginalList.isEmpty();
        // The new items go after the headers and the earlier items, because getItemCount counts
        // both.
        int start = mVideoAdapter.getItemCount();
        mOriginalList.addAll(data.getArticle_list());
        mVideoAdapter.notifyItemRangeInserted(start, data.getArticle_list().size());
        if (first) {
            // Clamped into range: with mCurrentPosition 7 and 5 pages, page 4 is played; a
            // negative position gives 0.
            int position = Math.max(0, Math.min(mCurrentPosition, mVideoAdapter.getItemCount() - 1));
            mRecyclerView.scrollToPosition(position);
            // Called directly because scrollToPosition sends no idle scroll event; if the holder
            // is not bound yet, play waits for mPlayPending.
            onPageSelected(position);
        }
    }

    /**
     * Called when a load-more reply arrives; subclasses bind the data.
     */
    public void onLoadMoreSuccess(VerticalVideoBean data, LoadMoreStatus status) {
        // Only clears the in-flight flag; an override that skips super keeps every later load
        // blocked.
        mLoadingMore = false;
    }

    private void onPageSelected(int position) {
        mCurrentPosition = position;
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(position);
        // No holder means the page is not laid out yet; onBindViewHolder plays it once bound.
        mPlayPending = holder == null;
        if (holder instanceof VideoHolder) {
            ((VideoHolder) holder).play();
        } else if (holder != null) {
            // A header page has no video.
            DailyPlayerManager.get().onDestroy();
        }
        int last = mVideoAdapter.getItemCount() - 1;
        // The page still plays; only the load-more step is skipped when nothing more exists or a
        // load is running.
        if (!mHasMore || mLoadingMore) {
            return;
        }
        // The last page fetches more: with 10 pages that is position 9, while position 8 lets the
        // subclass prefetch through preLoadMore, which does not set mLoadingMore.
        if (position == last) {
            mLoadingMore = true;
            doLoadMore(new LoadCallback<VerticalVideoBean>() {
                @Override
                public void onSuccess(VerticalVideoBean data) {
                    onLoadMoreSuccess(data, mLoadMoreStatus);
                }

                @Override
                public void onCancel() {
                    // Cancel and error clear the flag, so selecting the last page again retries.
                    mLoadingMore = false;
                }

                @Override
                public void onError(String errMsg, int errCode) {
                    mLoadingMore = false;
                }
            });
        } else if (position == last - 1) {
            preLoadMore();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        DailyPlayerManager.Builder builder = DailyPlayerManager.get().getBuilder();
        // Only this screen's own video resumes.
        if (builder != null && builder.getContext() == this) {
            DailyPlayerManager.get().onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses whatever the shared manager is playing and saves its position.
        DailyPlayerManager.get().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the progress loop before the list goes away.
        mHandler.removeCallbacks(mProgressRunnable);
        if (mLoadMoreCall != null) {
            mLoadMoreCall.cancel();
        }
        DailyPlayerManager.Builder builder = DailyPlayerManager.get().getBuilder();
        // Another screen may have started its own video since then; that player is left alone.
        if (builder != null && builder.getContext() == this) {
            DailyPlayerManager.get().onDestroy();
        }
    }

    /**
     * Header pages first, then one video page per item of mOriginalList.
     */
    protected class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Header views in the order added; they come before all items, so item i sits at adapter
         * position header count plus i.
         */
        private final List<View> mHeaders = new ArrayList<>();

        public void addHeaderView(View view) {
            mHeaders.add(view);
            // The new header takes the last header slot, which moves every item down by one.
            notifyItemInserted(mHeaders.size() - 1);
        }

        /**
         * Number of items, header pages not counted.
         */
        public int getDataSize() {
            return mOriginalList.size();
        }

        @Override
        public int getItemCount() {
            return mHeaders.size() + mOriginalList.size();
        }

        /**
         * Each header page has its own type, TYPE_HEADER plus its index.
         */
        @Override
        public int getItemViewType(int position) {
            // Two headers give types 1 and 2 at positions 0 and 1; every video page has type 0.
            return position < mHeaders.size() ? TYPE_HEADER + position : TYPE_VIDEO;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType >= TYPE_HEADER) {
                // Header views are used as given, and a view can have only one parent, so each
                // header needs a type and holder of its own.
                return new RecyclerView.ViewHolder(mHeaders.get(viewType - TYPE_HEADER)) {
                };
            }
            return new VideoHolder(ModulePlayerVerticalVideoCustomViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (!(holder instanceof VideoHolder)) {
                return;
            }
            // The adapter position minus the header count gives the item index.
            Object item = mOriginalList.get(position - mHeaders.size());
            if (item instanceof ArticleBean) {
                ((VideoHolder) holder).bind((ArticleBean) item);
            }
            // A play put off by onPageSelected happens here, once the page's holder exists.
            if (mPlayPending && position == mCurrentPosition) {
                mPlayPending = false;
                ((VideoHolder) holder).play();
            }
        }
    }

    private class VideoHolder extends RecyclerView.ViewHolder {

        final ModulePlayerVerticalVideoCustomViewBinding binding;
        private ArticleBean mBean;

        VideoHolder(ModulePlayerVerticalVideoCustomViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Listeners are set once per holder and read mBean on each tap, so a recycled holder
            // acts on the article it now shows.
            binding.llZan.setOnClickListener(v -> zan());
            binding.llComment.setOnClickListener(v -> comment());
            binding.llShare.setOnClickListener(v -> share());
            binding.tvGoDetail.setOnClickListener(v -> ArticleNavigator.openArticle(BaseVerticalFullScreenActivity.this, mBean));
            // Checked means muted; play() applies the state again to each new player.
            binding.cbVolumn.setOnCheckedChangeListener((v, mute) -> setMute(mute));
        }

        void bind(ArticleBean bean) {
            mBean = bean;
            // List title first, else doc title, the reverse of getShareTitle.
            binding.tvContent.setText(TextUtils.isEmpty(bean.getList_title()) ? bean.getDoc_title() : bean.getList_title());
            binding.columnWidget.setColumnName(bean.getColumn_name());
            binding.tvOther.setText(bean.getSource());
            showCounts();
            // Reset so a recycled holder does not show the previous video's progress.
            binding.progressView.setProgress(0, 0);
            // Cleared before loading so a recycled page does not show the old picture; without a
            // picture it stays empty.
            binding.thumb.setImageDrawable(null);
            if (!TextUtils.isEmpty(bean.getFirstPic())) {
                Glide.with(binding.thumb).load(bean.getFirstPic()).into(binding.thumb);
            }
        }

        private void setMute(boolean mute) {
            ExoPlayer player = DailyPlayerManager.get().getPlayer();
            if (player != null) player.setVolume(mute ? 0f : 1f);
        }

        private void showCounts() {
            binding.tvZan.setZanCount(mBean.getLike_count());
            binding.zanView.setSelected(mBean.isLiked());
            // With zero comments the label text shows instead of a count.
            binding.tvComment.setText(mBean.getComment_count() > 0 ? String.valueOf(mBean.getComment_count()) : getString(R.string.module_player_comment));
        }

        /**
         * As the article page's like: a liked article only says so; 50013 means liked already.
         */
        private void zan() {
            // Kept in a local so a reply that arrives after the holder was rebound still updates
            // the article that was liked.
            final ArticleBean bean = mBean;
            if (bean.isLiked()) {
                ZBToast.showShort(BaseVerticalFullScreenActivity.this, getString(R.string.module_detail_you_have_liked));
                return;
            }
            new DraftPraiseTask(new APIExpandCallBack<Void>() {
                @Override
                public void onSuccess(Void data) {
                    ZBToast.showShort(BaseVerticalFullScreenActivity.this, getString(R.string.module_detail_prise_success));
                    bean.setLiked(true);
                    bean.setLike_count(bean.getLike_count() + 1);
                    showCounts();
                }

                @Override
                public void onError(String error, int errorCode) {
                    // The server already has the like: the flag is set but the count is left
                    // unchanged.
                    if (errorCode == 50013) {
                        bean.setLiked(true);
                        showCounts();
                        ZBToast.showShort(BaseVerticalFullScreenActivity.this, "已点赞成功");
                    } else {
                        ZBToast.showShort(BaseVerticalFullScreenActivity.this, error);
                    }
                }
            }).setTag(BaseVerticalFullScreenActivity.this).exe(bean.getId(), Boolean.TRUE, bean.getUrl());
        }

        /**
         * The article page's comment input; logged out, the login screen opens instead.
         */
        private void comment() {
            if (!UserBiz.get().isLoginUser()) {
                Nav.with(BaseVerticalFullScreenActivity.this).toPath("/login/LoginActivity");
                return;
            }
            final ArticleBean bean = mBean;
            // A posted comment raises the count locally without reloading the article.
            CommentWindowDialog.newInstance(new CommentDialogBean(bean.getId()))
                    .setOnUpdateCommentListener(new CommentWindowDialog.OnUpdateCommentListener() {
                        @Override
                        public void onUpdateComment() {
                            bean.setComment_count(bean.getComment_count() + 1);
                            showCounts();
                        }
                    })
                    .show(getSupportFragmentManager(), "CommentWindowDialog");
        }

        private void share() {
            final ArticleBean bean = mBean;
            // Only the copy-link item is offered, and a tap on it copies the article url.
            UmengShareUtils.getInstance().startShare(UmengShareBean.getInstance()
                    .setTitle(UmengShareUtils.getShareTitle(bean))
                    .setTargetUrl(bean.getUrl())
                    .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK), new OnCustomShareMediaListener() {
                @Override
                public void onItemClick(View shareView, CUSTOM_SHARE_MEDIA customShareMedia) {
                    UmengShareUtils.copyLink(bean.getUrl());
                }
            });
        }

        /**
         * Plays this page's video in its container; a page without a video stops the player.
         */
        void play() {
            if (mBean == null || TextUtils.isEmpty(mBean.getVideo_url())) {
                DailyPlayerManager.get().onDestroy();
                return;
            }
            // listPlay releases the previous page's player first, so switching pages saves and
            // stops the old video.
            DailyPlayerManager.get().listPlay(new DailyPlayerManager.Builder(BaseVerticalFullScreenActivity.this)
                    .setPlayUrl(mBean.getVideo_url())
                    .setArticleId(mBean.getId())
                    .setSchemeUrl(mBean.getUrl())
                    .setPlayContainer(binding.mContainer));
            // A new player starts at full volume, so the checkbox state is applied again.
            setMute(binding.cbVolumn.isChecked());
            ExoPlayer player = DailyPlayerManager.get().getPlayer();
            // Only the first video played uses the start offset; it is set to 0 once used.
            if (mStartPosition > 0) {
                // player is non-null here because listPlay got a non-empty url.
                player.seekTo(mStartPosition);
                mStartPosition = 0;
            }
            // Starts or stops the progress loop with playback; removing it first keeps only one
            // loop running.
            player.addListener(new Player.Listener() {
                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    mHandler.removeCallbacks(mProgressRunnable);
                    if (isPlaying) {
                        mHandler.post(mProgressRunnable);
                    }
                }
            });
        }
    }
}
