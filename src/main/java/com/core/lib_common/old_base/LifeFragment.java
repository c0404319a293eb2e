/*
 * Passes each setUserVisibleHint call to every registered listener after the base class has
 * handled it, so code outside the fragment learns when a pager page becomes visible or hidden.
 */
package com.core.lib_common.old_base;

import com.core.lib_common.ui.fragment.DailyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that tells registered listeners when it is shown to the user or hidden (pager pages).
 */
public class LifeFragment extends DailyFragment {

    private final List<OnUserVisibleHintChangeListener> listeners = new ArrayList<>();

    /**
     * Listeners are never removed, and registering the same one twice makes it hear each change
     * twice.
     */
    public void registerUserVisibleHintChangeListener(OnUserVisibleHintChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        for (OnUserVisibleHintChangeListener listener : listeners) {
            listener.onUserVisibleHintChange(isVisibleToUser);
        }
    }

    public interface OnUserVisibleHintChangeListener {
        void onUserVisibleHintChange(boolean visible);
    }
}
