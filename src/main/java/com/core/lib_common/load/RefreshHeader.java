package com.core.lib_common.load;

import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pull to refresh as the first row of a list (adapter.setHeaderRefresh(getItemView())): dragging
 * the list down at its top opens the row; let go past its full height, it refreshes
 * (OnRefreshListener.onRefresh) and stays open until setRefreshing(false).
 */
public class RefreshHeader implements View.OnTouchListener {

    public final View itemView;
    public boolean refreshing;

    private final TextView textView;
    private final RecyclerView recycler;
    private final OnRefreshListener listener;
    private final int fullHeight;
    private boolean canRefresh = true;
    private float downY;

    public RefreshHeader(RecyclerView recycler, OnRefreshListener listener) {
        this.recycler = recycler;
        this.listener = listener;
        fullHeight = (int) (50 * recycler.getResources().getDisplayMetrics().density);
        textView = new TextView(recycler.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setLightMode(false);
        itemView = textView;
        // one header per list: a new header takes the list's touches over
        recycler.setOnTouchListener(this);
    }

    public View getItemView() {
        return itemView;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    /** Refreshes as if pulled (the re-tap of the home tab). */
    public void autoRefresh() {
        if (!canRefresh || refreshing) return;
        setRefreshing(true);
        listener.onRefresh();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        textView.setText(refreshing ? "正在刷新..." : "下拉刷新");
        setHeight(refreshing ? fullHeight : 0);
    }

    /** Light text over a dark (focus coloured) background. */
    public void setLightMode(boolean light) {
        textView.setTextColor(light ? Color.WHITE : Color.parseColor("#999999"));
    }

    public void setItemBg(int color) {
        itemView.setBackgroundColor(color);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!canRefresh || refreshing) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int pulled = (int) ((event.getY() - downY) / 2);
                if (pulled > 0 && atTop()) {
                    textView.setText(pulled >= fullHeight ? "释放刷新" : "下拉刷新");
                    setHeight(pulled);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean release = event.getActionMasked() == MotionEvent.ACTION_UP
                        && itemView.getLayoutParams().height >= fullHeight;
                if (release) {
                    autoRefresh();
                } else if (itemView.getLayoutParams().height > 0) {
                    setHeight(0);
                }
                break;
        }
        return false;
    }

    /** The header (the first row) is laid out at the list's top. */
    private boolean atTop() {
        return itemView.getParent() == recycler && itemView.getTop() >= recycler.getPaddingTop();
    }

    private void setHeight(int height) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        lp.height = height;
        itemView.setLayoutParams(lp);
    }
}
