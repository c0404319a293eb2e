/*
 * Draws one month as a GridLayout of TextView cells built in code: a row of weekday names, blank
 * cells up to the weekday of the 1st, then one cell per day. Days whose yyyy-MM-dd key is in the
 * static dataDates set are coloured, bolded and counted, and the count goes into the title. Days
 * after the current moment are disabled; earlier days send a SelectedDate to the static listener
 * when tapped. dataDates is read only while the view is built, so it must be set before that,
 * while the listener is read at tap time.
 */
package com.cyvirex.daily.module_usercenter.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.R2;
import com.cyvirex.daily.module_usercenter.ui.mvp.history.calendar.CalendarContract;
import com.cyvirex.daily.module_usercenter.ui.mvp.history.calendar.HistoryCalendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * One month of the history calendar: its title with the number of days read (mScoreView) over
 * its days. Days with reads (setDataDates) are marked; a day up to today is picked by a tap.
 */
public class CalendarFragment extends Fragment {

    /**
     * Static, so all months share it; setDataDates replaces it wholesale.
     */
    private static Set<String> dataDates = new HashSet<>();
    /**
     * Static and shared by every month. It is read when a cell is tapped, so it can be set after
     * the view exists.
     */
    private static HistoryCalendar.OnDateSelectListener listener;

    @BindView(R2.id.calender_score)
    TextView mScoreView;

    /**
     * month is a Calendar month index given straight to Calendar.set, so 0 is January.
     */
    public static CalendarFragment newInstance(int year, int month) {
        CalendarFragment fragment = new CalendarFragment();
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        fragment.setArguments(args);
        return fragment;
    }

    /** The day's key, yyyy-MM-dd. */
    public static String formatDateKey(Date date) {
        // A new formatter per call; a day's key is four-digit year, two-digit month and two-digit
        // day, joined by hyphens.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    public static boolean isSameDay(Date a, Date b) {
        // Comparing keys ignores the time of day, so two moments on the same calendar day in the
        // default zone match.
        return formatDateKey(a).equals(formatDateKey(b));
    }

    /** The days (keys) that have reads. */
    public static void setDataDates(Set<String> dates) {
        // Copies the set, so later changes to the caller's set do not reach the calendar; a null
        // argument throws.
        dataDates = new HashSet<>(dates);
    }

    public static void setOnDateSelectListener(HistoryCalendar.OnDateSelectListener l) {
        listener = l;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);
        ButterKnife.bind(this, view);
        Calendar day = Calendar.getInstance();
        // clear() zeroes the time fields, so every cell's date is midnight and today's cell is not
        // after the current moment.
        day.clear();
        day.set(requireArguments().getInt("year"), requireArguments().getInt("month"), 1);
        String title = new SimpleDateFormat("yyyy年M月", Locale.CHINA).format(day.getTime());
        Date today = new Date();
        GridLayout days = view.findViewById(R.id.calendar_days);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            days.addView(cell(name));
        }
        // Adds one blank per weekday before the 1st: a month starting on Wednesday (DAY_OF_WEEK 4)
        // gets three blanks, and one starting on Sunday gets none.
        for (int i = Calendar.SUNDAY; i < day.get(Calendar.DAY_OF_WEEK); i++) {
            days.addView(cell(""));
        }
        int read = 0;
        // Number of days in this month, from 28 to 31.
        int last = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        // day moves forward one date with each d, so each cell's date matches its number.
        for (int d = 1; d <= last; d++, day.add(Calendar.DATE, 1)) {
            // A final copy, so each click handler keeps its own day.
            final Date date = day.getTime();
            TextView cell = cell(String.valueOf(d));
            if (dataDates.contains(formatDateKey(date))) {
                read++;
                cell.setTextColor(Color.parseColor("#d12324"));
                cell.setTypeface(Typeface.DEFAULT_BOLD);
            }
            // A marked future day is turned grey here, after the red mark, and is not tappable.
            if (date.after(today)) {
                cell.setEnabled(false);
                cell.setTextColor(Color.LTGRAY);
            } else {
                cell.setOnClickListener(v -> {
                    if (listener != null) listener.onDateSelected(new CalendarContract.SelectedDate(date));
                });
            }
            days.addView(cell);
        }
        // For example, three marked days give the title followed by "  阅读3天"; with none, only the
        // title shows.
        mScoreView.setText(read > 0 ? title + "  阅读" + read + "天" : title);
        return view;
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        // 8dp of top and bottom padding, converted to pixels for this screen.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, pad, 0, pad);
        // A column spec with weight 1 and a width of 0 makes the columns share the row width
        // equally.
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));
        lp.width = 0;
        cell.setLayoutParams(lp);
        return cell;
    }
}
