// Part of the news server stand-in (stubs/server): the routes of the sunny screens, added to the
// table of Routes (same key rules; helpers of Routes are shared). Seed: data/sunny.json (news
// lists, cities and districts, places) and data/sunny.html (the sunny politics web page).
package com.pelvovan.standin;

import com.pelvovan.standin.StandIn.Fail;
import com.pelvovan.standin.StandIn.Handler;
import com.pelvovan.standin.StandIn.Raw;
import com.pelvovan.standin.StandIn.Req;

import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.pelvovan.standin.Routes.article;
import static com.pelvovan.standin.Routes.articleBean;
import static com.pelvovan.standin.Routes.found;
import static com.pelvovan.standin.Routes.host;
import static com.pelvovan.standin.Routes.map;
import static com.pelvovan.standin.Store.str;

@SuppressWarnings("unchecked")
final class SunnyRoutes {
    private static final String YGLZ = "https://sunpolitics.example";

    private SunnyRoutes() {
    }

    static void add(Map<String, Handler> t) {
        t.put("/", SunnyRoutes::webPage);
        t.put("/api/system/homePage/ZLgetToken", SunnyRoutes::token);
        // sunny news
        t.put("/api/sunny/news_list", SunnyRoutes::newsList);
        t.put("/api/sunny/nav_list", r -> map("nav", navs(r, false)));
        t.put("/api/sunny/resource", SunnyRoutes::resource);
        t.put("/json/sunny/*", SunnyRoutes::navPage);
        t.put("/api/hebei/special_detail", SunnyRoutes::special);
        // message form (sunny politics host)
        t.put("/api/yglz/city_list", SunnyRoutes::cities);
        t.put("/api/yglz/district_list", r -> regions(found(region(r, r.need("regionCode"))).get("districts")));
        t.put("/v3/place/text", SunnyRoutes::places);
        t.put("/api/yglz/upload_image", r -> upload(r, "image"));
        t.put("/api/yglz/upload_video", r -> upload(r, "video"));
        t.put("/api/yglz/message/submit", SunnyRoutes::submit);
        t.put("/api/yglz/message/list", SunnyRoutes::messages);
        t.put("/api/yglz/message/detail", r -> msg(found(visible(r, r.st.find("yglz_messages", "msgId", r.need("msgId"))))));
    }

    static Map<String, Object> seed(Req r) {
        return (Map<String, Object>) r.st.db.get("sunny");
    }

    static List<Map<String, Object>> table(Req r, String name) {
        return (List<Map<String, Object>>) r.st.db.computeIfAbsent(name, k -> new ArrayList<>());
    }

    // the sunny politics web app, on its host only
    static Object webPage(Req r) throws Exception {
        if (!r.host.startsWith("sunpolitics.example")) throw new Fail(404, "not found");
        return new Raw("text/html; charset=utf-8", Files.readAllBytes(r.st.dir().toPath().resolve("sunny.html")));
    }

    // the account's token (token param or session) for a sunny politics access token; the token
    // server asks for no login: without an account's token the request is bad (400)
    static Object token(Req r) {
        Map<String, Object> acc = r.account;
        if (acc == null) throw new Fail(400, "token无效");
        String t = "yglz-" + UUID.randomUUID().toString().replace("-", "");
        table(r, "yglz_tokens").add(map("accessToken", t, "account_id", acc.get("id")));
        return map("accessToken", t);
    }

    // ---- sunny news ----

