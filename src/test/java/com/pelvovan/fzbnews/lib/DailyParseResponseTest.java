/*
 * Feeds hand-built OkHttp responses to DailyParseResponse.onParseResponse and records which
 * callback of an APIPostTask fires. task builds a favorite query whose three callbacks append to
 * events, and parse wraps a body and an optional X-SESSION-ID header into a 200 response handed
 * over with an AgentCallback around the task's callback. Each test waits for events and checks one
 * branch of the envelope's status: success, error, login required or session expired. setUp calls
 * TestSupport.server and logs out, so tests begin anonymous.
 */
package com.pelvovan.fzbnews.lib;

import static com.pelvovan.fzbnews.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.core.base.bean.SessionBean;
import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.bizcore.FavoriteResponse;
import com.core.lib_common.network.compatible.APIPostTask;
import com.core.lib_common.network.compatible.DailyParseResponse;
import com.core.network.callback.AgentCallback;
import com.core.network.compatible.APICallBack;
import com.pelvovan.fzbnews.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The envelope branches of DailyParseResponse, the parser every task answer goes through. */
@RunWith(RobolectricTestRunner.class)
public class DailyParseResponseTest {

    /**
     * Callback outcomes in arrival order; a test clears it between cases.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.server();
        UserBiz.get().logout();
    }

    /** Asks the stand-in whether article 1001 is a favorite of the logged-in reader. */
    private APIPostTask<FavoriteResponse> task(final String api) {
        return new APIPostTask<FavoriteResponse>(new APICallBack<FavoriteResponse>() {
            @Override
            public void onSuccess(FavoriteResponse data) {
                events.add("ok " + data.getFav());
            }

            @Override
            public void onError(String msg, int code) {
                events.add("error " + code + " " + msg);
            }

            @Override
            public void onCancel() {
                events.add("cancel");
            }
        }) {
            @Override
            public void onSetupParams(Object... params) {
                // The token is read when parameters are set up, so a task run again after login
                // carries the new account's token.
                put("token", UserBiz.get().getAccount() != null ? UserBiz.get().getAccount().getToken() : "");
                put("articleId", "1001");
            }

            @Override
            public String getApi() {
                return api;
            }
        };
    }

    private void parse(APIPostTask<FavoriteResponse> task, String body, String sessionHeader) {
        Response.Builder response = new Response.Builder()
                .request(new Request.Builder().url("https://env.example/x").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(body, MediaType.get("application/json")));
        if (sessionHeader != null) response.header("X-SESSION-ID", sessionHeader);
        // The task itself is passed in, so branches that cancel or rerun act on this instance.
        new DailyParseResponse().onParseResponse(response.build(),
                new AgentCallback<>(task.getCallback(), null, null, 0), task);
    }

    @Test
    public void successGivesTheDataInTheCallbacksType() {
        // Status 1 is success; data maps onto FavoriteResponse, whose fav 1 arrives as ok 1.
        parse(task("/api/x"), "{\"status\":1,\"code\":0,\"msg\":\"ok\",\"data\":{\"fav\":1,\"action\":true}}", null);
        await(() -> !events.isEmpty());
        assertEquals("ok 1", events.get(0));
    }

    @Test
    public void otherStatusGivesTheServersCodeAndMessage() {
        // Any other status reports the body's code and msg; a body that is not JSON reports 200103
        // with a null message.
        parse(task("/api/x"), "{\"status\":400,\"code\":400,\"msg\":\"bad id\",\"data\":null}", null);
        await(() -> !events.isEmpty());
        assertEquals("error 400 bad id", events.get(0));
        events.clear();
        parse(task("/api/x"), "<html>", null);
        await(() -> !events.isEmpty());
        assertEquals("error 200103 null", events.get(0));
    }

    @Test
    public void loginRequiredCancelsWhitelistedApisAndRunsOthersAgainAfterLogin() {
        // Status 50500 on the client_id path ends in onCancel.
        parse(task("/api/account/client_id"), "{\"status\":50500,\"code\":50500,\"msg\":\"login\"}", null);
        await(() -> !events.isEmpty());
        assertEquals("cancel", events.get(0));

        events.clear();
        // On hasFavorites the same status holds the task: after idling nothing has fired; logging
        // in runs it again and it succeeds with fav 0.
        parse(task("https://api.example/zlcms/Appmember/hasFavorites"), "{\"status\":50500,\"code\":50500,\"msg\":\"login\"}", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.isEmpty());
        TestSupport.login(TestSupport.MOBILE);
        await(() -> !events.isEmpty());
        assertEquals("ok 0", events.get(0));
    }

    @Test
    public void sessionExpiredMarksTheSessionAndRunsTheTaskAgainWithANewOne() {
        SessionBean old = TestSupport.login(TestSupport.MOBILE).getSession();
        // Status 402 with the current session's id in the header marks that session expired at
        // once.
        parse(task("https://api.example/zlcms/Appmember/hasFavorites"), "{\"status\":402,\"code\":402,\"msg\":\"expired\"}", old.getId());
        assertTrue(old.isExpired());
        // the new session is anonymous: the task, run again, asks for a login and runs after it
        await(() -> !old.getId().equals(UserBiz.get().getSessionId()));
        assertFalse(UserBiz.get().isLoginUser());
        assertTrue(events.isEmpty());
        TestSupport.login(TestSupport.MOBILE);
        await(() -> !events.isEmpty());
        assertEquals("ok 0", events.get(0));
    }
}
