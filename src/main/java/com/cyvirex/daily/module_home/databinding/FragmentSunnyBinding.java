/*
 * Inflates or wraps fragment_sunny and exposes the SmartRefreshLayout, its RecyclerView and a
 * plain view under a FrameLayout root. The inflate overloads route through bind into the
 * constructor. The constructor resolves the three ids in order and throws on the first one
 * missing.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cyvirex.daily.module_home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds typed references to the views of fragment_sunny: the sunny news list in its refresh layout, and the place of the loading page.
 */
public final class FragmentSunnyBinding implements ViewBinding {
    /**
     * The constructor casts the root to FrameLayout, so the layout's top element must be one.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recycler;

    /**
     * Declared as a plain View, so any widget class with the view id satisfies the lookup.
     */
    @NonNull
    public final View view;

    /**
     * Lookups run refresh_layout, recycler, view. If recycler and view were both missing, only
     * recycler would be named.
     */
    private FragmentSunnyBinding(@NonNull View root) {
        rootView = (FrameLayout) root;
        refreshLayout = find(root, R.id.refresh_layout);
        recycler = find(root, R.id.recycler);
        view = find(root, R.id.view);
    }

    /**
     * Searches the root and all its descendants. The unchecked generic cast turns a type mismatch
     * into a ClassCastException at the field assignment.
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
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSunnyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSunnyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent shapes layout params only. Attachment is done explicitly and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_sunny, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Applies the same three required lookups to a tree inflated elsewhere.
     */
    @NonNull
    public static FragmentSunnyBinding bind(@NonNull View rootView) {
        return new FragmentSunnyBinding(rootView);
    }
}
