/*
 * Turns a url or a path into an ACTION_VIEW intent and starts the screen that resolves it. with()
 * captures a context and, for the fragment variant, the fragment; setExtras optionally adds a
 * bundle. Every to and toPath overload ends in to(String, int), which builds the Uri, resolves it
 * inside this app's package first and then anywhere, and passes the intent to start(). start()
 * launches from the fragment if it is attached, else from the activity under the context, else as
 * a new task.
 */
package com.core.lib_common.utils.nav;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.core.lib_common.R;

/**
 * Router: a url or a path becomes an implicit ACTION_VIEW intent that the manifest's
 * intent-filters resolve. A path ("/news/SearchActivity") is read as
 * data_scheme://data_host/news/SearchActivity. Screens of this app are preferred; other urls go
 * to whatever app handles them.
 */
public class Nav {

    /**
     * Null when with(Fragment) got a null fragment or one not attached yet; to() then returns
     * false.
     */
    private final Context mContext;
    private final Fragment mFragment;
    /**
     * Optional; its entries are put onto every intent this instance builds until it is replaced.
     */
    private Bundle mExtras;

    private Nav(Context context, Fragment fragment) {
        mContext = context;
        mFragment = fragment;
    }

    public static Nav with(Context context) {
        return new Nav(context, null);
    }

    public static Nav with(Fragment fragment) {
        return new Nav(fragment != null ? fragment.getContext() : null, fragment);
    }

    public Nav setExtras(Bundle extras) {
        mExtras = extras;
        return this;
    }

    public boolean to(String url) {
        // -1 means a plain start, not a start for a result.
        return to(url, -1);
    }

    /**
     * A request code >= 0 starts the screen for a result, from the Fragment or Activity given to
     * with(). Returns whether a screen was found and started.
     */
    public boolean to(String url, int requestCode) {
        // Nothing to resolve against or nothing to open: reported as not found without asking the
        // system.
        if (mContext == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = url.startsWith("/")
                ? Uri.parse(mContext.getString(R.string.data_scheme) + "://"
                + mContext.getString(R.string.data_host) + url)
                : Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (mExtras != null) {
            intent.putExtras(mExtras);
        }
        PackageManager pm = mContext.getPackageManager();
        // Limiting the intent to this package first makes this app's own screen win over any other
        // app whose filter also matches.
        intent.setPackage(mContext.getPackageName());
        if (intent.resolveActivity(pm) == null) {
            // Not handled here: the package limit is dropped so any installed app can take it; if
            // nothing matches at all, false.
            intent.setPackage(null);
            if (intent.resolveActivity(pm) == null) {
                return false;
            }
        }
        return start(intent, requestCode);
    }

    public boolean to(Uri uri) {
        return to(uri, -1);
    }

    public boolean to(Uri uri, int requestCode) {
        // A null Uri is refused before toString is called.
        return uri != null && to(uri.toString(), requestCode);
    }

    public boolean toPath(String path) {
        return to(path, -1);
    }

    public boolean toPath(String path, int requestCode) {
        return to(path, requestCode);
    }

    private boolean start(Intent intent, int requestCode) {
        try {
            // An attached fragment starts the screen so the result comes back to the fragment; a
            // detached one falls through to the activity.
            if (mFragment != null && mFragment.isAdded()) {
                if (requestCode >= 0) {
                    mFragment.startActivityForResult(intent, requestCode);
                } else {
                    mFragment.startActivity(intent);
                }
                return true;
            }
            // The context may wrap an activity; unwrapping it lets the screen open in the caller's
            // task and return a result.
            Activity activity = findActivity(mContext);
            if (activity != null) {
                if (requestCode >= 0) {
                    activity.startActivityForResult(intent, requestCode);
                } else {
                    activity.startActivity(intent);
                }
            } else {
                // A context that is not an activity needs NEW_TASK to start an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Walks the getBaseContext chain and stops at the first Activity; a context that is not a
     * wrapper ends the walk with null.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