    // the list after the cursor start (a sort_number; none or -1: the first page, with the banner
    // and the four channels), page_size articles a page
    static Object newsList(Req r) {
        long start = Long.parseLong(r.p("start") == null ? "-1" : r.need("start"));
        List<Object> ids = (List<Object>) seed(r).get("list");
        int size = ((Number) r.st.site().get("page_size")).intValue();
        List<Object> page = new ArrayList<>();
        boolean more = false;
        for (int i = 0; i < ids.size(); i++) {
            long sort = (ids.size() - i) * 1000L;
            if (start >= 0 && sort >= start) continue;
            if (page.size() == size) {
                more = true;
                break;
            }
            Map<String, Object> b = articleBean(r, article(r.st, str(ids.get(i))));
            b.put("sort_number", sort);
            page.add(b);
        }
        List<Object> focus = new ArrayList<>();
        if (start < 0) {
            for (Object id : (List<Object>) seed(r).get("focus")) {
                Map<String, Object> topic = r.st.find("topics", "id", id);
                focus.add(topic == null ? articleBean(r, article(r.st, str(id)))
                        : map("id", str(id), "doc_type", 5, "doc_title", topic.get("name"), "list_title", topic.get("name"),
                        "summary", topic.get("summary"), "list_pics", List.of(topic.get("logoFile"))));
            }
        }
        return map("focus_list", focus, "recommend_four_list", start < 0 ? navs(r, true) : List.of(),
                "channel_list", page, "has_more", more);
    }

