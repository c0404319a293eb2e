package com.core.lib_common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.UmengShareBean;
import com.core.lib_common.callback.OnCollectListener;
import com.core.lib_common.share.CUSTOM_SHARE_MEDIA;
import com.core.lib_common.utils.nav.Nav;
import com.core.lib_common.share.OnCustomShareMediaListener;
import com.core.utils.toast.ZBToast;
import com.zjrb.core.utils.AppContextHolder;

/**
 * Share menu. The share platforms (the share SDK) are not part of this app: the menu holds the
 * bean's custom items (by default 复制链接), which go to the listener.
 */
public class UmengShareUtils {

    private static final UmengShareUtils sInstance = new UmengShareUtils();

    public static UmengShareUtils getInstance() {
        return sInstance;
    }

    /**
     * Shows the menu over the top activity, one row per custom item; tapping one closes it and
     * tells the listener. The favorite row is selected while the article is a favorite.
     */
    public void startShare(final UmengShareBean bean, final OnCustomShareMediaListener listener) {
        Activity activity = AppContextHolder.getTopActivity();
        if (activity == null || bean == null) return;
        CUSTOM_SHARE_MEDIA[] items = bean.customShareMediaType != null ? bean.customShareMediaType
                : new CUSTOM_SHARE_MEDIA[]{CUSTOM_SHARE_MEDIA.COPY_LINK};
        final Dialog dialog = new Dialog(activity);
        dialog.setTitle(bean.title);
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        for (final CUSTOM_SHARE_MEDIA media : items) {
            TextView item = new TextView(activity);
            item.setPadding(pad, pad, pad, pad);
            item.setGravity(Gravity.CENTER);
            item.setText(media.label);
            item.setSelected(media == CUSTOM_SHARE_MEDIA.FAVORITE && bean.favorite);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) listener.onItemClick(v, media);
                }
            });
            menu.addView(item);
        }
        dialog.setContentView(menu);
        dialog.show();
    }

    /**
     * The title an article is shared with: its title, else its list title.
     */
    public static String getShareTitle(ArticleBean article) {
        return TextUtils.isEmpty(article.getDoc_title()) ? article.getList_title() : article.getDoc_title();
    }

    /**
     * The menu's favorite item: adds or removes the article (the item's selected state is the
     * current one) and flips the item when the server agrees. Logged out, the login screen opens.
     */
    public static void favorite(final View item, String articleId, String url, final OnCollectListener listener) {
        if (!UserBiz.get().isLoginUser()) {
            Nav.with(item.getContext()).toPath("/login/LoginActivity");
            return;
        }
        CollectUtils.favorite(!item.isSelected(), articleId, UserBiz.get().getAccount().getToken(), new OnCollectListener() {
            @Override
            public void onOperationSuccess() {
                item.setSelected(!item.isSelected());
                if (listener != null) listener.onOperationSuccess();
            }

            @Override
            public void onOperationFail() {
                if (listener != null) listener.onOperationFail();
            }
        });
    }

    /**
     * Puts url on the clipboard and says so.
     */
    public static void copyLink(String url) {
        Context context = AppContextHolder.getContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", url));
        ZBToast.showShort(context, "已复制");
    }
}
