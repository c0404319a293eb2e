/*
 * Builds the header of a live channel in code as a vertical layout. Each bindData call refills it
 * with a red "直播预告" heading and one line per announced article title. It hides the header when the
 * forecast is null or has no articles.
 */
package com.cyvirex.daily.module_home.ui.adapter.holder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.articlelist.LiveForecastBean;
import com.core.lib_common.bean.bizcore.ArticleBean;

/**
 * Head of a live channel: the lives announced for later ("直播预告"), one title a line; hidden
 * when none is announced.
 */
public class LiveAppointmentHeaderV2 extends RecyclerView.ViewHolder {

    public LiveAppointmentHeaderV2(RecyclerView parent) {
        super(new LinearLayout(parent.getContext()));
        LinearLayout layout = (LinearLayout) itemView;
        layout.setOrientation(LinearLayout.VERTICAL);
        // 14dp converted to pixels, used at the sides and halved above and below; at density 2
        // that gives 28px and 14px.
        int pad = (int) (14 * parent.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad / 2, pad, pad / 2);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void bindData(LiveForecastBean live) {
        LinearLayout layout = (LinearLayout) itemView;
        // Old lines are removed first, so a second bind does not stack new lines under the
        // previous ones.
        layout.removeAllViews();
        if (live == null || live.getArticle_list() == null || live.getArticle_list().isEmpty()) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        TextView title = new TextView(layout.getContext());
        title.setText("直播预告");
        title.setTextColor(Color.parseColor("#d12324"));
        layout.addView(title);
        for (ArticleBean article : live.getArticle_list()) {
            TextView line = new TextView(layout.getContext());
            line.setText(article.getList_title());
            layout.addView(line);
        }
    }
}
