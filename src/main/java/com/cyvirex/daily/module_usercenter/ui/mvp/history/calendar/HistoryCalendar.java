package com.cyvirex.daily.module_usercenter.ui.mvp.history.calendar;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvirex.daily.module_usercenter.R;

import java.util.Calendar;

/**
 * The history calendar, under the date bar (from windowY down): a year of months as pages up to
 * this month, opened at the month of the day shown; a picked day goes to the listener.
 */
public class HistoryCalendar extends Dialog {

    private static final int MONTHS = 12;

    public interface OnDateSelectListener {
        void onDateSelected(CalendarContract.SelectedDate selectedDate);
    }

    private final int windowY;

    public HistoryCalendar(AppCompatActivity activity, OnDateSelectListener listener, Calendar shown, int windowY) {
        super(activity);
        this.windowY = windowY;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        CalendarFragment.setOnDateSelectListener(listener);
        final Calendar now = Calendar.getInstance();
        final ViewPager2 pager = new ViewPager2(activity);
        pager.setId(R.id.calendar_pager);
        pager.setAdapter(new FragmentStateAdapter(activity) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                Calendar month = (Calendar) now.clone();
                month.add(Calendar.MONTH, position - MONTHS + 1);
                return CalendarFragment.newInstance(month.get(Calendar.YEAR), month.get(Calendar.MONTH));
            }

            @Override
            public int getItemCount() {
                return MONTHS;
            }
        });
        int back = (now.get(Calendar.YEAR) - shown.get(Calendar.YEAR)) * 12 + now.get(Calendar.MONTH) - shown.get(Calendar.MONTH);
        pager.setCurrentItem(Math.max(0, MONTHS - 1 - back), false);
        setContentView(pager);
        // the month pages go with the calendar
        setOnDismissListener(d -> pager.setAdapter(null));
    }

    /** Shows it at (x, y) of the screen with the gravity, down to the screen's bottom. */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        Window window = getWindow();
        window.setGravity(gravity);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = x;
        lp.y = y;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = parent.getRootView().getHeight() - windowY;
        window.setAttributes(lp);
        show();
    }
}
