/*
 * Drives the article detail screen under Robolectric against the test server. Each test reaches a
 * NewsDetailActivity by routing with Nav, builds the activity from the intent Nav recorded, and
 * waits in ready until the article has loaded. It then taps controls and checks selection state,
 * toasts, the clipboard and the server's tables. setUp rebuilds app state and tearDown logs out
 * and resets the server, so every test starts anonymous on the same data; tests needing an account
 * call TestSupport.login before opening the page.
 */
package com.pelvovan.fzbnews.detail;

import static com.pelvovan.fzbnews.TestSupport.find;
import static com.pelvovan.fzbnews.TestSupport.tap;
import static com.pelvovan.fzbnews.TestSupport.toast;
import static com.pelvovan.fzbnews.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.SettingBiz;
import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.db.dao.NewsHistoryDaoHelper;
import com.core.lib_common.db.dao.ReadNewsDaoHelper;
import com.core.lib_common.ui.activity.EmptyJumpActivity;
import com.core.lib_common.utils.nav.Nav;
import com.cyvirex.daily.module_home.ui.activity.ColumnDetailActivity;
import com.cyvirex.daily.module_launcher.ui.activity.MainActivity;
import com.cyvirex.daily.module_news.ui.widget.ListWebView;
import com.cyvirex.module_detail.R;
import com.cyvirex.module_detail.ui.activity.CommentActivity;
import com.cyvirex.module_detail.ui.activity.NewsDetailActivity;
import com.pelvovan.fzbnews.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** Article detail: the page, its top and bottom bars, comments, share menu (JOBS.md C1-C6, C12). */
@RunWith(RobolectricTestRunner.class)
public class DetailJobsTest {

