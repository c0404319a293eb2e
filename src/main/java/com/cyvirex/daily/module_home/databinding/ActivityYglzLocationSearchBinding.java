/*
 * Inflates or wraps activity_yglz_location_search and holds its five views: a back icon, the
 * search_place field, a title text, a SmartRefreshLayout and the result list. Construction goes
 * inflate, then bind, then the constructor, which resolves ids in order and fails on the first one
 * missing. getRoot hands back the LinearLayout root for the host to display.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cyvirex.daily.module_home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds typed references to the views of activity_yglz_location_search: back, the place field and cancel over the places found.
 */
public final class ActivityYglzLocationSearchBinding implements ViewBinding {
    /**
     * Typed as LinearLayout by a cast in the constructor, so any other root type throws
     * ClassCastException there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTopBarBack;

    @NonNull
    public final EditText searchPlace;

    @NonNull
    public final TextView tvTopBarTitle;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvResult;

    /**
     * The order is iv_top_bar_back, search_place, tv_top_bar_title, refresh_layout, rv_result. If
     * only rv_result were missing, four lookups would succeed and the exception would then name
     * rv_result.
     */
    private ActivityYglzLocationSearchBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        ivTopBarBack = find(root, R.id.iv_top_bar_back);
        searchPlace = find(root, R.id.search_place);
        tvTopBarTitle = find(root, R.id.tv_top_bar_title);
        refreshLayout = find(root, R.id.refresh_layout);
        rvResult = find(root, R.id.rv_result);
    }

    /**
     * The message uses getResourceName, so it shows the full resource name of the missing id
     * instead of its number. The generic return is unchecked, so a type mismatch surfaces as
     * ClassCastException when the caller assigns the result.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityYglzLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityYglzLocationSearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that this method controls attachment. With attachToParent
        // true the root is added to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.activity_yglz_location_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only wraps and checks the given tree. It neither inflates nor attaches anything.
     */
    @NonNull
    public static ActivityYglzLocationSearchBinding bind(@NonNull View rootView) {
        return new ActivityYglzLocationSearchBinding(rootView);
    }
}
