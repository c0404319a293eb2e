/*
 * Builds a fragment whose whole view is one centered TextView with a fixed message. It needs no
 * arguments and has no state.
 */
package com.cyvirex.module_detail.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Shown in place of a page whose article was taken down (server code 10010).
 */
public class EmptyStateFragment extends Fragment {

    public static EmptyStateFragment newInstance() {
        return new EmptyStateFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is created in code with no layout file and gets the container's default layout
        // params.
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        text.setText("该稿件已删除");
        return text;
    }
}
