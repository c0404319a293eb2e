// Part of the news server stand-in (stubs/server): the routes of the channel screens, added to the
// table of Routes (same key rules; helpers of Routes are shared).
package com.pelvovan.standin;

import com.pelvovan.standin.StandIn.Handler;
import com.pelvovan.standin.StandIn.Req;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.pelvovan.standin.Routes.article;
import static com.pelvovan.standin.Routes.articleBean;
import static com.pelvovan.standin.Routes.found;
import static com.pelvovan.standin.Routes.host;
import static com.pelvovan.standin.Routes.map;
import static com.pelvovan.standin.Store.str;

@SuppressWarnings("unchecked")
final class ChannelRoutes {
    private ChannelRoutes() {
    }

    static void add(Map<String, Handler> t) {
        t.put("/api/local/city_list", ChannelRoutes::cities);
        t.put("/api/article/channel_list", r -> articleList(r, cityOrChannel(r, r.need("channel_id"))));
        t.put("/api/article/live_list", ChannelRoutes::liveList);
        t.put("/api/red_boat/channel_list", ChannelRoutes::redShip);
        t.put("/api/channel/sail_list", ChannelRoutes::sailList);
        t.put("/api/article/rank_list", r -> rank(r, r.num("category_id", 0), r.p("type_name")));
        t.put("/api/subscription/first_page", ChannelRoutes::firstPage);
        t.put("/api/subscription/search", ChannelRoutes::searchColumns);
        t.put("/api/column/category_list", ChannelRoutes::categories);
        t.put("/api/column/list", ChannelRoutes::columnList);
        t.put("/api/column/detail", r -> columnArticles(r, true));
        t.put("/api/column/article_list", r -> columnArticles(r, false));
        t.put("/api/column/choice_list", ChannelRoutes::choiceList);
        t.put("/api/recommend_widget/detail", ChannelRoutes::widget);
    }

    // ---- channels ----

    static Object cities(Req r) {
        List<Object> areas = new ArrayList<>();
        for (Map<String, Object> c : r.st.table("cities")) {
            areas.add(map("name", c.get("name"), "nav_parameter", c.get("nav_parameter"),
                    "nav_type", c.get("nav_type"), "enabled", c.get("enabled")));
        }
        return map("areas", areas);
    }

