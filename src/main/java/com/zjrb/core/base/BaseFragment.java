package com.zjrb.core.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment base with view lookups.
 */
public class BaseFragment extends Fragment {

    /**
     * The fragment whose view holds this view, or null when it belongs to no fragment.
     */
    public static Fragment findAttachFragmentByView(View view) {
        if (view == null) {
            return null;
        }
        try {
            return FragmentManager.findFragment(view);
        } catch (IllegalStateException e) {
            return null;
        }
    }

    /**
     * The view group this fragment's view is shown in, or null while it has no view.
     */
    public ViewGroup getContainer() {
        View view = getView();
        return view != null && view.getParent() instanceof ViewGroup ? (ViewGroup) view.getParent() : null;
    }

    public <T extends View> T findViewById(@IdRes int id) {
        View view = getView();
        return view != null ? view.findViewById(id) : null;
    }
}
