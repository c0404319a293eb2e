/*
 * Inflates or wraps dialog_yglz_location_select and exposes the tv_city and tv_districts texts, a
 * close icon and the list. The inflate overloads delegate to bind, which builds the object through
 * the constructor. The constructor resolves the four ids in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cyvirex.daily.module_home.R;

/**
 * Holds typed references to the views of dialog_yglz_location_select: the city and district tabs, close, and the places.
 */
public final class DialogYglzLocationSelectBinding implements ViewBinding {
    /**
     * The constructor casts the root to LinearLayout, so the dialog layout must have that top
     * element.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvDistricts;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rvList;

    /**
     * Lookup order is tv_city, tv_districts, iv_close, rv_list. If both texts were missing, the
     * message would name tv_city only.
     */
    private DialogYglzLocationSelectBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        tvCity = find(root, R.id.tv_city);
        tvDistricts = find(root, R.id.tv_districts);
        ivClose = find(root, R.id.iv_close);
        rvList = find(root, R.id.rv_list);
    }

    /**
     * Searches the root and its descendants. The unchecked generic return moves any type mismatch
     * to the field assignment as a ClassCastException.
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
    public static DialogYglzLocationSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogYglzLocationSelectBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that only layout params come from the parent. Attachment
        // follows explicitly and needs a non-null parent when requested.
        View root = inflater.inflate(R.layout.dialog_yglz_location_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Applies the same four required lookups to a tree inflated elsewhere.
     */
    @NonNull
    public static DialogYglzLocationSelectBinding bind(@NonNull View rootView) {
        return new DialogYglzLocationSelectBinding(rootView);
    }
}
