/*
 * Inflates or wraps activity_yglz_msg_search and holds six views: the input field, cancel text,
 * refresh layout, result list, the loading frame and a LoadingAnimationView inside the lookup set.
 * Creation flows inflate, then bind, then the constructor, which resolves each id in turn through
 * find. A missing id stops construction with a NullPointerException carrying the id's resource
 * name.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_home.ui.widget.LoadingAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds typed references to the views of activity_yglz_msg_search: the keyword field and cancel over the results and the loading mark.
 */
public final class ActivityYglzMsgSearchBinding implements ViewBinding {
    /**
     * Cast in the constructor, so the layout's top element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvResult;

    /**
     * loading and animationLoading are resolved separately from two different ids, and both must
     * exist even though they are distinct views.
     */
    @NonNull
    public final FrameLayout loading;

    @NonNull
    public final LoadingAnimationView animationLoading;

    /**
     * Ids resolve in order from et_input to animation_loading. If only the last two were missing,
     * the error would name loading, since it is looked up first.
     */
    private ActivityYglzMsgSearchBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        etInput = find(root, R.id.et_input);
        tvCancel = find(root, R.id.tv_cancel);
        refreshLayout = find(root, R.id.refresh_layout);
        rvResult = find(root, R.id.rv_result);
        loading = find(root, R.id.loading);
        animationLoading = find(root, R.id.animation_loading);
    }

    /**
     * The generic return is unchecked, so animation_loading must resolve to a LoadingAnimationView
     * or the assignment throws ClassCastException.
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
    public static ActivityYglzMsgSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityYglzMsgSearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only for layout params during inflation. Adding to it
        // happens next and requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_yglz_msg_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs the same six required lookups against a tree inflated elsewhere.
     */
    @NonNull
    public static ActivityYglzMsgSearchBinding bind(@NonNull View rootView) {
        return new ActivityYglzMsgSearchBinding(rootView);
    }
}
