/*
 * Searches the user's comments by a day range or by a month. onCreate fills the fields with
 * today's date. Each button parses its fields strictly and then either shows a toast with an
 * example format or swaps a new FilterResultFragment into the result area. newInstance's first
 * argument picks the mode, 0 for days and 1 for a month, and the unused time slots are passed as
 * 0.
 */
package com.cyvirex.daily.module_usercenter.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.core.lib_common.toolsbar.BIZTopBarFactory;
import com.core.lib_common.ui.activity.DailyActivity;
import com.core.utils.toast.ZBToast;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.ui.fragment.FilterResultFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Comment search (/module/user/filter): my comments of a day range or of a month
 * (FilterResultFragment below the fields).
 */
public class CommentFilterActivity extends DailyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_user_activity_filter);
        Date now = new Date();
        // Today is formatted once with each pattern, so an untouched form searches today or this
        // month.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now);
        ((EditText) findViewById(R.id.filter_start)).setText(today);
        ((EditText) findViewById(R.id.filter_end)).setText(today);
        ((EditText) findViewById(R.id.filter_month)).setText(new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(now));
        findViewById(R.id.filter_by_date).setOnClickListener(v -> {
            // Each date becomes milliseconds at local midnight; for example, "2024-05-01" gives
            // the start of that day in the device's time zone.
            Long start = parse(R.id.filter_start, "yyyy-MM-dd"), end = parse(R.id.filter_end, "yyyy-MM-dd");
            if (start == null || end == null) {
                ZBToast.showShort(this, "请输入日期，如2024-05-01");
            } else {
                show(FilterResultFragment.newInstance(0, start, end, 0));
            }
        });
        findViewById(R.id.filter_by_month).setOnClickListener(v -> {
            Long month = parse(R.id.filter_month, "yyyy-MM");
            if (month == null) {
                ZBToast.showShort(this, "请输入月份，如2024-05");
            } else {
                show(FilterResultFragment.newInstance(1, 0, 0, month));
            }
        });
    }

    private Long parse(int field, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Strict parsing rejects impossible dates such as 2024-02-30 instead of rolling them into
        // March.
        format.setLenient(false);
        try {
            // Surrounding spaces are trimmed first. A parse failure returns null, which the click
            // handlers treat as bad input.
            return format.parse(((EditText) findViewById(field)).getText().toString().trim()).getTime();
        } catch (ParseException e) {
            return null;
        }
    }

    private void show(androidx.fragment.app.Fragment result) {
        // replace, not add, so each new search removes the previous result fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.filter_result, result).commit();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefault(parent, this, "评论查询").getView();
    }
}
