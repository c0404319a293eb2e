/*
 * Tests the detail screens reached from links: web link pages, topic card pages, the red-boat
 * column bar, the image browser and the live link page. open() routes a link through Nav, checks
 * that the started intent resolves to the expected activity, and builds that activity from it.
 * title() and stored() read the test server's tables, so assertions follow its data. Steps wait
 * with await for the server's answers and drain the main looper after scrolls or taps that post
 * work. tearDown resets the server so rows added here do not reach other tests.
 */
package com.pelvovan.fzbnews.special;

import static com.pelvovan.fzbnews.TestSupport.find;
import static com.pelvovan.fzbnews.TestSupport.tap;
import static com.pelvovan.fzbnews.TestSupport.toast;
import static com.pelvovan.fzbnews.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.core.lib_common.utils.nav.Nav;
import com.core.lib_common.web.CompatibilityJSBridge;
import com.core.lib_player.audio.AudioPlayer;
import com.cyvirex.daily.module_launcher.ui.activity.MainActivity;
import com.cyvirex.module_detail.R;
import com.cyvirex.module_detail.ui.activity.ImageBrowseActivity;
import com.cyvirex.module_detail.ui.activity.LiveLinkActivity;
import com.cyvirex.module_detail.ui.activity.RedBoatDetailActivity;
import com.cyvirex.module_detail.ui.activity.SpecialCardActivity;
import com.cyvirex.module_detail.ui.activity.WebLinkActivity;
import com.pelvovan.fzbnews.TestSupport;
import com.pelvovan.standin.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Web link, topic cards, red-boat bar, image browser / live link / more, vertical videos (JOBS.md C7-C11). */
@RunWith(RobolectricTestRunner.class)
public class SpecialJobsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.server().reset();
    }



    /**
     * Returns the test server typed as its Store, to reach its tables directly.
     */
    private static Store store() {
        return TestSupport.server();
    }

    private static String title(int id) {
        return (String) store().find("articles", "articleId", id).get("title");
    }

    /** Opens the link as the app's router does and starts the screen it resolved to. */
    private static <T extends Activity> T open(String link, Class<T> screen) {
        // Fails at once if Nav could not route the link.
        assertTrue(Nav.with(RuntimeEnvironment.getApplication()).to(link));
        // Taking the intent off Robolectric's queue also means later getNextStartedActivity calls
        // see only newer starts.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Resolving through the package manager proves that the route maps to this activity, not
        // just that something started.
        assertEquals(screen.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        // The screen is built from the routed intent, so it gets the same extras and data the app
        // would pass.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }




    private static boolean stored(String table, String key, Object value) {
        // table() can return null, so that is checked before find is called on it.
        return store().table(table) != null && store().find(table, key, value) != null;
    }

    @Test
    public void c7_webLinkPage_showsTheLinkWithCommentCount_likeOnce_favoriteAfterLogin() {
        WebLinkActivity page = open("https://news.example/link.html?id=1006", WebLinkActivity.class);
        WebView web = page.findViewById(R.id.mWebView);
        // The page is ready when its WebView has last loaded the article's page address.
        await(() -> "https://news.example/page/1006.html".equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals(title(1006), ((TextView) page.findViewById(R.id.tv_top_bar_title)).getText().toString());

        tap(page.findViewById(R.id.menu_prised));
        await(() -> page.findViewById(R.id.menu_prised).isSelected());
        // The first tap likes; the second only gives the already-liked toast, so a like counts
        // once.
        assertEquals(page.getString(R.string.module_detail_prise_success), toast());
        tap(page.findViewById(R.id.menu_prised));
        assertEquals(page.getString(R.string.module_detail_you_have_liked), toast());

        // favorite asks to log in first; logged in, it toggles on the server
        tap(page.findViewById(R.id.favorite));
        // Logged out, the favorite tap starts the login route; the queue is polled until that
        // start shows up.
        await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && String.valueOf(next.getData()).endsWith("/login/LoginActivity");
        });
        String account = TestSupport.login(TestSupport.MOBILE).getUser().getId(); // the favorite goes on after it
        // After login the favorite completes without another tap, both on screen and in the
        // server's favorites.
        await(() -> page.findViewById(R.id.favorite).isSelected() && stored("favorites", "article_id", 1006));
        tap(page.findViewById(R.id.favorite));
        await(() -> !page.findViewById(R.id.favorite).isSelected() && !stored("favorites", "article_id", 1006));
        tap(page.findViewById(R.id.favorite));
        await(() -> stored("favorites", "article_id", 1006));

        // a comment written elsewhere shows in the count when the page opens again
        store().table("comments").add(new java.util.HashMap<>(Map.of("id", 900, "article_id", 1006, "account_id", account,
                "content", "好", "created_at", 1L, "like_count", 0)));
        WebLinkActivity again = open("https://news.example/link.html?id=1006", WebLinkActivity.class);
        // The reopened page's comment count includes the added row, and the favorite is still
        // selected.
        await(() -> "1".contentEquals(((TextView) again.findViewById(R.id.comment)).getText()));
        assertTrue(again.findViewById(R.id.favorite).isSelected());
    }

    @Test
    public void c8_topicCards_groupsAsTabs_loadMoreAtTheEnd_nextGroup_follow() {
        SpecialCardActivity page = open("https://news.example/subject.html?id=9001", SpecialCardActivity.class);
        await(() -> "法律援助在身边".contentEquals(((TextView) page.findViewById(R.id.tv_title)).getText()));
        // The group tabs are a RecyclerView: two tabs mean the topic's two groups, and the first
        // group starts with two cards.
        RecyclerView tabs = page.findViewById(R.id.tab_layout);
        RecyclerView cards = page.findViewById(R.id.rv_group_detail);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(2, tabs.getAdapter().getItemCount());
        assertEquals(2, cards.getAdapter().getItemCount());
        // Drains the main looper so card views are bound before find looks for the title.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(find(cards, title(1001)));

        // swiping to the group's last card loads its next cards
        cards.smoothScrollToPosition(1);
        // Two seconds of looper time let the smooth scroll finish before the load-more wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> cards.getAdapter().getItemCount() == 4);

        // at the end of a group without more, the next group's cards come
        cards.smoothScrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Reaching the last card of a group with no more cards selects the next tab, whose cards
        // include 1004.
        await(() -> tabs.findViewHolderForAdapterPosition(1) != null && tabs.findViewHolderForAdapterPosition(1).itemView.isSelected());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(find(cards, title(1004)));

        // a tab tap shows its group
        tap(tabs.findViewHolderForAdapterPosition(0).itemView);
        assertNotNull(find(cards, title(1001)));

        // follow: logged in, "追踪" becomes "已追踪" and the server keeps it
        String account = TestSupport.login(TestSupport.MOBILE).getUser().getId();
        TextView follow = page.findViewById(R.id.tv_follow);
        assertEquals("追踪", follow.getText().toString());
        tap(follow);
        await(() -> "已追踪".contentEquals(follow.getText()));
        // The server's subject_follows table must hold a row for this account.
        assertTrue(stored("subject_follows", "account_id", account));
    }

    @Test
    public void c8_aTopicWithAnEmptyGroupOpensAndItsTabShowsNoCards() {
        // Adds a third group to topic 9001 with an empty article list; it is copied into a HashMap
        // because the map from Map.of cannot be changed.
        store().table("subject_groups").add(new java.util.HashMap<>(Map.of("group_id", "904", "topic_id", 9001,
                "group_name", "待更新", "articles", new java.util.ArrayList<>())));
        SpecialCardActivity page = open("https://news.example/subject.html?id=9001", SpecialCardActivity.class);
        await(() -> "法律援助在身边".contentEquals(((TextView) page.findViewById(R.id.tv_title)).getText()));
        RecyclerView tabs = page.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        tap(tabs.findViewHolderForAdapterPosition(2).itemView);
        // Tapping the empty group's tab leaves the card list with no items.
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.rv_group_detail)).getAdapter().getItemCount());
    }

    @Test
    public void c9_redBoatBar_subscribeThenPromote_thenShareTheRankCard() throws Exception {
        // the start keeps /api/app/init's resources (rank on) and the channel index's version
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabs);
        View hot = main.findViewById(R.id.homeTopRightIcon);
        // Seven tabs and a visible hot icon show that the start has kept its resources before the
        // red-boat page opens.
        await(() -> tabs.getTabCount() == 7 && hot.getVisibility() == View.VISIBLE);
        String account = TestSupport.login(TestSupport.MOBILE).getUser().getId();

        RedBoatDetailActivity page = open("https://news.example/redboat.html?id=1001", RedBoatDetailActivity.class);
        View bar = page.getWindow().getDecorView();
        // The bar is ready once the column name shows.
        await(() -> find(bar, "法治在线") != null);

        tap(page.findViewById(R.id.subscribe));
        // Subscribing raises a prompt dialog and stores a subscription for this account.
        await(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "订阅成功，来为它打榜，助它荣登榜首吧！") != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(stored("subscriptions", "account_id", account));
        // The prompt's rank button ranks the column: the action label changes, a toast confirms it
        // and rank_hits gets a row.
        tap(find(prompt.getWindow().getDecorView(), "打榜"));
        TextView rank = page.findViewById(R.id.rank_action_view);
        await(() -> "拉票".contentEquals(rank.getText()));
        assertEquals("打榜成功", toast());
        assertTrue(stored("rank_hits", "account_id", account));

        // ranked: the rank button shares the column's rank card (its menu copies the link)
        tap(rank);
        // The latest dialog is the share sheet raised by the rank tap.
        Dialog share = ShadowDialog.getLatestDialog();
        tap(find(share.getWindow().getDecorView(), "复制链接"));
        ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().startsWith("https://news.example/news.html"));

        // a closed page's bar no longer hears the shared audio player
        Field callbacks = AudioPlayer.class.getDeclaredField("callbacks");
        callbacks.setAccessible(true);
        // Reads the player's private callbacks list by reflection to count the registered
        // listeners.
        List<?> listeners = (List<?>) callbacks.get(AudioPlayer.get());
        int open = listeners.size();
        // Building and destroying another page with the same intent must leave the count
        // unchanged, so a page removes the listener it adds.
        Robolectric.buildActivity(RedBoatDetailActivity.class, page.getIntent()).setup().destroy();
        assertEquals(open, listeners.size());
    }

    @Test
    public void c10_pictureOfAnArticleOpensTheBrowser_liveLinkLikesAndItsMoreSheet() {
        // a picture tapped in an article body (its script calls the bridge) opens the image browser
        Activity article = Robolectric.buildActivity(Activity.class).setup().get();
        // A bare activity hosting a WebView is enough to call the bridge as a page script would.
        WebView body = new WebView(article);
        article.setContentView(body);
        new CompatibilityJSBridge(body).openImage("https://news.example/img/a1.png");
        // Drained so that any start the bridge posted has happened before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent picture = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ImageBrowseActivity browser = Robolectric.buildActivity(ImageBrowseActivity.class, picture).setup().get();
        // With one picture, the indicator reads 1 and the total reads /1.
        assertEquals("1", ((TextView) browser.findViewById(R.id.indicator)).getText().toString());
        assertEquals("/1", ((TextView) browser.findViewById(R.id.tv_tottle_num)).getText().toString());
        tap(browser.findViewById(R.id.iv_back));
        assertTrue(browser.isFinishing());

        // the live link page: its live page, a like that counts, the more sheet
        LiveLinkActivity live = open("https://news.example/live.html?id=1008", LiveLinkActivity.class);
        WebView web = live.findViewById(R.id.web_view);
        await(() -> "https://news.example/page/1008.html".equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals("法治在线", ((TextView) live.findViewById(R.id.tv_top_bar_title)).getText().toString());
        TextView likes = live.findViewById(R.id.tv_zan);
        // No likes yet; one tap must raise the count to 1 and show the success toast.
        assertEquals("0", likes.getText().toString());
        tap(live.findViewById(R.id.ll_prised));
        await(() -> "1".contentEquals(likes.getText()));
        assertEquals(live.getString(R.string.module_detail_prise_success), toast());

        tap(live.findViewById(R.id.menu_setting));
        Dialog more = ShadowDialog.getLatestDialog();
        assertTrue(more.isShowing());
        // Tapping the more sheet's item with this id is expected to copy the live page's address.
        tap(more.findViewById(R.id.ll_module_core_me_wechat));
        ClipboardManager clip = (ClipboardManager) live.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://news.example/page/1008.html", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
