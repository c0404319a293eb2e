/*
 * Shows a list of picture links in a HackyViewPager, one ImageView per page loaded by Glide.
 * onCreate fills urls from the "values" extra or, failing that, from the intent's data Uri. It
 * then sets the page counter and jumps to the requested position, clamped to the list. onClick
 * handles back and download. download fetches the shown picture as a file through Glide, copies it
 * into the app's external pictures folder and reports the outcome with a toast.
 */
package com.cyvirex.module_detail.ui.activity;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.core.lib_common.ui.activity.DailyActivity;
import com.core.lib_common.ui.widget.photoview.HackyViewPager;
import com.core.utils.toast.ZBToast;
import com.cyvirex.module_detail.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Pictures full screen, one a page: the picture link this screen was opened with (a picture
 * tapped in an article), or extra "values" (links) opened at extra "position". Shows "n" of
 * "/total"; download saves the picture shown into the pictures folder.
 */
public class ImageBrowseActivity extends DailyActivity {

    /**
     * indicator holds the current 1-based page number and tottleNum the "/total" suffix next to
     * it.
     */
    HackyViewPager mPager;
    TextView indicator;
    TextView tottleNum;

    /**
     * The adapter, onClick and download all read this list; it is filled once in onCreate and not
     * changed afterwards.
     */
    private final List<String> urls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_detail_activity_image_browse);
        ButterKnife.bind(this);
        List<String> values = getIntent().getStringArrayListExtra("values");
        Uri data = getIntent().getData();
        // values wins over the data Uri; with neither, the list stays empty and the pager has no
        // pages.
        if (values != null) {
            urls.addAll(values);
        } else if (data != null) {
            urls.add(data.toString());
        }
        tottleNum.setText("/" + urls.size());
        mPager.setAdapter(new ImageAdapter());
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText(String.valueOf(position + 1));
            }
        });
        // Clamps the requested position into 0..size-1; e.g. 7 with 3 links gives 2, and -1 gives
        // 0. With an empty list, min gives -1 and max lifts it to 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra("position", 0), urls.size() - 1));
        // For a start page of 0 the pager's current item does not change, so no page-selected call
        // comes; the indicator is therefore set directly below.
        mPager.setCurrentItem(position, false);
        indicator.setText(String.valueOf(position + 1));
    }

    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.iv_download && !urls.isEmpty()) {
            download(urls.get(mPager.getCurrentItem()));
        }
    }

    private void download(final String url) {
        Glide.with(this).asFile().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                String name = Uri.parse(url).getLastPathSegment();
                // Only the last name part is kept, so the copy lands directly in dir; e.g. a link
                // ending in /img/a.png saves as a.png. A link with no path segment gets the
                // current milliseconds plus .jpg as its name.
                name = name == null ? null : new File(name).getName();
                File out = new File(dir, name == null ? System.currentTimeMillis() + ".jpg" : name);
                // try-with-resources closes both streams even when a read or write throws; any
                // exception shows the failure toast.
                try (InputStream in = new FileInputStream(resource); OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    // Copies in 8 KB chunks until read reports no more bytes.
                    for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
                    ZBToast.showShort(ImageBrowseActivity.this, "图片已保存");
                } catch (Exception e) {
                    ZBToast.showShort(ImageBrowseActivity.this, "保存失败");
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                ZBToast.showShort(ImageBrowseActivity.this, "保存失败");
            }

            // Nothing to release here: the file is used only inside onResourceReady.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Pages are built on demand and removed on destroy; each page's ImageView is also its key
     * object, which isViewFromObject compares by identity.
     */
    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Glide.with(image).load(urls.get(position)).into(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
