// Part of the news server stand-in (stubs/server): the routes of the account screens, added to the
// table of Routes (same key rules; helpers of Routes are shared).
package com.pelvovan.standin;

import com.pelvovan.standin.StandIn.Fail;
import com.pelvovan.standin.StandIn.Handler;
import com.pelvovan.standin.StandIn.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.pelvovan.standin.Routes.account;
import static com.pelvovan.standin.Routes.found;
import static com.pelvovan.standin.Routes.map;
import static com.pelvovan.standin.Store.str;

@SuppressWarnings("unchecked")
final class AccountRoutes {
    // third parties of the sign-in SDK: 1 WeChat, 2 QQ, 3 Weibo
    private static final int WEI_XIN = 1, QQ = 2, WEI_BO = 3;

    private AccountRoutes() {
    }

    static void add(Map<String, Handler> t) {
        t.put("/api/account/account_detail", AccountRoutes::accountDetail);
        t.put("/api/account/push_setting", AccountRoutes::pushSetting);
        t.put("/api/account/update_push_setting", AccountRoutes::updatePushSetting);
        t.put("/api/account/account_management", r -> map("account_management", management(r.st, r.login())));
        t.put("/api/account/get_access_token", r -> map("access_token", r.login().get("token")));
        t.put("/api/account/update_mobile", AccountRoutes::updateMobile);
        t.put("/api/account/invite_info", r -> invite(r.st, r.login()));
        t.put("/api/account/fill_invite_code", AccountRoutes::fillInviteCode);
        t.put("/api/red_packet/my_packet_list", AccountRoutes::packetList);
        t.put("/api/red_packet/receive_packet", AccountRoutes::receivePacket);
        // the sign-in SDK (passport), the caller named by its access token (param token)
        t.put("/passport/account_detail", r -> map("phone_number", r.login().get("phone_number"),
                "third_parties", rows(r.st, "bindings", r.login())));
        t.put("/passport/bind", r -> bind(r, true));
        t.put("/passport/unbind", r -> bind(r, false));
    }

    // the "me" page: app_feature always, the account and its dots only for a logged-in caller
    static Object accountDetail(Req r) {
        Map<String, Object> uc = (Map<String, Object>) r.st.db.get("user_center");
        boolean in = r.account != null;
        return map("account", in ? profile(r.st, r.account) : null, "app_feature", uc.get("app_feature"),
                "message_size", in ? uc.get("message_size") : 0,
                "subject_updated_count", in ? uc.get("subject_updated_count") : 0,
                "personal_recommend_list", uc.get("personal_recommend_list"),
                "personal_manage", uc.get("personal_manage"));
    }

    // the account with its invitation code and the number of readers who filled it in
    static Map<String, Object> profile(Store st, Map<String, Object> a) {
        a.putIfAbsent("ref_code", "FZB" + a.get("id"));
        Map<String, Object> out = account(a);
        out.put("invitation_number", st.where("accounts", "ref_user_code", a.get("ref_code")).size());
        return out;
    }

    // push flags of the account (or of the session), all on until changed
    static Object pushSetting(Req r) {
        Map<String, Object> who = r.account != null ? r.account : r.session != null ? r.session : Map.of();
        Map<String, Object> s = (Map<String, Object>) who.getOrDefault("push_setting",
                map("daily_hotspot_flag", 1, "local_news_flag", 1, "activity_messages_flag", 1));
        return map("setting", s, "tjlm", false);
    }

    static Object updatePushSetting(Req r) {
        Map<String, Object> who = r.account != null ? r.account : r.session;
        if (who == null) throw new Fail(50500, "请先登录");
        who.put("push_setting", map("daily_hotspot_flag", r.num("daily_hotspot", 1),
                "local_news_flag", r.num("local_news", 1), "activity_messages_flag", r.num("activity_messages", 1)));
        return null;
    }

    // the account's phone (its login number too) becomes a new one that an SMS code was sent to
    static Object updateMobile(Req r) {
        Map<String, Object> a = r.login();
        String mobile = Routes.mobile(r);
        if (!r.need("code").equals(r.st.smsCode(mobile))) throw new Fail(501, "验证码错误");
        if (r.st.account(mobile) != null) throw new Fail(400, "该手机号已被注册");
        r.st.putSms(mobile, null);
        a.put("username", mobile);
        a.put("mobile", mobile);
        a.put("phone_number", mobile);
        return null;
    }

