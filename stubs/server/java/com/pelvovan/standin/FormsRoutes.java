// Part of the news server stand-in (stubs/server): the routes of the user centre's message centre,
// comment history and search, feedback, news tips and file uploads, added to the table of Routes
// (same key rules; helpers of Routes are shared).
package com.pelvovan.standin;

import com.pelvovan.standin.StandIn.Fail;
import com.pelvovan.standin.StandIn.Handler;
import com.pelvovan.standin.StandIn.Req;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.pelvovan.standin.Routes.host;
import static com.pelvovan.standin.Routes.map;
import static com.pelvovan.standin.Store.str;

@SuppressWarnings("unchecked")
final class FormsRoutes {
    static final List<String> LABELS = List.of("交通出行", "民生服务", "社会治安", "生态环境", "其他");
    // day groups per page of the notice and comment lists
    private static final int DAYS = 2;

    private FormsRoutes() {
    }

    static void add(Map<String, Handler> t) {
        t.put("/api/account_dynamic/dynamic_notice", FormsRoutes::notices);
        t.put("/api/account_dynamic/dynamic_list", r -> comments(r, Long.MIN_VALUE, Long.MAX_VALUE));
        t.put("/api/account_dynamic/comment_select", FormsRoutes::commentSelect);
        t.put("/api/file/upload", FormsRoutes::upload);
        t.put("/zlcms/message/submit", FormsRoutes::feedback);
        t.put("/api/user_press/label_list", r -> map("label_list", LABELS));
        t.put("/api/user_press/create", FormsRoutes::press);
    }

    static List<Map<String, Object>> table(Req r, String name) {
        synchronized (r.st.db) {
            return (List<Map<String, Object>>) r.st.db.computeIfAbsent(name, k -> new ArrayList<>());
        }
    }

    static long time(Object v) {
        return ((Number) v).longValue();
    }

