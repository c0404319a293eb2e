/*
 * Builds a 200dp-high banner for the head of a list and feeds it focus items through an inner
 * adapter that reads the holder's own copy of the list. setFocusList replaces that copy, installs
 * a fresh adapter, and starts auto-scroll only when carousel is set, while stopAutoScroll always
 * stops it. Each page shows the image with its title on a translucent strip. A tap calls
 * onFocusClick, which does nothing here and is overridden by subclasses to open the focus.
 */
package com.cyvirex.daily.module_home.ui.adapter.holder;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.core.base.widget.banner.Banner;
import com.core.lib_common.bean.bizcore.FocusBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Focus pictures at the head of a list: a banner of image + title pages, turning by itself when
 * carousel is on. A tap goes to onFocusClick.
 */
public class HeaderBannerHolder {

    protected final Banner banner;
    private final List<FocusBean> focusList = new ArrayList<>();
    private boolean carousel;

    public HeaderBannerHolder(RecyclerView parent) {
        banner = new Banner(parent.getContext());
        // 200dp converted to pixels, so at density 3 the banner is 600px high.
        int height = (int) (200 * parent.getResources().getDisplayMetrics().density);
        banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // The banner starts with an adapter over an empty list until setFocusList is called.
        banner.setAdapter(new PageAdapter());
    }

    public View getItemView() {
        return banner;
    }

    public void setFocusList(List<FocusBean> list, boolean carousel) {
        focusList.clear();
        // The items are copied, so later changes to the caller's list do not reach the banner, and
        // a null list gives an empty banner.
        if (list != null) focusList.addAll(list);
        this.carousel = carousel;
        // A new adapter makes the banner rebind from the new items instead of keeping pages of the
        // old ones.
        banner.setAdapter(new PageAdapter());
        startAutoScroll();
    }

    public void startAutoScroll() {
        if (carousel) banner.startAutoScroll();
    }

    public void stopAutoScroll() {
        banner.stopAutoScroll();
    }

    /** A focus page was tapped. */
    protected void onFocusClick(FocusBean focus) {
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout page = new FrameLayout(parent.getContext());
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.addView(image, new FrameLayout.LayoutParams(-1, -1));
            TextView title = new TextView(parent.getContext());
            title.setTextColor(Color.WHITE);
            title.setPadding(24, 12, 24, 12);
            title.setBackgroundColor(0x66000000);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the image fills the page and the
            // title spans its bottom edge.
            page.addView(title, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FocusBean focus = focusList.get(position);
            ViewGroup page = (ViewGroup) holder.itemView;
            Glide.with(page).load(focus.getImage_url()).into((ImageView) page.getChildAt(0));
            ((TextView) page.getChildAt(1)).setText(focus.getTitle());
            // The listener is set on each bind, so a recycled page opens the focus it now shows.
            page.setOnClickListener(v -> onFocusClick(focus));
        }

        @Override
        public int getItemCount() {
            return focusList.size();
        }
    }
}
