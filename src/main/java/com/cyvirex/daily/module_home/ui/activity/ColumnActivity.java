/*
 * Shows every column category as a tab over a ViewPager2, with a ColumnFragment per category. The
 * category list is the only data: the pager adapter and the tab mediator both read it by position,
 * and the presenter fills it through showCategories. The presenter is subscribed at the end of
 * onCreate and unsubscribed in onDestroy. Errors appear as toasts.
 */
package com.cyvirex.daily.module_home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.core.lib_common.bean.CategoryResponse;
import com.core.lib_common.network.compatible.LoadViewHolder;
import com.core.lib_common.ui.activity.DailyActivity;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_home.ui.fragment.news.ColumnFragment;
import com.cyvirex.daily.module_home.ui.mvp.CategoryContract;
import com.cyvirex.daily.module_home.ui.mvp.CategoryListModel;
import com.cyvirex.daily.module_home.ui.mvp.CategoryPresenterImpl;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

/**
 * All columns: the column categories as tabs, each tab the category's columns (ColumnFragment).
 */
public class ColumnActivity extends DailyActivity implements CategoryContract.CategoryView {

    private CategoryContract.CategoryPresenter presenter;
    /**
     * Shared by the adapter and the tab labels. It starts empty, so the pager shows no pages until
     * the first categories arrive.
     */
    private final List<CategoryResponse.DataBean.CategoryBean> categories = new ArrayList<>();
    private ViewPager2 pager;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ColumnActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_home_activity_column);
        findViewById(R.id.back_img).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_top_title)).setText(R.string.channels_all_columns);
        pager = findViewById(R.id.column_pager);
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Each page receives its category's id, so pages follow the list order by
                // position.
                return ColumnFragment.newInstance(categories.get(position).id);
            }

            @Override
            public int getItemCount() {
                return categories.size();
            }
        });
        TabLayout tabs = findViewById(R.id.column_tabs);
        // The mediator builds tabs from the adapter and by default rebuilds them when the adapter
        // reports a change, so the labels follow showCategories.
        new TabLayoutMediator(tabs, pager, (tab, position) -> tab.setText(categories.get(position).name)).attach();
        // The new presenter is not kept here; the field is set only through setPresenter, so the
        // next line relies on the constructor having called it.
        new CategoryPresenterImpl(this, new CategoryListModel());
        presenter.subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    @Override
    public void setPresenter(CategoryContract.CategoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showCategories(CategoryResponse.DataBean data) {
        // Replaces rather than appends, so a null response or null list leaves the pager empty.
        categories.clear();
        if (data != null && data.categories != null) categories.addAll(data.categories);
        // One full change notice makes the pager, and through the mediator the tabs, reread the
        // list.
        pager.getAdapter().notifyDataSetChanged();
    }

    /** The load page (getLoadViewHolder) shows the progress. */
    @Override
    public void showProgressBar() {
    }

    @Override
    public void hideProgressBar() {
    }

    @Override
    public void showError(Throwable e) {
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public LoadViewHolder getLoadViewHolder() {
        return replaceLoad(pager);
    }
}