    static List<Object> navs(Req r, boolean nameOnly) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> n : (List<Map<String, Object>>) seed(r).get("nav")) {
            out.add(nameOnly ? map("id", n.get("id"), "name", n.get("name"))
                    : map("id", n.get("id"), "name", n.get("name"), "link", host(r.st) + "/json/sunny/" + n.get("id")));
        }
        return out;
    }

    static Object resource(Req r) {
        List<Object> tabs = new ArrayList<>();
        for (Map<String, Object> tab : (List<Map<String, Object>>) seed(r).get("tabs")) {
            tabs.add(tab.get("nav") == null ? tab : map("id", tab.get("nav"), "name", tab.get("name"),
                    "link", host(r.st) + "/json/sunny/" + tab.get("nav")));
        }
        return map("nav_list", tabs);
    }

    // /json/sunny/<nav id>/<page>.json: a channel of the "more" page, a feed like /json/channel/
    static Object navPage(Req r) {
        String[] p = Routes.pathArgs(r, "/json/sunny/");
        Map<String, Object> nav = null;
        for (Map<String, Object> n : (List<Map<String, Object>>) seed(r).get("nav")) {
            if (str(n.get("id")).equals(p[0])) nav = n;
        }
        List<Object> items = new ArrayList<>();
        for (Object id : (List<Object>) found(nav).get("articles")) items.add(Routes.news(r.st, article(r.st, str(id))));
        return StandIn.json(Routes.page(r.st, items, Routes.pageNo(p[1]), host(r.st) + "/json/sunny/" + p[0] + "/", "listData", List.of()));
    }

    // a special topic (topics.json) with its articles
    static Object special(Req r) {
        Map<String, Object> topic = found(r.st.find("topics", "id", r.need("id")));
        List<Object> articles = new ArrayList<>();
        for (Object id : (List<Object>) topic.get("articles")) articles.add(articleBean(r, article(r.st, str(id))));
        return map("id", topic.get("id"), "title", topic.get("name"), "summary", topic.get("summary"),
                "pic_url", topic.get("logoFile"), "articles", articles);
    }

    // ---- message form ----

    static Map<String, Object> region(Req r, String code) {
        for (Map<String, Object> c : (List<Map<String, Object>>) seed(r).get("cities")) {
            if (str(c.get("regionCode")).equals(code)) return c;
        }
        return null;
    }

    static Object cities(Req r) {
        return regions(seed(r).get("cities"));
    }

    static List<Object> regions(Object list) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : (List<Map<String, Object>>) list) {
            out.add(map("regionCode", c.get("regionCode"), "regionName", c.get("regionName")));
        }
        return out;
    }

    // Amap-style place search (raw): keywords in the name or address, in the city; page from 0
    static Object places(Req r) {
        String kw = r.need("keywords");
        String city = r.p("city");
        // This stub counts pages from 0 and uses the city as a strict filter. The real AMap place
        // text search counts pages from 1, and it only confines results to the city when citylimit
        // is true. The stub also asks for no key parameter and matches the keywords as a plain
        // substring of the name joined to the address, where the real service runs a ranked
        // search.
        int size = Math.max(1, r.num("offset", 20)), from = Math.max(0, r.num("page", 0)) * size;
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> p : (List<Map<String, Object>>) seed(r).get("places")) {
            if ((city == null || city.equals(p.get("city"))) && (str(p.get("name")) + p.get("address")).contains(kw)) {
                all.add(map("name", p.get("name"), "address", p.get("address")));
            }
        }
        List<Object> pois = all.subList(Math.min(from, all.size()), Math.min(all.size(), from + size));
        // The stub's answer is thinner than the real service's. The real service also sends info
        // and infocode, and each of its POIs carries an id, location, type and more, while the
        // stub gives only name and address.
        return StandIn.json(map("status", "1", "count", String.valueOf(all.size()), "pois", pois));
    }

    // a picture or video of a message (multipart part "file")
    static Object upload(Req r, String kind) {
        byte[] file = r.files.get("file");
        if (file == null || file.length == 0) throw new Fail(400, "缺少文件");
        String id = String.valueOf(r.st.nextId());
        table(r, "yglz_files").add(map("id", id, "kind", kind, "size", file.length));
        return map(kind + "Id", id, kind, YGLZ + "/files/" + id);
    }

    static final Map<String, String> TYPES = Map.of("1001", "投诉", "1002", "咨询", "1003", "建议", "1004", "求助", "1045", "感谢信");

    static Object submit(Req r) {
        String title = r.need("title").trim();
        if (title.length() < 10 || title.length() > 25) throw new Fail(400, "标题长度为10-25个字");
        String type = r.need("type");
        if (!TYPES.containsKey(type)) throw new Fail(400, "留言类型错误");
        Map<String, Object> city = found(region(r, r.need("cityCode")));
        String district = r.need("districtCode");
        boolean inCity = false;
        for (Map<String, Object> d : (List<Map<String, Object>>) city.get("districts")) {
            inCity |= str(d.get("regionCode")).equals(district);
        }
        if (!inCity) throw new Fail(400, "事发地点错误");
        table(r, "yglz_files");
        for (String id : String.valueOf(r.p("imageIds")).split(",")) {
            if (!id.isEmpty() && !"null".equals(id)) found(r.st.find("yglz_files", "id", id));
        }
        Map<String, Object> m = map("msgId", String.valueOf(r.st.nextId()), "mhId", district, "type", type,
                "title", title, "content", r.need("content").trim(), "location", r.need("location"),
                "cityCode", city.get("regionCode"), "districtCode", district, "imageIds", r.p("imageIds"),
                "publicMsg", !"false".equals(r.p("publicMsg")), "publicPhone", "true".equals(r.p("publicPhone")),
                "account_id", r.account == null ? null : r.account.get("id"), "created_at", System.currentTimeMillis());
        table(r, "yglz_messages").add(m);
        return msg(m);
    }

    // the public messages (and the caller's own) holding the keyword, newest first; page from 1
    static Object messages(Req r) {
        String kw = r.p("keyword");
        int size = Math.max(1, r.num("pageSize", 10)), from = Math.max(0, r.num("page", 1) - 1) * size;
        List<Object> all = new ArrayList<>();
        List<Map<String, Object>> ms = table(r, "yglz_messages");
        for (int i = ms.size() - 1; i >= 0; i--) {
            Map<String, Object> m = ms.get(i);
            if (visible(r, m) != null && (kw == null || (m.get("title") + " " + m.get("content")).contains(kw))) all.add(msg(m));
        }
        return all.subList(Math.min(from, all.size()), Math.min(all.size(), from + size));
    }

    // the message if it is public or the caller's own, else null
    static Map<String, Object> visible(Req r, Map<String, Object> m) {
        boolean own = m != null && r.account != null && str(r.account.get("id")).equals(str(m.get("account_id")));
        return m != null && (Boolean.TRUE.equals(m.get("publicMsg")) || own) ? m : null;
    }

    static Map<String, Object> msg(Map<String, Object> m) {
        return map("msgId", m.get("msgId"), "mhId", m.get("mhId"), "title", m.get("title"), "content", m.get("content"),
                "typeName", TYPES.get(str(m.get("type"))),
                "time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date((Long) m.get("created_at"))));
    }
}
