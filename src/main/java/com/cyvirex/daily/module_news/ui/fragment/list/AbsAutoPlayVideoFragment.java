package com.cyvirex.daily.module_news.ui.fragment.list;

/**
 * Base of the view-model pages (BaseUIFragment).
 */
public abstract class AbsAutoPlayVideoFragment extends AbsAudioFragment {
}
