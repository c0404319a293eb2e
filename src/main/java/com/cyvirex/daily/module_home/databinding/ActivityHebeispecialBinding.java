/*
 * Inflates or wraps the activity_hebeispecial layout and resolves its three views once, so callers
 * reach them through final fields instead of repeated lookups. Both inflate overloads end in bind,
 * which passes the root to the private constructor. The constructor casts the root and resolves
 * each id through find, which throws on the first id it cannot find.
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

/**
 * Holds typed references to the views of activity_hebeispecial: the special topic list and the cover shown until the first load.
 */
public final class ActivityHebeispecialBinding implements ViewBinding {
    /**
     * The same object getRoot returns. The constructor casts it to FrameLayout, so a layout whose
     * top element is another type fails with ClassCastException before any lookup runs.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout clRoot;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final FrameLayout loading;

    /**
     * Lookups run in field order, so when several ids are absent the exception names cl_root
     * first, then rv_list, then loading.
     */
    private ActivityHebeispecialBinding(@NonNull View root) {
        rootView = (FrameLayout) root;
        clRoot = find(root, R.id.cl_root);
        rvList = find(root, R.id.rv_list);
        loading = find(root, R.id.loading);
    }

    /**
     * findViewById checks the root and then its descendants, so the id may sit at any depth. The
     * unchecked generic return takes the field's type, so a view of the wrong class fails with
     * ClassCastException at the assignment, not here.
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
    public static ActivityHebeispecialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHebeispecialBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // params and the view is added by the step below. Passing attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.activity_hebeispecial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHebeispecialBinding bind(@NonNull View rootView) {
        return new ActivityHebeispecialBinding(rootView);
    }
}
