// Part of the replacement of the app's HTTP backend, not the real one: the actions of the "my" tab
// (avatar and personal info, WeChat unbind, identity, referrer, passwords, addresses, agent quotas and
// upgrades, user management, weight-loss cases, health reports with their PDF, the business card, the
// double-11 prize, my videos, account closing). Units and family profiles are ScaleActions'.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MemberActions {

    private static final int PAGE = 10;
    /** memberclass → the identity shown for it. */
    private static final String[][] CLASSES = {{"1", "总代"}, {"2", "董事"}, {"3", "VIP"}, {"4", "体验会员"}, {"5", "海福卡"}};

    static void register(BackendServer s) {
        seed(s.store());
        s.onUser("api_my/headimg_update", r -> image(r, "headimgurl", "头像上传成功"));
        s.onUser("api_my/wechatimg_update", r -> image(r, "wechatimg", "二维码上传成功"));
        s.onUser("api_my/truename_update", MemberActions::truename);
        s.onUser("api_my/wechat_update", MemberActions::wechat);
        s.onUser("api_my/wechat_del", MemberActions::wechatDel);
        s.onUser("api_my/information", MemberActions::information);
        s.onUser("api_my/information_update", MemberActions::informationUpdate);
        s.onUser("api_my/sharelinks", MemberActions::sharelinks);
        s.onUser("api_my/rm_username_submit", MemberActions::rmUsername);
        s.onUser("api_my/password", MemberActions::password);
        s.onUser("api_my/payword", MemberActions::payword);
        s.onUser("api_my/my_address", MemberActions::addresses);
        s.onUser("api_my/my_address_show", MemberActions::addressShow);
        s.onUser("api_my/my_address_edit2", MemberActions::addressEdit);
        s.onUser("api_my/my_address_default", MemberActions::addressDefault);
        s.onUser("api_my/my_address_del", MemberActions::addressDel);
        s.onUser("api_my/shdl", MemberActions::quotas);
        s.onUser("api_my/shdl_list", MemberActions::applicants);
        s.onUser("api_my/shdl_submit", MemberActions::upgrade);
        s.onUser("api_my/dlcx", MemberActions::searchAgent);
        s.onUser("api_my/my_agent", MemberActions::cityAgents);
        s.onUser("api_my/tuiguang", MemberActions::referrals);
        s.onUser("api_my/allb", MemberActions::examples);
        s.onUser("api_my/scal", MemberActions::uploadExample);
        s.onUser("api_my/health_report", MemberActions::reports);
        s.page("report_pdf", MemberActions::reportPdf);
        s.onUser("api_my/my_card", r -> Req.ok(card(r.store, r.user)));
        s.onUser("api_my/my_card_design", MemberActions::cardDesign);
        s.onUser("api_my/my_card_submit", MemberActions::cardSubmit);
        s.on("api_index/card_list", MemberActions::cardList);
        s.on("api_index/card_newslist", MemberActions::cardNewslist);
        s.onUser("api_finance/vip_prize2", MemberActions::prize);
        s.onUser("api_finance/vip_prize2_submit", MemberActions::prizeSubmit);
        s.onUser("api_video/my_video_list", MemberActions::myVideos);
        s.onUser("api_my/my_cancel", MemberActions::cancel);
    }

    /** This area's seed: three members under the demo user (one an agent with referrals), and the demo user's rows. */
    private static void seed(Store st) {
        String[][] users = {
                {"101", "13900000001", "李四", "1", "2", "董事", "1", ""},
                {"102", "13900000002", "王五", "101", "4", "普通", "0", "2"},
                {"103", "13900000003", "赵六", "101", "3", "普通", "0", "3"}};
        for (String[] u : users) {
            JSONObject row = st.object("settings").getJSONObject("new_user").clone();
            row.put("userid", u[0]);
            row.put("username", u[1]);
            row.put("password", "123456");
            row.put("truename", u[2]);
            row.put("nicename", u[2]);
            row.put("pid", u[3]);
            row.put("memberclass", u[4]);
            row.put("userclass", u[5]);
            row.put("level", "董事".equals(u[5]) ? "2" : "1");
            row.put("RAgent", u[6]);
            row.put("apply", u[7]);
            row.put("areaid", "440100");
            row.put("addtime", "2024-02-01 10:00:00");
            st.insert("users", "userid", row);
        }
        st.insert("agent_quota", "userid", obj("userid", "101", "num", "5", "num3", "3", "hf", "2"));
        st.insert("city_agents", "itemid", obj("userid", "101", "areaid", "440100", "areaname", "广州市", "amount", "120.00"));
        st.insert("addresses", "address_id", obj("userid", "1", "receiver", "张三", "receiver_phone", "13800000000",
                "province", "440000", "city", "440100", "district", "440106", "pcd", "广东省广州市天河区",
                "address", "体育西路1号", "is_default", "1"));
        st.insert("examples", "itemid", obj("userid", "1", "title", "三个月瘦十斤", "level", "0", "addtime", "2024-03-01 10:00:00"));
        st.insert("health_reports", "itemid", obj("userid", "1", "title", "2024年体检评估", "shopname", "天河体验店",
                "addtime", "2024-03-05 10:00:00"));
        st.insert("card_music", "itemid", obj("mtitle", "轻音乐", "murl", "/upload/music1.mp3"));
        st.insert("card_music", "itemid", obj("mtitle", "钢琴曲", "murl", "/upload/music2.mp3"));
        st.insert("double11", "userid", obj("userid", "1", "prize", "体脂秤一台", "vstatus", "0", "address_id", ""));
    }

    private static JSONObject obj(String... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put(kv[i], kv[i + 1]);
        return o;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String str(JSONObject o, String key) {
        String v = o.getString(key);
        return v == null ? "" : v;
    }

    private static String id(Req r) {
        return r.user.getString("userid");
    }

    private static List<JSONObject> mine(Req r, String table) {
        return r.store.where(table, "userid", id(r));
    }

    /** A row of the table that belongs to the user, by its id field; null when none. */
    private static JSONObject own(Req r, String table, String key, String value) {
        for (JSONObject row : mine(r, table)) if (str(row, key).equals(value)) return row;
        return null;
    }

    private static String partner(String memberclass) {
        for (String[] c : CLASSES) if (c[0].equals(memberclass)) return c[1];
        return "普通会员";
    }

    // ---- personal info ----

    /** Stores the uploaded img1 under the user's field and answers its path. */
    private static JSONObject image(Req r, String field, String msg) {
        String path = r.file("img1");
        if (path == null) return Req.fail("请选择图片");
        r.user.put(field, path);
        return Req.ok(msg, path);
    }

    private static JSONObject truename(Req r) {
        String name = r.p("truename");
        if (name.isEmpty()) return Req.fail("请填写姓名");
        if (!name.matches("[\\u4e00-\\u9fa5a-zA-Z]+")) return Req.fail("姓名只能为中文或英文");
        if ("2".equals(r.user.getString("idstatus")) && !name.equals(r.user.getString("truename"))) {
            return Req.fail("已实名认证，姓名不可修改");
        }
        r.user.put("truename", name);
        return Req.ok("修改成功", "");
    }

    private static JSONObject wechat(Req r) {
        if (r.p("wechat").isEmpty()) return Req.fail("请填写微信号");
        r.user.put("wechat", r.p("wechat"));
        return Req.ok("修改成功", "");
    }

    private static JSONObject wechatDel(Req r) {
        if (empty(r.user.getString("unionid"))) return Req.fail("您还未绑定微信");
        r.user.put("unionid", "");
        return Req.ok("解绑成功", "");
    }

    // ---- identity and referrer ----

    /** The identity data and the bank of the default card; "look" cuts the ID number to 14 characters (the screen adds ****). */
    private static JSONObject information(Req r) {
        JSONObject u = r.user;
        JSONObject d = new JSONObject(true);
        d.put("username", u.getString("username"));
        d.put("truename", str(u, "truename"));
        d.put("idstatus", empty(u.getString("idstatus")) ? "0" : u.getString("idstatus"));
        String idnumber = str(u, "idnumber");
        d.put("idnumber", "look".equals(r.p("types")) && idnumber.length() > 14 ? idnumber.substring(0, 14) : idnumber);
        JSONObject card = null;
        for (JSONObject c : mine(r, "bank_cards")) if (card == null || "1".equals(c.getString("is_default"))) card = c;
        d.put("bank", card == null ? "" : card.getString("bank"));
        JSONObject referrer = r.store.userById(u.getString("pid"));
        d.put("rm_username", referrer == null ? "" : referrer.getString("username"));
        String[] area = area(r.store, str(u, "areaid"));
        d.put("provinceid", area[0]);
        d.put("provincename", area[1]);
        d.put("areaid", area == NO_AREA ? "" : u.getString("areaid"));
        d.put("areaname", area[2]);
        return Req.ok(d);
    }

    private static final String[] NO_AREA = {"", "", ""};

    /** Province id, province name and city name of a city id of the region tree. */
    private static String[] area(Store st, String cityId) {
        for (JSONObject p : st.rows("regions")) {
            for (Object c : p.getJSONArray("citylist")) {
                JSONObject city = (JSONObject) c;
                if (city.getString("areaid").equals(cityId)) {
                    return new String[]{p.getString("areaid"), p.getString("areaname"), city.getString("areaname")};
                }
            }
        }
        return NO_AREA;
    }

    /** Applies for identity authentication (status 1, awaiting review); once applied the data is fixed. */
    private static JSONObject informationUpdate(Req r) {
        JSONObject u = r.user;
        if (!empty(u.getString("idstatus")) && !"0".equals(u.getString("idstatus"))) return Req.fail("已提交认证，请勿重复提交");
        if (!r.p("truename").matches("[\\u4e00-\\u9fa5a-zA-Z]+")) return Req.fail("姓名只能为中文或英文");
        if (!r.p("idnumber").matches("\\d{17}[\\dXx]")) return Req.fail("身份证号格式不正确");
        if (area(r.store, r.p("areaid")) == NO_AREA) return Req.fail("请选择身份证户籍地区");
        if (!r.p("rm_username").isEmpty()) {
            JSONObject msg = setReferrer(r, r.p("rm_username"));
            if (msg != null) return msg;
        }
        u.put("truename", r.p("truename"));
        u.put("idnumber", r.p("idnumber").toUpperCase());
        u.put("areaid", r.p("areaid"));
        u.put("idstatus", "1");
        return Req.ok("提交成功，请等待审核", "");
    }

    /** Sets the user's referrer by account; answers the refusal, or null when set (or unchanged). */
    private static JSONObject setReferrer(Req r, String account) {
        JSONObject ref = r.store.userByPhone(account);
        if (ref == null) return Req.fail("推荐人不存在");
        if (ref == r.user) return Req.fail("不能推荐自己");
        String pid = str(r.user, "pid");
        if (pid.equals(ref.getString("userid"))) return null;
        if (!pid.isEmpty()) return Req.fail("推荐人已设置，不可修改");
        r.user.put("pid", ref.getString("userid"));
        return null;
    }

    private static JSONObject sharelinks(Req r) {
        JSONObject d = new JSONObject(true);
        d.put("url", "/member/register_xy.php?pid=" + r.user.getString("username"));
        JSONObject referrer = r.store.userById(r.user.getString("pid"));
        d.put("rm_username", referrer == null ? "" : referrer.getString("username"));
        return Req.ok(d);
    }

    private static JSONObject rmUsername(Req r) {
        JSONObject msg = setReferrer(r, r.p("rm_username"));
        return msg != null ? msg : Req.ok("推荐人设置成功", "");
    }

    // ---- passwords ----

    /** Sets or changes the login password (password/oldpassword) and/or the pay password (payword/oldpayword). */
    private static JSONObject password(Req r) {
        String login = r.p("password"), pay = r.p("payword");
        if (login.isEmpty() && pay.isEmpty()) return Req.fail("请输入新密码");
        if (!login.isEmpty()) {
            if (login.length() < 6) return Req.fail("登录密码至少6位");
            String old = str(r.user, "password");
            if (!old.isEmpty() && !old.equals(r.p("oldpassword"))) return Req.fail("原登录密码错误");
        }
        if (!pay.isEmpty()) {
            JSONObject refused = checkPayword(r, pay, r.p("oldpayword"));
            if (refused != null) return refused;
        }
        if (!login.isEmpty()) r.user.put("password", login);
        if (!pay.isEmpty()) r.user.put("payword", pay);
        return Req.ok("密码设置成功", "");
    }

    private static JSONObject checkPayword(Req r, String pay, String oldPay) {
        if (!pay.matches("\\d{6}")) return Req.fail("支付密码须为6位数字");
        String old = str(r.user, "payword");
        if (!old.isEmpty() && !old.equals(oldPay)) return Req.fail("原支付密码错误");
        return null;
    }

    private static JSONObject payword(Req r) {
        if (!r.p("payword").equals(r.p("payword2"))) return Req.fail("两次输入的密码不一致");
        JSONObject refused = checkPayword(r, r.p("payword"), r.p("paywordo"));
        if (refused != null) return refused;
        r.user.put("payword", r.p("payword"));
        return Req.ok("支付密码设置成功", "");
    }

    // ---- addresses ----

    private static JSONObject addresses(Req r) {
        List<JSONObject> rows = mine(r, "addresses");
        rows.sort(Comparator.comparing((JSONObject a) -> !"1".equals(a.getString("is_default"))));
        JSONArray out = new JSONArray();
        for (Object a : Store.page(rows, r.page(), PAGE)) out.add(address((JSONObject) a));
        return Req.ok(out);
    }

    private static JSONObject address(JSONObject a) {
        JSONObject o = a.clone();
        o.remove("userid");
        return o;
    }

    private static JSONObject addressShow(Req r) {
        JSONObject a = own(r, "addresses", "address_id", r.p("itemid"));
        return a == null ? Req.fail("地址不存在") : Req.ok(address(a));
    }

    /** Adds (no itemid) or edits an address; province, city and district must be one branch of the region tree. */
    private static JSONObject addressEdit(Req r) {
        String itemid = r.p("itemid");
        boolean add = itemid.isEmpty() || "null".equals(itemid);
        JSONObject a = add ? obj("userid", id(r)) : own(r, "addresses", "address_id", itemid);
        if (a == null) return Req.fail("地址不存在");
        if (r.p("receiver").isEmpty()) return Req.fail("请填写收货人");
        if (!r.p("receiver_phone").matches("1\\d{10}")) return Req.fail("请填写正确的联系电话");
        if (r.p("address").isEmpty()) return Req.fail("请填写详细地址");
        String pcd = pcd(r.store, r.p("province"), r.p("city"), r.p("district"));
        if (pcd == null) return Req.fail("请选择省市区");
        a.put("receiver", r.p("receiver"));
        a.put("receiver_phone", r.p("receiver_phone"));
        a.put("province", r.p("province"));
        a.put("city", r.p("city"));
        a.put("district", r.p("district"));
        a.put("pcd", pcd);
        a.put("address", r.p("address"));
        if (add) {
            a.put("is_default", mine(r, "addresses").isEmpty() ? "1" : "0");
            r.store.insert("addresses", "address_id", a);
        }
        return Req.ok("保存成功", a.getString("address_id"));
    }

    /** The names of a province/city/district branch, or null when the ids are not one branch. */
    private static String pcd(Store st, String prov, String city, String district) {
        for (JSONObject p : st.rows("regions")) {
            if (!p.getString("areaid").equals(prov)) continue;
            for (Object c : p.getJSONArray("citylist")) {
                JSONObject cj = (JSONObject) c;
                if (!cj.getString("areaid").equals(city)) continue;
                JSONArray districts = cj.getJSONArray("districtlist");
                if (districts == null || districts.isEmpty()) return p.getString("areaname") + cj.getString("areaname");
                for (Object d : districts) {
                    if (((JSONObject) d).getString("areaid").equals(district)) {
                        return p.getString("areaname") + cj.getString("areaname") + ((JSONObject) d).getString("areaname");
                    }
                }
            }
        }
        return null;
    }

    private static JSONObject addressDefault(Req r) {
        JSONObject a = own(r, "addresses", "address_id", r.p("itemid"));
        if (a == null) return Req.fail("地址不存在");
        for (JSONObject o : mine(r, "addresses")) o.put("is_default", "0");
        a.put("is_default", "1");
        return Req.ok("设置成功", "");
    }

    private static JSONObject addressDel(Req r) {
        JSONObject a = own(r, "addresses", "address_id", r.p("itemid"));
        if (a == null) return Req.fail("地址不存在");
        r.store.table("addresses").remove(a);
        List<JSONObject> left = mine(r, "addresses");
        if ("1".equals(a.getString("is_default")) && !left.isEmpty()) left.get(0).put("is_default", "1");
        return Req.ok("删除成功", "");
    }

    // ---- agents ----

    /** Quota group of an upgrade type: 1 and 2 share the agent quota "num", 3 is VIP "num3", 5 the card "hf". */
    private static String quotaKey(String type) {
        switch (type) {
            case "1":
            case "2":
                return "num";
            case "3":
                return "num3";
            case "5":
                return "hf";
            default:
                return null;
        }
    }

    private static int used(Req r, String key) {
        int n = 0;
        for (JSONObject a : mine(r, "agent_audits")) if (key.equals(quotaKey(a.getString("type")))) n++;
        return n;
    }

    private static JSONObject quota(Req r) {
        JSONObject q = r.store.find("agent_quota", "userid", id(r));
        return q != null ? q : obj("num", "0", "num3", "0", "hf", "0");
    }

    private static JSONObject quotas(Req r) {
        JSONObject q = quota(r);
        JSONObject d = new JSONObject(true);
        int num = q.getIntValue("num"), num3 = q.getIntValue("num3"), hf = q.getIntValue("hf");
        int counts = used(r, "num"), counts3 = used(r, "num3"), sethf = used(r, "hf");
        d.put("num", String.valueOf(num));
        d.put("counts", String.valueOf(counts));
        d.put("surplus", String.valueOf(num - counts));
        d.put("num3", String.valueOf(num3));
        d.put("counts3", String.valueOf(counts3));
        d.put("surplus3", String.valueOf(num3 - counts3));
        d.put("gethf", String.valueOf(hf - sethf));
        d.put("sethf", String.valueOf(sethf));
        return Req.ok(d);
    }

    private static JSONObject agent(JSONObject u) {
        return obj("truename", str(u, "truename"), "username", u.getString("username"), "partnerstr", partner(u.getString("memberclass")));
    }

    /** The user's referrals who applied for the upgrade of this type (memberclass). */
    private static JSONObject applicants(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject u : r.store.where("users", "pid", id(r))) if (r.p("memberclass").equals(u.getString("apply"))) rows.add(u);
        JSONArray out = new JSONArray();
        for (Object u : Store.page(rows, r.page(), PAGE)) out.add(agent((JSONObject) u));
        return Req.ok(out);
    }

    /** Upgrades an account to the type's class, using one place of the user's quota for it. */
    private static JSONObject upgrade(Req r) {
        String type = r.p("type");
        String key = quotaKey(type);
        if (key == null) return Req.fail("授权类型有误");
        JSONObject target = r.store.userByPhone(r.p("account"));
        if (target == null) return Req.fail("该账号不存在");
        if (target == r.user) return Req.fail("不能授权自己");
        if (type.equals(target.getString("memberclass"))) return Req.fail("该账号已是" + partner(type));
        if (quota(r).getIntValue(key) - used(r, key) <= 0) return Req.fail("名额不足");
        target.put("memberclass", type);
        target.put("apply", "");
        r.store.insert("agent_audits", "itemid", obj("userid", id(r), "account", target.getString("userid"), "type", type,
                "addtime", Store.now()));
        return Req.ok("已升级为" + partner(type), "");
    }

    private static JSONObject searchAgent(Req r) {
        JSONObject u = r.store.userByPhone(r.p("phone"));
        String mc = u == null ? null : u.getString("memberclass");
        if (u == null || !("1".equals(mc) || "2".equals(mc))) return Req.fail("未查询到该代理");
        return Req.ok(agent(u));
    }

    /** The user's agent cities, with the members registered there. */
    private static JSONObject cityAgents(Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject c : mine(r, "city_agents")) {
            out.add(obj("areaid", c.getString("areaid"), "areaname", c.getString("areaname"),
                    "number", String.valueOf(r.store.where("users", "areaid", c.getString("areaid")).size()),
                    "amount", c.getString("amount")));
        }
        return Req.ok(out);
    }

    /** The user's referrals of a member class ("" all) matching the keyword, with the counts per class. */
    private static JSONObject referrals(Req r) {
        List<JSONObject> all = r.store.where("users", "pid", id(r));
        List<JSONObject> rows = new ArrayList<>();
        String kw = r.p("keyword");
        for (JSONObject u : all) {
            boolean cls = r.p("memberclass").isEmpty() || r.p("memberclass").equals(u.getString("memberclass"));
            if (cls && (str(u, "truename").contains(kw) || u.getString("username").contains(kw))) rows.add(u);
        }
        JSONArray list = new JSONArray();
        for (Object o : Store.page(rows, r.page(), PAGE)) {
            JSONObject u = (JSONObject) o;
            JSONObject row = agent(u);
            row.put("credit", empty(u.getString("credit")) ? "0" : u.getString("credit"));
            row.put("credits", empty(u.getString("credits")) ? "0" : u.getString("credits"));
            row.put("is_vip", "3".equals(u.getString("memberclass")) ? 1 : 0);
            list.add(row);
        }
        JSONObject d = new JSONObject(true);
        d.put("lists", list);
        d.put("member_count", String.valueOf(all.size()));
        for (String c : new String[]{"3", "1", "4"}) {
            int n = 0;
            for (JSONObject u : all) if (c.equals(u.getString("memberclass"))) n++;
            d.put("member_count" + c, String.valueOf(n));
        }
        return Req.ok(d);
    }

    // ---- weight-loss cases ----

    private static List<JSONObject> newest(List<JSONObject> rows) {
        rows.sort(Comparator.comparing((JSONObject o) -> str(o, "addtime")).reversed());
        return rows;
    }

    private static JSONObject examples(Req r) {
        JSONArray out = new JSONArray();
        for (Object o : Store.page(newest(mine(r, "examples")), r.page(), PAGE)) {
            JSONObject e = (JSONObject) o;
            out.add(obj("itemid", e.getString("itemid"), "addtime", e.getString("addtime"), "title", e.getString("title"),
                    "level", e.getString("level")));
        }
        return Req.ok(out);
    }

    /** A new case awaiting review (level 1): name, weights before and after, and both photos. */
    private static JSONObject uploadExample(Req r) {
        if (r.p("title").isEmpty()) return Req.fail("请填写姓名");
        double before = r.d("oldweight", 0), after = r.d("newweight", 0);
        if (before <= 0 || after <= 0) return Req.fail("请填写减重前后的体重");
        if (r.i("ftime", 0) <= 0) return Req.fail("请填写减重天数");
        if (r.file("img1") == null || r.file("img2") == null) return Req.fail("请上传减重前后的照片");
        r.store.insert("examples", "itemid", obj("userid", id(r), "title", r.p("title"), "sex", r.p("sex"), "age", r.p("age"),
                "ftime", r.p("ftime"), "profession", r.p("profession"), "oldweight", r.p("oldweight"),
                "newweight", r.p("newweight"), "content", r.p("content"), "img1", r.file("img1"), "img2", r.file("img2"),
                "level", "1", "addtime", Store.now()));
        return Req.ok("提交成功，请等待审核", "");
    }

    // ---- health reports ----

    private static JSONObject reports(Req r) {
        if (!"2".equals(r.user.getString("idstatus"))) return Req.fail("请先完成身份认证");
        JSONArray out = new JSONArray();
        for (Object o : Store.page(newest(mine(r, "health_reports")), r.page(), PAGE)) {
            JSONObject h = (JSONObject) o;
            out.add(obj("title", h.getString("title"), "shopname", h.getString("shopname"),
                    "pdf_url", "/member/report_pdf.php?itemid=" + h.getString("itemid")));
        }
        return Req.ok(out);
    }

    /** A one-page PDF of the report (plain ASCII, so it travels intact as the page's text). */
    static String reportPdf(Req r) {
        JSONObject h = r.store.find("health_reports", "itemid", r.p("itemid"));
        String text = h == null ? "Report not found" : "Health assessment report " + h.getString("itemid") + "  " + h.getString("addtime");
        String stream = "BT /F1 16 Tf 60 770 Td (" + text.replaceAll("[^ -~]|[()\\\\]", "") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        return pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n").toString();
    }

    // ---- business card ----

    /** The user's card; fields never saved come from the account. */
    private static JSONObject card(Store st, JSONObject u) {
        JSONObject c = st.find("cards", "userid", u.getString("userid"));
        JSONObject d = obj("itemid", "", "nicename", str(u, "truename").isEmpty() ? u.getString("username") : u.getString("truename"),
                "mobile", u.getString("username"), "wechat", str(u, "wechat"), "note", "", "head_url", str(u, "headimgurl"),
                "wechat_url", str(u, "wechatimg"), "music", "", "music_url", "");
        if (c != null) {
            for (String k : d.keySet()) if (c.containsKey(k)) d.put(k, c.getString(k));
        }
        d.put("partner", partner(u.getString("memberclass")));
        return d;
    }

    private static JSONObject cardDesign(Req r) {
        JSONObject d = new JSONObject(true);
        d.put("cardshow", card(r.store, r.user));
        d.put("musiclist", r.store.table("card_music"));
        return Req.ok(d);
    }

    private static JSONObject cardSubmit(Req r) {
        if (r.p("nicename").isEmpty()) return Req.fail("请填写姓名");
        JSONObject music = null;
        if (!r.p("musicselect").isEmpty()) {
            music = r.store.find("card_music", "itemid", r.p("musicselect"));
            if (music == null) return Req.fail("背景音乐不存在");
        }
        JSONObject c = r.store.find("cards", "userid", id(r));
        if (c == null) c = r.store.insert("cards", "itemid", obj("userid", id(r), "mobile", r.user.getString("username")));
        c.put("nicename", r.p("nicename"));
        if (!r.p("mobile").isEmpty()) c.put("mobile", r.p("mobile"));
        c.put("wechat", r.p("wechat"));
        c.put("note", r.p("note"));
        c.put("head_url", r.file("img1") != null ? r.file("img1") : r.p("head_url"));
        c.put("wechat_url", r.file("img2") != null ? r.file("img2") : r.p("wechat_url"));
        c.put("music", music == null ? "" : music.getString("itemid"));
        c.put("music_url", music == null ? "" : music.getString("murl"));
        return Req.ok("名片保存成功", "");
    }

    /** A member's card (id = account) with a page of the card feed of typeid. */
    private static JSONObject cardList(Req r) {
        JSONObject u = r.store.userByPhone(r.p("id"));
        if (u == null) return Req.fail("名片不存在");
        JSONObject d = card(r.store, u);
        d.put("newslists", feed(r));
        return Req.ok(d);
    }

    private static JSONArray feed(Req r) {
        JSONArray out = new JSONArray();
        for (Object o : Store.page(newest(r.store.where("news", "typeid", r.p("typeid"))), r.page(), PAGE)) {
            JSONObject n = (JSONObject) o;
            out.add(obj("itemid", n.getString("itemid"), "title", n.getString("title"), "imgurl", n.getString("imgurl"),
                    "level", str(n, "level")));
        }
        return out;
    }

    private static JSONObject cardNewslist(Req r) {
        JSONObject d = new JSONObject(true);
        d.put("newslists", feed(r));
        return Req.ok(d);
    }

    // ---- double-11 prize ----

    /** The prize and the address it goes to (the one claimed with, else the default one); vstatus 1 = claimed. */
    private static JSONObject prize(Req r) {
        JSONObject p = r.store.find("double11", "userid", id(r));
        if (p == null) return Req.fail("您没有可领取的奖品");
        JSONObject a = own(r, "addresses", "address_id", str(p, "address_id"));
        if (a == null) a = own(r, "addresses", "is_default", "1");
        JSONObject d = a == null ? obj("address_id", "0") : address(a);
        d.put("prize", p.getString("prize"));
        d.put("vstatus", p.getString("vstatus"));
        return Req.ok(d);
    }

    private static JSONObject prizeSubmit(Req r) {
        JSONObject p = r.store.find("double11", "userid", id(r));
        if (p == null) return Req.fail("您没有可领取的奖品");
        if ("1".equals(p.getString("vstatus"))) return Req.fail("您已经领过了");
        if (own(r, "addresses", "address_id", r.p("address_id")) == null) return Req.fail("请选择收货地址");
        p.put("vstatus", "1");
        p.put("address_id", r.p("address_id"));
        p.put("addtime", Store.now());
        return Req.ok("领取成功", "");
    }

    // ---- my videos ----

    private static JSONObject myVideos(Req r) {
        JSONArray out = new JSONArray();
        for (Object o : Store.page(newest(mine(r, "videos")), r.page(), PAGE)) {
            JSONObject v = (JSONObject) o;
            out.add(obj("itemid", v.getString("itemid"), "title", v.getString("title"),
                    "changtime", empty(v.getString("changtime")) ? v.getString("addtime") : v.getString("changtime"),
                    "v_status", empty(v.getString("v_status")) ? "1" : v.getString("v_status")));
        }
        return Req.ok(out);
    }

    // ---- account closing ----

    /** Closes the account: SMS code of the account's phone, its ID number and an ID photo; the account is removed. */
    private static JSONObject cancel(Req r) {
        JSONObject u = r.user;
        if (r.file("img1") == null) return Req.fail("请上传您的身份证照片");
        String idnumber = str(u, "idnumber");
        if (idnumber.isEmpty() ? !r.p("sfz").matches("\\d{17}[\\dXx]") : !idnumber.equalsIgnoreCase(r.p("sfz"))) {
            return Req.fail("身份证号不正确");
        }
        if (!r.store.useCode(u.getString("username"), r.p("verify"), "2")) return Req.fail("验证码错误");
        r.store.logout(u);
        r.store.table("users").remove(u);
        return Req.ok("账号已注销", "");
    }
}
