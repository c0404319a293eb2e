package com.cyvirex.daily.module_usercenter.ui.mvp.history.calendar;

import java.util.Date;

/**
 * The history calendar.
 */
public interface CalendarContract {

    /** A day picked in the calendar. */
    class SelectedDate {
        public final Date date;

        public SelectedDate(Date date) {
            this.date = date;
        }
    }
}
