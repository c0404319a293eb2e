/*
 * Routes a push's content to a screen and starts the push SDK. dispatchIntent opens the web page
 * route with the body's link. parsePushData replays a PushBody that an activity's launch intent
 * carried under "push_data". init initializes the SDK's PushManager with the given context.
 */
package com.core.lib_common.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.core.lib_common.push.bean.PushBody;
import com.core.lib_common.utils.nav.Nav;
import com.core.utils.network.APIManager;
import com.igexin.sdk.PushManager;

public class Push {
    public static void dispatchIntent(Context c, PushBody body) {

        String url = body.getLink();
        // A body with an empty link opens nothing. Otherwise the link goes in as "web_url" to a
        // fixed news.html page under the web endpoint.
        if (!TextUtils.isEmpty(url)) {

            // 网页跳转
            Bundle bundle = new Bundle();
            bundle.putString("web_url", url);
            Nav.with(c).setExtras(bundle).to(APIManager.getWebPointUrl() + "/news.html");
        }
    }

    public static void parsePushData(Activity activity) {
        if (activity == null) return;
        Intent intent = activity.getIntent();
        if (intent != null) {
            Parcelable parcelable = intent.getParcelableExtra("push_data");
            if (parcelable instanceof PushBody) {
                dispatchIntent(activity, (PushBody) parcelable);
                // Removing the extra after dispatch stops a later call on the same intent from
                // opening the page again.
                intent.removeExtra("push_data");
            }
        }
    }

    public static void init(Context context) {
        PushManager.getInstance().initialize(context);
    }
}
