/*
 * Exercises the home page's channel tabs and the screens they lead to under Robolectric. Each test
 * gets MainActivity from home(), which waits for all seven tabs, selects a channel by its label
 * and compares what is shown with the fake server's articles through title(). Screens the app
 * starts are not followed automatically: open() checks which activity a started intent resolves to
 * and builds that activity from it, and screens started for a result hand theirs back with
 * receiveResult. setUp clears a cached channel list on the preload singleton, and tearDown logs
 * out and resets the server after every test. The tall screen qualifier keeps list rows laid out
 * so tests can tap children by index.
 */
package com.pelvovan.fzbnews.channels;

import static com.pelvovan.fzbnews.TestSupport.shows;
import static com.pelvovan.fzbnews.TestSupport.find;
import static com.pelvovan.fzbnews.TestSupport.tap;
import static com.pelvovan.fzbnews.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.core.lib_common.UserBiz;
import com.core.lib_common.utils.HomeRequestPreLoad;
import com.core.lib_player.manager.DailyPlayerManager;
import com.core.lib_player.short_video.vertical.VerticalFullScreenActivity;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_home.ui.activity.ColumnActivity;
import com.cyvirex.daily.module_home.ui.activity.ColumnDetailActivity;
import com.cyvirex.daily.module_home.ui.activity.ContentRecommendNewsActivity;
import com.cyvirex.daily.module_home.ui.activity.ManageChannelActivity;
import com.cyvirex.daily.module_home.ui.activity.RecommendColumnSpecialActivity;
import com.cyvirex.daily.module_home.ui.activity.SearchActivity;
import com.cyvirex.daily.module_home.ui.activity.hebei.RankActivity;
import com.cyvirex.daily.module_launcher.ui.activity.MainActivity;
import com.cyvirex.module_detail.ui.activity.NewsDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.pelvovan.fzbnews.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;


