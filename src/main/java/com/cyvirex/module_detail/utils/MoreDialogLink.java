/*
 * A bottom sheet dialog for an article on a link page. The constructor inflates the layout and
 * binds the view fields with ButterKnife. It then docks the window at the bottom at full width,
 * and sets the favorite icon and the card entry from the article. In onClick, favorite toggles
 * through a network task and keeps the dialog open. Every other tap dismisses first, then opens
 * the card url, opens feedback, copies the article's link, or, for close, does nothing more.
 */
package com.cyvirex.module_detail.utils;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.broadcast.LikeAndCollectStatusReceiver;
import com.core.lib_common.network.compatible.APIExpandCallBack;
import com.core.lib_common.task.bizcore.DraftCollectTask;
import com.core.lib_common.utils.UmengShareUtils;
import com.core.lib_common.utils.nav.Nav;
import com.core.utils.toast.ZBToast;
import com.cyvirex.module_detail.R;

import butterknife.ButterKnife;

/**
 * The "more" sheet of a link page: share to a platform, share the article's card, favorite,
 * help and feedback, close. The share platforms (the share SDK) are not part of this app: a
 * platform copies the link to paste there.
 */
public class MoreDialogLink extends Dialog {

    ImageView ivCollect;
    LinearLayout llModuleCoreMeFriend;
    LinearLayout llModuleCoreMeWechat;
    LinearLayout llModuleCoreMeQq;
    LinearLayout llModuleCoreMeSpace;
    LinearLayout llModuleCoreMeSina;
    LinearLayout llModuleCoreMeDingDing;
    LinearLayout llModuleCoreMeCard;
    TextView tvCard;

    /**
     * The caller's article object; a successful favorite changes its followed flag in place.
     */
    private final ArticleBean article;

    public MoreDialogLink(Activity activity, ArticleBean article) {
        super(activity);
        this.article = article;
        // Requested before setContentView, because window features have to be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(activity, R.layout.module_detail_dialog_more_link, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width with wrapped height, so the sheet spans the bottom of the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ivCollect.setSelected(article.isFollowed());
        // The card entry is shown only when the article has a card url.
        llModuleCoreMeCard.setVisibility(TextUtils.isEmpty(article.getCard_url()) ? View.GONE : View.VISIBLE);
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_module_core_more_collect) {
            collect();
            return;
        }
        // Dismissed before navigating or copying, so the sheet does not stay open over the next
        // page.
        dismiss();
        if (id == R.id.ll_module_core_me_card) {
            Nav.with(getContext()).to(article.getCard_url());
        } else if (id == R.id.ll_module_core_more_feed_back) {
            Nav.with(getContext()).toPath("/user/center/feedback");
        } else if (id != R.id.btn_dialog_close) {
            UmengShareUtils.copyLink(TextUtils.isEmpty(article.getWeb_link()) ? article.getUrl() : article.getWeb_link());
        }
    }

    private void collect() {
        // The target state is fixed before the request; onSuccess applies this value even if the
        // flag changed in the meantime.
        final boolean collect = !article.isFollowed();
        new DraftCollectTask(new APIExpandCallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
                // Applied only on success; a failed request leaves the flag and the icon as they
                // were.
                article.setFollowed(collect);
                ivCollect.setSelected(collect);
                ZBToast.showShort(getContext(), collect ? "收藏成功" : "取消收藏成功");
                // Broadcasts the article id with the new state for LikeAndCollectStatusReceiver
                // listeners.
                LocalBroadcastManager.getInstance(getContext())
                        .sendBroadcast(LikeAndCollectStatusReceiver.clickCollection(article.getId(), collect));
            }
        }).setTag(this).exe(article.getId(), collect, article.getUrl());
    }
}
