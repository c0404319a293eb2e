/*
 * Walks one MainActivity through the shell's jobs in a single test: the update prompt, the
 * header's hot icon, switching bottom tabs, tapping home again to refresh, and the two-press exit.
 * The steps share one activity and run in that order, so each check starts from the state the
 * earlier ones left; for one, the update dialog is closed before the header is tapped. pressBack
 * sends a key down and then a key up, as a real back press does.
 */
package com.pelvovan.fzbnews.start;

import static com.pelvovan.fzbnews.TestSupport.shows;
import static com.pelvovan.fzbnews.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_launcher.ui.activity.MainActivity;
import com.pelvovan.fzbnews.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The main shell: bottom tabs, header, update prompt, back to exit (JOBS.md B1). */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
    }

    @After
    public void tearDown() {
        TestSupport.server().reset();
    }


    private static void pressBack(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void b1_tabsRetapRefreshes_headerAndUpdateFromServer_backTwiceExits() {
        Map<String, Object> site = TestSupport.server().site();
        // The expected link is read from the server's site data, so the check follows the data
        // rather than a literal.
        String hotLink = (String) ((Map<String, Object>) site.get("hot_icon")).get("link");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        ViewPager2 pager = main.findViewById(R.id.viewpager2);

        // the server's version (code 2) is newer than the app's (1): the prompt shows
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The update prompt is the newest dialog; cancelling it closes it before the header is
        // tapped.
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(shows(update.getWindow().getDecorView(), "发现新版本 1.1.0"));
        update.findViewById(R.id.update_cancel).performClick();
        assertFalse(update.isShowing());

        // header: the hot icon from /api/app/hot_recommend opens its link
        View hotIcon = main.findViewById(R.id.homeTopRightIcon);
        // The click is repeated on each poll until the icon is visible and a click has started an
        // activity; peek leaves that intent in the queue for the check below.
        await(() -> hotIcon.getVisibility() == View.VISIBLE && hotIcon.performClick()
                && shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(hotLink, shadowOf(main).getNextStartedActivity().getDataString());

        // tabs: sunny hides the header, me shows the logged-out page
        main.findViewById(R.id.nav_sunny).performClick();
        await(() -> pager.getCurrentItem() == 1);
        // The sunny tab hides the whole toolbar container.
        assertEquals(View.GONE, main.findViewById(R.id.toolbarContainer).getVisibility());
        main.findViewById(R.id.nav_me).performClick();
        await(() -> shows(root, "点击登录"));
        assertEquals(2, pager.getCurrentItem());

        // home: its news list; tapping home again refreshes the list
        main.findViewById(R.id.nav_home).performClick();
        // The first article in the server's table is the one expected on the home list.
        String title = (String) TestSupport.server().table("articles").get(0).get("title");
        await(() -> shows(root, title));
        // No refresh text shows before the second tap, so its appearance right after shows that
        // tapping home again starts a refresh.
        assertFalse(shows(root, "正在刷新..."));
        main.findViewById(R.id.nav_home).performClick();
        assertTrue(shows(root, "正在刷新..."));

        // back twice exits, with the tip between
        pressBack(main);
        // The first back only shows the tip toast and keeps the activity open; the second,
        // straight after, finishes it.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        pressBack(main);
        assertTrue(main.isFinishing());
    }
}
