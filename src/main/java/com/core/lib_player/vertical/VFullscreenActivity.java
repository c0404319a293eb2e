/*
 * Plays one video from a path or url in a plain VideoView centred on a black background, with the
 * title passed in used as the window title; startActivity packs both into the intent and onCreate
 * reads them back.
 */
package com.core.lib_player.vertical;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * Plays one video file full screen (the title is the window's); back closes it.
 */
public class VFullscreenActivity extends Activity {

    public static void startActivity(Context context, String title, String path) {
        context.startActivity(new Intent(context, VFullscreenActivity.class).putExtra("title", title).putExtra("path", path));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        VideoView video = new VideoView(this);
        // Full width with wrapped height and centre gravity keeps the video in the vertical middle
        // of the black screen.
        root.addView(video, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        setContentView(root);
        String path = getIntent().getStringExtra("path");
        // With no path the screen stays black and nothing plays.
        if (path != null) {
            video.setVideoURI(Uri.parse(path));
            video.start();
        }
    }
}
