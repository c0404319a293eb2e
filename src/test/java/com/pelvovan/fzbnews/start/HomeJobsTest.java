/*
 * Drives the home module's channel tabs, channel news lists and topic list through Robolectric
 * against the fake server reached via TestSupport. Each test starts from TestSupport.fresh() and
 * the server is reset afterwards, so server rows a test edits (titles, channel lists, cleared
 * tables, a downed path) are undone for the next test. The tests build MainActivity and use await
 * until asynchronous loads reach the views. They then act on views directly with clicks, fake
 * drags and synthetic touch events, and check the views, the started intents and the local tables.
 * shownList finds the list of the channel page on screen, tapRow taps a row of it, and title reads
 * article titles from the server so the checks follow its data.
 */
package com.pelvovan.fzbnews.start;

import static com.pelvovan.fzbnews.TestSupport.find;
import static com.pelvovan.fzbnews.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.core.lib_common.db.dao.ChannelDaoHelper;
import com.core.lib_common.db.dao.ReadNewsDaoHelper;
import com.core.lib_common.utils.HomeRequestPreLoad;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_home.ui.activity.ZtNewsListActivity;
import com.cyvirex.daily.module_launcher.ui.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.pelvovan.fzbnews.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Home: channel tabs, a channel's news list, a topic's list (JOBS.md B2-B4). */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Runs before each test so that every test sees the same starting data; the waits on fixed
     * counts such as seven tabs depend on that.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
    }

    /**
     * Undoes server edits made by the test, such as renamed titles, emptied channel lists or a
     * cleared channels table.
     */
    @After
    public void tearDown() {
        TestSupport.server().reset();
    }

    /**
     * Reads an article's title from the fake server by id; the string id goes through
     * Integer.parseInt, so a non-numeric id throws NumberFormatException.
     */
    private static String title(String id) {
        return (String) TestSupport.server().find("articles", "articleId", Integer.parseInt(id)).get("title");
    }


    /** A tap on the list row showing the text (taps in the same half second count as one). */
    private static void tapRow(RecyclerView list, String text) {
        // find returns the view holding the text, which may sit deep inside a row; climbing
        // parents until the direct child of the list gives the row itself. If the text is not
        // shown, find gives null and the loop throws.
        View view = find(list, text);
        while (view.getParent() != list) view = (View) view.getParent();
        // Moving the clock a full second first puts this tap outside the half-second window of any
        // earlier tap, so it is not dropped as a repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        // Runs the work the click posted to the main looper before the caller reads the started
        // intent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the list down from its top by a finger. */
    private static void pullDown(RecyclerView list) {
        // The four events share the down time t and are 50 ms apart, so the list sees one gesture.
        long t = SystemClock.uptimeMillis();
        // The finger goes down near the top at y=10, moves to 200 and then 500, and lifts there: a
        // 490-pixel pull downward.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 500, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 500, 0));
    }

    /** The list of the channel page shown. */
    private static RecyclerView shownList(Activity activity) {
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0; the holder at the
        // current item's position is the page on screen, and its R.id.recycler is that page's news
        // list.
        ViewPager2 pages = activity.findViewById(R.id.view_pager);
        RecyclerView.ViewHolder page = ((RecyclerView) pages.getChildAt(0))
                .findViewHolderForAdapterPosition(pages.getCurrentItem());
        // Gives null while no holder is bound at that position yet, which is why callers check for
        // null inside await.
        return page == null ? null : page.itemView.findViewById(R.id.recycler);
    }

    @Test
    public void b2_channelTabsFromTheIndex_tapAndSwipeSwitch_keptChannelsShowAtOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabs);
        ViewPager2 pages = main.findViewById(R.id.view_pager);
        // Waits until the channel index has produced all seven tabs; the list of names then fixes
        // each tab's position.
        await(() -> tabs.getTabCount() == 7);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) names.add(String.valueOf(tabs.getTabAt(i).getText()));
        assertEquals(Arrays.asList("要闻", "专题", "本地", "直播", "红船", "河北号", "订阅"), names);

        // Tab 1 is reached by a click, and page 2 by a swipe from there, so both ways of switching
        // are checked.
        tabs.getTabAt(1).view.performClick();
        await(() -> pages.getCurrentItem() == 1);
        pages.beginFakeDrag();
        // A negative offset drags the content left, toward the next page; 0.7 of the width is past
        // the halfway point, so the pager settles on page 2 instead of snapping back.
        pages.fakeDragBy(-pages.getWidth() * 0.7f);
        pages.endFakeDrag();
        // Both conditions are needed: the tabs must follow the swipe, not only the pager.
        await(() -> tabs.getSelectedTabPosition() == 2 && pages.getCurrentItem() == 2);

        // the next start: the channels kept from this run show at once, without the index
        await(() -> new ChannelDaoHelper().loadAll().size() == 7);
        TestSupport.server().table("channels").clear();
        // The preload is started by hand and awaited so the kept channels are held by
        // HomeRequestPreLoad before the second activity asks for them.
        HomeRequestPreLoad.getInstance().preload();
        await(() -> HomeRequestPreLoad.getInstance().getCurrentChannelsData() != null);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only one idle, not an await: seven tabs must be there right after setup.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, ((TabLayout) again.findViewById(R.id.tabs)).getTabCount());
    }

    @Test
    public void b2_anIndexThatFailsShowsARetryThatLoadsTheChannels() throws Exception {
        // The preloader is a singleton that outlives each test, so its private channels field is
        // cleared by reflection; otherwise channels held from earlier would fill the tabs and no
        // failure would show.
        Field kept = HomeRequestPreLoad.class.getDeclaredField("channels"); // no channels kept yet
        kept.setAccessible(true);
        kept.set(HomeRequestPreLoad.getInstance(), null);
        // With this path down, the channel index request fails and the activity shows the core
        // library's load-failed text.
        TestSupport.server().down("/hbfzb_Json/");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        String failed = main.getString(com.core.lib_common.R.string.core_load_failed);
        await(() -> find(root, failed) != null);
        // The server is back before the tap, so the retry's request succeeds and fills all seven
        // tabs.
        TestSupport.server().up();
        find(root, failed).performClick();
        TabLayout tabs = main.findViewById(R.id.tabs);
        await(() -> tabs.getTabCount() == 7);
    }

    @Test
    public void b3_channelNews_loadMore_pullToRefresh_tapOpensAndMarksRead_emptyView() {
        String page = "https://news.example/news.html";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Articles 1001 and 1002 form the first page; waiting for the second of them means the
        // page is bound.
        await(() -> shownList(main) != null && find(shownList(main), title("1002")) != null);
        RecyclerView list = shownList(main);
        assertNotNull(find(list, title("1001")));

        // the page after the first two articles comes when the list's end shows
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Scrolling to the last row makes the list load more; article 1003 comes only with the
        // second page.
        await(() -> find(list, title("1003")) != null);

        // pull to refresh shows what the server has now
        TestSupport.server().find("articles", "articleId", 1001).put("title", "刷新后的标题");
        // A pull only refreshes from the top, so the list goes back to position 0 and the scroll
        // is let settle before the drag.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        pullDown(list);
        // shownList is asked again on each poll rather than reusing list, so a page holder rebound
        // by the refresh is still found.
        await(() -> shownList(main) != null && find(shownList(main), "刷新后的标题") != null);

        // a tap opens the article and marks it read
        RecyclerView shown = shownList(main);
        // The renamed title belongs to article 1001, so the intent, its web_url extra and the read
        // mark below all concern 1001.
        tapRow(shown, "刷新后的标题");
        // Takes the intent the tap started from the application's record of started activities.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(page, opened.getDataString());
        assertEquals("https://news.example/json/article/1001.json", opened.getStringExtra("web_url"));
        assertTrue(ReadNewsDaoHelper.alreadyRead("1001"));

        // a channel left without news shows the empty view
        for (Map<String, Object> a : TestSupport.server().table("articles")) ((List<?>) a.get("channels")).clear();
        // Every article has been taken out of every channel, so the next refresh returns nothing
        // for this channel.
        shown.scrollToPosition(0);
        // Waits until the first child is adapter position 0, so the list is truly at its top
        // before the pull.
        await(() -> shown.getChildCount() > 0 && shown.getChildAdapterPosition(shown.getChildAt(0)) == 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the last refresh's header closes
        pullDown(shown);
        await(() -> shownList(main) != null && find(shownList(main), "暂无内容") != null);
    }

    @Test
    public void b3_loadMoreGoesOnPastTheSecondPage() {
        // five articles in the channel: three pages of two
        for (int id : new int[]{1004, 1005}) ((List<Object>) TestSupport.server().find("articles", "articleId", id).get("channels")).add("yw");
        // With 1004 and 1005 added to the yw channel it holds five articles; at two per page, 1004
        // comes with page two and 1005 alone on page three.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> shownList(main) != null && find(shownList(main), title("1002")) != null);
        RecyclerView list = shownList(main);
        // The await scrolls to the current last row again on each poll because the item count
        // grows as pages arrive; 1005 showing means a third page was fetched.
        for (String last : new String[]{"1004", "1005"}) await(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return find(list, title(last)) != null;
        });
    }

    @Test
    public void b4_topicRowOfTheZtChannelOpensTheTopicList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabs);
        await(() -> tabs.getTabCount() == 7);
        // Tabs are matched by their text rather than a fixed index; contentEquals compares the
        // string with the tab's CharSequence text.
        for (int i = 0; i < 7; i++) if ("专题".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).view.performClick();
        await(() -> shownList(main) != null && find(shownList(main), "诉讼服务改革") != null);
        tapRow(shownList(main), "诉讼服务改革");
        // The topic row starts the activity from MainActivity, so the intent is read from that
        // activity's shadow.
        Intent topic = shadowOf(main).getNextStartedActivity();
        assertEquals(ZtNewsListActivity.class.getName(), topic.getComponent().getClassName());

        // The list activity is built from the captured intent, so it gets whatever extras the
        // topic row put in it.
        ZtNewsListActivity list = Robolectric.buildActivity(ZtNewsListActivity.class, topic).setup().get();
        View root = list.getWindow().getDecorView();
        // Article 1004 showing marks that the topic's articles arrived; the summary and article
        // 1002 are then checked in the same view tree.
        await(() -> find(root, title("1004")) != null);
        assertNotNull(find(root, "一站式诉讼服务建设进展")); // the topic's summary over its list
        assertNotNull(find(root, title("1002")));
        // The back icon finishes the topic list.
        list.findViewById(R.id.back_img).performClick();
        assertTrue(list.isFinishing());
    }
}
