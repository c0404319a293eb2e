package com.core.lib_common.ui.fragment;

import com.zjrb.core.base.BaseFragment;

/**
 * Fragment base of the app's pages (the fragment side of DailyActivity).
 */
public class DailyFragment extends BaseFragment {
}
