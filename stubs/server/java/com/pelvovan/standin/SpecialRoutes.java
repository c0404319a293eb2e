// Part of the news server stand-in (stubs/server): the routes of the special topic, web link and video screens, added to the
// table of Routes (same key rules; helpers of Routes are shared).
package com.pelvovan.standin;

import com.pelvovan.standin.StandIn.Fail;
import com.pelvovan.standin.StandIn.Handler;
import com.pelvovan.standin.StandIn.Raw;
import com.pelvovan.standin.StandIn.Req;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.pelvovan.standin.Routes.article;
import static com.pelvovan.standin.Routes.articleBean;
import static com.pelvovan.standin.Routes.found;
import static com.pelvovan.standin.Routes.host;
import static com.pelvovan.standin.Routes.map;
import static com.pelvovan.standin.Store.str;

// Topics (topics.json) open by id like articles, with their groups (subject_groups.json: a group's
// articles, newest first, sort_number counting down); web_pages.json makes articles link (doc_type 3)
// or live (8) pages served at /page/<id>.html. Written here: subject_follows, subject_favorites,
// rank_hits (one promote a column a day per reader).
@SuppressWarnings("unchecked")
final class SpecialRoutes {
    private SpecialRoutes() {
    }

    static void add(Map<String, Handler> t) {
        Handler detail = t.get("/api/article/detail");
        t.put("/api/article/detail", r -> {
            Map<String, Object> topic = r.st.find("topics", "id", r.p("id", "article_id"));
            return topic != null ? map("article", subject(r, topic)) : page(r, (Map<String, Object>) detail.handle(r));
        });
        Handler collect = t.get("/api/favorite/collect");
        t.put("/api/favorite/collect", r -> r.st.find("topics", "id", r.p("id", "article_id")) == null
                ? collect.handle(r) : mark(r, "subject_favorites", r.need("id", "article_id"), !"false".equals(r.p("action"))));
        t.put("/api/article/subject_group_list", r -> {
            Map<String, Object> g = found(r.st.find("subject_groups", "group_id", r.need("group_id")));
            String start = r.p("start");
            return groupPage(r, g, start == null ? Long.MAX_VALUE : Long.parseLong(start), r.num("size", 10));
        });
        t.put("/api/favorite/subject_follow", r -> mark(r, "subject_follows", topicOf(r), true));
        t.put("/api/favorite/subject_unfollow", r -> mark(r, "subject_follows", topicOf(r), false));
        t.put("/api/favorite/subject_subscription_list", SpecialRoutes::follows);
        t.put("/api/comment/subject_comment_list", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : r.st.where("comments", "article_id", r.need("id"))) out.add(Routes.comment(r, c));
            return map("comment_count", out.size(), "comment_list", out);
        });
        t.put("/api/column/promote", SpecialRoutes::promote);
        t.put("/api/article/video_slide_list", SpecialRoutes::videoSlideList);
        t.put("/page/*", SpecialRoutes::webPage);
    }

    static List<Map<String, Object>> rows(Store st, String table) {
        synchronized (st.db) {
            return (List<Map<String, Object>>) st.db.computeIfAbsent(table, k -> new ArrayList<>());
        }
    }

    static boolean has(Req r, String table, Object id) {
        if (r.account == null) return false;
        for (Map<String, Object> m : rows(r.st, table)) {
            if (str(m.get("account_id")).equals(str(r.account.get("id"))) && str(m.get("id")).equals(str(id))) return true;
        }
        return false;
    }

    // the reader's follow / favorite of a topic on or off
    static Object mark(Req r, String table, String id, boolean on) {
        Map<String, Object> acc = r.login();
        found(r.st.find("topics", "id", id));
        rows(r.st, table).removeIf(m -> str(m.get("account_id")).equals(str(acc.get("id"))) && str(m.get("id")).equals(id));
        if (on) rows(r.st, table).add(map("account_id", acc.get("id"), "id", id));
        return null;
    }

    // the reader's followed topics, newest first, sort_number counting down; start = the last one shown
    static Object follows(Req r) {
        Map<String, Object> acc = r.login();
        List<Map<String, Object>> mine = AccountRoutes.rows(r.st, "subject_follows", acc);
        long start = r.p("start") == null ? Long.MAX_VALUE : Long.parseLong(r.p("start"));
        int size = ((Number) r.st.site().get("page_size")).intValue();
        List<Object> out = new ArrayList<>();
        int i = (int) Math.min(mine.size(), start - 1) - 1;
        for (; i >= 0 && out.size() < size; i--) {
            Map<String, Object> topic = subject(r, found(r.st.find("topics", "id", mine.get(i).get("id"))));
            topic.put("sort_number", i + 1);
            out.add(topic);
        }
        return map("article_list", out, "has_more", i >= 0);
    }

    // the topic id in the url the follow tasks send (.../subject.html?id=9001)
    static String topicOf(Req r) {
        String url = r.need("url");
        String id = url.replaceFirst(".*[?&]id=([^&]*).*", "$1");
        if (id.equals(url)) throw new Fail(400, "参数错误 url");
        return id;
    }

    static Map<String, Object> subject(Req r, Map<String, Object> topic) {
        String id = str(topic.get("id"));
        int size = ((Number) r.st.site().get("page_size")).intValue();
        List<Object> groups = new ArrayList<>();
        for (Map<String, Object> g : r.st.where("subject_groups", "topic_id", id)) {
            Map<String, Object> page = groupPage(r, g, Long.MAX_VALUE, size);
            groups.add(map("group_id", g.get("group_id"), "group_name", g.get("group_name"),
                    "group_articles", page.get("article_list"), "group_has_more", page.get("has_more")));
        }
        Map<String, Object> ch = r.st.find("channels", "innerCode", topic.get("channel"));
        return map("id", id, "guid", id, "mlf_id", id, "doc_type", 5, "doc_title", topic.get("name"),
                "list_title", topic.get("name"), "summary", topic.get("summary"),
                "url", host(r.st) + "/subject.html?id=" + id, "list_pics", List.of(topic.get("logoFile")),
                "channel_id", topic.get("channel"), "channel_name", ch == null ? null : ch.get("name"),
                "traced", has(r, "subject_follows", id), "followed", has(r, "subject_favorites", id),
                "subject_groups", groups);
    }

    // the group's articles with a sort number below start, at most size of them
    static Map<String, Object> groupPage(Req r, Map<String, Object> g, long start, int size) {
        List<Object> ids = (List<Object>) g.get("articles");
        List<Object> out = new ArrayList<>();
        boolean more = false;
        for (int i = 0; i < ids.size(); i++) {
            long sort = ids.size() - i;
            if (sort >= start) continue;
            if (out.size() == size) {
                more = true;
                break;
            }
            Map<String, Object> b = (Map<String, Object>) page(r, map("article", articleBean(r, article(r.st, str(ids.get(i)))))).get("article");
            b.put("sort_number", sort);
            out.add(b);
        }
        return map("article_list", out, "has_more", more);
    }

    // an article's link or live page, and whether the reader promoted its column today
    static Map<String, Object> page(Req r, Map<String, Object> out) {
        Map<String, Object> a = (Map<String, Object>) out.get("article");
        Map<String, Object> web = r.st.find("web_pages", "articleId", a.get("id"));
        if (web != null) {
            a.put("doc_type", web.get("doc_type"));
            a.put("web_link", host(r.st) + "/page/" + a.get("id") + ".html");
        }
        if (a.get("column_id") != null) a.put("rank_hited", hitToday(r, a.get("column_id")));
        return out;
    }

    static boolean hitToday(Req r, Object columnId) {
        if (r.account == null) return false;
        for (Map<String, Object> h : rows(r.st, "rank_hits")) {
            if (str(h.get("account_id")).equals(str(r.account.get("id"))) && str(h.get("column_id")).equals(str(columnId))
                    && LocalDate.now().toString().equals(h.get("day"))) return true;
        }
        return false;
    }

    static Object promote(Req r) {
        Map<String, Object> acc = r.login();
        Map<String, Object> col = found(r.st.find("columns", "id", r.need("column_id")));
        if (hitToday(r, col.get("id"))) throw new Fail(53003, "今天已经为它打过榜了，明天再来吧");
        rows(r.st, "rank_hits").add(map("account_id", acc.get("id"), "column_id", col.get("id"), "day", LocalDate.now().toString()));
        return map("toast", "打榜成功", "delta_count", 1);
    }

    // videos newest first, sort_number counting down; start = the last sort number shown (0: from the first)
    static Object videoSlideList(Req r) {
        int count = r.num("list_count", 10);
        long start = Long.parseLong(r.p("start") == null ? "0" : r.p("start"));
        if (count <= 0 || start < 0) throw new Fail(400, "参数错误");
        List<String> skip = new ArrayList<>(Arrays.asList(String.valueOf(r.p("exclude_ids")).split(",")));
        skip.add(r.p("id"));
        String channel = r.p("channel_id");
        List<Map<String, Object>> all = Routes.videos(r.st);
        List<Object> out = new ArrayList<>();
        boolean more = false;
        for (int i = 0; i < all.size(); i++) {
            Map<String, Object> a = all.get(i);
            long sort = all.size() - i;
            if ((start > 0 && sort >= start) || skip.contains(str(a.get("articleId")))
                    || (channel != null && !((List<Object>) a.get("channels")).contains(channel))) continue;
            if (out.size() == count) {
                more = true;
                break;
            }
            Map<String, Object> b = articleBean(r, a);
            b.put("sort_number", sort);
            out.add(b);
        }
        return map("has_more", more, "article_list", out);
    }

    // /page/<id>.html: the article as a web page (its video first, if any)
    static Object webPage(Req r) {
        Map<String, Object> a = article(r.st, r.path.substring("/page/".length()).replace(".html", ""));
        String video = str(a.get("video"));
        String html = "<html><head><meta charset=\"utf-8\"><title>" + a.get("title") + "</title></head><body><h1>"
                + a.get("title") + "</h1>" + (video == null || video.isEmpty() ? "" : "<video controls src=\"" + video + "\"></video>")
                + a.get("content") + "</body></html>";
        return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
