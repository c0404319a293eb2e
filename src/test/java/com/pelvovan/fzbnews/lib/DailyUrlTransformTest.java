package com.pelvovan.fzbnews.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.core.lib_common.network.DailyUrlTransform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Relative API paths go to the base host; full URLs pass unchanged. */
@RunWith(RobolectricTestRunner.class)
public class DailyUrlTransformTest {

    @Test
    public void pathsGetTheBaseHostAndUrlsStayAsTheyAre() {
        DailyUrlTransform transform = new DailyUrlTransform();
        assertEquals("https://env.example/api/comment/like", transform.onUrlTransform("/api/comment/like"));
        assertEquals("https://cms.example/zlcms/Appmember/login", transform.onUrlTransform("https://cms.example/zlcms/Appmember/login"));
        // Only a leading slash brings the prefix, so this relative file path stays without a host.
        assertEquals("hbfzb_Json/index.json", transform.onUrlTransform("hbfzb_Json/index.json"));
        assertNull(transform.onUrlTransform(null));
    }
}
