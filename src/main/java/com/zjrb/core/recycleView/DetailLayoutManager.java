package com.zjrb.core.recycleView;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical layout of a detail page's list. Rows change height while their web content loads, so
 * changes are not animated (no predictive animations).
 */
public class DetailLayoutManager extends LinearLayoutManager {

    public DetailLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
