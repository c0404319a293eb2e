// Part of the news server stand-in (stubs/server): the route table (path → handler). Keys ending
// in "*" match by prefix; /cms/Appmember/x and /zlcms/Appmember/x arrive as /Appmember/x.
// A handler returns the data of the success envelope, or Raw for feeds and images.
package com.pelvovan.standin;

import com.pelvovan.standin.StandIn.Fail;
import com.pelvovan.standin.StandIn.Handler;
import com.pelvovan.standin.StandIn.Raw;
import com.pelvovan.standin.StandIn.Req;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.pelvovan.standin.Store.str;

@SuppressWarnings("unchecked")
final class Routes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private Routes() {
    }

    static Map<String, Handler> table() {
        Map<String, Handler> t = new LinkedHashMap<>();
        // raw feeds and files
        t.put("/hbfzb_Json/index.json", Routes::index);
        t.put("/json/channel/*", Routes::channelPage);
        t.put("/json/topic/*", Routes::topicPage);
        t.put("/json/video/*", Routes::videoPage);
        t.put("/json/article/*", Routes::articleJson);
        t.put("/search.json", Routes::search);
        t.put("/img/*", Routes::image);
        // app resources
        t.put("/api/app/init", Routes::appInit);
        t.put("/api/app/hot_recommend", r -> r.st.site().get("hot_icon"));
        t.put("/api/app/start_page_list", r -> map("app_start_page_list", r.st.site().get("start_pages")));
        t.put("/api/app_version/detail", r -> map("latest", latest(r.st)));
        // account
        t.put("/api/account/init", r -> map("session", session(r.st.newSession(null)), "account", map()));
        t.put("/api/account/log_out", Routes::logOut);
        t.put("/api/account/client_id", Routes::clientId);
        t.put("/Appmember/sendSmsCode", Routes::sendSms);
        t.put("/Appmember/login", Routes::login);
        t.put("/Appmember/getUserInfo", r -> account(r.login()));
        t.put("/Appmember/savePersonalInfo", Routes::savePersonalInfo);
        // comments
        t.put("/Appmember/commentList", Routes::commentList);
        t.put("/Appmember/addComment", Routes::addComment);
        t.put("/api/comment/create", Routes::addComment);
        t.put("/api/comment/comment_count", Routes::commentCount);
        t.put("/api/comment/like", Routes::commentLike);
        t.put("/api/comment/delete", Routes::commentDelete);
        // favorites, likes, subscriptions
        t.put("/Appmember/hasFavorites", Routes::hasFavorites);
        t.put("/Appmember/AddOrCancelFavorites", Routes::toggleFavorite);
        t.put("/Appmember/myFavorites", Routes::myFavorites);
        t.put("/api/favorite/collect", Routes::collect);
        t.put("/api/favorite/collect_list", Routes::collectList);
        t.put("/api/favorite/like", Routes::like);
        t.put("/api/column/subscribe_action", Routes::subscribe);
        // articles
        t.put("/api/article/detail", r -> map("article", articleBean(r, article(r.st, r.need("id", "article_id")))));
        t.put("/api/article/video_slide_list", Routes::videoSlideList);
        DetailRoutes.add(t);
        SpecialRoutes.add(t);
        AccountRoutes.add(t);
        ChannelRoutes.add(t);
        SunnyRoutes.add(t);
        PushRoutes.add(t);
        FormsRoutes.add(t);
        ListsRoutes.add(t);
        return t;
    }

    // ---- raw feeds ----

    static Object index(Req r) {
        Map<String, Object> site = r.st.site();
        List<Object> nav = new ArrayList<>();
        for (Map<String, Object> c : r.st.table("channels")) {
            nav.add(map("innerCode", c.get("innerCode"), "name", c.get("name"), "alias", c.get("alias"),
                    "link", host(r.st) + "/json/channel/" + c.get("innerCode")));
        }
        Map<String, Object> v = latest(r.st);
        return StandIn.json(map("listData", nav, "version", v.get("version"), "versionCode", v.get("version_code"),
                "downurl", v.get("pkg_url"), "updateContent", v.get("remark"), "siteId", site.get("siteId")));
    }

    // /json/channel/<code>/<page>.json: articles of the channel, or topics (children) for alias zt
    static Object channelPage(Req r) {
        String[] p = pathArgs(r, "/json/channel/");
        Map<String, Object> ch = found(r.st.find("channels", "innerCode", p[0]));
        int page = pageNo(p[1]);
        String base = host(r.st) + "/json/channel/" + p[0] + "/";
        if ("zt".equals(ch.get("alias"))) {
            List<Object> topics = new ArrayList<>();
            for (Map<String, Object> t : r.st.where("topics", "channel", p[0])) {
                topics.add(map("articleId", t.get("id"), "name", t.get("name"), "summary", t.get("summary"),
                        "logoFile", t.get("logoFile"), "link", host(r.st) + "/json/topic/" + t.get("id")));
            }
            return StandIn.json(page(r.st, topics, page, base, "children", List.of()));
        }
        List<Object> items = new ArrayList<>();
        List<Object> focus = new ArrayList<>();
        for (Map<String, Object> a : r.st.table("articles")) {
            if (!((List<Object>) a.get("channels")).contains(p[0])) continue;
            items.add(news(r.st, a));
            if (Boolean.TRUE.equals(a.get("focus"))) focus.add(news(r.st, a));
        }
        return StandIn.json(page(r.st, items, page, base, "listData", page == 1 ? focus : List.of()));
    }

    // /json/topic/<id>/<page>.json: the topic's articles
    static Object topicPage(Req r) {
        String[] p = pathArgs(r, "/json/topic/");
        Map<String, Object> topic = found(r.st.find("topics", "id", p[0]));
        List<Object> items = new ArrayList<>();
        for (Object id : (List<Object>) topic.get("articles")) items.add(news(r.st, article(r.st, str(id))));
        return StandIn.json(page(r.st, items, pageNo(p[1]), host(r.st) + "/json/topic/" + p[0] + "/", "listData", List.of()));
    }

    // /json/video/<page>.json: every article with a video
    static Object videoPage(Req r) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> a : videos(r.st)) items.add(news(r.st, a));
        String file = r.path.substring("/json/video/".length());
        return StandIn.json(page(r.st, items, pageNo(file), host(r.st) + "/json/video/", "listData", List.of()));
    }

    static Object articleJson(Req r) {
        String id = r.path.substring("/json/article/".length()).replace(".json", "");
        Map<String, Object> a = article(r.st, id);
        return StandIn.json(map("articleId", a.get("articleId"), "title", a.get("title"),
                "publishDate", a.get("publishDate"), "content", a.get("content"),
                "shareUrl", host(r.st) + "/news.html?id=" + id, "img", a.get("img"), "audio", a.get("audio"),
                "url", articleUrl(r.st, a), "summary", a.get("summary")));
    }

    // search_url?x=1&Query=<kw>&PageIndex=<n>: articles whose title or body holds the keyword
    static Object search(Req r) {
        String q = r.need("Query").toLowerCase();
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> a : r.st.table("articles")) {
            if (!(a.get("title") + " " + a.get("content")).toLowerCase().contains(q)) continue;
            Map<String, Object> n = news(r.st, a);
            n.put("url", n.get("link")); // a search item's url is its article JSON (SearchNewsCollector)
            items.add(n);
        }
        String base = host(r.st) + "/search.json?siteId=" + r.st.site().get("siteId") + "&Query="
                + URLEncoder.encode(r.need("Query"), StandardCharsets.UTF_8) + "&PageIndex=";
        Map<String, Object> out = page(r.st, items, r.num("PageIndex", 1), base, "listData", List.of());
        for (String k : new String[]{"nextPageUrl", "prevPageUrl"}) {
            out.put(k, ((String) out.get(k)).replaceFirst("\\.json$", ""));
        }
        return StandIn.json(out);
    }

    static Object image(Req r) throws Exception {
        String name = r.path.substring("/img/".length());
        File f = new File(new File(r.st.dir(), "img"), name);
        if (name.contains("..") || !f.isFile()) throw new Fail(404, "not found");
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
        return new Raw(type, Files.readAllBytes(f.toPath()));
    }

    // one page of a NewsListResponse; nextPageUrl is base<page+1>.json while more pages exist
    static Map<String, Object> page(Store st, List<Object> items, int page, String base, String key, List<Object> focus) {
        int size = ((Number) st.site().get("page_size")).intValue();
        int total = Math.max(1, (items.size() + size - 1) / size);
        int from = Math.min(items.size(), (page - 1) * size);
        return map("recommendlistData", focus, key, items.subList(from, Math.min(items.size(), from + size)),
                "nextPageUrl", page < total ? base + (page + 1) + ".json" : "",
                "prevPageUrl", page > 1 ? base + (page - 1) + ".json" : "",
                "pageIndex", String.valueOf(page), "currentPageIndex", String.valueOf(page), "pageTotal", String.valueOf(total));
    }

    // NewsData of a list: url is news.html (or the mp4), link the article JSON
    static Map<String, Object> news(Store st, Map<String, Object> a) {
        return map("articleId", a.get("articleId"), "title", a.get("title"), "publishDate", a.get("publishDate"),
                "url", articleUrl(st, a), "link", host(st) + "/json/article/" + a.get("articleId") + ".json",
                "img", a.get("img"), "summary", a.get("summary"), "audio", a.get("audio"), "source", a.get("source"));
    }

    // ---- app resources ----

    static Object appInit(Req r) {
        Map<String, Object> res = new LinkedHashMap<>((Map<String, Object>) r.st.site().get("resources"));
        res.put("latest_version", latest(r.st));
        return res;
    }

    static Map<String, Object> latest(Store st) {
        return (Map<String, Object>) st.site().get("app_version");
    }

    // ---- account ----

    static Object logOut(Req r) {
        if (r.session != null) r.st.sessions().remove(str(r.session.get("id")));
        // a new anonymous session and its account (no id: not logged in)
        return map("session", session(r.st.newSession(null)), "account", map());
    }

    static Object clientId(Req r) {
        String cid = r.need("client_id");
        r.who();
        if (r.session != null) r.session.put("client_id", cid);
        if (r.account != null) r.account.put("client_id", cid);
        return null;
    }

    static Object sendSms(Req r) {
        String mobile = mobile(r);
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        r.st.putSms(mobile, code);
        // The code is printed to standard output instead of being sent to the phone by SMS, as a
        // real code service does.
        System.out.println("SMS to " + mobile + ": " + code);
        return map("mobile", mobile);
    }

    static Object login(Req r) {
        String mobile = mobile(r);
        String code = r.need("code");
        if (!code.equals(r.st.smsCode(mobile))) throw new Fail(501, "验证码错误");
        r.st.putSms(mobile, null);
        Map<String, Object> a = r.st.account(mobile);
        if (a == null) {
            a = map("id", String.valueOf(r.st.nextId()), "siteid", r.st.site().get("siteId"), "username", mobile,
                    "mobile", mobile, "phone_number", mobile, "nick_name", "用户" + mobile.substring(7),
                    "realname", "", "image_url", "", "logofile", "", "gender", "", "sex", 0, "total_score", 0);
            r.st.table("accounts").add(a);
        }
        if (a.get("token") == null) a.put("token", UUID.randomUUID().toString().replace("-", ""));
        Map<String, Object> s = r.st.newSession(a.get("id"));
        return map("session", session(s), "user", account(a), "token", a.get("token"), "login_days", 1);
    }

    static String mobile(Req r) {
        String m = r.need("mobile").trim();
        if (!m.matches("1\\d{10}")) throw new Fail(400, "手机号格式错误");
        return m;
    }

    static Object savePersonalInfo(Req r) {
        Map<String, Object> a = r.login();
        a.put("realname", r.need("realName").trim());
        if (r.p("gender") != null) a.put("gender", r.p("gender"));
        return account(a);
    }

    static Map<String, Object> session(Map<String, Object> s) {
        return map("id", s.get("id"), "account_id", s.get("account_id"), "anonymous", s.get("anonymous"));
    }

    static Map<String, Object> account(Map<String, Object> a) {
        Map<String, Object> out = new LinkedHashMap<>(a);
        out.remove("client_id");
        return out;
    }

    // ---- comments ----

    static Object commentList(Req r) {
        Map<String, Object> a = article(r.st, r.need("articleID", "article_id"));
        List<Map<String, Object>> all = r.st.where("comments", "article_id", a.get("articleId"));
        all.sort(Comparator.comparing((Map<String, Object> c) -> ((Number) c.get("created_at")).longValue()).reversed());
        int size = Math.max(1, r.num("pageSize", 20));
        int from = Math.min(all.size(), Math.max(0, r.num("pageIndex", 0)) * size);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : all.subList(from, Math.min(all.size(), from + size))) out.add(comment(r, c));
        return out;
    }

    // CMS addComment (articleID, content, parentID) and /api/comment/create (channel_article_id, content, parent_id)
    static Object addComment(Req r) {
        Map<String, Object> acc = r.login();
        Map<String, Object> a = article(r.st, r.need("articleID", "channel_article_id", "article_id"));
        String content = r.p("content");
        if (content == null || content.trim().isEmpty()) throw new Fail(400, "评论内容不能为空");
        String parent = r.p("parentID", "parent_id");
        if ("0".equals(parent)) parent = null;
        if (parent != null) found(r.st.find("comments", "id", parent));
        Map<String, Object> c = map("id", r.st.nextId(), "article_id", a.get("articleId"), "account_id", acc.get("id"),
                "content", content.trim(), "parent_id", parent == null ? null : Long.valueOf(parent),
                "created_at", System.currentTimeMillis(), "like_count", 0);
        r.st.table("comments").add(c);
        return comment(r, c);
    }

    static Object commentCount(Req r) {
        Map<String, Object> a = article(r.st, r.need("channel_article_id", "article_id", "articleID"));
        int n = r.st.where("comments", "article_id", a.get("articleId")).size();
        return map("comment_count", n, "comment_count_general", String.valueOf(n), "hot_comments", List.of());
    }

    static Object commentLike(Req r) {
        Map<String, Object> c = found(r.st.find("comments", "id", r.need("comment_id")));
        String who = r.who();
        for (Map<String, Object> l : r.st.where("comment_likes", "who", who)) {
            if (str(l.get("comment_id")).equals(str(c.get("id")))) throw new Fail(50013, "已点赞");
        }
        r.st.table("comment_likes").add(map("who", who, "comment_id", c.get("id")));
        c.put("like_count", ((Number) c.get("like_count")).intValue() + 1);
        return null;
    }

    static Object commentDelete(Req r) {
        Map<String, Object> acc = r.login();
        Map<String, Object> c = found(r.st.find("comments", "id", r.need("comment_id")));
        if (!str(acc.get("id")).equals(str(c.get("account_id")))) throw new Fail(400, "只能删除自己的评论");
        r.st.table("comments").remove(c);
        return null;
    }

    static Map<String, Object> comment(Req r, Map<String, Object> c) {
        Map<String, Object> by = r.st.find("accounts", "id", c.get("account_id"));
        boolean liked = false;
        String who = r.account != null ? "account:" + r.account.get("id") : r.session != null ? "session:" + r.session.get("id") : "";
        for (Map<String, Object> l : r.st.where("comment_likes", "who", who)) {
            liked |= str(l.get("comment_id")).equals(str(c.get("id")));
        }
        return map("id", c.get("id"), "article_id", c.get("article_id"), "content", c.get("content"),
                "nick_name", by == null ? "网友" : by.get("nick_name"), "portrait_url", by == null ? "" : by.get("image_url"),
                "created_at", c.get("created_at"), "like_count", c.get("like_count"), "liked", liked,
                "parent_id", c.get("parent_id"), "account_id", c.get("account_id"),
                "own", r.account != null && str(r.account.get("id")).equals(str(c.get("account_id"))));
    }

    // ---- favorites, likes, subscriptions ----

    static Map<String, Object> favorite(Store st, Map<String, Object> acc, Map<String, Object> a) {
        for (Map<String, Object> f : st.where("favorites", "account_id", acc.get("id"))) {
            if (str(f.get("article_id")).equals(str(a.get("articleId")))) return f;
        }
        return null;
    }

    static void setFavorite(Store st, Map<String, Object> acc, Map<String, Object> a, boolean on) {
        Map<String, Object> f = favorite(st, acc, a);
        if (on && f == null) {
            st.table("favorites").add(map("account_id", acc.get("id"), "article_id", a.get("articleId"),
                    "created_at", System.currentTimeMillis()));
        } else if (!on && f != null) {
            st.table("favorites").remove(f);
        }
    }

    static Object hasFavorites(Req r) {
        boolean fav = favorite(r.st, r.login(), article(r.st, r.need("articleId", "article_id"))) != null;
        return map("fav", fav ? 1 : 0, "action", fav);
    }

    static Object toggleFavorite(Req r) {
        Map<String, Object> acc = r.login();
        Map<String, Object> a = article(r.st, r.need("articleId", "article_id"));
        boolean on = favorite(r.st, acc, a) == null;
        setFavorite(r.st, acc, a, on);
        return map("fav", on ? 1 : 0, "action", on);
    }

    static List<Map<String, Object>> favorites(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> fs = r.st.where("favorites", "account_id", r.login().get("id"));
        fs.sort(Comparator.comparing((Map<String, Object> f) -> ((Number) f.get("created_at")).longValue()).reversed());
        for (Map<String, Object> f : fs) out.add(article(r.st, str(f.get("article_id"))));
        return out;
    }

    static Object myFavorites(Req r) {
        List<Map<String, Object>> all = favorites(r);
        int size = Math.max(1, r.num("pageSize", 10));
        int from = Math.min(all.size(), Math.max(0, r.num("pageIndex", 0)) * size);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : all.subList(from, Math.min(all.size(), from + size))) {
            out.add(map("articleId", a.get("articleId"), "name", a.get("title"),
                    "jsonLink", host(r.st) + "/json/article/" + a.get("articleId") + ".json",
                    "logofile", a.get("img"), "publishDate", a.get("publishDate"), "url", articleUrl(r.st, a)));
        }
        return out;
    }

    static Object collect(Req r) {
        Map<String, Object> acc = r.login();
        setFavorite(r.st, acc, article(r.st, r.need("id", "article_id")), !"false".equals(r.p("action", "do_collect")));
        return null;
    }

    static Object collectList(Req r) {
        List<Map<String, Object>> all = favorites(r);
        int start = Math.min(all.size(), Math.max(0, r.num("start", 0)));
        int end = Math.min(all.size(), start + Math.max(1, r.num("size", 20)));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : all.subList(start, end)) out.add(articleBean(r, a));
        return map("collection_list", out, "has_more", end < all.size());
    }

    static Object like(Req r) {
        Map<String, Object> a = article(r.st, r.need("id", "article_id"));
        String who = r.who();
        Map<String, Object> have = null;
        for (Map<String, Object> l : r.st.where("likes", "who", who)) {
            if (str(l.get("article_id")).equals(str(a.get("articleId")))) have = l;
        }
        if ("false".equals(r.p("action"))) {
            r.st.table("likes").remove(have);
        } else {
            if (have != null) throw new Fail(50013, "已点赞");
            r.st.table("likes").add(map("who", who, "article_id", a.get("articleId")));
        }
        return null;
    }

    static Object subscribe(Req r) {
        Map<String, Object> acc = r.login();
        Map<String, Object> col = found(r.st.find("columns", "id", r.need("column_id")));
        String d = r.need("do_subscribe");
        boolean on = "true".equals(d) || "1".equals(d);
        Map<String, Object> have = subscription(r.st, acc, col.get("id"));
        if (on && have == null) r.st.table("subscriptions").add(map("account_id", acc.get("id"), "column_id", col.get("id")));
        if (!on && have != null) r.st.table("subscriptions").remove(have);
        return map("column_id", col.get("id"), "subscribed", on);
    }

    static Map<String, Object> subscription(Store st, Map<String, Object> acc, Object columnId) {
        if (acc == null) return null;
        for (Map<String, Object> s : st.where("subscriptions", "account_id", acc.get("id"))) {
            if (str(s.get("column_id")).equals(str(columnId))) return s;
        }
        return null;
    }

    // ---- articles ----

    static Object videoSlideList(Req r) {
        int start = r.num("start", 0), count = r.num("list_count", 10);
        if (start < 0 || count <= 0) throw new Fail(400, "参数错误");
        List<String> skip = new ArrayList<>(Arrays.asList(String.valueOf(r.p("exclude_ids")).split(",")));
        skip.add(r.p("id"));
        String channel = r.p("channel_id");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> a : videos(r.st)) {
            if (skip.contains(str(a.get("articleId")))) continue;
            if (channel == null || ((List<Object>) a.get("channels")).contains(channel)) all.add(a);
        }
        int from = Math.min(start, all.size()), end = Math.min(all.size(), from + count);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : all.subList(from, end)) out.add(articleBean(r, a));
        return map("has_more", end < all.size(), "article_list", out);
    }

    // ArticleBean fields, with the caller's liked / followed / column_subscribed
    static Map<String, Object> articleBean(Req r, Map<String, Object> a) {
        String id = str(a.get("articleId"));
        String video = str(a.get("video"));
        Object img = a.get("img");
        List<Object> channels = (List<Object>) a.get("channels");
        Map<String, Object> ch = channels.isEmpty() ? null : r.st.find("channels", "innerCode", channels.get(0));
        Map<String, Object> col = r.st.find("columns", "id", a.get("column_id"));
        boolean liked = false;
        int likes = 0;
        for (Map<String, Object> l : r.st.where("likes", "article_id", id)) {
            likes++;
            String who = str(l.get("who"));
            liked |= (r.account != null && who.equals("account:" + r.account.get("id")))
                    || (r.session != null && who.equals("session:" + r.session.get("id")));
        }
        int comments = r.st.where("comments", "article_id", id).size();
        Map<String, Object> b = map("id", id, "guid", id, "mlf_id", id, "doc_title", a.get("title"),
                "list_title", a.get("title"), "summary", a.get("summary"), "url", articleUrl(r.st, a),
                "web_link", host(r.st) + "/json/article/" + id + ".json", "doc_type", video == null || video.isEmpty() ? 0 : 9,
                "list_pics", img == null ? List.of() : List.of(img), "web_img", img, "audio_url", a.get("audio"),
                "video_url", video, "channel_id", ch == null ? null : ch.get("innerCode"),
                "channel_name", ch == null ? null : ch.get("name"), "publishDate", a.get("publishDate"),
                "content", a.get("content"), "source", a.get("source"), "liked", liked, "like_count", likes,
                "followed", r.account != null && favorite(r.st, r.account, a) != null,
                "comment_count", comments, "comment_count_general", String.valueOf(comments),
                "hot_comments", List.of(), "comment_level", a.getOrDefault("comment_level", 0));
        if (col != null) {
            b.put("column_id", col.get("id"));
            b.put("column_name", col.get("name"));
            b.put("column_logo", col.get("logo"));
            b.put("column_subscribed", subscription(r.st, r.account, col.get("id")) != null);
        }
        return b;
    }

    static List<Map<String, Object>> videos(Store st) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : st.table("articles")) {
            if (a.get("video") != null && !str(a.get("video")).isEmpty()) out.add(a);
        }
        return out;
    }

    // ---- helpers ----

    static Map<String, Object> article(Store st, String id) {
        return found(st.find("articles", "articleId", id));
    }

    static String articleUrl(Store st, Map<String, Object> a) {
        String video = str(a.get("video"));
        return video == null || video.isEmpty() ? host(st) + "/news.html" : video;
    }

    static String host(Store st) {
        return str(st.site().get("feed_host"));
    }

    static <T> T found(T row) {
        if (row == null) throw new Fail(404, "not found");
        return row;
    }

    static String[] pathArgs(Req r, String prefix) {
        String[] p = r.path.substring(prefix.length()).split("/");
        if (p.length == 1) return new String[]{p[0], "1.json"};
        if (p.length != 2) throw new Fail(404, "not found");
        return p;
    }

    static int pageNo(String file) {
        try {
            return Math.max(1, Integer.parseInt(file.replace(".json", "")));
        } catch (NumberFormatException e) {
            throw new Fail(404, "not found");
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
