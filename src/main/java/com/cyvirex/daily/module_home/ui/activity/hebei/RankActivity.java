/*
 * The categories arrive as parallel id and name arrays in the intent, and each one gets a tab and
 * a RankFragment. Fragments are added only on a fresh start, because after recreation the fragment
 * manager already holds them. Selecting a tab calls publish, which emits RankParams for that
 * category on a BehaviorSubject. Pages listen through subscribeRank, and because the subject
 * replays its latest value, a page that subscribes late still gets the current params.
 */
package com.cyvirex.daily.module_home.ui.activity.hebei;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.core.lib_common.bean.articlelist.RankParams;
import com.core.lib_common.bean.articlelist.RankResponse;
import com.core.lib_common.ui.activity.DailyActivity;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_home.ui.mvp.RankFragment;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The rank page: one tab per rank category, each a RankFragment; the tab chosen is published as
 * RankParams (the last seven days) to the pages, which show the matching one.
 */
public class RankActivity extends DailyActivity {

    /**
     * A BehaviorSubject hands each new subscriber the most recent params first, then every later
     * one.
     */
    private final BehaviorSubject<RankParams> rankParams = BehaviorSubject.create();
    private int typeId;
    private int[] categoryIds;

    /**
     * Index i of the id array and the name array describe the same category; categoryId is the one
     * to select on opening.
     */
    public static void start(Context context, int typeId, int categoryId, List<RankResponse.RankCategorysBean> categories) {
        int[] ids = new int[categories.size()];
        String[] names = new String[categories.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = categories.get(i).id;
            names[i] = categories.get(i).name;
        }
        context.startActivity(new Intent(context, RankActivity.class).putExtra("type_id", typeId)
                .putExtra("category_id", categoryId).putExtra("category_ids", ids).putExtra("category_names", names));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        findViewById(R.id.back_img).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_top_title)).setText(R.string.sail_list_rank);
        typeId = getIntent().getIntExtra("type_id", 0);
        categoryIds = getIntent().getIntArrayExtra("category_ids");
        String[] names = getIntent().getStringArrayExtra("category_names");
        // If this id matches no category, the first tab is selected.
        int current = getIntent().getIntExtra("category_id", 0);
        TabLayout tabs = findViewById(R.id.rank_tabs);
        int selected = 0;
        for (int i = 0; i < categoryIds.length; i++) {
            // Tabs are added unselected, so the first one is not selected automatically. Otherwise
            // the later select() of tab 0 would count as a reselection and publish nothing.
            tabs.addTab(tabs.newTab().setText(names[i]), false);
            // If an id appears twice, the last match wins.
            if (categoryIds[i] == current) selected = i;
            // Skipped after recreation, because the restored fragments are already in the
            // container.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.rank_container, RankFragment.newInstance(typeId, categoryIds[i])).commitNow();
            }
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                publish(categoryIds[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The guard avoids getTabAt(0) returning null when there are no categories. Selecting
        // after the listener is attached makes the initial tab publish too.
        if (categoryIds.length > 0) tabs.getTabAt(selected).select();
    }

    private void publish(int categoryId) {
        // Dates are formatted in the device's default time zone.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        long now = System.currentTimeMillis();
        RankParams params = new RankParams();
        params.type_id = typeId;
        params.category_id = categoryId;
        // Six days of milliseconds (518,400,000) before now, so the range covers today and the six
        // days before it.
        params.begin_date = day.format(new Date(now - 6 * 24 * 3600 * 1000L));
        params.end_date = day.format(new Date(now));
        rankParams.onNext(params);
    }

    /** The pages follow the chosen category through this. */
    public Disposable subscribeRank(Consumer<RankParams> consumer) {
        // A new subscriber gets the latest params immediately, if any have been published.
        return rankParams.subscribe(consumer);
    }
}
