/*
 * A dialog with a radio group of three text sizes. onCreateView checks the button that matches the
 * stored scale before it attaches the listener, so opening the dialog fires no change. A tap
 * stores the new scale in SettingBiz and sends ACTION_TEXT_SIZE as a local broadcast, so each
 * registered NewsDetailWebViewHolder reapplies its zoom. It then sends an analytics event with the
 * scale and the article id, and closes the dialog.
 */
package com.cyvirex.module_detail.ui.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.daily.news.analytics.Analytics;

import com.core.lib_common.SettingBiz;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.cyvirex.module_detail.R;
import com.cyvirex.module_detail.ui.holder.NewsDetailWebViewHolder;

/**
 * Picks the text size of article bodies (small 0.8, standard 1.0, big 1.2). The choice is kept in
 * SettingBiz and the open article shows it at once.
 */
public class TextSizeChangeFragment extends DialogFragment implements RadioGroup.OnCheckedChangeListener {

    /**
     * Used only as the analytics object id; it is null when the plain show was used.
     */
    private ArticleBean article;

    public void show(FragmentManager manager, String tag, ArticleBean article) {
        this.article = article;
        show(manager, tag);
    }

    public void showForArticle(FragmentManager manager, String tag, ArticleBean article) {
        show(manager, tag, article);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RadioGroup group = (RadioGroup) inflater.inflate(R.layout.module_detail_dialog_text_size, container, false);
        float scale = SettingBiz.get().getHtmlFontScale();
        // Any stored scale below 1.0 checks small and any above checks big; for example 0.9 checks
        // small and 1.1 checks big.
        group.check(scale < 1.0f ? R.id.text_size_small : scale > 1.0f ? R.id.text_size_big : R.id.text_size_normal);
        // Attached after the initial check, so that check neither stores a scale nor broadcasts.
        group.setOnCheckedChangeListener(this);
        return group;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than small or big gives 1.0.
        float scale = checkedId == R.id.text_size_small ? 0.8f : checkedId == R.id.text_size_big ? 1.2f : 1.0f;
        // Stored before the broadcast, because receivers read the scale from SettingBiz when it
        // arrives.
        SettingBiz.get().setHtmlFontScale(scale);
        LocalBroadcastManager.getInstance(group.getContext())
                .sendBroadcast(new Intent(NewsDetailWebViewHolder.ACTION_TEXT_SIZE));
        Analytics.create(group.getContext(), "700022", "新闻详情页", false)
                .setEventName("字体大小设置")
                .setEventValue(String.valueOf(scale))
                .setSelfObjectID(article == null ? null : article.getId())
                .build()
                .send();
        // Allowing state loss lets the dismiss go through even after the host has saved its state.
        dismissAllowingStateLoss();
    }
}
