/*
 * Drives the user-centre screens end to end under Robolectric: each test builds MainActivity or a
 * single screen, taps views, then waits on texts, toasts and the fake server's tables through the
 * TestSupport helpers. Tests that need an account call TestSupport.login(MOBILE) before building
 * any screen, so the first load already sees the user; d1 instead logs in mid-test and pauses and
 * resumes the page to make it reload. Screens started for a result are driven by taking the
 * started intent, building that activity from it and handing its result code and intent back with
 * receiveResult. Every test is bracketed by TestSupport.fresh() and a server reset.
 */
package com.pelvovan.fzbnews.account;

import static com.pelvovan.fzbnews.TestSupport.opened;
import static com.pelvovan.fzbnews.TestSupport.tap;
import static com.pelvovan.fzbnews.TestSupport.toast;
import static com.pelvovan.fzbnews.TestSupport.shows;
import static com.pelvovan.fzbnews.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.UserBiz;
import com.core.lib_common.callback.LoginChangeCallback;
import com.cyvirex.daily.module_launcher.ui.activity.MainActivity;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.ui.activity.AboutActivity;
import com.cyvirex.daily.module_usercenter.ui.activity.AccountInfoActivity;
import com.cyvirex.daily.module_usercenter.ui.activity.LoginActivity;
import com.cyvirex.daily.module_usercenter.ui.activity.ModifyBindNumActivity;
import com.cyvirex.daily.module_usercenter.ui.activity.ModifyInfoActivity;
import com.cyvirex.daily.module_usercenter.ui.activity.ModifySetNameActivity;
import com.cyvirex.daily.module_usercenter.ui.activity.RecommendActivity;
import com.cyvirex.daily.module_usercenter.ui.activity.RedPacketActivity;
import com.cyvirex.daily.module_usercenter.ui.activity.RedPacketDispatchActivity;
import com.cyvirex.daily.module_usercenter.ui.activity.ScoreActivity;
import com.cyvirex.daily.module_usercenter.ui.activity.SecondarySettingActivity;
import com.cyvirex.daily.module_usercenter.ui.widget.RedPacketTipDialog;
import com.pelvovan.fzbnews.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The user centre, SMS login, logout, profile, score and phone (JOBS.md D1-D8). */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The phone number every test logs in with; the server's account records are looked up by it
     * through account(MOBILE).
     */
    private static final String MOBILE = TestSupport.MOBILE;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so no test depends on the state another one left behind.
        TestSupport.fresh();
    }

    @After
    public void tearDown() {
        // @After runs whether the test passed or failed, so accounts, scores, SMS codes and
        // bindings written by one test are reset before the next.
        TestSupport.server().reset();
    }

    /**
     * setup() takes the activity through create, start and resume. It then taps the bottom bar's
     * nav_me, whose id comes from the home module's R while the rest of this class uses the
     * user-centre R. The page loads asynchronously, so callers await its text.
     */
    private static MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.cyvirex.daily.module_home.R.id.nav_me).performClick();
        return main;
    }

    @Test
    public void d1_meTabShowsLoggedOutThenTheAccountWithScoreDotsAndFeatureRows() {
        // The controller is kept, not just the activity, so the same instance can later go through
        // pause and resume, which is what makes the page fetch the reader's data again.
        org.robolectric.android.controller.ActivityController<MainActivity> page = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity out = page.get();
        out.findViewById(com.cyvirex.daily.module_home.R.id.nav_me).performClick();
        // Both the login prompt and the invite row are awaited, since the row is only made visible
        // once the page's data has arrived.
        await(() -> shows(out, "点击登录") && out.findViewById(R.id.user_info_recommend).getVisibility() == View.VISIBLE);
        // app_feature: invite row, news-tip row and the recommend grid, whose tile opens its article
        assertEquals(View.VISIBLE, out.findViewById(R.id.user_info_user_press).getVisibility());
        RecyclerView grid = out.findViewById(R.id.rv_recommend);
        // The count is read only once an adapter is set; the test expects exactly two recommend
        // tiles.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        // Logged out, the message-centre tip view is INVISIBLE; after the login below, with one
        // update pending, the same view must be VISIBLE.
        assertEquals(View.INVISIBLE, out.findViewById(R.id.user_info_message_center_tip_view).getVisibility());
        // Taps the first tile; opened(...) returns the NewsDetailActivity that tap started, and
        // its article title is awaited.
        tap(grid.getChildAt(0));
        Activity tile = opened(com.cyvirex.module_detail.ui.activity.NewsDetailActivity.class);
        await(() -> shows(tile, "冬季供暖保障工作全面启动"));

        // logged in, with a score, and back on the page: the reader's data is loaded again
        TestSupport.login(MOBILE);
        // The score is written on the server only after login, so 5 can reach the page only
        // through the reload that pause().resume() triggers.
        TestSupport.server().account(MOBILE).put("total_score", 5);
        MainActivity in = page.pause().resume().get();
        // The same MainActivity instance, now resumed, must show the user's name and the
        // update-count text, proving onResume fetched the data again.
        await(() -> shows(in, "张三") && shows(in, "1条有更新"));
        assertTrue(shows(in, "我的积分：5"));
        assertFalse(shows(in, "点击登录"));
        assertEquals(View.VISIBLE, in.findViewById(R.id.user_info_message_center_tip_view).getVisibility());
        // The custom feature row, which d6 uses for red packets, is expected visible once the
        // reader is logged in.
        assertEquals(View.VISIBLE, in.findViewById(R.id.custom_setting_1).getVisibility());
    }

    @Test
    public void d2_smsLoginRefusesBadNumbersAndWrongCodes_andEveryListenerHearsTheLogin() {
        MainActivity main = meTab();
        await(() -> shows(main, "点击登录"));
        // A one-element array lets the lambda count calls, because a local captured by a lambda
        // must be effectively final.
        int[] heard = {0};
        // The callback is built and not stored: the test depends on its constructor registering it
        // with the application, and only checks heard at the end.
        new LoginChangeCallback(RuntimeEnvironment.getApplication(), () -> heard[0]++);
        tap(main.findViewById(R.id.tv_login));
        LoginActivity login = opened(LoginActivity.class);
        EditText mobile = login.findViewById(R.id.et_mobile);
        EditText code = login.findViewById(R.id.et_code);

        // With no number, send-code only toasts; toast() reads the latest toast right away, so
        // these local checks need no await.
        tap(login.findViewById(R.id.btn_send_code));
        assertEquals("请输入手机号", toast());
        mobile.setText("1380000");
        tap(login.findViewById(R.id.btn_send_code));
        assertEquals("手机号格式错误", toast());
        // A seven-digit number fails the format check before any request, so the server has stored
        // no code for it.
        assertNull(TestSupport.server().smsCode("1380000"));

        mobile.setText(MOBILE);
        tap(login.findViewById(R.id.btn_send_code));
        // A valid number makes a server request, so the success toast is awaited rather than read
        // at once.
        await(() -> "验证码已发送".equals(toast()));
        String sent = TestSupport.server().smsCode(MOBILE);
        // Picks a code that surely differs from the one sent: if the server sent 000000 the test
        // types 111111, otherwise it types 000000.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        tap(login.findViewById(R.id.btn_login));
        await(() -> "验证码错误".equals(toast()));
        // After a wrong code the reader must still be logged out.
        assertFalse(UserBiz.get().isLoginUser());

        code.setText(sent);
        tap(login.findViewById(R.id.btn_login));
        await(login::isFinishing);
        // After the correct code the login screen finishes itself with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(UserBiz.get().isLoginUser());
        // heard[0] > 0 rather than == 1: the test only requires that the registered listener was
        // called at least once.
        await(() -> shows(main, "张三") && heard[0] > 0);
    }

    @Test
    public void d3_logoutFromSettingsReturnsThePagesToLoggedOut() {
        // Logged in before MainActivity is built, so the me tab's first load already shows the
        // account.
        TestSupport.login(MOBILE);
        MainActivity main = meTab();
        await(() -> shows(main, "张三"));
        tap(main.findViewById(R.id.user_info_secondary_setting));
        SecondarySettingActivity settings = opened(SecondarySettingActivity.class);
        View logout = settings.findViewById(R.id.logout);
        assertEquals(View.VISIBLE, logout.getVisibility());

        tap(logout);
        // The logout row hides itself as soon as it is tapped, before the settings page finishes.
        assertEquals(View.GONE, logout.getVisibility());
        await(settings::isFinishing);
        assertFalse(UserBiz.get().isLoginUser());
        // The MainActivity built before logout must switch back to the login prompt without being
        // rebuilt.
        await(() -> shows(main, "点击登录"));
        assertFalse(shows(main, "张三"));
    }

    @Test
    public void d4_editRealNameRefusesEmptyCutsLongAndKeepsTheSavedName() {
        // Gender is set before login so that, after the name is saved, the test can show the other
        // profile fields are left as they were.
        TestSupport.server().account(MOBILE).put("gender", "F");
        TestSupport.login(MOBILE);
        MainActivity main = meTab();
        await(() -> shows(main, "张三"));
        tap(main.findViewById(R.id.rl_edit));
        ModifyInfoActivity info = opened(ModifyInfoActivity.class);
        assertTrue(shows(info, "张三"));
        tap(info.findViewById(R.id.modify_name_container));
        ModifySetNameActivity edit = opened(ModifySetNameActivity.class);
        EditText input = edit.findViewById(R.id.set_name_input_name);
        assertEquals("张三", input.getText().toString());

        input.setText("");
        tap(edit.findViewById(R.id.set_name_submit));
        assertEquals("请输入姓名", toast());
        // Eleven characters are typed; the field keeps only the first ten and toasts the limit, so
        // the cut happens as the text is entered, not on submit.
        input.setText("一二三四五六七八九十十一");
        assertEquals("一二三四五六七八九十", input.getText().toString());
        assertEquals("请控制在10个字以内", toast());

        input.setText("王五");
        tap(edit.findViewById(R.id.set_name_submit));
        await(edit::isFinishing);
        // The new name must be on the server, with gender still F, and also returned to the caller
        // as the deliver_name extra.
        assertEquals("王五", TestSupport.server().account(MOBILE).get("realname"));
        assertEquals("F", TestSupport.server().account(MOBILE).get("gender"));
        assertEquals("王五", shadowOf(edit).getResultIntent().getStringExtra("deliver_name"));

        // reopened: the profile page and a new "me" tab (from the server) show the saved name
        assertTrue(shows(Robolectric.buildActivity(ModifyInfoActivity.class).setup().get(), "王五"));
        MainActivity again = meTab();
        await(() -> shows(again, "王五"));
    }

    @Test
    public void d5_accountManagementShowsThePhoneAndBindsAndUnbindsAThirdParty() {
        TestSupport.login(MOBILE);
        // Built directly, without going through the me tab; the prior login is enough for it to
        // load the account.
        ModifyInfoActivity info = Robolectric.buildActivity(ModifyInfoActivity.class).setup().get();
        tap(info.findViewById(R.id.account_manage_container));
        AccountInfoActivity account = opened(AccountInfoActivity.class);
        TextView qq = account.findViewById(R.id.tv_qq_bind);
        // Waits until the phone number and the QQ row's not-bound text are shown, which happens
        // only once the account data has arrived.
        await(() -> shows(account, MOBILE) && "未绑定".contentEquals(qq.getText()));
        assertTrue("未绑定".contentEquals(((TextView) account.findViewById(R.id.tv_weixin_bind)).getText()));

        tap(account.findViewById(R.id.modify_qq_container));
        await(() -> "已绑定".contentEquals(qq.getText()));
        assertEquals("绑定成功", toast());
        // With nothing bound, one tap binds at once and adds exactly one row to the bindings
        // table.
        assertEquals(1, TestSupport.server().table("bindings").size());

        // one third party and the phone: unbinding is offered
        tap(account.findViewById(R.id.modify_qq_container));
        // On a bound row the tap opens a confirmation dialog instead of unbinding, so the latest
        // dialog is awaited until it is showing.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(shows(confirm.getWindow().getDecorView(), "确认要解绑吗？"));
        // btn_right confirms; after it the row reads not-bound again and the bindings table is
        // empty.
        tap(confirm.findViewById(R.id.btn_right));
        await(() -> "未绑定".contentEquals(qq.getText()));
        assertTrue(TestSupport.server().table("bindings").isEmpty());
    }

    @Test
    public void d6_inviteRedPacketsAndAboutOpenFromTheirRows() {
        TestSupport.login(MOBILE);
        MainActivity main = meTab();
        await(() -> shows(main, "张三") && main.findViewById(R.id.custom_setting_1).getVisibility() == View.VISIBLE);

        // invite friends: the code, the count, filling in a friend's code
        tap(main.findViewById(R.id.user_info_recommend));
        RecommendActivity invite = opened(RecommendActivity.class);
        // The reader's own invite code is shown upper-case, and the invited count starts at 0.
        await(() -> shows(invite, "我的邀请码：FZB1") && shows(invite, "已邀请0位好友"));
        ((EditText) invite.findViewById(R.id.et_invite_code)).setText("fzb2");
        tap(invite.findViewById(R.id.btn_fill_invite_code));
        await(() -> shows(invite, "已填写好友邀请码：FZB2"));
        assertEquals("FZB2", TestSupport.server().account(MOBILE).get("ref_user_code"));

        // red packets: the custom row → dispatch (logged in) → the list; receive one
        tap(main.findViewById(R.id.custom_setting_1));
        RedPacketDispatchActivity dispatch = opened(RedPacketDispatchActivity.class);
        // The dispatch screen has already finished by the time it is fetched; logged in, it
        // forwards straight to the red-packet list.
        assertTrue(dispatch.isFinishing());
        RedPacketActivity packets = opened(RedPacketActivity.class);
        await(() -> shows(packets, "新用户登录红包") && shows(packets, "已领取0个红包，共0.00元"));
        RecyclerView list = packets.findViewById(R.id.rv_red_packet);
        // Taps the receive button in the list's second row (index 1).
        tap(list.getChildAt(1).findViewById(R.id.tv_packet_receive));
        // The tip is a DialogFragment tagged with its class's canonical name; it is awaited
        // because it is added only after the receive request returns.
        await(() -> packets.getSupportFragmentManager().findFragmentByTag(RedPacketTipDialog.class.getCanonicalName()) != null);
        DialogFragment tip = (DialogFragment) packets.getSupportFragmentManager().findFragmentByTag(RedPacketTipDialog.class.getCanonicalName());
        assertTrue(shows(tip.getDialog().getWindow().getDecorView(), "红包领取成功"));
        tap(tip.getDialog().findViewById(R.id.tv_tip_ok));
        // closing it reloads the list (shown no sooner than 1 s after the reload starts)
        await(() -> {
            // Each poll advances the main looper by 100 ms, so the one-second minimum before the
            // reloaded list shows is reached after about ten polls; by then one packet worth 1.88
            // must be counted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shows(packets, "已领取1个红包，共1.88元") && shows(packets, "已领取");
        });

        // about: from the settings page
        tap(main.findViewById(R.id.user_info_secondary_setting));
        SecondarySettingActivity settings = opened(SecondarySettingActivity.class);
        tap(settings.findViewById(R.id.about));
        AboutActivity about = opened(AboutActivity.class);
        // The about page reached from settings shows the app's version string.
        assertTrue(shows(about, "version 1.0.0"));
    }

    @Test
    public void d7_scorePageShowsTheTotalScore_andTheNewTotalAfterANewsTip() {
        TestSupport.login(MOBILE);
        MainActivity main = meTab();
        // Logged in with no score on the server, the me tab shows a score of 0.
        await(() -> shows(main, "我的积分：0"));
        tap(main.findViewById(R.id.user_info_score));
        ScoreActivity score = opened(ScoreActivity.class);
        TextView total = score.findViewById(R.id.tv_score);
        assertTrue(shows(score, "我的积分"));
        // The score page's total is read at once, with no await, since it must already read 0.
        assertEquals("0", total.getText().toString());
        // Finished so the next tap builds a new ScoreActivity, which has to fetch the total again.
        score.finish();

        TestSupport.server().account(MOBILE).put("total_score", 5); // 用户报料 +5分
        tap(main.findViewById(R.id.user_info_score));
        TextView again = opened(ScoreActivity.class).findViewById(R.id.tv_score);
        // The new page must show 5, so the score page reads the total from the server when it is
        // created, not from the me tab.
        await(() -> "5".contentEquals(again.getText()));
    }

    @Test
    public void d8_changePhoneRefusesABadNumberAndAWrongCode_andTheNewNumberLogsIn() {
        // The number the account moves to; it differs from MOBILE so the old and new records can
        // be told apart.
        String next = "13700000000";
        TestSupport.login(MOBILE);
        AccountInfoActivity account = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        await(() -> shows(account, MOBILE));
        tap(account.findViewById(R.id.modify_container));
        // Confirms the dialog that comes before changing the phone; only then is the change screen
        // started for a result.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        Intent request = shadowOf(account).getNextStartedActivityForResult().intent;
        // The started intent is resolved through the package manager, which proves it targets
        // ModifyBindNumActivity before that screen is built from a copy of it.
        assertEquals(ModifyBindNumActivity.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(request, 0).activityInfo.name);
        ModifyBindNumActivity change = Robolectric.buildActivity(ModifyBindNumActivity.class, new Intent(request)).setup().get();
        EditText mobile = change.findViewById(R.id.et_mobile);
        EditText code = change.findViewById(R.id.et_code);
        // A code is filled in but the number has seven digits, so submitting is refused on format
        // before any code is checked.
        code.setText("000000");
        mobile.setText("1370000");
        tap(change.findViewById(R.id.btn_login));
        assertEquals("手机号格式错误", toast());

        mobile.setText(next);
        tap(change.findViewById(R.id.btn_send_code));
        await(() -> "验证码已发送".equals(toast()));
        String sent = TestSupport.server().smsCode(next);
        // The same trick as in d2 guarantees a wrong code.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        tap(change.findViewById(R.id.btn_login));
        await(() -> "验证码错误".equals(toast()));

        code.setText(sent);
        tap(change.findViewById(R.id.btn_login));
        await(change::isFinishing);
        // Hands the change screen's result back to the account page, which must then show the new
        // number.
        shadowOf(account).receiveResult(request, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        assertTrue(shows(account, next));
        // The old number's account no longer exists, so the account is moved to the new number,
        // not copied.
        assertNull(TestSupport.server().account(MOBILE));
        // Logging in with the new number yields the same user, with the same real name.
        assertEquals("张三", TestSupport.login(next).getUser().getRealname());
    }
}
