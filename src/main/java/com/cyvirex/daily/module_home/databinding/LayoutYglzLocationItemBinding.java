/*
 * Wraps one inflated place-name row whose root view is itself a TextView. getRoot and tvLocaiton
 * are both taken from that root. Instances come only from inflate or bind, and the constructor
 * casts the root and resolves the label once.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.cyvirex.daily.module_home.R;

/**
 * Holds typed references to the views of layout_yglz_location_item: one place name.
 */
public final class LayoutYglzLocationItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvLocaiton;

    private LayoutYglzLocationItemBinding(@NonNull View root) {
        rootView = (TextView) root;
        tvLocaiton = find(root, R.id.tv_locaiton);
    }

    /**
     * Looks the id up under root and fails at bind time with the id's resource name, so a layout
     * that lacks the view breaks here rather than at first use.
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
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutYglzLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutYglzLocationItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view afterwards, so the root's layout
        // params are still built from parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_yglz_location_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutYglzLocationItemBinding bind(@NonNull View rootView) {
        return new LayoutYglzLocationItemBinding(rootView);
    }
}