    /**
     * Data string of the intent Nav starts when an action needs a logged-in reader; c3 and c12
     * compare started intents against it.
     */
    private static final String LOGIN = "fzbnews://app.fzbnews/login/LoginActivity";

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
    }

    @After
    public void tearDown() {
        UserBiz.get().logout();
        TestSupport.server().reset();
    }


    /** The class of the screen that answers the intent. */
    private static String screen(Intent intent) {
        // Resolves through the package manager instead of reading the intent's component, so an
        // intent built from a link or route still yields the activity class its filter maps to.
        return app().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Map<String, Object> article(int id) {
        // Server row of the article, looked up by articleId; its title is the text that list rows
        // and the page are searched for.
        return TestSupport.server().find("articles", "articleId", id);
    }





    /** The screen a route or link opened, as Nav started it. */
    private static Intent started() {
        // Pops one recorded start from the application's shadow, so each call consumes it; a
        // second call with no new navigation gets null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The article page for the article's feed JSON (what a news row opens), ready. */
    private static NewsDetailActivity openByWebUrl(int id) {
        Bundle extras = new Bundle();
        // The JSON address travels in the web_url extra, as a feed row hands it over; Nav.to must
        // return true or no route matched.
        extras.putString("web_url", "https://news.example/json/article/" + id + ".json");
        assertTrue(Nav.with(app()).setExtras(extras).to("https://news.example/news.html"));
        // Building from the exact intent Nav recorded delivers its extras and data to the activity
        // as the app would.
        return ready(Robolectric.buildActivity(NewsDetailActivity.class, started()).setup().get(), id);
    }

    /** The article page for a link with the article's id (its share link). */
    private static NewsDetailActivity openById(int id) {
        // Here the id is only in the query string, so the page must find the article from the link
        // alone.
        assertTrue(Nav.with(app()).to("https://news.example/news.html?id=" + id));
        return ready(Robolectric.buildActivity(NewsDetailActivity.class, started()).setup().get(), id);
    }

    private static NewsDetailActivity ready(NewsDetailActivity page, int id) {
        View root = page.getWindow().getDecorView();
        // The page counts as ready only when both the article's title is on screen and the bottom
        // bar is visible, so the tests never tap controls before the load finishes.
        await(() -> find(root, (String) article(id).get("title")) != null
                && page.findViewById(R.id.detail_bottom_view).getVisibility() == View.VISIBLE);
        return page;
    }

    /**
     * Follows a home row into the page, then checks the rendered body, the history entry and the
     * read mark.
     */
    @Test
    public void c1_aHomeRowOpensTheArticle_titleAndBody_historyAndReadMark() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String title = (String) article(1001).get("title");
        View home = main.getWindow().getDecorView();
        await(() -> find(home, title) != null);
        // Walks up from the title's text view until its parent is the RecyclerView, so the tap
        // lands on the whole list item rather than the inner label.
        View row = find(home, title);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        tap(row);
        Intent opened = started();
        assertEquals(NewsDetailActivity.class.getName(), screen(opened));

        NewsDetailActivity page = ready(Robolectric.buildActivity(NewsDetailActivity.class, opened).setup().get(), 1001);
        ListWebView body = find(page.getWindow().getDecorView(), ListWebView.class);
        // Reads the HTML handed to loadDataWithBaseURL, where the article body ends up; the fixed
        // phrase must appear in it.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("记者从有关部门获悉"));
        // The history row is awaited by title, while the read mark is checked at once under the id
        // as a string.
        await(() -> new NewsHistoryDaoHelper().loadAll().stream().anyMatch(h -> title.equals(h.getTitle())));
        assertTrue(ReadNewsDaoHelper.alreadyRead("1001"));
    }

    @Test
    public void c2_topBar_columnLink_subscribeAndUnsubscribe_shareAndMenu() {
        // Subscribing and the favorite in the more menu are stored per account, so the reader logs
        // in before the page opens.
        TestSupport.login(TestSupport.MOBILE);
        NewsDetailActivity page = openById(1001);
        TextView column = page.findViewById(R.id.column_name);
        assertEquals("法治在线", column.getText().toString());

        View subscribe = page.findViewById(R.id.subscribe);
        assertFalse(subscribe.isSelected());
        tap(subscribe);
        // Each tap flips the selection only after the server answers; the table going from one row
        // back to empty shows unsubscribing removes the row.
        await(subscribe::isSelected);
        assertEquals(1, TestSupport.server().table("subscriptions").size());
        tap(subscribe);
        await(() -> !subscribe.isSelected());
        assertTrue(TestSupport.server().table("subscriptions").isEmpty());

        tap(column);
        // The column name links to ColumnDetailActivity, which must load the same column.
        View columnPage = TestSupport.opened(ColumnDetailActivity.class).getWindow().getDecorView();
        await(() -> find(columnPage, "法治在线") != null);

        // share: the menu's copy link
        tap(page.findViewById(R.id.share));
        // The share menu is a plain Dialog, taken as the latest one shown.
        Dialog menu = ShadowDialog.getLatestDialog();
        tap(find(menu.getWindow().getDecorView(), "复制链接"));
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the id-based share link, the same form openById routes.
        assertEquals("https://news.example/news.html?id=1001", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // more: the detail menu, whose favorite item shows the server's state
        tap(page.findViewById(R.id.bar_more));
        // The more menu is a DialogFragment tagged detail_menu; its view exists only after the
        // fragment transaction runs, hence the wait.
        DialogFragment more = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("detail_menu");
        await(() -> more.getView() != null);
        tap(more.getView().findViewById(R.id.detail_menu_collect));
        await(() -> TestSupport.server().table("favorites").size() == 1);
    }

    @Test
    public void c3_favorite_loggedOutAsksToLogIn_thenTogglesAndSurvivesReopening() {
        // Opened logged out, the favorite tap must route to login instead of calling the server.
        NewsDetailActivity page = openByWebUrl(1002);
        tap(page.findViewById(R.id.menu_favorite));
        assertEquals(LOGIN, started().getDataString());

        TestSupport.login(TestSupport.MOBILE);
        // A new page after logging in, so it loads with the reader's favorite state.
        page = openByWebUrl(1002);
        View favorite = page.findViewById(R.id.menu_favorite);
        assertFalse(favorite.isSelected());
        tap(favorite);
        await(favorite::isSelected);
        assertEquals("收藏成功", toast());
        assertEquals(1, TestSupport.server().table("favorites").size());

        // A third page starting selected shows the favorite came back from the server on load, not
        // from the earlier page.
        View again = openByWebUrl(1002).findViewById(R.id.menu_favorite);
        await(again::isSelected);
        tap(again);
        await(() -> !again.isSelected());
        assertEquals("取消收藏成功", toast());
        assertTrue(TestSupport.server().table("favorites").isEmpty());
    }

    @Test
    public void c4_likeOnce_likedTwice_alreadyLikedWithoutARequest() {
        // With red_packets emptied a like produces just the toast; c12 keeps the table and gets
        // the task dialog instead.
        TestSupport.server().table("red_packets").clear();
        NewsDetailActivity page = openById(1003);
        View like = page.findViewById(R.id.menu_prised);
        // Liking needs no login, and the control must be shown for this article.
        assertEquals(View.VISIBLE, like.getVisibility());
        tap(like);
        await(like::isSelected);
        assertEquals("点赞成功", toast());
        assertEquals(1, TestSupport.server().table("likes").size());

        TestSupport.server().table("likes").clear(); // a second request would be stored again
        tap(like);
        // The second tap is answered on the device: the toast shows while likes stays empty, so no
        // request went out.
        assertEquals("您已经点过赞了", toast());
        assertTrue(TestSupport.server().table("likes").isEmpty());
    }

    @Test
    public void c5_comments_listAndCount_emptyRefused_writeLikeAndDeleteOwn() {
        TestSupport.login(TestSupport.MOBILE);
        NewsDetailActivity page = openById(1001);
        View root = page.getWindow().getDecorView();
        TextView count = page.findViewById(R.id.tv_comments_num);
        // Article 1001 starts with three comments; the list header and the bottom counter must
        // agree.
        await(() -> find(root, "评论 3") != null && "3".contentEquals(count.getText()));

        tap(page.findViewById(R.id.fl_comment));
        // The write box is a DialogFragment tagged CommentWindowDialog, usable once its view
        // exists.
        DialogFragment box = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("CommentWindowDialog");
        await(() -> box.getView() != null);
        tap(box.getView().findViewById(R.id.input_dialog_ok));
        // Blank text is refused with a toast before any request.
        assertEquals("评论内容不能为空", toast());
        ((EditText) box.getView().findViewById(R.id.input_dialog_editView)).setText("我的评论");
        tap(box.getView().findViewById(R.id.input_dialog_ok));
        // Posting adds the comment to the list and raises both counters to 4.
        await(() -> find(root, "我的评论") != null && "4".contentEquals(count.getText()));
        assertNotNull(find(root, "评论 4"));

        // Same walk up to the list item as in c1, so the like and delete buttons are looked up
        // inside this comment's row.
        View mine = find(root, "我的评论");
        while (!(mine.getParent() instanceof RecyclerView)) mine = (View) mine.getParent();
        // A final copy, since mine is reassigned in the loop and the lambdas below need an
        // effectively final variable.
        View row = mine;
        tap(row.findViewById(R.id.tv_prise));
        await(() -> "1".contentEquals(((TextView) row.findViewById(R.id.tv_prise)).getText()));
        assertEquals(1, TestSupport.server().table("comment_likes").size());
        tap(row.findViewById(R.id.tv_delete));
        // Deleting removes the row and returns the counter to 3; the server again holds three
        // comments for the article.
        await(() -> find(root, "我的评论") == null && "3".contentEquals(count.getText()));
        assertEquals(3, TestSupport.server().where("comments", "article_id", 1001).size());

        // the comment page the web link page opens
        ArticleBean bean = new ArticleBean();
        bean.setId("1001");
        Bundle extras = new Bundle();
        extras.putSerializable("news_detail", bean);
        assertTrue(Nav.with(app()).setExtras(extras).toPath("/detail/CommentActivity"));
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, started()).setup().get();
        await(() -> find(comments.getWindow().getDecorView(), "希望尽快落地。") != null);
    }

    @Test
    public void c6_shareMenu_copiesTheLink_andChangesTheTextSize() {
        // Logged out, the settings button opens the same share dialog as the top bar's share.
        NewsDetailActivity page = openByWebUrl(1001);
        tap(page.findViewById(R.id.menu_setting));
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接"));
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://news.example/news.html?id=1001", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", toast());

        tap(page.findViewById(R.id.menu_setting));
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "字体大小"));
        DialogFragment size = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("change_text_size");
        await(() -> size.getView() != null);
        ((RadioButton) size.getView().findViewById(R.id.text_size_big)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The big option stores scale 1.2 in SettingBiz and applies it to the web view as text
        // zoom 120.
        assertEquals(1.2f, SettingBiz.get().getHtmlFontScale(), 0.001);
        ListWebView body = find(page.getWindow().getDecorView(), ListWebView.class);
        assertEquals(120, body.getSettings().getTextZoom());
    }

    @Test
    public void c12_theLikeTaskDialogLeadsToALoginGatedJump() {
        // Article 1003 with red_packets left in place: liking shows a task dialog instead of only
        // the toast.
        NewsDetailActivity page = openById(1003);
        tap(page.findViewById(R.id.menu_prised));
        // The dialog must be showing and carry the join button before it is tapped.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去参与") != null);
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去参与"));
        Intent jump = started();
        // The jump passes through EmptyJumpActivity, which holds the target until a reader is
        // logged in.
        assertEquals(EmptyJumpActivity.class.getName(), screen(jump));

        EmptyJumpActivity gate = Robolectric.buildActivity(EmptyJumpActivity.class, jump).setup().get();
        // With no account the gate starts login for a result.
        Intent login = shadowOf(gate).getNextStartedActivityForResult().intent;
        assertEquals(LOGIN, login.getDataString());
        TestSupport.login(TestSupport.MOBILE);
        // Logging in and returning RESULT_OK makes the gate forward to the target article's link
        // and finish itself.
        shadowOf(gate).receiveResult(login, Activity.RESULT_OK, null);
        assertEquals("https://news.example/news.html?id=1005", started().getDataString());
        assertTrue(gate.isFinishing());
    }
}
