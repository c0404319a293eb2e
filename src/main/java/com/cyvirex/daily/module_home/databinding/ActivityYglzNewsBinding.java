/*
 * Inflates or wraps activity_yglz_news and exposes a back icon, a TabLayout, a
 * DispatchTouchFrameLayout, a ViewPager2 and one plain view. Every path ends in the private
 * constructor. The constructor casts the root, resolves ids through find in declaration order and
 * throws naming the first id absent.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.module_detail.ui.widget.DispatchTouchFrameLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds typed references to the views of activity_yglz_news: back and the sunny news tabs over their pages, in a touch-watching frame.
 */
public final class ActivityYglzNewsBinding implements ViewBinding {
    /**
     * Cast to LinearLayout in the constructor, which throws ClassCastException for any other root
     * type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTopBarBack;

    @NonNull
    public final TabLayout tab;

    /**
     * Typed as the DispatchTouchFrameLayout class from the detail module, so the dispatch_view id
     * must resolve to that class or the assignment fails.
     */
    @NonNull
    public final DispatchTouchFrameLayout dispatchView;

    @NonNull
    public final ViewPager2 vpList;

    @NonNull
    public final View view;

    /**
     * With both dispatch_view and vp_list missing, only dispatch_view appears in the exception,
     * because lookup stops at the first failure.
     */
    private ActivityYglzNewsBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        ivTopBarBack = find(root, R.id.iv_top_bar_back);
        tab = find(root, R.id.tab);
        dispatchView = find(root, R.id.dispatch_view);
        vpList = find(root, R.id.vp_list);
        view = find(root, R.id.view);
    }

    /**
     * Searches the root and its whole subtree. The unchecked generic cast means a type mismatch
     * surfaces at the field assignment.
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
    public static ActivityYglzNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityYglzNewsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that only the parent's layout params apply. The explicit addView
        // then needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_yglz_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Wraps an existing tree under the same five required ids.
     */
    @NonNull
    public static ActivityYglzNewsBinding bind(@NonNull View rootView) {
        return new ActivityYglzNewsBinding(rootView);
    }
}
