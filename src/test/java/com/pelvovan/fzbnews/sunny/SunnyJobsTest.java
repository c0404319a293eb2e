/*
 * Exercises the sunny politics features: the web tab in the main activity and its bridge calls,
 * the sunny news lists with their retry and more page, the message form with its checks and
 * search, and the special topic page. The web page never really runs; the test calls web.send to
 * act as the page's side of the bridge and reads the shadow's last loaded URL and evaluated script
 * to see what the app sent back. tearDown logs out through UserBiz as well as resetting the
 * server, because g1 logs in. nextStarted reads the application's started intents and is also
 * called on its own to drain stale ones before a step that must start something.
 */
package com.pelvovan.fzbnews.sunny;

import static com.pelvovan.fzbnews.TestSupport.tap;
import static com.pelvovan.fzbnews.TestSupport.shows;
import static com.pelvovan.fzbnews.TestSupport.find;
import static com.pelvovan.fzbnews.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.core.lib_common.UserBiz;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_home.ui.activity.hebei.HebeiSpecialActivity;
import com.cyvirex.daily.module_home.ui.activity.sunny.SunnyMoreActivity;
import com.cyvirex.daily.module_home.ui.activity.sunny.YglzLeaveMsgActivity;
import com.cyvirex.daily.module_home.ui.activity.sunny.YglzLocationSearchActivity;
import com.cyvirex.daily.module_home.ui.activity.sunny.YglzMsgDetailActivity;
import com.cyvirex.daily.module_home.ui.activity.sunny.YglzMsgSearchActivity;
import com.cyvirex.daily.module_home.ui.activity.sunny.YglzNewsActivity;
import com.cyvirex.daily.module_home.ui.fragment.yglz.SunPoliticsFragment;
import com.cyvirex.daily.module_launcher.ui.activity.MainActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.android.material.tabs.TabLayout;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** Sunny politics: the web tab, the sunny news lists, the message form, the special page (JOBS.md G1-G4). */
@RunWith(RobolectricTestRunner.class)
public class SunnyJobsTest {
    /**
     * The Robolectric application, used by nextStarted and by the package manager lookups that
     * check which activity an intent resolves to.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
    }

    @After
    public void tearDown() {
        UserBiz.get().logout();
        TestSupport.server().reset();
    }


    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }


    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Reads an article's title from the fake server by id, so the checks follow the server's data.
     */
    private static String title(int id) {
        return (String) TestSupport.server().find("articles", "articleId", id).get("title");
    }

    @Test
    public void g1_sunnyTab_webAppGetsTheTokenAfterLogin_shareChooserJoinsAndBackWalksHistory() {
        // The controller is kept so the activity can later be paused and resumed, which plays the
        // return to the tab after login.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.nav_sunny).performClick();
        await(() -> main.findViewById(R.id.webView) != null);
        BridgeWebView web = main.findViewById(R.id.webView);
        ShadowWebView page = shadowOf(web);
        // The tab loads the sunny home page and the web view's user agent gets a fixed suffix
        // added.
        assertEquals("https://sunpolitics.example/#/home", page.getLastLoadedUrl());
        assertTrue(web.getSettings().getUserAgentString().endsWith("/zonglan6756"));
        // The fragment is found as child f1 of the main fragment; ViewPager2's fragment adapter
        // tags each page f plus its item id, so this is the page at position 1.
        SunPoliticsFragment sun = (SunPoliticsFragment) main.getSupportFragmentManager()
                .findFragmentById(com.cyvirex.daily.module_launcher.R.id.main_fragment).getChildFragmentManager().findFragmentByTag("f1");

        // logged out, the page asks for the token: the login screen opens
        nextStarted();
        // The earlier nextStarted drained the queue, so the next intent read is the one the token
        // request started while logged out: the login screen.
        web.send("h5GetApptoken", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("/login/LoginActivity", nextStarted().getData().getPath());

        // logged in, back on the tab: a fresh token for the account goes to the page
        Map<String, Object> account = TestSupport.server().account(TestSupport.MOBILE);
        TestSupport.login(TestSupport.MOBILE);
        // Pausing and resuming makes the fragment send a token, now that an account is logged in.
        controller.pause().resume();
        await(() -> String.valueOf(page.getLastEvaluatedJavascript()).contains("h5SendAppToken"));
        // The newest stored token for this account must be in the script, so a stale token fails
        // the check.
        List<Map<String, Object>> tokens = TestSupport.server().where("yglz_tokens", "account_id", account.get("id"));
        assertTrue(page.getLastEvaluatedJavascript().contains((String) tokens.get(tokens.size() - 1).get("accessToken")));

        // share data, and the page's buttons open the message form and the sunny news tabs
        web.send("toShare", "{\"shareUrl\":\"https://sunpolitics.example/#/guide\",\"shareTitle\":\"阳光理政\",\"shareDes\":\"d\",\"shareImg\":\"\"}");
        // goToInfoPost starts the message route; the share data sent just before is kept as the
        // fragment's share URL.
        web.send("goToInfoPost", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://sunpolitics.example/#/guide", sun.getShareUrl());
        assertEquals("fzbnews://app.fzbnews/yglz/message", nextStarted().getDataString());
        web.send("goToJzdc", "");
        shadowOf(Looper.getMainLooper()).idle();
        Intent news = nextStarted();
        assertEquals("/yglz/news", news.getData().getPath());
        // goToJzdc starts the sunny news route with tab 1 selected through the SELECT_TAB extra.
        assertEquals(1, news.getIntExtra(YglzNewsActivity.SELECT_TAB, -1));

        // the file chooser: the picked file goes back to the page
        AtomicReference<Uri[]> picked = new AtomicReference<>();
        // The chooser is driven by calling the chrome client directly with a minimal
        // FileChooserParams; picked::set acts as the page's callback and receives the URIs.
        web.getWebChromeClient().onShowFileChooser(web, picked::set, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN_MULTIPLE; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT); }
        });
        // The app wraps the request in a chooser and starts it for a result; receiveResult returns
        // one file URI, which must reach the callback as the first array element.
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://files/1")));
        assertEquals(Uri.parse("content://files/1"), picked.get()[0]);

