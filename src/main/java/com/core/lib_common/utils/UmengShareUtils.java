package com.core.lib_common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.core.lib_common.bean.bizcore.UmengShareBean;
import com.core.lib_common.share.OnCustomShareMediaListener;
import com.core.utils.toast.ZBToast;
import com.zjrb.core.utils.AppContextHolder;

/**
 * Share menu. The share platforms (the share SDK) are not part of this app: the menu holds the
 * bean's custom item, which goes to the listener.
 */
public class UmengShareUtils {

    private static final UmengShareUtils sInstance = new UmengShareUtils();

    public static UmengShareUtils getInstance() {
        return sInstance;
    }

    /**
     * Shows the menu over the top activity; tapping the item closes it and tells the listener.
     */
    public void startShare(final UmengShareBean bean, final OnCustomShareMediaListener listener) {
        Activity activity = AppContextHolder.getTopActivity();
        if (activity == null || bean == null || bean.customShareMediaType == null) return;
        final Dialog dialog = new Dialog(activity);
        dialog.setTitle(bean.title);
        TextView item = new TextView(activity);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        item.setPadding(pad, pad, pad, pad);
        item.setGravity(Gravity.CENTER);
        item.setText(bean.customShareMediaType.label);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) listener.onItemClick(v, bean.customShareMediaType);
            }
        });
        dialog.setContentView(item);
        dialog.show();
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
