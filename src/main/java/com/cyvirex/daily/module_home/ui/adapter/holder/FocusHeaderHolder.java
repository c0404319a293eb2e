package com.cyvirex.daily.module_home.ui.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.articlelist.FocusResponse;
import com.core.lib_common.bean.bizcore.FocusBean;
import com.cyvirex.daily.module_news.utils.ArticleNavigator;

/**
 * The focus banner at the head of the selection page; a tapped focus opens its article.
 */
public class FocusHeaderHolder extends HeaderBannerHolder {

    public final View itemView;

    public FocusHeaderHolder(RecyclerView parent) {
        super(parent);
        itemView = getItemView();
    }

    public void bindData(FocusResponse focus) {
        setFocusList(focus.focus_list, true);
    }

    @Override
    protected void onFocusClick(FocusBean focus) {
        ArticleNavigator.openArticle(itemView.getContext(), focus);
    }
}
