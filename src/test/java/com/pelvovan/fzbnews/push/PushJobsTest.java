/*
 * Checks push and start-up behaviour end to end. The push client id must reach the server's
 * session. A delivered push must become a notification whose tap opens the linked article, whether
 * or not a screen is open. It also covers the settings update check against the version kept at
 * start, the push SDK's app id and the cover story pages. Each test starts fresh with consent
 * already given, and tearDown resets the server.
 */
package com.pelvovan.fzbnews.push;

import static com.pelvovan.fzbnews.TestSupport.opened;
import static com.pelvovan.fzbnews.TestSupport.await;
import static com.pelvovan.fzbnews.TestSupport.shows;
import static com.pelvovan.fzbnews.TestSupport.tap;
import static com.pelvovan.fzbnews.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.core.SettingManager;
import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.bizcore.ResourceBiz;
import com.core.utils.SPHelper;
import com.cyvirex.daily.module_launcher.ui.activity.CoverStoryActivity;
import com.cyvirex.daily.module_launcher.ui.activity.MainActivity;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.ui.activity.SecondarySettingActivity;
import com.cyvirex.module_detail.ui.activity.NewsDetailActivity;
import com.igexin.sdk.PushManager;
import com.pelvovan.fzbnews.TestSupport;
import com.zjrb.core.utils.ActivityStack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Push, update check, push SDK settings, cover story (JOBS.md H1-H3, A4). */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    /**
     * This is the push payload template; its %s is filled with a URL-encoded article link, or with
     * an empty string for the case that posts nothing.
     */
    private static final String PUSH = "{\"id\":1001,\"title\":\"要闻推送\",\"content\":\"点击查看\",\"link\":\"%s\"}";

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        SettingManager.get().setFirstStartState(); // a later start: consent given
    }

    @After
    public void tearDown() {
        TestSupport.server().reset();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Lists every notification posted so far, read through Robolectric's shadow
     * NotificationManager.
     */
    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** A push with the article link shows a notification; its tap opens that article. */
    private static void pushOpensArticle() throws Exception {
        // Counting before and after isolates this push from notifications posted by earlier steps.
        int before = notifications().size();
        PushManager.getInstance().deliverMessage(String.format(PUSH, "https%3A%2F%2Fnews.example%2Fjson%2Farticle%2F1001.json"));
        assertEquals(before + 1, notifications().size());
        Notification shown = notifications().get(before);
        assertEquals("要闻推送", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        // Sending the tap's PendingIntent starts the next screen once the main looper is drained.
        shown.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void seesArticle(NewsDetailActivity page) {
        // The expected title is the server's, so the check follows the seed data.
        String title = (String) TestSupport.server().find("articles", "articleId", 1001).get("title");
        await(() -> shows(page.getWindow().getDecorView(), title));
    }

    @Test
    public void h1_clientIdReachesServer_pushNotifiesAndTapOpensArticle_emptyLinkNothing() throws Exception {
        UserBiz.get().logout(); // no session yet, as at a first start: the server asks for one
        Robolectric.buildActivity(MainActivity.class).setup();
        String cid = PushManager.getInstance().getClientId();
        assertNotNull(cid);
        // Done only when a session exists and the server has recorded this client id against it.
        await(() -> UserBiz.get().getSessionId() != null
                && cid.equals(TestSupport.server().sessions().get(UserBiz.get().getSessionId()).get("client_id")));

        pushOpensArticle(); // the app is running: straight to the article
        seesArticle(opened(NewsDetailActivity.class));

        int before = notifications().size();
        PushManager.getInstance().deliverMessage(String.format(PUSH, ""));
        assertEquals(before, notifications().size());
    }

    @Test
    public void h1_tapStartsTheAppThenOpensTheArticle() throws Exception {
        // Initialised directly, since this test builds no main screen before the push.
        PushManager.getInstance().initialize(app());
        for (Activity gone : ActivityStack.getInstance().getActivities()) ActivityStack.getInstance().remove(gone); // no screen open
        pushOpensArticle();
        opened(MainActivity.class); // the tap started the app: main, then the article
        seesArticle(opened(NewsDetailActivity.class));
    }

    @Test
    public void h2_updateCheckInSettings_newerShowsDialog_noneSaysLatest() {
        // The server's app_version map is edited in place, so each loop pass changes what the next
        // start reads.
        Map<String, Object> version = (Map<String, Object>) TestSupport.server().site().get("app_version");
        for (int code : new int[]{1, 2}) {
            version.put("version_code", code); // installed: 1
            Robolectric.buildActivity(MainActivity.class).setup(); // the start keeps the server's version
            // Waits until the start has stored the server's resources with this pass's code, so
            // the check below reads the new value.
            await(() -> {
                ResourceBiz kept = SPHelper.getObject("initialization_resources");
                return kept != null && kept.latest_version.version_code == code;
            });
            SecondarySettingActivity settings = Robolectric.buildActivity(SecondarySettingActivity.class).setup().get();
            // Clears earlier dialogs so getLatestDialog can only return one raised by this tap.
            ShadowDialog.reset();
            tap(settings.findViewById(R.id.update_button));
            // Code 1 equals the installed code, so it is the latest; code 2 is newer and opens the
            // update dialog.
            if (code == 1) {
                assertEquals("当前已经是最新版本!", toast());
            } else {
                assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发现新版本 1.1.0"));
            }
        }
    }

    @Test
    public void h3_pushSdkReadsItsAppIdFromTheManifest() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // This is the app id the manifest declares as GETUI_APPID meta-data.
        String appId = app().getPackageManager().getApplicationInfo(app().getPackageName(),
                PackageManager.GET_META_DATA).metaData.getString("GETUI_APPID");
        assertEquals(appId, com.getui.gs.a.b.e);
        assertNotNull(PushManager.getInstance().getClientId());
    }

    @Test
    public void a4_coverStoryRowOpensTheCoverPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_me).performClick();
        await(() -> shows(main.getWindow().getDecorView(), "封面故事"));
        tap(main.findViewById(R.id.user_info_go_splash));
        CoverStoryActivity cover = opened(CoverStoryActivity.class);
        ViewPager2 pages = cover.findViewById(R.id.splash_vp);
        await(() -> pages.getAdapter().getItemCount() == 2); // the start pages of the seed
        // After three seconds of looper time the pager has moved to the second page, and three
        // more seconds finish the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, pages.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(cover.isFinishing());
    }
}
