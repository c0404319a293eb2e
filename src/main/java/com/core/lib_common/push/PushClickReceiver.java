/*
 * Handles taps on notifications posted by NotifyHelper. It reads the PushBody under "push_data"
 * and opens its target directly when activities are on the stack. Otherwise it starts the main
 * launcher route carrying the body. It then sends an analytics event. An intent without a PushBody
 * does nothing.
 */
package com.core.lib_common.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.daily.news.analytics.Analytics;

import com.core.lib_common.push.bean.PushBody;
import com.core.lib_common.utils.nav.Nav;
import com.zjrb.core.utils.ActivityStack;

public class PushClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Parcelable data = intent.getParcelableExtra("push_data");
        if (data instanceof PushBody) {
            PushBody body = (PushBody) data;
            // A non-empty ActivityStack counts as the app running, and only then is the link
            // opened straight away.
            if (ActivityStack.getInstance().size() > 0) { // 若App正在运行(唤起),则直接跳转稿件详情
                Push.dispatchIntent(context, body);
            } else {// 若App停止运行(唤醒)，则跳转到首页
                Bundle msgBundle = new Bundle();
                // The launcher gets the body under "push_data", the key Push.parsePushData reads
                // from an activity intent, along with style "push".
                msgBundle.putParcelable("push_data", body);
                msgBundle.putString("style", "push");
                Nav.with(context).setExtras(msgBundle).toPath("/launcher/main");
            }

            // Event "210007" uses the body id as a string for both the object id and the news id.
            Analytics.AnalyticsBuilder builder = new Analytics.AnalyticsBuilder(context, "210007",
                    "Notification", false).setEventDetail("从通知栏中，点击推送文章")
                    .setPageType("通知栏")
                    .setOpenMode("从推送打开")
                    .setObjectId(String.valueOf(body.getId()))
                    .setNewsId(String.valueOf(body.getId()));
            String biz_id = null;
            String biz_type = null;
            if (!TextUtils.isEmpty(biz_id) && !TextUtils.isEmpty(biz_type)) {
                builder.setBizId(null);
                builder.setBizType(null);
            }
            // The event is sent on both branches, after navigation has been started.
            builder.build().send();
        }
    }
}
