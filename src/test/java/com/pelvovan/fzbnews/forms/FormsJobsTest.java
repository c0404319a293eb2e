/*
 * Exercises the user-centre forms from a logged-in me tab: message centre, comment search,
 * feedback and news tips. meTab logs in, switches the launcher to the me tab and waits for the
 * account's name; tests then tap into screens obtained with TestSupport.opened. Pictures and
 * videos are put into the device gallery with DeviceHost.gallery, and pick plays the
 * MediaSelectActivity round trip, passing the picker's result back to the caller. Outcomes are
 * checked in the server's feedback, press and files tables, which tearDown resets.
 */
package com.pelvovan.fzbnews.forms;

import static com.pelvovan.fzbnews.TestSupport.opened;
import static com.pelvovan.fzbnews.TestSupport.await;
import static com.pelvovan.fzbnews.TestSupport.shows;
import static com.pelvovan.fzbnews.TestSupport.tap;
import static com.pelvovan.fzbnews.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.media.MediaSelectActivity;
import com.cyvirex.daily.module_launcher.ui.activity.MainActivity;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.ui.activity.CommentFilterActivity;
import com.cyvirex.daily.module_usercenter.ui.activity.FeedbackActivity;
import com.cyvirex.daily.module_usercenter.ui.activity.MessageCenterActivity;
import com.cyvirex.daily.module_usercenter.ui.activity.SecondarySettingActivity;
import com.cyvirex.daily.module_usercenter.ui.activity.UserPressActivity;
import com.google.android.material.tabs.TabLayout;
import com.zjrb.core.dialog.OkDialog;
import com.pelvovan.fzbnews.TestSupport;
import com.pelvovan.host.DeviceHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Map;

