/*
 * Round-trips pairs of tasks through the test server that TestSupport sets up. A submitted comment
 * must appear in the comment list of the same article. A favorite that is added and then removed
 * must be reported by hasFavorite as 1 and then 0. Every callback appends to the shared results
 * list, and each step waits on that list's size before the next call, so each result lands at a
 * known index.
 */
package com.pelvovan.fzbnews.lib;

import static com.pelvovan.fzbnews.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.comment.CommentBean;
import com.core.lib_common.bean.comment.CommentSubmitScore;
import com.core.lib_common.callback.OnCollectListener;
import com.core.lib_common.callback.OnIsCollectListener;
import com.core.lib_common.network.compatible.APIExpandCallBack;
import com.core.lib_common.task.CommentListTask;
import com.core.lib_common.task.CommentSubmitTask;
import com.core.lib_common.utils.CollectUtils;
import com.core.network.compatible.APICallBack;
import com.pelvovan.fzbnews.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Tasks of the first commit against the server stand-in: what one writes, the next one reads. */
@RunWith(RobolectricTestRunner.class)
public class TaskRoundTripTest {

    /**
     * Holds callback outputs in arrival order; JUnit builds a new instance for each test method,
     * so each test starts with an empty list.
     */
    private final List<Object> results = new ArrayList<>();

    /**
     * Each test needs the server running and a logged-in account, since favorites are sent with
     * the account's token.
     */
    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.login(TestSupport.MOBILE);
    }

    @Test
    public void aCommentWrittenIsListed() {
        new CommentSubmitTask(new APIExpandCallBack<CommentSubmitScore>() {
            @Override
            public void onSuccess(CommentSubmitScore data) {
                results.add("sent");
            }
        }).exe("1003", "round trip comment", "");
        // Listing before the submit's answer arrives could miss the new comment, so the list call
        // waits for it.
        await(() -> !results.isEmpty());

        new CommentListTask(new APICallBack<List<CommentBean>>() {
            @Override
            public void onSuccess(List<CommentBean> data) {
                results.add(data);
            }
        }).exe("1003");
        await(() -> results.size() == 2);
        boolean listed = false;
        // Index 1 holds the list because index 0 is the submit marker; the check passes if any
        // entry has the submitted content.
        for (CommentBean comment : (List<CommentBean>) results.get(1)) {
            listed |= "round trip comment".equals(comment.getContent());
        }
        assertTrue(listed);
    }

    @Test
    public void aFavoriteToggledIsReportedByHasFavorites() {
        String token = UserBiz.get().getAccount().getToken();
        OnIsCollectListener listener = new OnIsCollectListener() {
            @Override
            public void onOperationSuccess(int fav) {
                results.add(fav);
            }

            @Override
            public void onOperationFail() {
                results.add("fail");
            }
        };
        OnCollectListener done = new OnCollectListener() {
            @Override
            public void onOperationSuccess() {
                results.add("toggled");
            }

            @Override
            public void onOperationFail() {
                results.add("fail");
            }
        };
        CollectUtils.favorite(true, "1004", token, done);
        await(() -> results.size() == 1);
        CollectUtils.hasFavorite("1004", token, listener);
        await(() -> results.size() == 2);
        // Index 0 is the toggle marker, so index 1 is hasFavorite's answer after adding, which
        // must be 1.
        assertEquals(1, results.get(1));

        CollectUtils.favorite(false, "1004", token, done);
        await(() -> results.size() == 3);
        CollectUtils.hasFavorite("1004", token, listener);
        await(() -> results.size() == 4);
        assertEquals("toggled", results.get(2));
        // After removal, the same article reports 0.
        assertEquals(0, results.get(3));
    }
}