    // ---- bindings (table bindings: account_id, type, uid) ----

    // the rows of a table (made on first use) that belong to the account
    static List<Map<String, Object>> rows(Store st, String table, Map<String, Object> a) {
        st.db.computeIfAbsent(table, k -> new ArrayList<>());
        return st.where(table, "account_id", a.get("id"));
    }

    static Map<String, Object> binding(Store st, Map<String, Object> a, int type) {
        for (Map<String, Object> b : rows(st, "bindings", a)) {
            if (str(b.get("type")).equals(String.valueOf(type))) return b;
        }
        return null;
    }

    static Map<String, Object> management(Store st, Map<String, Object> a) {
        return map("phone_number", a.get("phone_number"), "qq", binding(st, a, QQ) != null,
                "wei_bo", binding(st, a, WEI_BO) != null, "wei_xin", binding(st, a, WEI_XIN) != null);
    }

    // binds / unbinds a third party: the SDK's sign-in on that platform gives uid <type>-<account id>
    static Object bind(Req r, boolean on) {
        Map<String, Object> a = r.login();
        int type = r.num("type", 0);
        if (type < WEI_XIN || type > WEI_BO) throw new Fail(400, "参数错误 type");
        Map<String, Object> b = binding(r.st, a, type);
        if (on == (b != null)) throw new Fail(100012, on ? "已绑定" : "未绑定");
        if (on) {
            r.st.table("bindings").add(map("account_id", a.get("id"), "type", type, "uid", type + "-" + a.get("id")));
        } else {
            r.st.table("bindings").remove(b);
        }
        return null;
    }

    // ---- invitations ----

    static Object invite(Store st, Map<String, Object> a) {
        Map<String, Object> p = profile(st, a);
        List<Object> invited = new ArrayList<>();
        for (Map<String, Object> f : st.where("accounts", "ref_user_code", p.get("ref_code"))) {
            invited.add(f.get("nick_name"));
        }
        return map("ref_code", p.get("ref_code"), "invitation_number", p.get("invitation_number"),
                "ref_user_code", a.get("ref_user_code"), "invited", invited);
    }

    static Object fillInviteCode(Req r) {
        Map<String, Object> a = r.login();
        String code = r.need("ref_code").trim().toUpperCase();
        if (a.get("ref_user_code") != null) throw new Fail(400, "已填写过邀请码");
        Map<String, Object> by = null;
        for (Map<String, Object> o : r.st.table("accounts")) {
            if (code.equals(profile(r.st, o).get("ref_code"))) by = o;
        }
        if (by == null) throw new Fail(404, "邀请码不存在");
        if (by == a) throw new Fail(400, "不能填写自己的邀请码");
        a.put("ref_user_code", code);
        a.put("ref_user_uid", by.get("id"));
        return invite(r.st, a);
    }

    // ---- red packets: the packets of data/welfare_packets.json, received once per account
    // (table welfare_received: account_id, packet_id) ----

    static Object packetList(Req r) {
        List<String> got = received(r.st, r.login());
        List<Object> list = new ArrayList<>();
        double sum = 0;
        for (Map<String, Object> p : r.st.table("welfare_packets")) {
            boolean in = got.contains(str(p.get("id")));
            if (in) sum += Double.parseDouble(str(p.get("money")));
            Map<String, Object> out = map("status", in ? 1 : 0);
            out.putAll(p);
            list.add(out);
        }
        return map("red_packet_list", list, "received_count", got.size(),
                "total_money", String.format("%.2f", sum));
    }

    static Object receivePacket(Req r) {
        Map<String, Object> a = r.login();
        Map<String, Object> p = found(r.st.find("welfare_packets", "id", r.need("red_packet_id")));
        if (received(r.st, a).contains(str(p.get("id")))) throw new Fail(400, "红包已领取");
        r.st.table("welfare_received").add(map("account_id", a.get("id"), "packet_id", p.get("id")));
        return map("red_packet", p);
    }

    static List<String> received(Store st, Map<String, Object> a) {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> g : rows(st, "welfare_received", a)) ids.add(str(g.get("packet_id")));
        return ids;
    }
}