/** Message centre, my comments, feedback and news tip (JOBS.md E4-E7). */
@RunWith(RobolectricTestRunner.class)
public class FormsJobsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
    }

    @After
    public void tearDown() {
        TestSupport.server().reset();
    }

    private static View screen(Activity a) {
        // Root of the window, the view that shows and find search.
        return a.getWindow().getDecorView();
    }

    /** The "me" tab of a logged-in reader. */
    private static MainActivity meTab() {
        // Logging in before building MainActivity lets the me tab show the account; the wait ends
        // when the account's name appears.
        TestSupport.login(TestSupport.MOBILE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.cyvirex.daily.module_home.R.id.nav_me).performClick();
        await(() -> shows(screen(main), "张三"));
        return main;
    }

    /** A picture the device holds (a MediaStore row and its file). */
    private static String devicePicture(String name) throws Exception {
        // Adds a gallery entry backed by the repository picture under the given name; the returned
        // string is what pick taps in the picker.
        return DeviceHost.gallery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name,
                new File("stubs/server/data/img/a1.png"), "image/png", new ContentValues());
    }

    /** The caller started the picker for a result: check the pictures, 完成, hand the result back. */
    private static void pick(Activity caller, String... names) {
        // Takes the next for-result request the caller made, so it must follow the tap that opened
        // the picker.
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        // Starts the picker on a copy of the request intent, so it receives the same extras the
        // caller sent.
        MediaSelectActivity picker = Robolectric.buildActivity(MediaSelectActivity.class, new Intent(request.intent)).setup().get();
        // Each name must be shown in the picker; find returns the view showing that text.
        for (String name : names) tap(TestSupport.find(screen(picker), name));
        tap(picker.findViewById(R.id.media_done));
        // Hands the picker's own result code and data to the caller, as the system does when the
        // picker finishes.
        shadowOf(caller).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * The message centre must show a reply with the quoted comment and, after scrolling, the older
     * notices.
     */
    @Test
    public void e4_messageCentreListsTheServersNoticesByDay() {
        MainActivity main = meTab();
        tap(main.findViewById(R.id.user_info_message_center));
        MessageCenterActivity centre = opened(MessageCenterActivity.class);
        // a reply to my comment (with my comment), then on scrolling the older days' notices
        await(() -> shows(screen(centre), "热心网友 回复了你：同意楼上。") && shows(screen(centre), "2026-12-15"));
        assertTrue(shows(screen(centre), "希望尽快落地。"));
        RecyclerView list = centre.findViewById(R.id.recycler);
        // Scrolls to the last item on every poll, so older days keep being reached until the
        // oldest notice appears.
        await(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return shows(screen(centre), "欢迎使用法治报新闻，完善个人资料可获得积分。");
        });
        assertTrue(shows(screen(centre), "2026-11-20"));
    }

    /**
     * The second tab lists the reader's comments; the filter screen searches them by a day range
     * and by month.
     */
    @Test
    public void e5_myCommentsAreListedAndFoundByDateRangeAndByMonth() {
        MainActivity main = meTab();
        tap(main.findViewById(R.id.user_info_message_center));
        MessageCenterActivity centre = opened(MessageCenterActivity.class);
        ((TabLayout) centre.findViewById(R.id.message_center_tabs)).getTabAt(1).select();
        await(() -> shows(screen(centre), "家门口终于通公交了。") && shows(screen(centre), "希望尽快落地。"));

        tap(centre.findViewById(R.id.seerch));
        // Start and end are the same day, so the range covers one day and both comments from it
        // are found.
        CommentFilterActivity filter = opened(CommentFilterActivity.class);
        ((EditText) filter.findViewById(R.id.filter_start)).setText("2026-12-15");
        ((EditText) filter.findViewById(R.id.filter_end)).setText("2026-12-15");
        tap(filter.findViewById(R.id.filter_by_date));
        await(() -> shows(screen(filter), "发出评论2条") && shows(screen(filter), "家门口终于通公交了。"));
        // The result header repeats the range in its display form.
        assertTrue(shows(screen(filter), "2026年12月15日-2026年12月15日"));

        ((EditText) filter.findViewById(R.id.filter_month)).setText("2026-11");
        tap(filter.findViewById(R.id.filter_by_month));
        await(() -> shows(screen(filter), "未找到任何评论！") && shows(screen(filter), "2026年11月"));
        ((EditText) filter.findViewById(R.id.filter_month)).setText("2026-12");
        tap(filter.findViewById(R.id.filter_by_month));
        await(() -> shows(screen(filter), "发出评论2条") && shows(screen(filter), "希望尽快落地。"));
        assertTrue(shows(filter.findViewById(R.id.filter_result), "2026-12-15")); // the day's date row
    }

    /**
     * Feedback needs text; once filled with link, rating and a picture it is stored and the screen
     * closes.
     */
    @Test
    public void e6_feedbackRefusesEmptyTextAndIsStoredWithLinkRatingAndPictures() throws Exception {
        // The picker reads the gallery only with storage permission granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        String picture = devicePicture("street.png");
        MainActivity main = meTab();
        tap(main.findViewById(R.id.user_info_secondary_setting));
        SecondarySettingActivity settings = opened(SecondarySettingActivity.class);
        tap(settings.findViewById(R.id.question_prompt));
        FeedbackActivity feedback = opened(FeedbackActivity.class);

        tap(feedback.findViewById(R.id.user_host_submit));
        assertEquals("请输入反馈内容", toast());
        // No row was ever stored, so the feedback table does not exist yet and reads as null.
        assertNull(TestSupport.server().table("feedback"));

        ((EditText) feedback.findViewById(R.id.feedback_input_view)).setText("夜间模式字太小");
        ((EditText) feedback.findViewById(R.id.feedback_link_et)).setText("https://news.example/news.html?id=1001");
        ((RatingBar) feedback.findViewById(R.id.feedback_rating)).setRating(4);
        // The add-picture tile opens the picker for a result, which pick completes.
        tap(TestSupport.find(screen(feedback), "＋添加图片"));
        pick(feedback, picture);
        // A thumbnail view appears once the picked picture is attached to the form.
        await(() -> feedback.findViewById(R.id.pic_item_image_img) != null);
        tap(feedback.findViewById(R.id.user_host_submit));
        await(feedback::isFinishing);
        assertEquals("反馈信息成功!", toast());
        Map<String, Object> stored = TestSupport.server().table("feedback").get(0);
        assertEquals("夜间模式字太小", stored.get("content"));
        assertEquals("https://news.example/news.html?id=1001", stored.get("link"));
        // The rating is stored as the float's text, so 4 becomes 4.0.
        assertEquals("4.0", stored.get("rating"));
        // image_ids must name a row in files, showing the picture was uploaded along with the
        // form.
        assertTrue(TestSupport.server().find("files", "id", stored.get("image_ids")) != null);
    }

    @Test
    public void e7_newsTipRefusesABadMobileAndIsStoredWithLabelLocationAndPictures() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Location permission lets the tip screen read the device position; storage permission
        // lets the picker list pictures.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // A fixed GPS last-known location; the screen shows it with five decimals, 30.274 becoming
        // 30.27400.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.274);
        here.setLongitude(120.155);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        String picture = devicePicture("flood.png");
        MainActivity main = meTab();
        tap(main.findViewById(R.id.user_info_user_press));
        UserPressActivity press = opened(UserPressActivity.class);
        GridView labels = press.findViewById(R.id.user_center_label_container);
        // Labels load from the server, so the grid needs an adapter and rows before a label can be
        // tapped.
        await(() -> labels.getAdapter() != null && labels.getChildCount() > 0);

        View submit = press.findViewById(R.id.user_press_tv_submit);
        // Submit starts disabled and is enabled by the time label, title, text, location and
        // picture are filled.
        assertEquals(false, submit.isEnabled());
        tap(TestSupport.find(screen(press), "生态环境"));
        ((EditText) press.findViewById(R.id.user_press_title)).setText("城东河道漂浮垃圾");
        ((EditText) press.findViewById(R.id.user_press_content)).setText("城东河道桥下有大量漂浮垃圾，已持续一周。");
        EditText mobile = press.findViewById(R.id.user_press_mobile);
        // The mobile field is prefilled with the account's number.
        assertEquals(TestSupport.MOBILE, mobile.getText().toString());
        // A seven-digit number, too short for the format check.
        mobile.setText("1380000");
        tap(press.findViewById(R.id.user_center_press_location_refresh));
        assertTrue(shows(screen(press), "30.27400,120.15500"));
        tap(TestSupport.find(screen(press), "＋添加图片"));
        pick(press, picture);

        assertTrue(submit.isEnabled());
        tap(submit);
        // The bad number is refused before any request, so the press table still does not exist.
        assertEquals("手机号码格式错误,请重新输入", toast());
        assertNull(TestSupport.server().table("press"));

        mobile.setText(TestSupport.MOBILE);
        tap(submit);
        // A stored tip shows an OkDialog; confirming it finishes the screen and the points toast
        // follows.
        await(() -> ShadowDialog.getLatestDialog() instanceof OkDialog);
        Dialog done = ShadowDialog.getLatestDialog();
        tap(done.findViewById(com.core.lib_common.R.id.confirm_ok));
        await(press::isFinishing);
        assertEquals("用户报料 +5分", toast());
        Map<String, Object> tip = TestSupport.server().table("press").get(0);
        assertEquals("生态环境", tip.get("label"));
        assertEquals("30.27400,120.15500", tip.get("location"));
        assertEquals(TestSupport.MOBILE, tip.get("mobile"));
        assertTrue(TestSupport.server().find("files", "id", tip.get("image_ids")) != null);
    }

    /** E7: a tip with a video from the gallery shows its time, can drop it, and uploads it. */
    @Test
    public void e7_aVideoTipUploadsTheGallerysVideo() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ContentValues record = new ContentValues();
        // Duration is 15000 ms, which the tip screen shows as 00:15.
        record.put(MediaStore.MediaColumns.DURATION, 15000);
        String video = DeviceHost.gallery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "clip.mp4",
                new File("stubs/server/data/clip.mp4"), "video/mp4", record);
        MainActivity main = meTab();
        tap(main.findViewById(R.id.user_info_user_press));
        UserPressActivity press = opened(UserPressActivity.class);
        await(() -> shows(screen(press), "生态环境"));
        tap(TestSupport.find(screen(press), "生态环境"));
        ((EditText) press.findViewById(R.id.user_press_title)).setText("城东河道漂浮垃圾");
        ((EditText) press.findViewById(R.id.user_press_content)).setText("桥下有大量漂浮垃圾。");
        // Switches the tip to video, which exposes the add-video tile.
        tap(press.findViewById(R.id.user_press_upload_video));
        View add = press.findViewById(R.id.user_center_press_add_video);
        tap(add);
        pick(press, video);
        // Picking hides the add tile; deleting the video brings it back, so the second pick starts
        // from an empty slot.
        assertTrue(shows(screen(press), "00:15") && add.getVisibility() == View.GONE);
        tap(press.findViewById(R.id.user_center_press_video_delete));
        assertEquals(View.VISIBLE, add.getVisibility());
        tap(add);
        pick(press, video);

        tap(press.findViewById(R.id.user_press_tv_submit));
        await(() -> ShadowDialog.getLatestDialog() instanceof OkDialog);
        tap(ShadowDialog.getLatestDialog().findViewById(com.core.lib_common.R.id.confirm_ok));
        assertEquals("用户报料 +5分", toast());
        Map<String, Object> tip = TestSupport.server().table("press").get(0);
        assertTrue(TestSupport.server().find("files", "id", tip.get("video_id")) != null);
        // Only the video was attached, so no image_ids are stored.
        assertNull(tip.get("image_ids"));
    }
}