        // back walks the page's history before leaving (the page loaded, then went to its guide)
        page.pushEntryToHistory("https://sunpolitics.example/#/home");
        page.pushEntryToHistory("https://sunpolitics.example/#/guide");
        // With two history entries the web view can go back, so back moves to the first entry
        // instead of reaching the shell's exit handling.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, page.getGoBackInvocations());
        assertEquals("https://sunpolitics.example/#/home", web.getUrl());
        // Back was taken by the page, so the activity stays open.
        assertFalse(main.isFinishing());
    }

    @Test
    public void g2_sunnyNewsTabs_listWithBannerAndChannels_morePageShowsTheChannel() {
        // the tabs' first load fails: the page offers a retry, which loads them
        TestSupport.server().down("/api/sunny/resource");
        // The first tab is asked for while the sunny resource path is down, so the first load
        // fails.
        Intent intent = new Intent(app, YglzNewsActivity.class).putExtra(YglzNewsActivity.SELECT_TAB, 0);
        YglzNewsActivity news = Robolectric.buildActivity(YglzNewsActivity.class, intent).setup().get();
        // The retry text is shown as a view; with the server back up, tapping it must load both
        // tabs and remove that text.
        await(() -> find(root(news), "加载失败，点击重试") != null);
        TestSupport.server().up();
        tap(root(news), "加载失败，点击重试");
        TabLayout tabs = news.findViewById(R.id.tab);
        // Two tabs and article 1003 in the list show that the retry loaded both the tabs and the
        // first tab's articles.
        await(() -> tabs.getTabCount() == 2 && find(root(news), title(1003)) != null);
        assertNull(find(root(news), "加载失败，点击重试"));
        assertEquals("记者调查", String.valueOf(tabs.getTabAt(1).getText()));
        // the banner (a special topic, an article) and the four channels; a channel opens the
        // "more" page at its tab
        assertNotNull(find(root(news), "诉讼服务改革"));
        // Drains earlier intents, so the next one read is the one the channel tap starts.
        nextStarted();
        tap(root(news), "政策解读");
        Intent more = nextStarted();
        assertEquals("/sunny/more", more.getData().getPath());
        // the list loads page by page as it scrolls: the head, five articles, the footer
        RecyclerView list = news.findViewById(R.id.recycler);
        // Each poll scrolls 200 pixels further so load-more keeps firing; 7 is one head row, five
        // articles and one footer, so the wait ends only once all five have arrived.
        await(() -> {
            list.scrollBy(0, 200);
            return list.getAdapter().getItemCount() == 1 + 5 + 1;
        });
        assertNotNull(find(root(news), title(1006)));

        // The more page is built from the intent the channel tap produced, so it opens on that
        // channel's tab, position 2 of the four channel tabs.
        SunnyMoreActivity page = Robolectric.buildActivity(SunnyMoreActivity.class, more).setup().get();
        TabLayout channels = page.findViewById(R.id.tab);
        ViewPager2 pages = page.findViewById(R.id.vp_list);
        await(() -> channels.getTabCount() == 4 && pages.getCurrentItem() == 2 && find(root(page), title(1001)) != null);
        assertEquals("民生服务", String.valueOf(channels.getTabAt(3).getText()));
    }

    @Test
    public void g3_messageForm_refusesEachEmptyField_takesPlaceAndEventPlace_storedAndFound() {
        ActivityController<YglzLeaveMsgActivity> controller = Robolectric.buildActivity(YglzLeaveMsgActivity.class).setup();
        YglzLeaveMsgActivity form = controller.get();
        View publish = form.findViewById(R.id.tv_confirm);
        TextView titleField = form.findViewById(R.id.user_press_title);
        String title = "小区门口道路积水严重影响出行";

        // Each publish with a field still missing must raise that field's toast, in the order
        // title, title length, content, type, place, event place and terms; the four-character
        // title fails the length check and the fourteen-character one passes.
        publish.performClick();
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        titleField.setText("道路积水");
        publish.performClick();
        assertEquals("标题长度至少10个字", ShadowToast.getTextOfLatestToast());
        titleField.setText(title);
        publish.performClick();
        assertEquals("请填写留言内容", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.user_press_detail)).setText("下雨后积水半米深，希望尽快疏通。");
        publish.performClick();
        assertEquals("请选择留言类型", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.msg_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The type picker is an AlertDialog list; clicking row 0 picks its first entry, which the
        // server later stores as type 1001.
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        types.performItemClick(types.getChildAt(0), 0, 0); // 投诉
        publish.performClick();
        assertEquals("请选择定位地点", ShadowToast.getTextOfLatestToast());

        // the place: from the place search, as "name(address)"
        form.findViewById(R.id.user_press_location).performClick();
        // The place field starts the search for a result; the search activity is built from that
        // intent and its result is handed back by hand through receiveResult.
        Intent search = shadowOf(form).getNextStartedActivityForResult().intent;
        YglzLocationSearchActivity places = Robolectric.buildActivity(YglzLocationSearchActivity.class, search).setup().get();
        ((TextView) places.findViewById(R.id.search_place)).setText("石家庄站");
        await(() -> find(root(places), "桥西区站前街") != null);
        tap(root(places), "桥西区站前街");
        assertTrue(places.isFinishing());
        shadowOf(form).receiveResult(search, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        // The place shows as its name with the address in parentheses, the same text the server
        // later stores as location.
        assertEquals("石家庄站(桥西区站前街)", ((TextView) form.findViewById(R.id.user_press_location)).getText().toString());
        publish.performClick();
        assertEquals("请选择事发地点", ShadowToast.getTextOfLatestToast());

        // the event place: a city, then its district
        form.findViewById(R.id.msg_location).performClick();
        // The event place dialog first lists cities; after a city, the districts tab lists that
        // city's districts, and picking one writes city and district joined by a hyphen.
        await(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "石家庄市") != null);
        Dialog place = ShadowDialog.getLatestDialog();
        tap(place.getWindow().getDecorView(), "石家庄市");
        place.findViewById(R.id.tv_districts).performClick();
        await(() -> find(place.getWindow().getDecorView(), "桥西区") != null);
        tap(place.getWindow().getDecorView(), "桥西区");
        assertEquals("石家庄市-桥西区", ((TextView) form.findViewById(R.id.msg_position_text)).getText().toString());
        publish.performClick();
        assertEquals("请阅读并勾选投诉条款", ShadowToast.getTextOfLatestToast());

        // complete: stored by the server, the form closes
        form.findViewById(R.id.checkbox).performClick();
        // With the terms box checked every check passes, so publish sends the message and the form
        // finishes.
        publish.performClick();
        await(form::isFinishing);
        // The stored row is found by its title; its type, district code and location are what the
        // form sent.
        Map<String, Object> stored = TestSupport.server().find("yglz_messages", "title", title);
        assertEquals("1001", stored.get("type"));
        assertEquals("130104", stored.get("districtCode"));
        assertEquals("石家庄站(桥西区站前街)", stored.get("location"));

        // the message search finds it
        YglzMsgSearchActivity finder = Robolectric.buildActivity(YglzMsgSearchActivity.class).setup().get();
        TextView input = finder.findViewById(R.id.et_input);
        input.setText("积水");
        // onEditorAction is called with the search action directly, as the keyboard's search key
        // would call it, to run the search.
        finder.onEditorAction(input, EditorInfo.IME_ACTION_SEARCH, null);
        await(() -> find(root(finder), "下雨后积水半米深，希望尽快疏通。") != null);

        // tapping it opens its detail: title, type, time and content
        nextStarted();
        // Tapping the found title must start an intent that resolves to the message detail
        // activity; the detail is built from that intent.
        tap(root(finder), title);
        Intent open = nextStarted();
        assertEquals(YglzMsgDetailActivity.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
        YglzMsgDetailActivity detail = Robolectric.buildActivity(YglzMsgDetailActivity.class, open).setup().get();
        await(() -> shows(detail, "下雨后积水半米深，希望尽快疏通。"));
        assertTrue(shows(detail, title) && shows(detail, "投诉"));
    }

    @Test
    public void g4_specialPageShowsTheTopicAndItsArticles() {
        // The intent carries the special page's route and the topic id 9002 under ARGS_ID;
        // resolving it shows the route maps to HebeiSpecialActivity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fzbnews://app.fzbnews/hebei/special"))
                .putExtra(HebeiSpecialActivity.ARGS_ID, "9002");
        assertEquals(HebeiSpecialActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        HebeiSpecialActivity special = Robolectric.buildActivity(HebeiSpecialActivity.class, intent).setup().get();
        // Article 1002 showing means the topic's articles loaded; the topic's title and summary
        // are checked next, and the loading view must be gone.
        await(() -> find(root(special), title(1002)) != null);
        assertNotNull(find(root(special), "诉讼服务改革"));
        assertNotNull(find(root(special), "一站式诉讼服务建设进展"));
        assertEquals(View.GONE, special.findViewById(R.id.loading).getVisibility());
    }
}