    static long day(long ms) {
        return LocalDate.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault())
                .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    // rows (newest first) as day groups {timestamp, <key>: [...]}; a page holds DAYS days before start
    static List<Object> days(Req r, List<Map<String, Object>> rows, String key) {
        rows.sort(Comparator.comparing((Map<String, Object> m) -> time(m.get("created_at"))).reversed());
        long start = r.p("start") == null ? Long.MAX_VALUE : Long.parseLong(r.p("start"));
        Map<Long, List<Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> m : rows) {
            long d = day(time(m.get("created_at")));
            if (d >= start || (!groups.containsKey(d) && groups.size() == DAYS)) continue;
            groups.computeIfAbsent(d, k -> new ArrayList<>()).add(m);
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Long, List<Object>> g : groups.entrySet()) out.add(map("timestamp", g.getKey(), key, g.getValue()));
        return out;
    }

    // replies of other readers to the caller's comments, and the caller's rows of notices.json
    static Object notices(Req r) {
        Map<String, Object> me = r.login();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> mine : r.st.where("comments", "account_id", me.get("id"))) {
            for (Map<String, Object> c : r.st.where("comments", "parent_id", mine.get("id"))) {
                if (str(c.get("account_id")).equals(str(me.get("id")))) continue;
                Map<String, Object> by = r.st.find("accounts", "id", c.get("account_id"));
                rows.add(map("reply_content", (by == null ? "网友" : by.get("nick_name")) + " 回复了你：" + c.get("content"),
                        "content", mine.get("content"), "image_url_list", List.of(), "created_at", c.get("created_at")));
            }
        }
        for (Map<String, Object> n : table(r, "notices")) {
            if (!str(n.get("account_id")).equals(str(me.get("id")))) continue;
            Object img = n.get("image_url");
            rows.add(map("content", n.get("content"), "image_url", img, "image_url_list", img == null ? List.of() : List.of(img),
                    "created_at", n.get("created_at")));
        }
        return map("notice_list", days(r, rows, "notice_list"));
    }

    // the caller's comments with created_at in [from, to), by day; size counts them all
    static Object comments(Req r, long from, long to) {
        Map<String, Object> me = r.login();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : r.st.where("comments", "account_id", me.get("id"))) {
            long at = time(c.get("created_at"));
            if (at < from || at >= to) continue;
            Map<String, Object> a = r.st.find("articles", "articleId", c.get("article_id"));
            Map<String, Object> parent = c.get("parent_id") == null ? null : r.st.find("comments", "id", c.get("parent_id"));
            Map<String, Object> by = parent == null ? null : r.st.find("accounts", "id", parent.get("account_id"));
            rows.add(map("id", str(c.get("id")), "content", c.get("content"), "nick_name", me.get("nick_name"),
                    "created_at", at, "like_count", c.get("like_count"),
                    "article_title", a == null ? null : a.get("title"),
                    "article_url", a == null ? null : host(r.st) + "/news.html?id=" + a.get("articleId"),
                    "parent_content", parent == null ? null : parent.get("content"),
                    "parent_nick_name", parent == null ? null : by == null ? "网友" : by.get("nick_name")));
        }
        return map("size", rows.size(), "comment_list", days(r, rows, "comment_list"));
    }

    // start_date..end_date (day starts, both days included) or month (its first day)
    static Object commentSelect(Req r) {
        ZoneId zone = ZoneId.systemDefault();
        if (r.p("month") != null) {
            LocalDate m = Instant.ofEpochMilli(Long.parseLong(r.p("month"))).atZone(zone).toLocalDate().withDayOfMonth(1);
            return comments(r, m.atStartOfDay(zone).toInstant().toEpochMilli(),
                    m.plusMonths(1).atStartOfDay(zone).toInstant().toEpochMilli());
        }
        long from = day(Long.parseLong(r.need("start_date"))), to = day(Long.parseLong(r.need("end_date")));
        if (from > to) throw new Fail(400, "开始日期晚于结束日期");
        return comments(r, from, to + 24 * 3600 * 1000L);
    }

    // a picture or video (multipart part "file")
    static Object upload(Req r) {
        byte[] file = r.files.get("file");
        if (file == null || file.length == 0) throw new Fail(400, "缺少文件");
        String id = String.valueOf(r.st.nextId());
        // Only the id, size and uploader are kept and the uploaded bytes are dropped, unlike a
        // real upload service, which stores the file so that the returned url serves it.
        table(r, "files").add(map("id", id, "size", file.length,
                "account_id", r.account == null ? null : r.account.get("id")));
        return map("id", id, "url", host(r.st) + "/files/" + id);
    }

    static void files(Req r, String ids) {
        for (String id : String.valueOf(ids).split(",")) {
            if (!id.isEmpty() && !"null".equals(id) && r.st.find("files", "id", id) == null) throw new Fail(400, "文件不存在 " + id);
        }
    }

    // the CMS message board: Content the text, Title the link, Prop1 the rating, Prop2 the picture ids
    static Object feedback(Req r) {
        String content = r.p("Content");
        if (content == null || content.trim().isEmpty()) throw new Fail(400, "请输入反馈内容");
        table(r, "files");
        files(r, r.p("Prop2"));
        String id = String.valueOf(r.st.nextId());
        table(r, "feedback").add(map("id", id, "board_id", r.p("BoardID"), "content", content.trim(),
                "link", r.p("Title"), "rating", r.p("Prop1"), "image_ids", r.p("Prop2"),
                "account_id", r.account == null ? null : r.account.get("id"), "created_at", System.currentTimeMillis()));
        return null;
    }

    static Object press(Req r) {
        Map<String, Object> me = r.login();
        String mobile = r.need("mobile").trim();
        if (!mobile.matches("1[3-9]\\d{9}")) throw new Fail(400, "手机号码格式错误");
        String label = r.need("label");
        if (!LABELS.contains(label)) throw new Fail(400, "标签错误");
        table(r, "files");
        files(r, r.p("image_ids"));
        files(r, r.p("video_id"));
        table(r, "press").add(map("id", String.valueOf(r.st.nextId()), "account_id", me.get("id"),
                "title", r.need("title").trim(), "content", r.need("content").trim(), "mobile", mobile, "label", label,
                "location", r.p("location"), "image_ids", r.p("image_ids"), "video_id", r.p("video_id"),
                "created_at", System.currentTimeMillis()));
        me.put("total_score", ((Number) me.getOrDefault("total_score", 0)).intValue() + 5);
        return map("score_notify", map("popup", true, "task", "用户报料", "obtained", 5));
    }
}
