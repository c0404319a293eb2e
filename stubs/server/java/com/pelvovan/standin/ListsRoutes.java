// Part of the news server stand-in (stubs/server): the routes of the user-centre lists and
// settings, added to the table of Routes (same key rules; helpers of Routes are shared). Push
// settings are AccountRoutes', the favorites Routes'.
package com.pelvovan.standin;

import com.pelvovan.standin.StandIn.Fail;
import com.pelvovan.standin.StandIn.Handler;
import com.pelvovan.standin.StandIn.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import static com.pelvovan.standin.Routes.map;
import static com.pelvovan.standin.Store.str;

final class ListsRoutes {
    private ListsRoutes() {
    }

    static void add(Map<String, Handler> t) {
        // an article fetched (its JSON, or its detail by id) is a read of the caller's
        read(t, "/json/article/*", r -> r.path.substring("/json/article/".length()).replace(".json", ""));
        read(t, "/api/article/detail", r -> r.p("id", "article_id"));
        t.put("/api/account/read_history", ListsRoutes::readHistory);
        t.put("/api/account/update_recommend_switch", r -> {
            Map<String, Object> who = r.account != null ? r.account : r.session;
            if (who == null) throw new Fail(50500, "请先登录");
            who.put("recommend_switch", r.num("recommend_switch", 1));
            return null;
        });
    }

    static void read(Map<String, Handler> t, String path, Function<Req, String> id) {
        Handler answer = t.get(path);
        t.put(path, r -> {
            Object out = answer.handle(r);
            Map<String, Object> a = r.st.find("articles", "articleId", id.apply(r));
            if (a != null && (r.account != null || r.session != null)) {
                reads(r.st).add(map("who", r.who(), "article_id", a.get("articleId"), "at", System.currentTimeMillis()));
            }
            return out;
        });
    }

    // the caller's reads up to the day of timestamp (ms), newest first, an article once a day
    // (date yyyy-MM-dd); and the hot articles a day without reads shows
    static Object readHistory(Req r) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        String until = day.format(new Date(Long.parseLong(r.need("timestamp"))));
        reads(r.st);
        List<Map<String, Object>> reads = r.st.where("reads", "who", r.who());
        List<Object> out = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (int i = reads.size() - 1; i >= 0; i--) {
            Map<String, Object> a = r.st.find("articles", "articleId", reads.get(i).get("article_id"));
            String date = day.format(new Date(((Number) reads.get(i).get("at")).longValue()));
            if (date.compareTo(until) > 0 || !seen.add(date + a.get("articleId"))) continue;
            out.add(map("title", a.get("title"), "url", page(r, a), "date", date));
        }
        List<Object> hot = new ArrayList<>();
        for (Map<String, Object> a : r.st.table("articles")) {
            if (hot.size() == 5 || (a.get("video") != null && !str(a.get("video")).isEmpty())) continue;
            Map<String, Object> b = Routes.articleBean(r, a);
            b.put("url", page(r, a));
            hot.add(b);
        }
        return map("local_list", out, "article_list", hot);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> reads(Store st) {
        return (List<Map<String, Object>>) st.db.computeIfAbsent("reads", k -> new ArrayList<>());
    }

    static String page(Req r, Map<String, Object> a) {
        return Routes.host(r.st) + "/news.html?id=" + a.get("articleId");
    }
}
