/*
 * Walks UserBiz through a login cycle. A session parsed from JSON supplies the account id, and
 * setting the same session twice raises one login broadcast. An account counts as logged in only
 * once it has an id, and it is then stored under key_account. Logout clears the session id and
 * both stored keys.
 */
package com.pelvovan.fzbnews.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.core.base.bean.AccountBean;
import com.core.base.bean.SessionBean;
import com.core.lib_common.R;
import com.core.lib_common.UserBiz;
import com.core.utils.JsonUtils;
import com.core.utils.SPHelper;
import com.zjrb.core.utils.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Login state: an account with an id is logged in; a new session id is announced; logout clears. */
@RunWith(RobolectricTestRunner.class)
public class UserBizTest {

    @Test
    public void loginStateFollowsTheAccountAndSessionChangesAreAnnounced() {
        UserBiz biz = UserBiz.get();
        // Starts logged out, whatever earlier tests left behind.
        biz.logout();
        assertFalse(biz.isLoginUser());

        int[] heard = {0};
        LocalBroadcastManager.getInstance(AppContextHolder.getContext()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard[0]++;
            }
        }, new IntentFilter(AppContextHolder.getString(R.string.intent_action_login_receiver)));

        SessionBean session = JsonUtils.parseObject("{\"id\":\"s-1\",\"account_id\":\"7\"}", SessionBean.class);
        biz.setSession(session);
        // Repeating the same session is expected not to raise a second broadcast.
        biz.setSession(session);
        // LocalBroadcastManager delivers through the main looper, so the queue is drained before
        // counting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard[0]);
        assertEquals("7", biz.getAccountID());

        AccountBean account = new AccountBean();
        biz.setAccount(account);
        // An account without an id is not a login.
        assertFalse(biz.isLoginUser());
        account.setId("7");
        biz.setAccount(account);
        assertTrue(biz.isLoginUser());
        assertEquals("7", ((AccountBean) SPHelper.getObject("key_account")).getId());

        biz.logout();
        assertFalse(biz.isLoginUser());
        assertNull(biz.getSessionId());
        assertNull(SPHelper.getObject("key_account"));
        assertNull(SPHelper.getObject("key_session"));
    }
}
