/*
 * Runs the user-centre screens end to end under Robolectric. Each test starts from
 * TestSupport.fresh(), drives pages by taps and Nav routes, and waits with await for answers from
 * the test server. It then checks both what the screen shows and what the server's tables or
 * account map now hold. The helpers open the me tab, open an article through its news link, and
 * open settings once the server's switch values have arrived. tearDown logs out and resets the
 * server so favorites, follows and account changes do not reach the next test.
 */
package com.pelvovan.fzbnews.lists;

import static com.pelvovan.fzbnews.TestSupport.started;
import static com.pelvovan.fzbnews.TestSupport.await;
import static com.pelvovan.fzbnews.TestSupport.find;
import static com.pelvovan.fzbnews.TestSupport.shows;
import static com.pelvovan.fzbnews.TestSupport.tap;
import static com.pelvovan.fzbnews.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.core.SettingManager;
import com.core.lib_common.SettingBiz;
import com.core.lib_common.db.dao.NewsHistoryDaoHelper;
import com.core.lib_common.UserBiz;
import com.core.lib_common.ui.activity.PrivacyBrowserActivity;
import com.core.lib_common.utils.nav.Nav;
import com.core.utils.SPHelper;
import com.cyvirex.daily.module_launcher.ui.activity.MainActivity;
import com.cyvirex.daily.module_news.ui.widget.ListWebView;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.ui.activity.AboutActivity;
import com.cyvirex.daily.module_usercenter.ui.activity.HistoryActivity;
import com.cyvirex.daily.module_usercenter.ui.activity.MyCollectActivity;
import com.cyvirex.daily.module_usercenter.ui.activity.MySpecialFollowActivity;
import com.cyvirex.daily.module_usercenter.ui.activity.SecondarySettingActivity;
import com.cyvirex.daily.module_usercenter.ui.activity.ZBUserProtectActivity;
import com.cyvirex.daily.module_usercenter.ui.mvp.history.calendar.HistoryCalendar;
import com.cyvirex.module_detail.ui.activity.NewsDetailActivity;
import com.cyvirex.module_detail.ui.activity.SpecialCardActivity;
import com.pelvovan.fzbnews.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** User-centre lists and settings: settings page, favorites, reading history, my follows (JOBS.md E1-E3, E8). */
@RunWith(RobolectricTestRunner.class)
public class ListsJobsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
    }

    @After
    public void tearDown() {
        UserBiz.get().logout();
        TestSupport.server().reset();
    }

    /**
     * Builds the main screen and switches to the me tab; the wait makes sure the account detail
     * from the server is shown before any row is tapped.
     */
    private static MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.cyvirex.daily.module_home.R.id.nav_me).performClick();
        // the server's account detail is in (its broadcast reaches the settings page too)
        await(() -> shows(main, "张三") && shows(main, "1条有更新"));
        return main;
    }

    /** An article opened as a news row opens it (its feed JSON), shown. */
    private static NewsDetailActivity read(int id) {
        // The detail page takes the article's feed JSON through the web_url extra, while the
        // routed address is the generic news page.
        Bundle extras = new Bundle();
        extras.putString("web_url", "https://news.example/json/article/" + id + ".json");
        Nav.with(RuntimeEnvironment.getApplication()).setExtras(extras).to("https://news.example/news.html");
        NewsDetailActivity page = started(NewsDetailActivity.class).get();
        // Returns only once the server's title for that article is on screen, so callers can tap
        // its menus at once.
        await(() -> shows(page, title(id)));
        return page;
    }

    /**
     * Titles are read from the server's articles table, so checks follow the seed data instead of
     * fixed text.
     */
    private static String title(int id) {
        return (String) TestSupport.server().find("articles", "articleId", id).get("title");
    }

    private static Map<String, Object> account() {
        return TestSupport.server().account(TestSupport.MOBILE);
    }

    private static ActivityController<SecondarySettingActivity> settings() {
        // The wait below can only end if the server's local_news_flag is 0, which e1 sets before
        // calling.
        SettingManager.get().switchPushLocalNews(true); // on until the server's values arrive
        tap(meTab().findViewById(R.id.user_info_secondary_setting));
        ActivityController<SecondarySettingActivity> page = started(SecondarySettingActivity.class);
        // An unchecked switch means the server's values replaced the local 'on', so later taps act
        // on loaded state.
        await(() -> !((CompoundButton) page.get().findViewById(R.id.cb_local_news)).isChecked());
        return page;
    }

    @Test
    public void e1_settingsRows_fontPushRecommendAutoplayCacheVersionAndPages() throws Exception {
        TestSupport.login(TestSupport.MOBILE);
        account().put("push_setting", Map.of("daily_hotspot_flag", 1, "local_news_flag", 0, "activity_messages_flag", 1));
        ActivityController<SecondarySettingActivity> page = settings();
        SecondarySettingActivity s = page.get();
        assertEquals("V1.0.0", ((TextView) s.findViewById(R.id.tv_local_version)).getText().toString());

        tap(s.findViewById(R.id.set_font_size_big));
        tap(s.findViewById(R.id.cb_local_news));
        tap(s.findViewById(R.id.user_info_special_setting_switch));
        // The recommend switch is sent at once: the local setting and the server's
        // recommend_switch both turn off.
        await(() -> !SettingManager.get().isUserSpecialRecommend());
        assertEquals(0, account().get("recommend_switch"));
        tap(s.findViewById(R.id.user_info_recommend_home));
        tap(s.findViewById(R.id.video_wifi));
        tap(s.findViewById(R.id.clear_cache));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The clear is done when today's date shows as the last clearing and the success toast is
        // up.
        await(() -> shows(s, "上次清理 " + today) && "缓存清理成功".equals(toast()));
        // This is the map held before leaving. The wait below compares by identity, so it ends
        // only when the server stores a new push_setting map whose local_news_flag matches the
        // switch on screen.
        Object loaded = account().get("push_setting");
        int localNews = ((CompoundButton) s.findViewById(R.id.cb_local_news)).isChecked() ? 1 : 0;
        page.pause(); // leaving saves the switches as they stand
        await(() -> account().get("push_setting") != loaded
                && Integer.valueOf(localNews).equals(((Map<?, ?>) account().get("push_setting")).get("local_news_flag")));

        // kept: a new page reads them back; the article body follows the font size
        SecondarySettingActivity again = Robolectric.buildActivity(SecondarySettingActivity.class).setup().get();
        // A new page instance shows the values set above, so they were kept beyond the page that
        // set them.
        assertFalse(((CompoundButton) again.findViewById(R.id.video_wifi)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.user_info_recommend_home)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.set_font_size_big)).isChecked());
        // The big font setting gives the article body a 120% text zoom, which matches the 1.2 HTML
        // font scale checked below.
        assertEquals(120, find(read(1001).getWindow().getDecorView(), ListWebView.class).getSettings().getTextZoom());

        // update check (the start keeps the server's version), privacy, copyright, about, feedback, agreement
        await(() -> SPHelper.getObject("initialization_resources") != null);
        tap(s.findViewById(R.id.update_button));
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发现新版本 1.1.0"));
        ShadowDialog.getLatestDialog().dismiss();
        tap(s.findViewById(R.id.user_info_privacy));
        assertEquals("隐私政策", started(PrivacyBrowserActivity.class).get().getTitle());
        tap(s.findViewById(R.id.issue_about));
        assertEquals("版权声明", started(PrivacyBrowserActivity.class).get().getTitle());
        tap(s.findViewById(R.id.about));
        started(AboutActivity.class);
        tap(s.findViewById(R.id.question_prompt));
        // Feedback is opened by route, and only the path of the started intent is checked.
        assertEquals("/user/center/feedback", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().getPath());
        // The agreement row sits on the me tab, not on the settings page.
        tap(meTab().findViewById(R.id.user_info_fwzc));
        assertEquals("用户协议", started(ZBUserProtectActivity.class).get().getTitle());
        assertEquals(1.2f, SettingBiz.get().getHtmlFontScale(), 0.001);

        // a cache clear still going when its page is left: its answer finds no page and is dropped
        ActivityController<SecondarySettingActivity> left = Robolectric.buildActivity(SecondarySettingActivity.class).setup();
        List<Runnable> io = new ArrayList<>();
        AtomicReference<Throwable> crash = new AtomicReference<>();
        // IO work is captured into a list instead of being run, and any error RxJava cannot
        // deliver is recorded, so the clear can be made to finish only after its page is
        // destroyed.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io::add));
        RxJavaPlugins.setErrorHandler(crash::set);
        try {
            left.get().findViewById(R.id.clear_cache).performClick();
            left.pause().stop().destroy();
            // Each captured task runs on its own thread and is joined, so it runs off the main
            // thread yet is done before the looper is drained to deliver its answer.
            for (Runnable clear : io) {
                Thread thread = new Thread(clear);
                thread.start();
                thread.join();
            }
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Restores the default schedulers and error handler even if a step throws, so later
            // tests are unaffected.
            RxJavaPlugins.reset();
        }
        // A null here means the answer that found no page raised nothing.
        assertNull(crash.get());
    }

    @Test
    public void e2_favoritesMadeInDetailAreListedAndOpen() {
        TestSupport.login(TestSupport.MOBILE);
        // The favorite is made while logged in, so it is stored on the server, whose favorites
        // table must then hold this one row.
        tap(read(1002).findViewById(com.cyvirex.module_detail.R.id.menu_favorite));
        await(() -> TestSupport.server().table("favorites").size() == 1);

        tap(meTab().findViewById(R.id.user_center_other_favorite));
        MyCollectActivity list = started(MyCollectActivity.class).get();
        // The list is complete when the article's title and the end-of-list footer both show.
        await(() -> shows(list, title(1002)) && shows(list, "已经到底了"));
        tap(list, title(1002));
        // peek inspects the started intent without taking it off the queue; read(1002) then
        // confirms that the same article opens.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals("https://news.example/json/article/1002.json", open.getStringExtra("web_url"));
        read(1002);
    }

    @Test
    public void e3_readingHistory_listEditDeleteClear_andReadsByDay() {
        // Cleared so exactly three rows are expected below.
        NewsHistoryDaoHelper.get().deleteAll(); // the database outlives a test
        // Two articles are read logged out and one logged in. The local history keeps all three,
        // while the server's by-day reads count only 1003.
        read(1001);
        read(1002);
        TestSupport.login(TestSupport.MOBILE);
        read(1003);
        tap(meTab().findViewById(R.id.user_info_browse_history));
        HistoryActivity local = started(HistoryActivity.class).get();
        RecyclerView rows = local.findViewById(R.id.history_recyclerView);
        await(() -> rows.getChildCount() == 3);
        tap(local.findViewById(R.id.right_edit));
        // Row 0 holds 1001, the article the wait below expects to be gone; selecting it sets the
        // delete label's count to 1.
        tap(rows.getChildAt(0).findViewById(R.id.view_history_rb));
        assertTrue(shows(local, "删除(1)"));
        tap(local.findViewById(R.id.view_history_del_sel));
        // The delete asks for confirmation in a dialog, whose button is tapped by its text.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        await(() -> rows.getChildCount() == 2 && !shows(local, title(1001)));
        tap(local.findViewById(R.id.view_history_del_all));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        await(() -> shows(local, "还没有浏览历史\n去看新闻吧~"));

        // by day: the server's reads of the account today, other days its hot news
        Nav.with(RuntimeEnvironment.getApplication()).toPath("/user/center/history/calendar");
        HistoryActivity byDay = started(HistoryActivity.class).get();
        // Today's view shows one read, the article read while logged in.
        await(() -> shows(byDay, "阅读1篇文章") && shows(byDay, title(1003)));
        // The day reached here has no reads, so the empty note and hot news, including 1001, are
        // shown.
        tap(byDay.findViewById(R.id.history_left));
        await(() -> shows(byDay, "暂无浏览记录看看热门新闻吧!") && shows(byDay, title(1001)));
        tap(byDay.findViewById(R.id.history_date_container));
        HistoryCalendar calendar = (HistoryCalendar) ShadowDialog.getLatestDialog();
        // The calendar header joins the month in this format with the count of days read, which is
        // one here.
        String month = new SimpleDateFormat("yyyy年M月").format(new Date());
        await(() -> shows(calendar.getWindow().getDecorView(), month + "  阅读1天"));
        // Tapping today's day of the month picks it: the dialog closes and the page returns to
        // today's single read.
        tap(calendar.getWindow().getDecorView(), String.valueOf(new Date().getDate()));
        await(() -> !calendar.isShowing() && shows(byDay, "阅读1篇文章"));
    }

    @Test
    public void e8_myFollows_emptyNote_topicsFollowedOnTheirPages_moreAtTheEnd_tapOpensTheTopic() {
        TestSupport.login(TestSupport.MOBILE);
        tap(meTab().findViewById(R.id.user_info_my_follow));
        MySpecialFollowActivity none = started(MySpecialFollowActivity.class).get();
        await(() -> shows(none, "还没有追踪的专题"));

        for (int id : new int[]{9001, 9002, 9003}) {
            Nav.with(RuntimeEnvironment.getApplication()).to("https://news.example/subject.html?id=" + id);
            SpecialCardActivity page = started(SpecialCardActivity.class).get();
            TextView follow = page.findViewById(R.id.tv_follow);
            // The follow tap waits until the topic title has loaded, so the page already has the
            // topic it follows.
            await(() -> ((TextView) page.findViewById(R.id.tv_title)).length() > 0);
            tap(follow);
            await(() -> "已追踪".contentEquals(follow.getText()));
        }
        tap(meTab().findViewById(R.id.user_info_my_follow));
        MySpecialFollowActivity list = started(MySpecialFollowActivity.class).get();
        RecyclerView rows = list.findViewById(R.id.recycler);
        await(() -> rows.getAdapter() != null && shows(list, "冬季民生"));
        // Scrolls to the last item on each poll, because more rows come as the list nears its end,
        // until the footer shows.
        await(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return shows(list, "已经到底了");
        });
        assertEquals(4, rows.getAdapter().getItemCount()); // the three topics, newest first, and the footer
        tap(list, "法律援助在身边");
        SpecialCardActivity topic = started(SpecialCardActivity.class).get();
        await(() -> "法律援助在身边".contentEquals(((TextView) topic.findViewById(R.id.tv_title)).getText()));
    }
}
