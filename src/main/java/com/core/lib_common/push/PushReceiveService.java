/*
 * Handles the push SDK's intent-service callbacks. The client id the SDK reports is stored on
 * UserBiz. A transmitted message is acknowledged and parsed from its JSON payload into a PushBody.
 * After the handleBody hook, it is posted through NotifyHelper when it has a link.
 */
package com.core.lib_common.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.core.utils.JsonUtils;
import com.core.lib_common.UserBiz;
import com.core.lib_common.push.bean.PushBody;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.zjrb.core.utils.ArticleTracker;

import java.net.URLDecoder;

/**
 * Receives push SDK callbacks. Transmitted messages are parsed into a PushBody and shown as a
 * notification, whose tap reaches PushClickReceiver under push_data.
 */
public class PushReceiveService extends GTIntentService {
    int isLoadingNewsId = 0;
    int isLoadingBottomNewsId = 0;
    String lastNewsId;
    String lastBottomNewsId;

    @Override
    public void onReceiveClientId(Context context, String s) {
        // Stores the client id the SDK reports on UserBiz.
        UserBiz.get().setClientId(s);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        if (msg == null) return;
        String appId = msg.getTaskId();
        String messageId = msg.getMessageId();
        byte[] payload = msg.getPayload();
        // 第三方回执调用接口
        PushManager.getInstance().sendFeedbackMessage(context, appId, messageId, 90001);
        if (payload != null) {
            // This decodes with the platform default charset, which is UTF-8 on Android.
            String data = new String(payload);
            try {
                PushBody body = ArticleTracker.fromJson(data, PushBody.class);
                if (handleBody(body)) {
                    return;
                }
                // A message without a link gets no notification, since the tap handling opens that
                // link.
                if (body != null && !TextUtils.isEmpty(body.getLink())) {
                    // The link is URL-decoded once before it is shown, so the tap handler gets it
                    // already decoded. For example, "%2F" becomes "/".
                    body.setLink(URLDecoder.decode(body.getLink(), "utf-8"));
                    NotifyHelper.showNotification(context, body);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 预处理推送内容
     *
     * @param body
     * @return 为 true 时不再继续分发这一次的推送
     */
    public boolean handleBody(PushBody body) {
        // A null body returns false, so the caller's own null check is what stops it.
        if (body == null) return false;
        String newsId = String.valueOf(body.getId());
        return false;
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        JsonUtils.toJsonString(gtNotificationMessage);
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
    }


    @Override
    public void onReceiveServicePid(Context context, int i) {

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }
}
