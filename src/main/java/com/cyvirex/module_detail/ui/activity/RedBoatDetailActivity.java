/*
 * Shows one red-boat article taken from the intent's Uri. onCreate reads id and from_channel and
 * runs a DraftDetailTask. On success the same response fills the top bar holder, the title view
 * and the WebView body. The holder is made in onCreateTopBar and kept in a field, because both the
 * success callback and onDestroy reach the top bar through that field.
 */
package com.cyvirex.module_detail.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.core.lib_common.bean.detail.DraftDetailBean;
import com.core.lib_common.task.detail.DraftDetailTask;
import com.core.lib_common.ui.activity.DailyActivity;
import com.core.network.compatible.APICallBack;
import com.cyvirex.module_detail.R;
import com.cyvirex.module_detail.ui.holder.RedBoatTopBarHolder;

/**
 * An article of a red-boat (河北号) column (Uri ?id=&from_channel=, the red-boat list's rows): the
 * red-boat top bar (column, subscribe or rank, audio, share) over the article's title and body.
 */
public class RedBoatDetailActivity extends DailyActivity {

    private RedBoatTopBarHolder topBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_detail_activity_redboat);
        Uri uri = getIntent().getData();
        String id = uri == null ? null : uri.getQueryParameter("id");
        // With no Uri or an empty id no request is made, and the layout stays without content.
        if (TextUtils.isEmpty(id)) return;
        // The task is tagged with this activity and shows its progress through the view that
        // replaceLoad returns. from_channel goes to exe as read and may be null.
        new DraftDetailTask(new APICallBack<DraftDetailBean>() {
            @Override
            public void onSuccess(DraftDetailBean data) {
                // A response with no article leaves the top bar, title and body untouched.
                if (data == null || data.getArticle() == null) return;
                topBar.bindData(true, data);
                ((TextView) findViewById(R.id.tv_title)).setText(data.getArticle().getDoc_title());
                ((WebView) findViewById(R.id.web_content))
                        .loadDataWithBaseURL(null, data.getArticle().getContent(), "text/html", "UTF-8", null);
            }
        }).setTag(this).bindLoadViewHolder(replaceLoad()).exe(id, uri.getQueryParameter("from_channel"));
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        // Stored because onSuccess and onDestroy both call this holder.
        topBar = new RedBoatTopBarHolder(parent, this);
        return topBar.getView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the subscribe receiver the top bar holder keeps for this activity.
        topBar.unregisterSubscribeReceiver(this);
    }
}