import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Home channel kinds, channel management, search, columns and subscriptions (JOBS.md B5, B6, F1-F6). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp") // tall enough for every row of the seed's lists
public class ChannelsJobsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        // The field is private, so reflection is needed to reach it; it is cleared on the
        // singleton instance after fresh(), before any MainActivity is built.
        Field kept = HomeRequestPreLoad.class.getDeclaredField("channels"); // every channel a tab
        kept.setAccessible(true);
        kept.set(HomeRequestPreLoad.getInstance(), null);
    }

    @After
    public void tearDown() {
        // Several tests log in; logging out here keeps the UserBiz user out of the next test's
        // screens, and the server reset follows.
        UserBiz.get().logout();
        TestSupport.server().reset();
    }





    /**
     * Waits until the tab layout holds 7 tabs, the count the tests rely on; b5 then expects 6
     * after removing one channel.
     */
    private static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> ((TabLayout) main.findViewById(R.id.tabs)).getTabCount() == 7);
        return main;
    }

    /**
     * Selects every tab whose text equals name, since the loop does not stop at the first match,
     * then idles the main looper so the pager switches and the channel starts loading before the
     * caller awaits its content. A name with no tab selects nothing.
     */
    private static void showChannel(MainActivity main, String name) {
        TabLayout tabs = main.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (name.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the intent resolves to (a route or a class). */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails unless the intent resolves to type, whether it names a route or a class; the
        // activity is built from a copy so the caller's intent stays unchanged for receiveResult.
        assertEquals(type.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(type, new Intent(intent)).setup().get();
    }

    private static String title(int id) {
        // Looks up the row whose articleId equals id in the server's articles table and returns
        // its title, so the checks follow the seed data instead of hard-coded titles.
        return (String) TestSupport.server().find("articles", "articleId", id).get("title");
    }

    @Test
    public void b5_manageChannels_deselectedChannelLeavesHome_tappedChannelIsShown() {
        MainActivity main = home();
        TabLayout tabs = main.findViewById(R.id.tabs);
        tap(main.findViewById(R.id.iv_plus));
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        ManageChannelActivity manage = open(ManageChannelActivity.class, request.intent);
        // The first tap turns on edit mode; in it, tapping a channel moves it out of my channels,
        // and back press finishes the manager with a result.
        tap(manage, "编辑");
        tap(manage, "专题");
        manage.onBackPressed();
        // The manager's result is handed back by hand, because Robolectric does not deliver it to
        // main on its own.
        shadowOf(main).receiveResult(request.intent, shadowOf(manage).getResultCode(), shadowOf(manage).getResultIntent());
        // Seven tabs minus the removed channel gives 6, and none of the remaining tabs may carry
        // its label.
        await(() -> tabs.getTabCount() == 6);
        for (int i = 0; i < 6; i++) assertFalse("专题".contentEquals(tabs.getTabAt(i).getText()));

        tap(main.findViewById(R.id.iv_plus));
        request = shadowOf(main).getNextStartedActivityForResult();
        manage = open(ManageChannelActivity.class, request.intent);
        // Outside edit mode, tapping a channel among the others moves it back to my channels.
        tap(manage, "专题"); // back among my channels, for the next tests
        tap(manage, "直播");
        // Tapping a channel of mine closes the manager at once, and the home page must then show
        // that channel.
        assertTrue(manage.isFinishing());
        shadowOf(main).receiveResult(request.intent, shadowOf(manage).getResultCode(), shadowOf(manage).getResultIntent());
        // 200 ms of looper time lets the pager move to the chosen tab before its current item is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ViewPager2 pages = main.findViewById(R.id.view_pager);
        assertEquals("直播", tabs.getTabAt(pages.getCurrentItem()).getText().toString());
    }

    @Test
    public void b6_search_findsArticlesByTitle_emptyViewForNothing_findsColumns() {
        MainActivity main = home();
        tap(main.findViewById(R.id.searchBar));
        SearchActivity search = open(SearchActivity.class, shadowOf(main).getNextStartedActivity());
        EditText input = search.findViewById(R.id.et_search);
        input.setText("法律");
        tap(search.findViewById(R.id.tv_search));
        // The query must match the titles of articles 1005 and 1001 but not that of 1002.
        await(() -> shows(search, title(1005)));
        assertTrue(shows(search, title(1001)));
        assertFalse(shows(search, title(1002)));

        input.setText("火星");
        tap(search.findViewById(R.id.tv_search));
        // A query with no match shows the empty-view text instead of results.
        await(() -> shows(search, "没有找到相关内容"));

        ((TabLayout) search.findViewById(R.id.search_tabs)).getTabAt(2).select();
        input.setText("法治");
        tap(search.findViewById(R.id.tv_search));
        await(() -> shows(search, "法治在线"));
        tap(search, "法治在线");
        ColumnDetailActivity column = open(ColumnDetailActivity.class, shadowOf(search).getNextStartedActivity());
        await(() -> shows(column, title(1002)));
    }

    @Test
    public void f1_localChannel_cityTabs_eachCitysNews() {
        MainActivity main = home();
        showChannel(main, "本地");
        await(() -> shows(main, title(1004)) && shows(main, "石家庄"));
        TabLayout cities = main.findViewById(R.id.tab);
        // The local channel offers exactly three city tabs: the first lists 1004, the second 1005,
        // and the third reports that the city is not open yet.
        assertEquals(3, cities.getTabCount());
        cities.getTabAt(1).select();
        await(() -> shows(main, title(1005)));
        cities.getTabAt(2).select();
        await(() -> shows(main, "该城市暂未开通"));
    }

    @Test
    public void f2_liveChannel_listsTheLives() {
        MainActivity main = home();
        showChannel(main, "直播");
        await(() -> shows(main, title(1009)));
        assertTrue(shows(main, title(1007)) && shows(main, title(1008)));
        // The live label is matched exactly, two leading spaces included, next to the replay
        // label.
        assertTrue(shows(main, "  直播中") && shows(main, "回放"));
    }

    /**
     * C11: the live channel's hot videos open the vertical list, which stays up
     * logged out; its end loads more.
     */
    @Test
    public void c11_hotVideosOpenTheVerticalList_loggedOutToo_moreAtTheEnd() {
        RecyclerView list = hotVideos().findViewById(R.id.rv_vertical_video);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the comments load 2 s after the start
        int shown = list.getAdapter().getItemCount();
        // Scrolling to the last item and idling 2 s reaches the end of the list, which must then
        // load more, so the count has to grow past the one shown.
        list.smoothScrollToPosition(shown - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> list.getAdapter().getItemCount() > shown);
    }

    /** C11: logged in, the comments of the video playing show over it. */
    @Test
    public void c11_theVideosCommentsShowOverIt() {
        // Logs in and takes the account id so the inserted comment belongs to this user, on
        // article 1007, the video the first hot item plays.
        String account = TestSupport.login(TestSupport.MOBILE).getUser().getId();
        // Wrapped in a HashMap because Map.of returns an immutable map, which the table row cannot
        // be.
        TestSupport.server().table("comments").add(new HashMap<>(Map.of("id", 900, "article_id", 1007,
                "account_id", account, "content", "弹幕评论", "created_at", System.currentTimeMillis(), "like_count", 0)));
        VerticalFullScreenActivity videos = hotVideos();
        await(() -> { // the page plays once its list has come; the danmaku load waits 2 s after that
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return shows(videos.getWindow().getDecorView(), "弹幕评论");
        });
    }

    /** C11: a page's like, comment, share, detail and sound switch act on its video's article. */
    @Test
    public void c11_aPagesControlsActOnItsArticle() {
        TestSupport.login(TestSupport.MOBILE);
        VerticalFullScreenActivity videos = hotVideos();
        RecyclerView list = videos.findViewById(R.id.rv_vertical_video);
        // Waits for a page view and for a player, so the controls act on a video that is playing.
        await(() -> list.getChildCount() > 0 && DailyPlayerManager.get().getPlayer() != null);
        View page = list.getChildAt(0);
        tap(page.findViewById(R.id.ll_zan));
        await(() -> "1".contentEquals(((TextView) page.findViewById(R.id.tv_zan)).getText()));
        // A second like is refused with a toast and leaves exactly one row in the likes table.
        tap(page.findViewById(R.id.ll_zan));
        assertEquals("您已经点过赞了", TestSupport.toast());
        assertEquals(1, TestSupport.server().table("likes").size());

        tap(page.findViewById(R.id.ll_comment));
        // The comment box is found by its tag; its view is awaited because fragment transactions
        // commit asynchronously.
        DialogFragment box = (DialogFragment) videos.getSupportFragmentManager().findFragmentByTag("CommentWindowDialog");
        await(() -> box.getView() != null);
        ((EditText) box.getView().findViewById(R.id.input_dialog_editView)).setText("拍得清楚");
        tap(box.getView().findViewById(R.id.input_dialog_ok));
        // Posting from the box raises the page's comment count to 1.
        await(() -> "1".contentEquals(((TextView) page.findViewById(R.id.tv_comment)).getText()));

        tap(page.findViewById(R.id.ll_share));
        // Copy link in the share dialog toasts on success.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接"));
        assertEquals("已复制", TestSupport.toast());
        tap(page.findViewById(R.id.cb_volumn));
        // The sound switch mutes the player, so its volume must be exactly 0.
        assertEquals(0f, DailyPlayerManager.get().getPlayer().getVolume(), 0f);
        tap(page.findViewById(R.id.tv_go_detail));
        NewsDetailActivity detail = open(NewsDetailActivity.class, shadowOf(videos).getNextStartedActivity());
        // The detail page reached from the video must list the comment just posted.
        await(() -> shows(detail, "拍得清楚"));
    }

    /**
     * Builds home, selects the live channel, waits for the hot-video section and its first row,
     * taps it and builds the vertical full-screen activity from the intent it started. Callers
     * decide whether to log in before calling it.
     */
    private static VerticalFullScreenActivity hotVideos() {
        MainActivity main = home();
        showChannel(main, "直播");
        await(() -> shows(main, "热门视频"));
        RecyclerView hot = main.findViewById(R.id.rcv_hotList);
        await(() -> hot.getChildCount() > 0);
        tap(hot.getChildAt(0));
        return open(VerticalFullScreenActivity.class, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void f3_redShipChannel_categoriesAndArticles() {
        MainActivity main = home();
        showChannel(main, "红船");
        await(() -> shows(main, "政务号") && shows(main, "媒体号"));
        // The red-ship channel shows both category names along with articles 1001 and 1003.
        assertTrue(shows(main, title(1001)) && shows(main, title(1003)));
    }

    @Test
    public void f4_selectionPage_switchesSelectionRankMatrix_opensTheRankPage() {
        MainActivity main = home();
        showChannel(main, "河北号");
        await(() -> shows(main, title(1002)));
        tap(main.findViewById(R.id.sail_list_fixed_rank));
        // The rank and matrix buttons switch the same page's list in place; no activity starts
        // until an entry is tapped.
        assertTrue(shows(main, "2. 民生关注  96 打榜"));
        tap(main.findViewById(R.id.sail_list_fixed_matrix));
        assertTrue(shows(main, "地域矩阵") && shows(main, "系统矩阵"));
        // The tap is searched for inside the region-matrix heading's parent, so it lands on the
        // entry in that group and not on a same-named entry in another matrix.
        tap((View) find(main.getWindow().getDecorView(), "地域矩阵").getParent(), "法治在线");
        ColumnDetailActivity column = open(ColumnDetailActivity.class, shadowOf(main).getNextStartedActivity());
        await(() -> shows(column, title(1001)));
        tap(main.findViewById(R.id.sail_list_fixed_rank));
        // Tapping a rank entry opens the full rank page, which repeats the list first shown.
        tap(main, "1. 法治在线  128 打榜");

        RankActivity rank = open(RankActivity.class, shadowOf(main).getNextStartedActivity());
        await(() -> shows(rank, "2. 民生关注  96 打榜"));
        ((TabLayout) rank.findViewById(R.id.rank_tabs)).getTabAt(1).select();
        // Tab 1 switches to a second ranking with other scores, which replaces the first list.
        await(() -> shows(rank, "1. 民生关注  40"));
        assertFalse(shows(rank, "2. 民生关注  96 打榜"));
    }

    @Test
    public void f5_subscribeAndUnsubscribe_columnCategories_columnDetail_columnPicks() {
        TestSupport.login(TestSupport.MOBILE);
        MainActivity main = home();
        showChannel(main, "订阅");
        // Logged in with nothing subscribed, the page shows the empty prompt and a recommended
        // column.
        await(() -> shows(main, "还没有订阅栏目") && shows(main, "法治在线"));
        RecyclerView recommend = main.findViewById(R.id.rv_recommend);
        tap(recommend.getChildAt(0).findViewById(R.id.tv_column_subscribe));
        await(() -> !shows(main, "还没有订阅栏目") && shows(main, "已订阅"));
        // Subscribing from the recommend list adds one subscription row; unsubscribing from my
        // list removes it again.
        assertEquals(1, TestSupport.server().table("subscriptions").size());
        RecyclerView mine = main.findViewById(R.id.rv_subscribed);
        tap(mine.getChildAt(0).findViewById(R.id.tv_column_subscribe));
        await(() -> shows(main, "还没有订阅栏目"));
        assertEquals(0, TestSupport.server().table("subscriptions").size());

        tap(main.findViewById(R.id.tv_all_columns));
        ColumnActivity columns = open(ColumnActivity.class, shadowOf(main).getNextStartedActivity());
        await(() -> shows(columns, "法治在线"));
        ((TabLayout) columns.findViewById(R.id.column_tabs)).getTabAt(1).select();
        await(() -> shows(columns, "民生关注"));
        tap(columns, "民生关注");
        ColumnDetailActivity detail = open(ColumnDetailActivity.class, shadowOf(columns).getNextStartedActivity());
        await(() -> shows(detail, title(1003)) && shows(detail, title(1005)));
        tap(detail.findViewById(R.id.tv_column_subscribe));
        // After subscribing, the column shows 3 articles and one subscriber.
        await(() -> shows(detail, "已订阅") && shows(detail, "3篇文章 · 1人订阅"));
        await(() -> shows(main, "已订阅")); // the subscriptions page follows

        tap(main.findViewById(R.id.tv_choice_columns));
        RecommendColumnSpecialActivity picks = open(RecommendColumnSpecialActivity.class, shadowOf(main).getNextStartedActivity());
        await(() -> shows(picks, "法治在线\n· " + title(1001) + "\n· " + title(1002) + "\n· " + title(1008))
                && shows(picks, "已经到底了")); // a page past the end adds nothing and ends the list
        tap(picks.findViewById(R.id.tv_share));
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接"));
        ClipboardManager clip = (ClipboardManager) picks.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy link puts the page's URL on the system clipboard and toasts.
        assertEquals("https://news.example/column/choice.html", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", TestSupport.toast());
    }

    @Test
    public void f5_columnPicksWithoutColumnsStillShareTheirPage() {
        // With column_choices cleared the picks list comes back empty, and the share menu must
        // still open.
        TestSupport.server().table("column_choices").clear();
        RecommendColumnSpecialActivity picks = Robolectric.buildActivity(RecommendColumnSpecialActivity.class).setup().get();
        await(() -> { // the share menu opens once the (empty) list has come
            tap(picks.findViewById(R.id.tv_share));
            return ShadowDialog.getLatestDialog() != null;
        });
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接"));
    }

    @Test
    public void f6_contentRecommend_previousAndNextArticles() {
        // Opened through a deep-link URI with id=1; the reader shows 1001 first, next steps to
        // 1003 and then 1008, and front steps back to 1003.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fzbnews://app.fzbnews/news/ContentRecommendNewsActivity?id=1"));
        ContentRecommendNewsActivity reader = Robolectric.buildActivity(ContentRecommendNewsActivity.class, link).setup().get();
        await(() -> shows(reader, title(1001)));
        assertTrue(shows(reader, "今日编辑推荐") && shows(reader, "编辑推荐"));
        tap(reader.findViewById(R.id.tv_next));
        assertTrue(shows(reader, title(1003)));
        tap(reader.findViewById(R.id.tv_next));
        assertTrue(shows(reader, title(1008)));
        tap(reader.findViewById(R.id.tv_front));
        assertTrue(shows(reader, title(1003)));
    }
}
