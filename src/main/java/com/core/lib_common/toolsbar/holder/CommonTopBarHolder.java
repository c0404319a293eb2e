/*
 * Builds a top bar in code, with no layout file: a horizontal LinearLayout 44 dp high and as wide
 * as its parent, holding one 44 by 44 dp back icon whose click calls the activity's onBackPressed.
 * The constructor never uses the parent argument, and nothing here attaches the bar to a parent.
 */
package com.core.lib_common.toolsbar.holder;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.core.lib_common.R;
import com.zjrb.core.utils.UIUtils;

/**
 * The plain top bar of a page: a back key (the page's back).
 */
public class CommonTopBarHolder {

    protected final LinearLayout view;

    public CommonTopBarHolder(ViewGroup parent, final Activity activity) {
        view = new LinearLayout(activity);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(44)));
        ImageView back = new ImageView(activity);
        back.setImageResource(R.drawable.home_ic_back);
        back.setScaleType(ImageView.ScaleType.CENTER);
        back.setContentDescription("返回");
        back.setOnClickListener(v -> activity.onBackPressed());
        view.addView(back, UIUtils.dip2px(44), UIUtils.dip2px(44));
    }

    public LinearLayout getView() {
        return view;
    }
}
