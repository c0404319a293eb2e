/*
 * Shows a hot article as one line of its list title, using the same layout as the flash item.
 * Every tap marks the title selected and records the article id as read. The article opens only if
 * the holder was built with clickEnabled true. It opens through the attached fragment when one is
 * found, and otherwise through the view's context.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.db.dao.ReadNewsDaoHelper;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.utils.ArticleNavigator;
import com.zjrb.core.base.BaseFragment;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;

public class HotFlashItemHolder extends BaseRecyclerViewHolder<ArticleBean> {

    /**
     * This flag is fixed in the constructor. When it is false, a tap still marks the item read but
     * never opens the article.
     */
    private boolean clickEnabled;
    public TextView titleView;

    public HotFlashItemHolder(@NonNull ViewGroup parent, boolean enable) {
        super(parent, R.layout.module_news_flash_item_layout);
        this.clickEnabled = enable;
        titleView = itemView.findViewById(R.id.text);
    }

    @Override
    public void bindView() {
        final ArticleBean bean = mData;
        titleView.setText(bean.getList_title());

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleView != null) {
                    titleView.setSelected(true);
                    ReadNewsDaoHelper.get().addAlreadyRead(bean.getId() + "");
                }
                Fragment f = BaseFragment.findAttachFragmentByView(itemView);
                if (f != null) {
                    if (clickEnabled)
                        ArticleNavigator.navigateFromFragment(f, bean);
                } else {
                    if (clickEnabled)
                        ArticleNavigator.navigateFromContext(v.getContext(), bean);
                }
            }
        });
    }

}
