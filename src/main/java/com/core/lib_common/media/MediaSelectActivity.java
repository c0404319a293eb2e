/*
 * Lists the device's pictures or videos from MediaStore in a three-column grid, newest first, and
 * lets the user tick up to a limit before returning the ticked paths. onCreate reads the mode and
 * preset from the intent, query() fills three parallel lists that share one index per item, and
 * the adapter binds rows from them while toggling entries in the shared checked list. done() turns
 * checked into the result: one path plus thumbnail and mm:ss length in single-video mode,
 * otherwise a MediaEntity list in tick order.
 */
package com.core.lib_common.media;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.core.lib_common.R;
import com.core.lib_common.toolsbar.BIZTopBarFactory;
import com.core.lib_common.ui.activity.DailyActivity;
import com.core.utils.toast.ZBToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The media picker (/core/MediaSelectActivity; /native/select/video picks one video): the pictures
 * the device holds (extra "video": its videos), newest first. Up to max_num are checked
 * (selected_image: checked at the start); 完成 returns them as key_data, a MediaEntity list, or for
 * /native/select/video the path with video_thumbnail and video_time.
 */
public class MediaSelectActivity extends DailyActivity {

    private final List<String> paths = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private final List<Long> durations = new ArrayList<>();
    private final ArrayList<String> checked = new ArrayList<>();
    private boolean video, single;
    private int max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Uri data = getIntent().getData();
        single = data != null && "/native/select/video".equals(data.getPath());
        video = single || getIntent().getBooleanExtra("video", false);
        // Without max_num the limit is 9; single-video mode always allows one.
        max = single ? 1 : getIntent().getIntExtra("max_num", 9);
        List<String> preset = getIntent().getStringArrayListExtra("selected_image");
        // Preset paths count toward max even when they are not in the grid, so they take up slots
        // and are returned as they are.
        if (preset != null) checked.addAll(preset);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_activity_media_select);
        query();
        findViewById(R.id.media_empty).setVisibility(paths.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView list = findViewById(R.id.media_list);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(new MediaAdapter());
        findViewById(R.id.media_done).setOnClickListener(v -> done());
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefault(parent, this, video ? "选择视频" : "选择图片").getView();
    }

    private void query() {
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Rows come newest first by DATE_ADDED; try-with-resources closes the cursor even on the
        // early return.
        try (Cursor c = getContentResolver().query(uri, null, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (c == null) return;
            int path = c.getColumnIndex(MediaStore.MediaColumns.DATA);
            int duration = c.getColumnIndex(MediaStore.MediaColumns.DURATION);
            int name = c.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
            int mime = c.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
            // With no DATA column the loop never runs and the grid stays empty.
            while (path >= 0 && c.moveToNext()) {
                // Rows whose file is gone or is not a regular file are skipped, so each kept path
                // existed when queried.
                if (c.getString(path) == null || !new File(c.getString(path)).isFile()) continue;
                // A null MIME becomes the text "null" through String.valueOf, which fails the
                // prefix test and drops the row; an absent MIME column skips this check.
                if (mime >= 0 && !String.valueOf(c.getString(mime)).startsWith(video ? "video/" : "image/")) continue;
                paths.add(c.getString(path));
                // Falls back to the file name, so /sdcard/DCIM/a.jpg shows as a.jpg.
                names.add(name >= 0 && c.getString(name) != null ? c.getString(name) : new File(c.getString(path)).getName());
                // Duration is in milliseconds, 0 when the column is absent, which keeps the three
                // lists the same length.
                durations.add(duration >= 0 ? c.getLong(duration) : 0);
            }
        }
    }

    private void done() {
        Intent result = new Intent();
        if (single) {
            // In single mode, done with nothing ticked does nothing; in multi mode an empty list
            // is returned.
            if (checked.isEmpty()) return;
            // Math.max turns indexOf's -1, for a path not in the grid, into index 0.
            long seconds = durations.get(Math.max(0, paths.indexOf(checked.get(0)))) / 1000;
            result.putExtra("key_data", checked.get(0))
                    .putExtra("video_thumbnail", checked.get(0))
                    .putExtra("video_time", String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        } else {
            ArrayList<MediaEntity> entities = new ArrayList<>();
            for (String path : checked) entities.add(new MediaEntity(path));
            result.putParcelableArrayListExtra("key_data", entities);
        }
        setResult(RESULT_OK, result);
        finish();
    }

    private class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.core_item_media, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String path = paths.get(position);
            Glide.with(holder.itemView).load(path).into((ImageView) holder.itemView.findViewById(R.id.media_image));
            CheckBox box = holder.itemView.findViewById(R.id.media_check);
            box.setText(names.get(position));
            // The tick is set again from checked on each bind, since recycled rows reuse their
            // CheckBox.
            box.setChecked(checked.contains(path));
            box.setOnClickListener(v -> {
                // The CheckBox has already toggled when the click arrives, so isChecked is the new
                // state.
                if (!box.isChecked()) {
                    checked.remove(path);
                } else if (checked.size() < max) {
                    checked.add(path);
                } else {
                    // At the limit the toggle is undone, leaving checked unchanged and the box
                    // clear.
                    box.setChecked(false);
                    ZBToast.showShort(MediaSelectActivity.this, "最多选择" + max + "个");
                }
            });
        }

        @Override
        public int getItemCount() {
            return paths.size();
        }
    }
}
