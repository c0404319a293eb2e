package com.cyvirex.daily.module_usercenter.ui.mvp.history.calendar;

/**
 * The history calendar's month page under the name the history page calls it by (its day keys,
 * the days with reads): ui.fragment.CalendarFragment.
 */
public class CalendarFragment extends com.cyvirex.daily.module_usercenter.ui.fragment.CalendarFragment {
}
