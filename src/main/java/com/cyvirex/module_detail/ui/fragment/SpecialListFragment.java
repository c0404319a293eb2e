/*
 * Shows one topic group as a list. newInstance puts the group (as a Serializable) and the compact
 * flag into the fragment's arguments. onCreateView reads them back and builds a RecyclerView with
 * a linear layout manager. It hands SpecialListFragmentAdapter a copy of the group's articles, the
 * group id and the flag. A tap on a row passes the adapter's item at that position to
 * ArticleNavigator.
 */
package com.cyvirex.module_detail.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.bizcore.SpecialGroupBean;
import com.cyvirex.daily.module_news.utils.ArticleNavigator;
import com.cyvirex.module_detail.ui.adapter.SpecialListFragmentAdapter;
import com.zjrb.core.recycleView.listener.OnItemClickListener;

import java.util.ArrayList;

/**
 * One group of a topic as a list (cards in compact mode), loading more of it at the end; a tap
 * opens the article.
 */
public class SpecialListFragment extends Fragment {

    private static final String ARG_GROUP = "group";
    private static final String ARG_COMPACT = "compact";

    public static SpecialListFragment newInstance(SpecialGroupBean group, boolean compactMode) {
        SpecialListFragment fragment = new SpecialListFragment();
        Bundle args = new Bundle();
        // The group travels through the Bundle by serialization, so the fragment holds a copy and
        // not the caller's object.
        args.putSerializable(ARG_GROUP, group);
        args.putBoolean(ARG_COMPACT, compactMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException if the fragment was made without
        // newInstance.
        SpecialGroupBean group = (SpecialGroupBean) requireArguments().getSerializable(ARG_GROUP);
        RecyclerView recycler = new RecyclerView(inflater.getContext());
        recycler.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The articles are copied into a new ArrayList, and a null list becomes an empty one, so
        // changes the adapter makes to its list never reach the group.
        final SpecialListFragmentAdapter adapter = new SpecialListFragmentAdapter(recycler,
                group.getGroup_articles() == null ? new ArrayList<>() : new ArrayList<>(group.getGroup_articles()),
                group.getGroup_id(), requireArguments().getBoolean(ARG_COMPACT));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item is looked up through the adapter, so it reflects the adapter's current
                // list, including any rows added since.
                ArticleNavigator.navigate(SpecialListFragment.this, adapter.getData(position));
            }
        });
        recycler.setAdapter(adapter);
        // The RecyclerView is the fragment's whole view; there is no layout file.
        return recycler;
    }
}
