/*
 * Opens a URL in a WebView with JavaScript on. startActivity packs the url and title into the
 * intent, and onCreate reads them back, shows the title with an up arrow and loads the page only
 * if a url came. Up closes the screen at once, while back first steps through the page history.
 * The WebView is destroyed with the activity.
 */
package com.core.lib_common.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.core.lib_common.R;

/**
 * Shows an agreement or policy web page, with its title in the action bar. Links open in the
 * same page; back walks the page history first.
 */
public class PrivacyBrowserActivity extends AppCompatActivity {

    private static final String KEY_URL = "url";
    private static final String KEY_TITLE = "title";

    private WebView mWebView;

    public static void startActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, PrivacyBrowserActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        // A context that is not an activity has no task to join, so Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_browser);
        setTitle(getIntent().getStringExtra(KEY_TITLE));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        mWebView = findViewById(R.id.privacy_web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes clicked links load inside this WebView rather than being
        // handed to another app.
        mWebView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(KEY_URL);
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's resources before the activity goes; it must not be used after
        // this call.
        mWebView.destroy();
        super.onDestroy();
    }
}