    // the articles of a city (its nav_parameter) or of a channel (its innerCode)
    static List<Map<String, Object>> cityOrChannel(Req r, String id) {
        Map<String, Object> city = r.st.find("cities", "nav_parameter", id);
        if (city != null) return articles(r, (List<Object>) city.get("articles"));
        found(r.st.find("channels", "innerCode", id));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : r.st.table("articles")) {
            if (((List<Object>) a.get("channels")).contains(id)) out.add(a);
        }
        return out;
    }

    static Object articleList(Req r, List<Map<String, Object>> articles) {
        // Every article goes out in one answer with has_more fixed at false, so paging parameters
        // have no effect here, unlike a paged list.
        return map("article_list", beans(r, articles), "has_more", false);
    }

    static Object liveList(Req r) {
        List<Object> out = new ArrayList<>(), hot = new ArrayList<>();
        // first the hot videos row (it opens the vertical video list, which loads its web_link, a feed page)
        for (Map<String, Object> v : Routes.videos(r.st)) {
            Map<String, Object> b = articleBean(r, v);
            b.put("web_link", host(r.st) + "/json/video/1");
            hot.add(b);
        }
        if (!hot.isEmpty()) out.add(map("id", "hot_video", "list_title", "热门视频", "hot_video_article_list", hot));
        for (Map<String, Object> live : r.st.table("lives")) {
            Map<String, Object> b = articleBean(r, article(r.st, str(live.get("article"))));
            b.put("doc_type", 8);
            b.put("live_status", live.get("live_status"));
            out.add(b);
        }
        return map("article_list", out, "has_more", false);
    }

    static Object redShip(Req r) {
        Map<String, Object> ch = found(r.st.find("channels", "alias", "redship"));
        List<Object> classes = new ArrayList<>(), ids = new ArrayList<>();
        for (Map<String, Object> c : r.st.table("redships")) {
            classes.add(map("id", c.get("id"), "name", c.get("name")));
            for (Object id : (List<Object>) c.get("articles")) if (!ids.contains(id)) ids.add(id);
        }
        List<Map<String, Object>> articles = articles(r, ids);
        return map("channel", map("id", ch.get("innerCode"), "name", ch.get("name")), "class_list", classes,
                "focus_list", focus(r, articles), "article_list", redBoat(r, beans(r, articles)));
    }

    // a red ship row opens its red-boat page (RedShipFragment: Nav.toPath(url))
    static List<Object> redBoat(Req r, List<Object> beans) {
        for (Object b : beans) ((Map<String, Object>) b).put("url", host(r.st) + "/redboat.html?id=" + ((Map<String, Object>) b).get("id"));
        return beans;
    }

    // the selection / rank / matrix page (sail.json)
    static Object sailList(Req r) {
        Map<String, Object> sail = (Map<String, Object>) r.st.db.get("sail");
        Map<String, Object> out = map(
                "selection", map("top_article_list", beans(r, articles(r, (List<Object>) sail.get("top"))),
                        "article_list", beans(r, articles(r, (List<Object>) sail.get("articles")))),
                "focus", map("focus_list", focus(r, articles(r, (List<Object>) sail.get("focus"))), "subject_list", List.of()),
                "matrix", map("area_list", matrix(r, (List<Object>) sail.get("area")),
                        "content_list", matrix(r, (List<Object>) sail.get("content"))));
        if (!"false".equals(r.p("rank_enabled"))) {
            out.put("rank", rank(r, ((Number) sail.get("rank_category")).intValue(), str(sail.get("rank_type_name"))));
        }
        return out;
    }

    // every rank category (columns by hits), the asked one current (0: the first)
    static Object rank(Req r, int current, String typeName) {
        List<Object> cats = new ArrayList<>();
        for (Map<String, Object> c : r.st.table("ranks")) {
            List<Map<String, Object>> cols = new ArrayList<>();
            for (Map<String, Object> rc : (List<Map<String, Object>>) c.get("columns")) {
                Map<String, Object> col = found(r.st.find("columns", "id", rc.get("column_id")));
                cols.add(map("column_id", Long.parseLong(str(col.get("id"))), "column_name", col.get("name"),
                        "hit_rank_count", rc.get("hit_rank_count"),
                        "subscribed", Routes.subscription(r.st, r.account, col.get("id")) != null));
            }
            cols.sort(Comparator.comparing(m -> -((Number) m.get("hit_rank_count")).intValue()));
            cats.add(map("id", c.get("id"), "name", c.get("name"), "markable", c.get("markable"), "rank_columns", cols));
            if (current == 0) current = ((Number) c.get("id")).intValue();
        }
        return map("rank_categorys", cats, "current_category_id", current,
                "current_type_name", typeName == null ? "周榜" : typeName);
    }

    // ---- columns and subscriptions ----

    static Object firstPage(Req r) {
        List<Object> mine = new ArrayList<>(), others = new ArrayList<>();
        for (Map<String, Object> c : r.st.table("columns")) {
            (Routes.subscription(r.st, r.account, c.get("id")) != null ? mine : others).add(column(r, c));
        }
        return map("subscribe_list", mine, "recommend_list", others);
    }

    static Object searchColumns(Req r) {
        String kw = r.need("keyword");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : r.st.table("columns")) {
            if (str(c.get("name")).contains(kw)) out.add(column(r, c));
        }
        return map("elements", out);
    }

    static Object categories(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : r.st.table("column_categories")) out.add(map("id", c.get("id"), "name", c.get("name")));
        return map("categories", out);
    }

    static Object columnList(Req r) {
        Map<String, Object> cat = found(r.st.find("column_categories", "id", r.need("category_id")));
        List<Object> out = new ArrayList<>();
        for (Object id : (List<Object>) cat.get("columns")) out.add(column(r, found(r.st.find("columns", "id", id))));
        return map("elements", out);
    }

    // a column's articles, with the column itself for its detail
    static Object columnArticles(Req r, boolean detail) {
        Map<String, Object> col = found(r.st.find("columns", "id", r.need("column_id")));
        Map<String, Object> out = map("elements", beans(r, r.st.where("articles", "column_id", col.get("id"))),
                "top_article_list", List.of());
        if (detail) out.put("detail", column(r, col));
        return out;
    }

    static Object choiceList(Req r) {
        long start = r.num("start", 0);
        List<Map<String, Object>> picks = new ArrayList<>(r.st.table("column_choices"));
        picks.sort(Comparator.comparing(m -> -((Number) m.get("sort_number")).longValue()));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : picks) {
            long sort = ((Number) p.get("sort_number")).longValue();
            if (start > 0 && sort >= start) continue;
            Map<String, Object> c = found(r.st.find("columns", "id", p.get("column")));
            out.add(map("id", c.get("id"), "name", c.get("name"), "pic_url", c.get("logo"), "sort_number", sort,
                    "articles", beans(r, r.st.where("articles", "column_id", c.get("id")))));
        }
        return map("column_choice_list", out, "share_url", host(r.st) + "/column/choice.html");
    }

    // ---- content recommendations ----

    // a recommend widget: its first article carrying the widget with all its articles
    static Object widget(Req r) {
        Map<String, Object> w = found(r.st.find("widgets", "id", r.need("id")));
        List<Object> list = beans(r, articles(r, (List<Object>) w.get("articles")));
        for (Object b : list) {
            Map<String, Object> bean = (Map<String, Object>) b;
            bean.put("published_at", Timestamp.valueOf(str(bean.get("publishDate"))).getTime());
        }
        Map<String, Object> first = new LinkedHashMap<>((Map<String, Object>) list.get(0));
        first.put("recommend_widget", map("id", w.get("id"), "title", w.get("title"), "tag", w.get("tag"),
                "bg_color", w.get("bg_color"), "articles", list));
        return map("article", first);
    }

    // ---- helpers ----

    static List<Map<String, Object>> articles(Req r, List<Object> ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object id : ids) out.add(article(r.st, str(id)));
        return out;
    }

    static List<Object> beans(Req r, List<Map<String, Object>> articles) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : articles) out.add(articleBean(r, a));
        return out;
    }

    // FocusBean of the articles marked focus
    static List<Object> focus(Req r, List<Map<String, Object>> articles) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : articles) {
            if (!Boolean.TRUE.equals(a.get("focus"))) continue;
            Object id = a.get("articleId");
            out.add(map("id", id, "title", a.get("title"), "image_url", a.get("img"), "url", Routes.articleUrl(r.st, a),
                    "web_link", host(r.st) + "/json/article/" + id + ".json"));
        }
        return out;
    }

    // ColumnBean (bizcore) of the matrix: id, name, picture
    static List<Object> matrix(Req r, List<Object> ids) {
        List<Object> out = new ArrayList<>();
        for (Object id : ids) {
            Map<String, Object> c = found(r.st.find("columns", "id", id));
            out.add(map("id", c.get("id"), "name", c.get("name"), "pic_url", c.get("logo"), "articles", List.of()));
        }
        return out;
    }

    // ColumnResponse.DataBean.ColumnBean: counts and the caller's subscription
    static Map<String, Object> column(Req r, Map<String, Object> c) {
        Object id = c.get("id");
        return map("id", Long.parseLong(str(id)), "name", c.get("name"), "pic_url", c.get("logo"),
                "article_count", r.st.where("articles", "column_id", id).size(),
                "subscribe_count", r.st.where("subscriptions", "column_id", id).size(),
                "subscribed", Routes.subscription(r.st, r.account, id) != null);
    }
}
