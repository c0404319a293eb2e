// Part of the news server stand-in (stubs/server): the routes of the detail screens, added to the
// table of Routes (same key rules; helpers of Routes are shared).
package com.pelvovan.standin;

import com.pelvovan.standin.StandIn.Fail;
import com.pelvovan.standin.StandIn.Handler;
import com.pelvovan.standin.StandIn.Req;

import java.util.List;
import java.util.Map;

final class DetailRoutes {
    private DetailRoutes() {
    }

    static void add(Map<String, Handler> t) {
        t.put("/api/article/detail", DetailRoutes::articleDetail);
        t.put("/api/favorite/like", DetailRoutes::like);
    }

    // a like (Routes.like); while red_packets.json holds a task, the answer carries it
    // (red_packet_task: the app's one-time dialog that leads to the login-gated jump)
    static Object like(Req r) {
        Routes.like(r);
        List<Map<String, Object>> tasks = r.st.table("red_packets");
        if ("false".equals(r.p("action")) || tasks == null || tasks.isEmpty()) return null;
        return Routes.map("red_packet_task", tasks.get(0));
    }

    // an article by id: the caller's ArticleBean with its page url (the share link), likes
    // enabled, its column's page, the cover of its video; an unknown id answers 10010
    static Object articleDetail(Req r) {
        Map<String, Object> a = r.st.find("articles", "articleId", r.need("id", "article_id"));
        if (a == null) throw new Fail(10010, "稿件已删除");
        Map<String, Object> b = Routes.articleBean(r, a);
        if (Integer.valueOf(0).equals(b.get("doc_type"))) {
            b.put("url", Routes.host(r.st) + "/news.html?id=" + a.get("articleId"));
        }
        b.put("like_enabled", true);
        b.put("video_cover", a.get("img"));
        if (b.get("column_id") != null) {
            b.put("column_url", Routes.host(r.st) + "/column.html?id=" + b.get("column_id"));
        }
        return Routes.map("article", b);
    }
}
