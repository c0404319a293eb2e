package com.cyvirex.daily.module_news.ui.fragment.list;

import com.cyvirex.daily.module_news.ui.mvvm.view.BaseFrameStatusFragment;

/**
 * Base of the news list pages.
 */
public abstract class AbsAudioFragment extends BaseFrameStatusFragment {
}
