/*
 * Shows a focus item as one line of title text and handles taps on it. Each bindView installs a
 * new click listener for the current bean. On a tap, the listener marks the title selected,
 * records the id as read, and opens the article through the attached fragment or, when there is
 * none, through the view's context. Analytics go out only when that fragment is a news fragment.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.daily.news.analytics.Analytics;

import com.core.lib_common.bean.bizcore.FocusBean;
import com.core.lib_common.db.dao.ReadNewsDaoHelper;
import com.core.lib_common.utils.FragmentUtils;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.utils.ArticleNavigator;
import com.zjrb.core.base.BaseFragment;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;

public class FlashItemHolder extends BaseRecyclerViewHolder<FocusBean> {

    public TextView titleView;

    public FlashItemHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_news_flash_item_layout);
        titleView = itemView.findViewById(R.id.text);
    }

    @Override
    public void bindView() {
        // The final local ties the listener to the item bound in this call, not to whatever mData
        // holds when the tap happens.
        final FocusBean bean = mData;
        titleView.setText(bean.getTitle());

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleView != null) {
                    titleView.setSelected(true);
                    ReadNewsDaoHelper.get().addAlreadyRead(bean.getId() + "");
                }
                Fragment f = BaseFragment.findAttachFragmentByView(itemView);
                if (f != null) {
                    ArticleNavigator.navigateFromFragment(f, bean);
                    if (FragmentUtils.isNewsFragment(f)) {
                        trackClick( f, bean);
                    }
                } else {
                    ArticleNavigator.navigateFromContext(v.getContext(), bean);
                }
            }
        });
    }

    /**
     * Builds and sends one analytics event for the tap. It carries the item's ids, title and URL,
     * plus the channel id and name taken from the fragment, and it uses fixed literals for the
     * event code, page name and page type.
     */
    private void trackClick(Fragment f, FocusBean bean) {
        Analytics.create(itemView.getContext(), "200007", "首页", false)
            .setMlfId(bean.getMlf_id() + "")
            .setArticleId(bean.getId() + "")
            .setTitle(bean.getTitle())
            .setUrl(bean.getUrl())
            .setChannelId(FragmentUtils.getFragmentChannelId(f))
            .setChannelName(FragmentUtils.getFragmentChannelName(f))
            .setPageType("C01")
            .build()
            .send();
    }
}
