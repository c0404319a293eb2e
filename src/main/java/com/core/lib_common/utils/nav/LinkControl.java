package com.core.lib_common.utils.nav;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.core.lib_common.R;
import com.zjrb.core.utils.AppContextHolder;

/**
 * Tells the links a screen of this app shows from those a web view shows.
 */
public class LinkControl {

    private final Uri uri;

    public LinkControl(Uri uri) {
        this.uri = uri;
    }

    /** A route of this app (its data_scheme). */
    public boolean isInnerUrl(Uri uri) {
        Context context = AppContextHolder.getContext();
        return uri != null && context.getString(R.string.data_scheme).equals(uri.getScheme());
    }

    /** A page one of this app's screens shows natively (an article, a topic, a picture...). */
    public boolean isCommonDetail() {
        Context context = AppContextHolder.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        return uri != null && intent.resolveActivity(context.getPackageManager()) != null;
    }
}
