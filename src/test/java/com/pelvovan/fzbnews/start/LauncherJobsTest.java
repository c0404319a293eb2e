/*
 * Covers the launcher flow: the consent dialog on a first start, the timed start pages, and a link
 * passed through the splash into the main activity. Each test starts from TestSupport.fresh();
 * tearDown closes activities through ActivityStackManager and resets the server, so activities
 * left open by one test are gone for the next. Started activities are checked through the
 * application shadow's queue via nextStarted, and time is moved with idleFor on the main looper,
 * which drives the countdowns and page changes without real waiting.
 */
package com.pelvovan.fzbnews.start;

import static com.pelvovan.fzbnews.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.core.SettingManager;
import com.core.lib_common.ui.activity.PrivacyBrowserActivity;
import com.core.lib_common.ui.widget.dialog.PrivacyDialog;
import com.cyvirex.daily.module_home.ui.fragment.MainFragment;
import com.cyvirex.daily.module_launcher.R;
import com.cyvirex.daily.module_launcher.ui.activity.MainActivity;
import com.cyvirex.daily.module_launcher.ui.activity.SplashActivity;
import com.pelvovan.fzbnews.TestSupport;
import com.zjrb.core.utils.ActivityStackManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** The start: privacy dialog, splash pages, opening the app from a link (JOBS.md A1-A3). */
@RunWith(RobolectricTestRunner.class)
public class LauncherJobsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
    }

    @After
    public void tearDown() {
        // Closes activities still on the stack, such as the splash and main activities from these
        // tests, before the server is reset.
        ActivityStackManager.getInstance().exitApp();
        TestSupport.server().reset();
    }

    /**
     * Takes the oldest unread intent from the application's list of started activities; null when
     * none is left, which the tests use to show that nothing has started yet.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Clicks and lets the click settle (ButterKnife takes no second click before that). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the main looper's clock forward, running every task posted for that span, such as page
     * advances and countdown ticks.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The dialog fragment is found by the tag that is its own class name; the Dialog it holds is
     * what shows on screen.
     */
    private static Dialog privacyDialog(SplashActivity splash) {
        return ((PrivacyDialog) splash.getSupportFragmentManager()
                .findFragmentByTag(PrivacyDialog.class.getName())).getDialog();
    }

    @Test
    public void a1_firstStartAsksConsent_linksOpenTheTerms_agreeGoesOn() {
        // A fresh state counts as a first start, so setup alone shows the consent dialog.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = privacyDialog(splash);
        assertTrue(dialog.isShowing());
        assertNull(splash.findViewById(R.id.splash_vp)); // nothing drawn before consent

        TextView content = dialog.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // The first clickable span in the dialog's text is fired directly, as a tap on the link
        // would be; it must start the privacy browser.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);
        assertEquals(PrivacyBrowserActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The first refusal moves the dialog to a second page without a disagree button; agreeing
        // there returns to page one, and agreeing on page one accepts.
        click(dialog.findViewById(R.id.btn_disagree));
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_disagree).getVisibility()); // second page
        click(dialog.findViewById(R.id.btn_agree)); // back to page one
        click(dialog.findViewById(R.id.btn_agree));
        assertFalse(dialog.isShowing());
        // Acceptance clears the first-start flag, and only then are the splash pages drawn, two of
        // them from the server.
        assertFalse(SettingManager.get().isFirstStart());
        ViewPager2 pager = splash.findViewById(R.id.splash_vp);
        await(() -> pager.getAdapter().getItemCount() == 2);
    }

    @Test
    public void a1_thirdRefusalExits() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = privacyDialog(splash);
        // Each round refuses on page one and goes back from page two; the activity is still open
        // before rounds one, two and three and finishes after the third.
        for (int refusal = 1; refusal <= 3; refusal++) {
            assertFalse(splash.isFinishing());
            click(dialog.findViewById(R.id.btn_disagree));
            click(dialog.findViewById(R.id.btn_agree)); // back to page one
        }
        assertTrue(splash.isFinishing());
        // The first-start flag stays set, so the next start asks again.
        assertTrue(SettingManager.get().isFirstStart());
    }

    @Test
    public void a2_startPagesAdvanceThenMain_singlePageCountsDownAndTapSkips() {
        SettingManager.get().setFirstStartState(); // a later start: no dialog
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(splash.getSupportFragmentManager().findFragmentByTag(PrivacyDialog.class.getName()));
        ViewPager2 pager = splash.findViewById(R.id.splash_vp);
        await(() -> pager.getAdapter().getItemCount() == 2);
        assertEquals(0, pager.getCurrentItem());
        // After 3 seconds the pager has moved from page 0 to page 1; 3 more seconds on the last
        // page start the main route.
        idleFor(3000);
        assertEquals(1, pager.getCurrentItem());
        // Nothing is started while page 1 shows; main opens only once the last page's time is up.
        assertNull(nextStarted());
        idleFor(3000);
        assertEquals("/launcher/main", nextStarted().getData().getPath());
        assertTrue(splash.isFinishing());

        // The server's site data is edited in place: one start page is left, now with a duration
        // of 5.
        List<Object> pages = (List<Object>) TestSupport.server().site().get("start_pages");
        pages.remove(1);
        ((Map<String, Object>) pages.get(0)).put("duration", 5);
        SplashActivity single = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewPager2 singlePager = single.findViewById(R.id.splash_vp);
        await(() -> singlePager.getAdapter().getItemCount() == 1);
        View skip = single.findViewById(R.id.splash_circle_progress);
        assertEquals(View.VISIBLE, skip.getVisibility());
        // Two of the five seconds pass with nothing started, so it is the skip tap, not the timer,
        // that opens main.
        idleFor(2000);
        assertNull(nextStarted()); // still counting down
        click(skip);
        assertEquals("/launcher/main", nextStarted().getData().getPath());
        assertTrue(single.isFinishing());
    }

    @Test
    public void a3_linkOpensMainThenTheLink_sunnyPathSelectsItsTab() {
        SettingManager.get().setFirstStartState();
        String link = "fzbnews://app.fzbnews/launcher/main/sunny";
        // The link is URL-encoded into the url parameter of the open scheme; the splash must hand
        // it on unchanged under URL_KEY.
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("fzbnews-mw://open?url=" + Uri.encode(link)));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, open).setup().get();
        await(() -> ((ViewPager2) splash.findViewById(R.id.splash_vp)).getAdapter().getItemCount() > 0);
        // Six seconds lets the start pages run out, so the splash starts main.
        idleFor(6000);
        Intent toMain = nextStarted();
        assertEquals(link, toMain.getStringExtra(SplashActivity.URL_KEY));

        // Main is built from the splash's intent so it gets the link extra.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        Intent toLink = nextStarted(); // handleUrlExtra opened the link: main itself, on the sunny tab
        assertEquals(link, toLink.getDataString());
        // Resolving through the package manager shows that the link's scheme and path lead back to
        // MainActivity.
        assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(toLink, 0).activityInfo.name);
        // Giving the link to the running main as a new intent selects the sunny tab, position 1 in
        // the main fragment's pager.
        main.newIntent(toLink);
        MainFragment tabs = (MainFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        assertNotNull(tabs);
        assertEquals(1, ((ViewPager2) tabs.requireView().findViewById(R.id.viewpager2)).getCurrentItem());
    }
}
