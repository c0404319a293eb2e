/*
 * Lists every cached channel as text rows and toggles which ones are tabs. channels starts from
 * ChannelCache and is replaced by a reordered list after each change, and show rebuilds every row
 * from it. The result is set to RESULT_OK in onCreate, so a plain back press still returns it, and
 * each later change adds extras to that same intent. The edit button only flips editing, which
 * decides whether tapping one of my channels jumps to it or removes it.
 */
package com.cyvirex.daily.module_home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.lib_common.cache.ChannelCache;
import com.core.lib_common.db.bean.NavData;
import com.core.lib_common.ui.activity.DailyActivity;
import com.cyvirex.daily.module_home.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel management (/news/ManageChannelActivity): my channels (the home tabs) and the others.
 * A tap on one of mine goes to its tab; in edit mode it leaves the tabs; a tap on another adds it.
 * The result tells home whether its tabs changed (channel_changed) and the channel tapped
 * (channel_click_id).
 */
public class ManageChannelActivity extends DailyActivity {

    /**
     * One intent is reused, so extras accumulate: a later channel_click_id is returned along with
     * an earlier channel_changed.
     */
    private final Intent result = new Intent();
    /**
     * The field initializer runs when the activity is constructed, before onCreate.
     */
    private List<NavData> channels = ChannelCache.get().getAllChannels();
    private boolean editing;
    /**
     * Sticky: once a save reports a change it stays true, even if later saves return false.
     */
    private boolean changed;
    private LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_home_activity_manage_channel);
        findViewById(R.id.back_img).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_top_title)).setText(R.string.channels_manage);
        list = findViewById(R.id.channel_list);
        TextView edit = findViewById(R.id.tv_edit);
        edit.setOnClickListener(v -> {
            editing = !editing;
            edit.setText(editing ? R.string.channels_done : R.string.channels_edit);
        });
        setResult(RESULT_OK, result);
        show();
    }

    private void show() {
        list.removeAllViews();
        // A null channel marks a section header, drawn grey with no click handler.
        addRow(getString(R.string.channels_mine), null);
        for (NavData channel : channels) if (channel.isSelected()) addRow(channel.getName(), channel);
        addRow(getString(R.string.channels_more), null);
        for (NavData channel : channels) if (!channel.isSelected()) addRow(channel.getName(), channel);
    }

    private void addRow(String text, NavData channel) {
        TextView row = new TextView(this);
        // 12 dp in pixels, with the left side doubled: at a density of 2.0 that is 48 px on the
        // left and 24 px elsewhere.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        row.setPadding(pad * 2, pad, pad, pad);
        row.setText(text);
        if (channel == null) {
            row.setTextColor(0xff999999);
        } else {
            row.setOnClickListener(v -> onChannelClick(channel));
        }
        list.addView(row);
    }

    private void onChannelClick(NavData channel) {
        if (channel.isSelected() && !editing) {
            // Stored as a long extra, and the screen closes right away with that result.
            setResult(RESULT_OK, result.putExtra("channel_click_id", (long) channel.getId()));
            finish();
            return;
        }
        // the last tab stays
        int tabs = 0;
        for (NavData each : channels) if (each.isSelected()) tabs++;
        // With only one tab left, tapping it in edit mode does nothing.
        if (channel.isSelected() && tabs == 1) return;
        channel.setSelected(!channel.isSelected());
        // my channels first, in their order, then the others
        List<NavData> ordered = new ArrayList<>();
        for (NavData each : channels) if (each.isSelected()) ordered.add(each);
        for (NavData each : channels) if (!each.isSelected()) ordered.add(each);
        // Tabs come first, in their current order. Example: [A, B, C] with A and B selected;
        // removing A gives [B, A, C].
        channels = ordered;
        changed |= ChannelCache.get().saveTabChannels(ordered);
        setResult(RESULT_OK, result.putExtra("channel_changed", changed));
        // Rebuilds the rows so the channel appears in its new section.
        show();
    }
}
